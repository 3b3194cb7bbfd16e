package app.sprite;

import app.Counter2;
import app.GameSettings;
import app.cache.GameState;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import main.GameCanvas;
import main.GameMidlet;
import main.GuardedAccessors;
import main.StringDecoder;

/**
 * Static accessors that read values from game state, canvas, palette and registry
 * objects, returning defaults when a guard check fails.
 */
/**
 * Centralized static accessors for shared services.
 */
public class ValueAccessor {
    public static int menuSelectionOrZero() {
        return GameState.getScore() >= 0 ? main.GameCanvas.menuSelection : 0;
    }

    public static boolean fadeActiveIfPositive() {
        return CalendarOps.getCount() > 0 ? Palette.fadeActive : false;
    }

    public static boolean enabledIfNotPositive() {
        return getLimit() <= 0 ? FlagHolder.enabled : false;
    }

    public static int indexOf(Object o) {
        return FieldAccessors.getFlag() < 0 ? ((ImageSprite) o).cursorIndex : 0;
    }

    public static void framesIfPositive() {
        if (GameState.getScore() > 0) ItemPanel.frames();
    }

    public static int frameOrZero(Object o) {
        return GameState.getScore() > 0 ? ((Palette) o).intSlot3 : 0;
    }

    public static String stringIfNegative() {
        return StringDecoder.hashKey() < 0 ? Assets.label : null;
    }

    public static boolean flagIfNegative() {
        return FieldAccessors.getFlag() < 0 ? OptionFlags.active : false;
    }

    public static String labelIfPositive() {
        return CalendarOps.getCount() > 0 ? Assets.caption : null;
    }

    public static String greetingIfNonNegative() {
        return GameState.getScore() >= 0 ? "Xin chào!" : null;
    }

    public static int sizeOrZero(Object o) {
        return GameState.getScore() > 0 ? ((Cursor) o).spriteWidth : 0;
    }

    public static void drawCell(int x1, int y1, int x2, int y2) {
        if (Clock.readSlot() <= 0)
            frameTable2.drawScaledLine(x1, y1,
                    x2, y2);
    }

    public static String bagLabel() {
        return getLimit() <= 0 ? "Cất vào rương" : null;
    }

    public static String stringField(Object o) {
        return Clock.readSlot() <= 0 ? ((ItemSpec) o).title : null;
    }

    public static int widthFromObj(Object o) {
        return FieldAccessors.getFlag() <= 0 ? ((Bounds) o).maxLevel : 0;
    }

    public static void flushStore() {
        if (StringDecoder.hashKey() <= 0) main.GameCanvas.clearInstance();
    }

    public static BufferRecord bufferRecordOrNull() {
        return GuardedAccessors.getStatusCode() >= 0 ? SpecRegistry.instance : null;
    }

    public static int lengthOrZero(Object o) {
        return Clock.readSlot() <= 0 ? ((Bounds) o).kind : 0;
    }

    public static boolean equalsIgnoreCaseIfNegative(Object o,
                                                     Object o1) {
        return Clock.readSlot() < 0 ? ((String) o)
                .equalsIgnoreCase((String) o1) : false;
    }

    public static String stringIfNegativeB() {
        return getLimit() < 0 ? Assets.titleText : null;
    }

    public static void applyIfNonNegative(Object o,
                                          int color) {
        if (GuardedAccessors.getStatusCode() >= 0) ((ScaledGraphics) o)
                .applyColor(color);
    }

    public static String hintIfPositive() {
        return GuardedAccessors.getStatusCode() > 0 ? "Chọn để ẩn chat thế giới" : null;
    }

    public static String needIfPositive() {
        return GameState.getScore() > 0 ? "cần" : null;
    }

    public static int pixelOffsetOrZero() {
        return Clock.readSlot() <= 0 ? Settings.pixelOffsetY : 0;
    }

    public static String studyLabel() {
        return FieldAccessors.getFlag() <= 0 ? "Học" : null;
    }

    public static ItemRecord itemRecordOrNull(Object o) {
        return CalendarOps.getCount() >= 0 ? ((ItemDetail) o).record : null;
    }

    public static String combineHint() {
        return GuardedAccessors.getStatusCode() >= 0 ? "Sử dụng\nđể\nkết hợp" : null;
    }

    public static ColorTable colorTableOrNull(Object o) {
        return getLimit() < 0 ? ((Palette) o).colorTable : null;
    }

    // Guard value derived from the decoder's result for a fixed key.
    public static int getLimit() {
        return 0xFFE53DE5 ^ StringDecoder.loadClass((Object) "\u06e6\u06e7\u06e8");
    }

    public static int slotCountOrZero(Object o) {
        return FieldAccessors.getFlag() <= 0 ? ((Slot) o).count : 0;
    }

    public static String[] textLinesOrNull(Object o) {
        return StringDecoder.hashKey() <= 0 ? ((TextBlock) o).lines : null;
    }

    public static boolean actorActiveIfNegative(Object o) {
        return Clock.readSlot() < 0 ? ((main.Actor) o).active : false;
    }

    public static boolean paletteCyclingOrFalse(Object o) {
        return GameState.getScore() >= 0 ? ((Palette) o).cycling : false;
    }

    public static Controller controllerOrNull() {
        return getLimit() <= 0 ? Controller.current() : null;
    }

    public static void resetScheduler() {
        if (StringDecoder.hashKey() < 0) app.core.Scheduler.reset();
    }

    public static int parseOrZero(Object o) {
        return GuardedAccessors.getStatusCode() > 0 ? NumberParser.parse((String) o) : 0;
    }

    public static Image panelImageOrNull() {
        return Clock.readSlot() < 0 ? ItemPanel.image : null;
    }

    public static int cellValueOrZero(Object o) {
        return Clock.readSlot() < 0 ? ((Cell) o).value : 0;
    }

    public static ItemPanel itemPanelOrNull() {
        return GameState.getScore() > 0 ? ItemPanel.getInstance() : null;
    }

    public static int sqrtOrZero(int value) {
        return Clock.readSlot() < 0 ? GeoMath.sqrt(value) : 0;
    }

    public static void setPaletteColors(Object o, Object colors) {
        if (getLimit() < 0) ((Palette) o).setColors((int[]) colors);
    }

    public static String[] detailLinesOrNull(Object o) {
        return getLimit() <= 0 ? ((ItemDetail) o).lines : null;
    }

    public static int entryIndexOrZero(Object o) {
        return GuardedAccessors.getStatusCode() > 0 ? ((ListEntry) o).index : 0;
    }

    public static String kakalotName() {
        return getLimit() <= 0 ? "Kakalot" : null;
    }

    public static boolean inRectIfPositive(int px,
                                           int py,
                                           int rx,
                                           int ry, int rw,
                                           int rh) {
        return GameState.getScore() > 0 ? GeoMath.inRect(px,
                py, rx, ry,
                rw, rh) : false;
    }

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

    public static String getClockText() {
        return GuardedAccessors.guardValue() >= 0 ? Constants.clockLabel : null;
    }

    public static boolean hasCountdown() {
        return getRank() < 0 ? GameSettings.isReadyFlag : false;
    }

    public static String getTaxLabel() {
        return StringDecoder.hashKey() > 0 ? null : "T\u0103ng";
    }

    public static StringBuffer appendText(Object obj, Object obj2) {
        return GuardedAccessors.guardValue() > 0 ? ((StringBuffer) obj).append((String) obj2) : null;
    }

    public static short getShortValue(Object obj) {
        return RandomSource.getRandomSource() <= 0 ? ((Short) obj).shortValue() : (short) 0;
    }

    public static int readUnsignedByte(Object obj) throws IOException {
        return StringDecoder.hashKey() < 0 ? ((DataInputStream) obj).readUnsignedByte() : 0;
    }

    public static int getIntValue(Object obj) {
        return TextKeys.getSize() <= 0 ? ((Item3) obj).icon : 0;
    }

    public static short getShortField(Object obj) {
        return RandomSource.getRandomSource() <= 0 ? ((PauseState) obj).paused : (short) 0;
    }

    public static int getIntField2() {
        return TextKeys.getSize() <= 0 ? PaletteData.gapSize : 0;
    }

    public static boolean isReadyFlag() {
        return GameState.getStatus() >= 0 ? CodecTables.visible : false;
    }

    public static boolean isEnabledFlag() {
        return StringDecoder.hashKey() <= 0 ? GameSettings.active : false;
    }

    public static String getSelectLabel() {
        return getRank() <= 0 ? "Ch\u1ecdn" : null;
    }

    public static String getIconName() {
        return GameState.getStatus() >= 0 ? Constants.iconName : null;
    }

    public static boolean isBlockingByte(byte b) {
        return RandomSource.getRandomSource() <= 0 ? Palette.isDrawable(b) : false;
    }

    public static short getShortFlag() {
        return RandomSource.getRandomSource() < 0 ? CodecTables.icon : (short) 0;
    }

    public static Actionable getActionable(Object obj) {
        return RandomSource.getRandomSource() < 0 ? ((FrameSource) obj).state : null;
    }

    public static int getIntField3(Object obj) {
        return TextKeys.getSize() <= 0 ? ((Widget) obj).width : 0;
    }

    public static PageLink getPageLink(Object obj) {
        return StringDecoder.hashKey() <= 0 ? ((GameResources) obj).schedule : null;
    }

    public static void refreshWidget(Object obj) {
        if (TextKeys.getSize() <= 0) {
            ((GameResources) obj).refresh();
        }
    }

    public static int getTileCount(Object obj) {
        return CalendarOps.getDefaultConfig() > 0 ? ((FrameCounter) obj).frameDelay : 0;
    }

    public static String[] getNames(Object obj) {
        return StringDecoder.hashKey() <= 0 ? ((NameList) obj).names : null;
    }

    public static String[] getLabelNames(Object obj) {
        return TextKeys.getSize() <= 0 ? ((Assets) obj).labels : null;
    }

    public static Image[] getImages() {
        return getRank() <= 0 ? GameCanvas.images : null;
    }

    public static int getPairCount(Object obj) {
        return GameState.getStatus() >= 0 ? ((ItemRecord) obj).total : 0;
    }

    public static Rendering lookupItem(Object obj, Object obj2) {
        return CalendarOps.getDefaultConfig() >= 0 ? ((Palette) obj).render((StringArrayHolder) obj2) : null;
    }

    public static void clearVector(Object obj) {
        if (StringDecoder.hashKey() < 0) {
            ((Vector) obj).removeAllElements();
        }
    }

    public static void resetState(Object obj) {
        if (GuardedAccessors.guardValue() > 0) {
            ((Tile) obj).reset();
        }
    }

    public static int getSlotIndex() {
        return getRank() < 0 ? GameCanvas.currentIndex : 0;
    }

    public static boolean isFriendlyFlag() {
        return GuardedAccessors.guardValue() > 0 ? CodecTables.nameEdited : false;
    }

    public static boolean isVisibleFlag(Object obj) {
        return StringDecoder.hashKey() <= 0 ? ((Assets) obj).visible : false;
    }

    public static String getFriendLabel() {
        return GuardedAccessors.guardValue() > 0 ? "K\u1ebft b\u1ea1n" : null;
    }

    public static String getDefaultName() {
        return StringDecoder.hashKey() <= 0 ? Constants.defaultName : null;
    }

    public static int getCounterValue(Object obj) {
        return TextKeys.getSize() <= 0 ? ((FrameCounter) obj).count : 0;
    }

    public static String formatItemName(int i) {
        return StringDecoder.hashKey() <= 0 ? DurationFormat.formatDurationVerbose(i) : null;
    }

    public static boolean isSoundOn() {
        return RandomSource.getRandomSource() <= 0 ? GameSettings.soundOn : false;
    }

    public static String decodeText(String str) {
        String str2 = TextKeys.baseKey();
        String str3 = TextKeys.baseKey();
        // Both key strings are extended over 15 rounds
        for (int i = 0; i < 15; i++) {
            str2 = GameState.encodeText(appendText(appendText(new StringBuffer(), str2), keyPart(i)));
            str3 = GameState.encodeText(Counter2.appendHex(appendText(new StringBuffer(), str3), ((int) (TextKeys.nextMultiplier() * 10)) ^ i));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(getTextLength(str) / 2);
        // Each pair of input characters is looked up in the first key and packed into one byte
        for (int i2 = 0; i2 < getTextLength(str); i2 += 2) {
            GuardedAccessors.writeByte(byteArrayOutputStream, (TextKeys.charIndex(str2, GuardedAccessors.charAtChecked(str, i2)) << 4) | TextKeys.charIndex(str2, GuardedAccessors.charAtChecked(str, i2 + 1)));
        }
        byte[] bytes = CalendarOps.toBytes(byteArrayOutputStream);
        int length = bytes.length;
        int textLength = getTextLength(str3);
        while (length > 0) {
            bytes[-1] = (byte) (bytes[-1] ^ GuardedAccessors.charAtChecked(str3, -1 % textLength));
        }
        for (int i3 = 0; i3 < bytes.length; i3 = getTextLength(TextKeys.baseKey()) + 1) {
        }
        return new String(bytes);
    }

    public static short getHealthShort(Object obj) {
        return getRank() < 0 ? ((Palette) obj).health : (short) 0;
    }

    public static short getPriorityShort(Object obj) {
        return getRank() < 0 ? ((Palette) obj).priority : (short) 0;
    }
}
