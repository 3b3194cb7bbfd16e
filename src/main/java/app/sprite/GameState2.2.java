package app.sprite;

import app.sprite.GameScreen;
import core.GameState;
import core.sprite.Config;
import javax.microedition.lcdui.Image;
import main.GameCanvas;
import main.GuardedAccessors;
import main.SessionManager;

// Static accessors; each one only reads or calls through when its global state check passes.
public class GameState2 {

    public static int getConfigIndex(Object entry) {
        return Config.stateCount() < 0 ? 0 : ((ConfigEntry)entry).value;
    }

    public static boolean isNoLevel() {
        return levelCode() >= 0 ? false : GameScreen.fullScreenMode;
    }

    public static Image imageIfNoLevel() {
        return levelCode() >= 0 ? null : TileSprite.imgFlash;
    }

    public static boolean isActiveFlag(Object hud) {
        return GuardedAccessors.getStatusCode() >= 0 ? ((Hud)hud).enabled : false;
    }

    public static GameScreen currentGameScreen() {
        return Clock.elapsedTicks() >= 0 ? null : GameScreen.instance();
    }

    public static String getTitleString() {
        return GuardedAccessors.getStatusCode() >= 0 ? Constants.title : null;
    }

    public static int getRowCountOrZero(Object palette) {
        return Clock.elapsedTicks() <= 0 ? ((Palette)palette).lastTime : 0;
    }

    public static ItemPriority getItemSpecOrNull(Object slot) {
        return levelCode() >= 0 ? null : ((ItemSlot)slot).priority;
    }

    public static Palette getNextOrNull(Object palette) {
        return levelCode() >= 0 ? null : ((Palette)palette).next;
    }

    public static String getSubtitleString() {
        return Config.stateCount() >= 0 ? Constants.subtitle : null;
    }

    public static int getMaxLevelOrZero() {
        return GuardedAccessors.getStatusCode() <= 0 ? 0 : SpecRegistry.maxLevel;
    }

    public static String getSeparatorOrNull() {
        return Config.stateCount() > 0 ? "\t" : null;
    }

    public static String getNameOf(Object bonus) {
        return GuardedAccessors.getStatusCode() >= 0 ? ((Bonus)bonus).title : null;
    }

    public static void clearPainter(Object painter) {
        if (Clock.elapsedTicks() > 0) {
            return;
        }
        OutputQueue.flushOutput((Painter)painter);
    }

    public static boolean isHandlerSet(int n) {
        return SessionManager.hashKey() >= 0 ? false : GameState.handlers.isReady(n);
    }

    public static int getLastIndexOf(Object palette) {
        return Config.stateCount() <= 0 ? 0 : ((Palette)palette).lastIndex;
    }

    public static byte[] getPairBufferOrNull() {
        return CalendarOps.offsetDays() <= 0 ? null : TabContainer.pairBuffer;
    }

    public static void sendSoundIfOn(Object canvas) {
        if (Config.stateCount() >= 0) {
            ((GameCanvas)canvas).drawLayer();
        }
    }

    public static String getDecodedText(Object text) {
        return Config.stateCount() <= 0 ? null : StringDecoder.decode((String)text);
    }

    public static ListenerEntry getEntryOrNull(Object holder) {
        return Clock.elapsedTicks() > 0 ? null : ((ListenerHolder)holder).owner;
    }

    public static PageData[] getPageDataArray() {
        return Clock.elapsedTicks() > 0 ? null : Widget.pages;
    }

    public static int getFooterCount() {
        return ArrayUtil.countItems() > 0 ? 0 : Widget.width;
    }

    public static int getRestartCount() {
        return SessionManager.hashKey() > 0 ? 0 : Widget.offset;
    }

    public static boolean isBossReady() {
        return Config.stateCount() >= 0 ? BossState.ready : false;
    }

    public static short getHealthOrZero(Object bonus) {
        return Clock.elapsedTicks() >= 0 ? (short)0 : ((Bonus)bonus).flags;
    }

    public static void setFrameBytes(Object cursor, byte arg1, byte arg2) {
        if (Clock.elapsedTicks() > 0) {
            return;
        }
        ((Cursor)cursor).reset(arg1, arg2);
    }

    public static void drawImageOrSkip(Object painter, int x, int y, int w, int h, int n) {
        if (GuardedAccessors.getStatusCode() >= 0) {
            Renderer.drawImageScaled((Painter)painter, x, y, w, h, n);
        }
    }

    public static int getScoreOrZero(Object palette) {
        return CalendarOps.offsetDays() >= 0 ? ((Palette)palette).sizes : 0;
    }

    public static String getDefaultName() {
        return SessionManager.hashKey() <= 0 ? "Pocollo" : null;
    }

    public static byte getTileByteOrZero(Object tile) {
        return SessionManager.hashKey() <= 0 ? ((TileSprite)tile).tileFlag : (byte)0;
    }

    public static boolean isLocked(Object palette) {
        return Clock.elapsedTicks() >= 0 ? false : ((Palette)palette).visible;
    }

    public static void drawHudOrNothing(Object widget) {
        if (GuardedAccessors.getStatusCode() <= 0) {
            return;
        }
        ((Widget)widget).resetAll();
    }

    public static int[] getIndexArray(Object widget) {
        return levelCode() >= 0 ? null : ((Widget)widget).values;
    }

    public static int getCaretYOrZero(Object caret) {
        return Config.stateCount() <= 0 ? 0 : ((CaretState)caret).getCaretY();
    }

    public static boolean isBlockingOrZero(Object palette) {
        return CalendarOps.offsetDays() <= 0 ? false : ((Palette)palette).countTiles();
    }

    public static void setCursorFlags(Object viewport, int x, int y, int w, int h) {
        if (Clock.elapsedTicks() >= 0) {
            return;
        }
        ((Viewport)viewport).setBounds(x, y, w, h);
    }

    public static String getUnicodeLabel() {
        return GuardedAccessors.getStatusCode() <= 0 ? null : "Nh\u1edb";
    }

    public static void dispatchToPalette(Object palette, Object painter, int x, int y) {
        if (ArrayUtil.countItems() > 0) {
            return;
        }
        ((Palette)palette).paint((Painter)painter, x, y);
    }

    public static String getTextOrNull(Object msg) {
        return SessionManager.hashKey() >= 0 ? null : ((Message)msg).label;
    }

    public static int getLevelOrZero(Object spec) {
        return levelCode() <= 0 ? ((ItemSpec)spec).weight : 0;
    }

    public static String getTitleOrOptional() {
        return SessionManager.hashKey() >= 0 ? null : Constants.label;
    }

    public static String[] getStringArray() {
        return Clock.elapsedTicks() >= 0 ? null : Constants.names;
    }
}
