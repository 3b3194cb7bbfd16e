package app.sprite;

import app.cache.Accessors;
import java.util.List;

import javax.microedition.lcdui.Image;
import main.Config;
import main.GuardedAccessors;

/**
 * Static helpers that read or update game objects only while a guard condition holds.
 */
public class GameState2 {

    public static void refreshIfActive() {
        if (CalendarOps.offsetDays() >= 0) {
            ItemPanel.clearInstance();
        }
    }

    public static void applyName(Object target, Object value) {
        if (Clock.getCurrentTime() < 0) {
            ((ItemPanel) target).setText((String) value);
        }
    }

    public static void applyByteAndIndex(Object target, byte b1, int b2) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((BufferWriter) target).writeByte(b1, b2);
        }
    }

    public static String[] getLabels() {
        return (CalendarOps.offsetDays() > 0) ? Constants.labels : null;
    }

    public static Image getIcon() {
        return (ArrayUtil.isLocked() < 0) ? ItemPanel.iconImage : null;
    }

    public static boolean isEnabled(Object target) {
        return (Clock.getCurrentTime() < 0) && ((Palette) target).isDecoded;
    }

    public static boolean listContains(Object list, Object value) {
        return (CalendarOps.offsetDays() >= 0) && ((List) list).contains(value);
    }

    public static void applyChar(Object target, char index) {
        if (Config.getTimeZone() < 0) {
            ((BufferWriter) target).writeChar(index);
        }
    }

    public static Tile getDefaultItem() {
        return (stateCode() <= 0) ? Tile.instance : null;
    }

    public static int getCount() {
        return (CalendarOps.offsetDays() > 0) ? TileTable.channelMode : 0;
    }

    public static String getCaption() {
        return (ArrayUtil.isLocked() <= 0) ? "Tageve" : null;
    }

    public static int[] getValues() {
        return (stateCode() < 0) ? Tile2.data : null;
    }

    public static String getPrefix() {
        return (CalendarOps.offsetDays() >= 0) ? "Cho" : null;
    }

    public static long getElapsed(Object obj) {
        return (Config.getTimeZone() < 0) ? ((Stopwatch) obj).elapsed : 0L;
    }

    public static String getAuraLabel() {
        return (stateCode() < 0) ? "Hào quang sức mạnh" : null;
    }

    public static void applyRange(Object target, Object valueStack, int index, int value) {
        if (ArrayUtil.isLocked() < 0) {
            ((FrameView) target).drawFrame((FrameData) valueStack, index, value);
        }
    }

    public static boolean isReady() {
        return (Config.getTimeZone() <= 0) && GameResources.isDecoded;
    }

    public static String getDescription() {
        return (Accessors.isReady() > 0) ? Constants.description : null;
    }

    public static Image getBanner() {
        return (Config.getTimeZone() < 0) ? ItemPanel.bannerImage : null;
    }

    public static void refreshView(Object target) {
        if (Clock.getCurrentTime() <= 0) {
            ((Palette) target).flushBuffer();
        }
    }

    public static boolean isActive(Object target) {
        return (Config.getTimeZone() < 0) && ((Widget) target).isActive;
    }

    public static String getStaminaLabel() {
        return (stateCode() <= 0) ? "Thể lực" : null;
    }

    public static int getLevel2(Object obj) {
        return (CalendarOps.offsetDays() >= 0) ? ((LevelInfo) obj).level : 0;
    }

    public static int getMaxLevel() {
        return (stateCode() < 0) ? Options2.maxLevel : 0;
    }

    public static short getRank(Object obj) {
        return (CalendarOps.offsetDays() > 0) ? ((Sprite) obj).rank : 0;
    }

    public static Widget getItemAt(int index) {
        return (stateCode() <= 0) ? ItemPanel.getInstance(index) : null;
    }

    public static String getTutorLabel() {
        return (stateCode() <= 0) ? "Học với" : null;
    }

    public static String getNoQuestText() {
        return (Config.getTimeZone() <= 0) ? "Không có nhiệm vụ" : null;
    }

    public static void resetState(Object target) {
        if (Clock.getCurrentTime() < 0) {
            ((BufferWriter) target).reset();
        }
    }

    public static int getProgress(Object obj) {
        return (ArrayUtil.isLocked() < 0) ? ((Palette) obj).score : 0;
    }

    public static void reload() {
        if (stateCode() <= 0) {
            Assets.reload();
        }
    }

    public static String getHint() {
        return (CalendarOps.offsetDays() > 0) ? Constants.hint : null;
    }

    public static boolean isVisible2() {
        return (Accessors.isReady() >= 0) && Overlay.isVisible;
    }

    public static void applyText(Object value) {
        if (CalendarOps.offsetDays() >= 0) {
            GameResources.setIndex((String) value);
        }
    }

    public static int combine(int villian, int grade) {
        return (GuardedAccessors.getStatusCode() >= 0) ? Hud.combine(villian, grade) : 0;
    }

    public static int[] getSlots(Object obj) {
        return (ArrayUtil.isLocked() <= 0) ? ((ItemPanel) obj).slots : null;
    }

    public static String getCardCode() {
        return (stateCode() <= 0) ? "Mã thẻ" : null;
    }

    public static FrameSource getDefaultConfig2() {
        return (stateCode() <= 0) ? FrameRegistry.defaultSource : null;
    }

    public static Menu[] getSegments(Object obj) {
        return (GuardedAccessors.getStatusCode() >= 0) ? ((MenuBar) obj).segments : null;
    }

    public static void applyFlags(Object target, byte b1, byte b2, byte b3, short state) {
        if (Clock.getCurrentTime() < 0) {
            ((BufferWriter) target).writeRecord(b1, b2, b3, state);
        }
    }

    public static void flushBuffer() {
        if (Clock.getCurrentTime() < 0) {
            Screen.reset();
        }
    }

    public static int getScore(Object obj) {
        return (Clock.getCurrentTime() < 0) ? ((ScoreEntry) obj).score : 0;
    }

    public static void copyBlock(Object obj, int srcPos, Object dest, int destPos, int size) {
        if (stateCode() <= 0) {
            System.arraycopy(obj, srcPos, dest, destPos, size);
        }
    }

    public static int getOffset(Object obj) {
        return (stateCode() < 0) ? ((Viewport) obj).offset : 0;
    }

    public static String getSubtitle() {
        return (CalendarOps.offsetDays() >= 0) ? Constants.subtitle : null;
    }

    public static int getIndex2(Object obj) {
        return (stateCode() < 0) ? ((app.core.Cursor) obj).caretX : 0;
    }
}
