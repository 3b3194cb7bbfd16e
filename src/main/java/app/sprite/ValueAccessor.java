package app.sprite;

import game.GameScreen2;

import app.cache.Anchor;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import main.GameCanvas;
import main.GuardedAccessors;
import main.StringDecoder;
import sprite.Menu;
import sprite.Painter;
import sprite.Settings;
import sprite.SpriteLoader;

/**
 * Static accessors that read values from game state, canvas, palette and registry
 * objects, returning defaults when a guard check fails.
 */
public class ValueAccessor {

    public static String bagLabel() {
        return getLimit() <= 0 ? "Cất vào rương" : null;
    }

    public static BufferRecord getSpecTable() {
        return GuardedAccessors.getStatusCode() >= 0 ? SpecRegistry.instance : null;
    }

    public static boolean equalsIgnoreCase(Object a,
                                                     Object b) {
        return Clock.readSlot() < 0 ? ((String) a)
                .equalsIgnoreCase((String) b) : false;
    }

    public static void applyColor(Object g,
                                          int color) {
        if (GuardedAccessors.getStatusCode() >= 0) ((Painter) g)
                .applyColor(color);
    }

    public static String getHideWorldChatHint() {
        return GuardedAccessors.getStatusCode() > 0 ? "Chọn để ẩn chat thế giới" : null;
    }

    public static String combineHint() {
        return GuardedAccessors.getStatusCode() >= 0 ? "Sử dụng\nđể\nkết hợp" : null;
    }

    // Guard: a constant xor the hash of a fixed string (StringDecoder.hashCodeOf hashes it).
    public static int getLimit() {
        return 0xFFE53DE5 ^ StringDecoder.hashCodeOf("\u06e6\u06e7\u06e8");
    }

    public static String kakalotName() {
        return getLimit() <= 0 ? "Kakalot" : null;
    }

    public static String getGraphicsLabel() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Giảm đồ họa (cho máy yếu)";
        return null;
    }

    public static String backspace() {
        if (StringDecoder.hashKey() >= 0) return null;
        return "\b";
    }

    public static String toHex(int value) {
        if (mode() >= 0) return null;
        return Integer.toHexString(value);
    }

    public static ItemSpec findItemTemplate(short key) {
        if (ArrayUtil.sign() > 0) return null;
        return SpecRegistry.lookup(key);
    }

    public static String getNoGemsForWorldChatText() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Bạn không đủ ngọc để chat kênh thế giới";
        return null;
    }

    public static String getNotRegisteredText() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Chưa đăng ký";
        return null;
    }

    public static void paintField(Object context, Object painter) {
        if (ArrayUtil.sign() >= 0) return;
        ((Menu) context).paint((Painter) painter);
    }

    public static short readShortValue(Object context) throws IOException {
        if (ArrayUtil.sign() > 0) return 0;
        return ((DataInputStream) context).readShort();
    }

    public static boolean hasMoreItems(Object enumeration) {
        if (mode() >= 0) return false;
        return ((Enumeration) enumeration).hasMoreElements();
    }

    public static int getHolderWidth(Object holder) {
        if (ArrayUtil.sign() >= 0) return 0;
        return ((ByteHolder2) holder).width;
    }

    public static String getIncreaseLabel() {
        return StringDecoder.hashKey() > 0 ? null : "T\u0103ng";
    }

    public static StringBuffer appendText(Object buffer, Object text) {
        return GuardedAccessors.guardValue() > 0 ? ((StringBuffer) buffer).append((String) text) : null;
    }

    public static int readUnsignedByte(Object in) throws IOException {
        return StringDecoder.hashKey() < 0 ? ((DataInputStream) in).readUnsignedByte() : 0;
    }

    public static String getSelectLabel() {
        return getRank() <= 0 ? "Ch\u1ecdn" : null;
    }

    public static void clearVector(Object list) {
        if (StringDecoder.hashKey() < 0) {
            ((Vector) list).removeAllElements();
        }
    }

    public static String getFriendLabel() {
        return GuardedAccessors.guardValue() > 0 ? "K\u1ebft b\u1ea1n" : null;
    }

    public static Controller controllerOrNull() {
        return getLimit() <= 0 ? Controller.current() : null;
    }

    // Guards (the sign each call site needs).
    public static int getRank() { return 0x90363c5f ^ StringDecoder.hashOf("\u06e8\u06ed\u06da"); }
    public static int mode() { return 0xe237dbe6 ^ StringDecoder.hashOf("\u06eb\u06d8\u06dd"); }
    public static int checkFlag() { return 0x9a070205 ^ StringDecoder.hashOf("\u06d6\u06db\u06e0"); }
    public static int getLimitValue() { return 0xca8aa593 ^ StringDecoder.hashOf("\u06d9\u06de\u06e3"); }
    public static int getMode() { return 0xb478442b ^ StringDecoder.hashOf("\u06dc\u06e1\u06e6"); }

    public static String replaceAll(String text, String search, String replacement) { return TextFormats.replaceAll(text, search, replacement); }
    public static String intToText(int i) { return String.valueOf(i); }
    public static int getTextLength(Object text) { return GameState2.getTextLength(text); }

    // Screen width, the world screen, its effect queue and option templates.
    public static int getScreenWidth() { return GameCanvas.screenWidth; }
    public static GameScreen getGameScreen() { return GameScreen.instance; }
    public static Vector getEffects() { return GameScreen.effects; }
    public static Tag[] getOptionTemplates() { return GameScreen.optionTemplates; }
    public static int getMapId() { return Settings.mapId; }
    public static BufferRecord getItemSpecs() { return getSpecTable(); }

    // Map decorations (Item3: y, dx, dy) and effect templates.
    public static FrameSource getItemList() { return Item3.lastKeys; }
    public static int getBgItemY(Object item) { return ((Item3) item).mapY; }
    public static int getBgItemDx(Object item) { return ((Item3) item).dx; }
    public static int getBgItemDy(Object item) { return ((Item3) item).dy; }
    public static FrameRecord[] getTemplateFrames(Object template) { return ((Anchor) template).frames; }
    public static void drawSmallImage(Object g, int id, int x, int y, int transform, int anchor) { SpriteLoader.drawSmallImage((Painter) g, id, x, y, transform, anchor); }
    public static void fillRect(Object g, int x, int y, int w, int h) { ((Painter) g).fillScaledRect(x, y, w, h); }

    // The thread GameMidlet starts at launch: nothing to run.
    public static Runnable newLaunchTask() { return new Runnable() { public void run() { } }; }

    // Log and sound hooks: nothing to do.
    public static void commitFrame() { }
    public static void reset() { }
    public static void resetState() { }

    public static String getItemName(Object o) {
        return Clock.readSlot() <= 0 ? ((ItemSpec) o).name : null;
    }

    public static String studyLabel() {
        return FieldAccessors.getFlag() <= 0 ? "Học" : null;
    }

    public static void setMiniGameResults(Object screen, Object results) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((GameScreen2) screen).setResults((short[]) results);
        }
    }
}
