package app.sprite;

import app.cache.GameState;

import javax.microedition.lcdui.Image;
import main.StringDecoder;
import main.GuardedAccessors;

/**
 * Static accessors that read values from game state, canvas, palette and registry
 * objects, returning defaults when a guard check fails.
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

}
