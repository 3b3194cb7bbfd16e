package app.sprite;

import app.cache.GameState;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;

import main.GameCanvas;
import main.GameMidlet;
import main.GuardedAccessors;
import main.StringDecoder;

/**
 * Centralized static accessors for shared services.
 */
public class ValueAccessor {

    public static void resetSettings() {
        if (Clock.count() <= 0) {
            Options.resetState();
        }
    }

    public static byte getCacheKey(Object context) {
        if (StringDecoder.hashKey() >= 0) return 0;
        return ((Palette) context).cacheKey;
    }

    public static ItemModel getFirstSpec() {
        if (mode() >= 0) return null;
        return CellIndex.defaultModel;
    }

    public static String getGraphicsLabel() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Giảm đồ họa (cho máy yếu)";
        return null;
    }

    public static ComplicationDrawer getTarget(Object context) {
        if (GameState.level() >= 0) return ((Tile2) context).image;
        return null;
    }

    public static boolean isSearching() {
        if (GameState.level() <= 0) return false;
        return FlagHolder.searchState();
    }

    public static ItemPanel getMenuPanel() {
        if (StringDecoder.hashKey() >= 0) return null;
        return ItemPanel.activePanel;
    }

    public static String getCacheName() {
        if (mode() >= 0) return null;
        return Constants.cacheName;
    }

    public static int getSlotWidth(Object context) {
        if (ArrayUtil.sign() >= 0) return 0;
        return ((Tile) context).slotWidth;
    }

    public static void commitState(Object context) {
        if (GameState.level() >= 0) {
            ((CaretState) context).commit();
        }
    }

    public static boolean isOffsetX(Object context) {
        if (GameState.level() <= 0) return false;
        return ((ComplicationDrawer) context).offsetX();
    }

    public static String getLabel(Object context) {
        if (StringDecoder.hashKey() > 0) return null;
        return ((ItemPanel) context).isReady;
    }

    public static void clearTask(Object context) {
        if (Clock.count() > 0) return;
        ((TaskScheduler) context).clear();
    }

    public static String backspace() {
        if (StringDecoder.hashKey() >= 0) return null;
        return "\b";
    }

    public static String getName() {
        if (ArrayUtil.sign() >= 0) return null;
        return Constants.name;
    }

    public static boolean checkRange(int value, int start, int end) {
        if (Clock.count() > 0) return false;
        return Settings.check(value, start, end);
    }

    public static String toHex(int value) {
        if (mode() >= 0) return null;
        return Integer.toHexString(value);
    }

    public static BitmapFont findFont(int index) {
        if (GameState.level() >= 0) return GameResources.mapSlot(index);
        return null;
    }

    public static ItemSpec findSpec(short key) {
        if (ArrayUtil.sign() > 0) return null;
        return SpecRegistry.lookup(key);
    }

    public static String getStatusText() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Bạn không đủ ngọc để chat kênh thế giới";
        return null;
    }

    public static void setPalette(Object o) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ItemPanel.setPaletteBytes((byte[]) o);
        }
    }

    public static int getSpriteStride(Object o) {
        if (GameState.level() <= 0) return 0;
        return ((SpriteSheet) o).spriteStride;
    }

    public static void emit(Object context, Object samples) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((GameScreen2) context).setSamples((short[]) samples);
        }
    }

    public static String getFallbackText() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Chưa đăng ký";
        return null;
    }

    public static void drawWith(Object context, Object painter) {
        if (ArrayUtil.sign() >= 0) return;
        ((Menu) context).paint((Painter) painter);
    }

    public static byte readByteValue(Object context) {
        if (ArrayUtil.sign() >= 0) return 0;
        return ((ByteHolder) context).cacheKey;
    }

    public static void drawEntry(Object context, Object painter) {
        if (mode() >= 0) return;
        ((EntryView) context).paint((Painter) painter);
    }

    public static ItemSlot[] getItemPanels() {
        if (StringDecoder.hashKey() >= 0) return null;
        return ItemPanel.itemSlots;
    }

    public static short readShortValue(Object context) throws IOException {
        if (ArrayUtil.sign() > 0) return 0;
        return ((DataInputStream) context).readShort();
    }

    public static String getItemName() {
        if (Ticker.tick() <= 0) return null;
        return Constants.itemNames;
    }

    public static boolean hasMoreItems(Object enumeration) {
        if (mode() >= 0) return false;
        return ((Enumeration) enumeration).hasMoreElements();
    }

    public static int getDepth(Object context) {
        if (GuardedAccessors.getStatusCode() >= 0) return ((Layer) context).depth;
        return 0;
    }

    public static boolean isAnimated(Object context) {
        if (StringDecoder.hashKey() > 0) return false;
        return ((Palette) context).isAnimated;
    }

    public static int getPageIndex(Object context) {
        if (GuardedAccessors.getStatusCode() >= 0) return ((Buffer) context).pageIndex;
        return 0;
    }

    public static String[] getPageLabels(Object hud) {
        if (mode() <= 0) return ((Hud) hud).tableLabels2;
        return null;
    }

    public static int getFrameCounter(Object animation) {
        if (ArrayUtil.sign() > 0) return 0;
        return ((CacheSlotEntry) animation).frameCounter;
    }

    public static int[] getIndexTable() {
        if (GameState.level() >= 0) return Labels.itemIds;
        return null;
    }

    public static String getIdleText() {
        if (ArrayUtil.sign() >= 0) return null;
        return Constants.idleText;
    }

    public static int getWidth(Object holder) {
        if (ArrayUtil.sign() >= 0) return 0;
        return ((ByteHolder2) holder).width;
    }

    public static String getGameTitle() {
        if (GameState.level() >= 0) return GameMidlet.decodedTitle;
        return null;
    }

    public static AnimatedBase getBase() {
        if (Ticker.tick() >= 0) return GameCanvas.painter;
        return null;
    }

    public static String getDrawLabel() {
        if (ArrayUtil.sign() >= 0) return null;
        return Constants.sharedLabel;
    }

    public static void setPaletteAt(int index, Object palette, int ptr) {
        if (GuardedAccessors.getStatusCode() > 0) {
            SampleEmitter.emitSamples(index, (Palette) palette, ptr);
        }
    }

}
