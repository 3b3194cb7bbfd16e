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

    public static String greetingIfNonNegative() {
        return GameState.getScore() >= 0 ? "Xin chào!" : null;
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

    public static BufferRecord bufferRecordOrNull() {
        return GuardedAccessors.getStatusCode() >= 0 ? SpecRegistry.instance : null;
    }

    public static boolean equalsIgnoreCaseIfNegative(Object o,
                                                     Object o1) {
        return Clock.readSlot() < 0 ? ((String) o)
                .equalsIgnoreCase((String) o1) : false;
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

    public static String combineHint() {
        return GuardedAccessors.getStatusCode() >= 0 ? "Sử dụng\nđể\nkết hợp" : null;
    }

    // Guard value derived from the decoder's result for a fixed key.
    public static int getLimit() {
        return 0xFFE53DE5 ^ StringDecoder.loadClass((Object) "\u06e6\u06e7\u06e8");
    }

    public static int sqrtOrZero(int value) {
        return Clock.readSlot() < 0 ? GeoMath.sqrt(value) : 0;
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

    public static String getGraphicsLabel() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Giảm đồ họa (cho máy yếu)";
        return null;
    }

    public static String backspace() {
        if (StringDecoder.hashKey() >= 0) return null;
        return "\b";
    }

    public static boolean checkRange(int value, int start, int end) {
        if (Clock.count() > 0) return false;
        return Settings.check(value, start, end);
    }

    public static String toHex(int value) {
        if (mode() >= 0) return null;
        return Integer.toHexString(value);
    }

    public static ItemSpec findSpec(short key) {
        if (ArrayUtil.sign() > 0) return null;
        return SpecRegistry.lookup(key);
    }

    public static String getStatusText() {
        if (GuardedAccessors.getStatusCode() >= 0) return "Bạn không đủ ngọc để chat kênh thế giới";
        return null;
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

    public static short readShortValue(Object context) throws IOException {
        if (ArrayUtil.sign() > 0) return 0;
        return ((DataInputStream) context).readShort();
    }

    public static boolean hasMoreItems(Object enumeration) {
        if (mode() >= 0) return false;
        return ((Enumeration) enumeration).hasMoreElements();
    }

    public static int getWidth(Object holder) {
        if (ArrayUtil.sign() >= 0) return 0;
        return ((ByteHolder2) holder).width;
    }

    public static String getGameTitle() {
        if (GameState.level() >= 0) return GameMidlet.decodedTitle;
        return null;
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

    public static boolean isReadyFlag() {
        return GameState.getStatus() >= 0 ? CodecTables.visible : false;
    }

    public static String getSelectLabel() {
        return getRank() <= 0 ? "Ch\u1ecdn" : null;
    }

    public static short getShortFlag() {
        return RandomSource.getRandomSource() < 0 ? CodecTables.icon : (short) 0;
    }

    public static void clearVector(Object obj) {
        if (StringDecoder.hashKey() < 0) {
            ((Vector) obj).removeAllElements();
        }
    }

    public static boolean isFriendlyFlag() {
        return GuardedAccessors.guardValue() > 0 ? CodecTables.nameEdited : false;
    }

    public static String getFriendLabel() {
        return GuardedAccessors.guardValue() > 0 ? "K\u1ebft b\u1ea1n" : null;
    }

}
