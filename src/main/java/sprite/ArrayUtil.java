package sprite;

import app.sprite.Palette;
import app.sprite.BaseScreen;
import app.sprite.Frame2;
import app.sprite.FrameRecord;
import app.sprite.GameScreen;
import app.sprite.ImageSlot;
import app.sprite.InputState;
import app.sprite.SlotTable;
import app.sprite.SocketConnector;
import app.sprite.SpriteFrame;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.StringDecoder;

// Hub of package sprite: opaque guards, decoders, field reads, library wrappers and call-throughs outlined from the package's files.
public class ArrayUtil {
    // Skill-dart heading: angle bounds of the 16 direction slots, and the head frame of each slot.
    private static final int[] DIR_ANGLES = {0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 360};
    private static final byte[] DIR_FRAMES = {0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1};

    // Guards (negative: the real branch runs).
    public static int guard() { return 0xfeb92229 ^ StringDecoder.hashOf("\u06e4\u06e5\u06e6"); }

    public static int guardValue() { return 0xe1f0d92c ^ StringDecoder.hashOf("\u06e7\u06e8\u06e9"); }

    public static int count() { return 0xc652ccb3 ^ StringDecoder.hashOf("\u0700\u0701\u0702"); }

    public static int getFlag() { return 0xf57f8d04 ^ StringDecoder.hashOf("\u0703\u0704\u0705"); }

    public static int getMaxLevel() { return 0xa50a43b5 ^ StringDecoder.hashOf("\u0706\u06df\u06e0"); }

    public static int getMode() { return 0xe67538ff ^ StringDecoder.hashOf("\u06e1\u06e2\u06e3"); }

    // Decoders.



    // Texts and strings.
    public static String emptyString() { return ""; }

    public static String getEmptyText() { return ""; }

    public static String getBlankText() { return ""; }

    public static String defaultText() { return ""; }

    public static String getDefaultIcon() { return ""; }

    public static String getDefaultTitle() { return ""; }

    public static String generateId() { return ""; }

    public static String getResourcePath(Object a, Object b) { return "" + a + b; }

    public static String trimText(Object a, Object b) { return "" + a + b; }

    // Lists.
    public static Object getAt(Object list, int i) { return ((Vector) list).elementAt(i); }

    public static Object getItem(Object list, int i) { return ((Vector) list).elementAt(i); }

    public static Object elementAt(Object list, int i) { return ((Vector) list).elementAt(i); }

    public static boolean isSameAs(Object a, Object b) { return a.equals(b); }

    public static boolean matches(Object a, Object b) { return a == b; }

    // System and streams.
    public static PrintStream stdout() { return System.out; }

    public static PrintStream getTitleText() { return System.out; }

    public static void refresh() { System.gc(); }

    public static void resetState() { System.gc(); }

    public static void flushImageCache() { System.gc(); }

    // Drawing needs no flush on MIDP: the canvas shows what paint drew when it returns.
    public static void flushGraphics(Object g) { }

    public static int readInt(Object in) throws IOException { return ((DataInputStream) in).available(); }

    public static byte readByte(Object in) throws IOException { return ((DataInputStream) in).readByte(); }

    // Network session.
    public static byte commandOf(Object frame) { return ((Frame2) frame).command; }

    public static void refreshObject(Object socket) { ((SocketConnector) socket).close(); }

    public static void merge(Object handler, boolean isMain) { ((BufferHolder) handler).onConnectionFail(isMain); }

    // RMS records.
    public static byte[] readBytes(String name) { return SlotTable.readBytes(name); }

    public static byte[] decodeBytes(String name) { return SlotTable.readBytes(name); }

    // Screens, keys and pointer.
    public static void flush(Object screen) { ((BaseScreen) screen).activate(); }

    public static void showScreen(Object screen) { ((BaseScreen) screen).activate(); }

    public static boolean[] getBundle() { return GameCanvas.keyPressed; }

    public static void resetBundle() { GameCanvas.clearKeys(); }

    public static void resetAll() { GameCanvas.clearKeys(); }

    public static boolean isEnabled() { return GameCanvas.isPointerJustRelease; }

    // Platform id (3 and 5 name other platforms; J2ME is neither).
    public static int getCount() { return 0; }

    public static int getPlatform() { return 0; }

    // Text fields and commands.
    public static void setOwnerText(Object field, String text) { ((Menu) field).setText(text); }

    public static String getIconOf(Object field) { return ((Menu) field).label; }

    public static int getMinCount() { return BaseScreen.itemHeight; }

    public static boolean needsRefresh(Object command) { return ((MenuItem) command).debugEnabled; }

    public static Image currentItem(Object command) { return ((MenuItem) command).label; }

    public static int widthOf(Object command) { return ((MenuItem) command).width; }

    public static int heightOf(Object command) { return ((MenuItem) command).FrameStepper; }

    public static void applyIndexedValue(Object listener, int id, Object param) { ((IndexConsumer) listener).accept(id, param); }

    public static void createBlankRecord() { }

    // Fonts.
    public static InputState getFont() { return InputState.boldWhiteFont; }

    public static InputState getDefaultText() { return InputState.boldGreenFont; }

    public static InputState getDefaultText2() { return InputState.boldBlueFont; }

    // Map, images, effects.
    public static byte getCellSize() { return Settings.cellSize; }

    public static int getMaxCount() { return Settings.mapHeight; }

    public static int getOrigin() { return GameCanvas.hw; }

    public static int startIndex() { return GameScreen.tileRowStart; }

    public static int[] getKind() { return GameScreen.flyTextColor; }

    public static Image getSlotValue(Object slot) { return ((ImageSlot) slot).sprite; }

    public static int getCount(Object frame) { return ((SpriteFrame) frame).periodCount; }

    public static int getMaxEntries() { return SpriteLoader.envelope; }

    public static Object[] getFlags2(Object part) { return ((Bounds) part).parts; }

    public static int toKey(Object partImage) { return ((FrameRecord) partImage).id; }

    public static short[] getSamplesB(Object frame) { return ((app.sprite.FrameData) frame).yCoords; }

    public static int getMinutes(Object timer) { return ((CodeHolder) timer).minutes; }

    // Skill darts and the character they belong to.
    public static int rowIndex(int angle) {
        for (int i = 0; i < DIR_ANGLES.length - 1; i++) {
            if (angle >= DIR_ANGLES[i] && angle <= DIR_ANGLES[i + 1]) {
                return i >= 16 ? 0 : i;
            }
        }
        return 0;
    }

    public static byte[] getDirs() { return DIR_FRAMES; }

    public static int getBaseX(Object offset) { return ((app.sprite.Offset) offset).x; }

    public static short[][] getAltImage(Object dart) { return ((CodecTables) dart).tablesA; }

    public static boolean hasFlag(Object c) { return ((Palette) c).isMe; }

    public static int getPriority(Object c) { return ((Palette) c).skillId; }

    public static boolean nodeState(Object c) { return ((Palette) c).isMob; }

    public static void applyNode(Object c, int dmg, int hpShow, boolean crit, boolean mob) { ((Palette) c).doInjure(dmg, hpShow, crit, mob); }
}
