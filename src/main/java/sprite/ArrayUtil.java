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

// Hub of package sprite: opaque guards, field reads, library wrappers and call-throughs outlined from the package's files.
public class ArrayUtil {
    // Skill-dart heading: angle bounds of the 16 direction slots, and the head frame of each slot.
    private static final int[] DIR_ANGLES = {0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 360};
    private static final byte[] DIR_FRAMES = {0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1};

    // Guards (negative: the real branch runs).
    public static int guard() { return 0xfeb92229 ^ StringDecoder.hashOf("\u06e4\u06e5\u06e6"); }

    public static int guardValue() { return 0xe1f0d92c ^ StringDecoder.hashOf("\u06e7\u06e8\u06e9"); }

    public static int commandGuard() { return 0xc652ccb3 ^ StringDecoder.hashOf("\u0700\u0701\u0702"); }

    public static int getFlag() { return 0xf57f8d04 ^ StringDecoder.hashOf("\u0703\u0704\u0705"); }

    public static int imageLoaderGuard() { return 0xa50a43b5 ^ StringDecoder.hashOf("\u0706\u06df\u06e0"); }

    public static int sharedGuard() { return 0xe67538ff ^ StringDecoder.hashOf("\u06e1\u06e2\u06e3"); }

    // Texts and strings.
    public static String emptyString() { return ""; }

    public static String concat(Object a, Object b) { return "" + a + b; }

    // Lists.
    public static Object getAt(Object list, int i) { return ((Vector) list).elementAt(i); }

    public static boolean areEqual(Object a, Object b) { return a.equals(b); }

    public static boolean isSameObject(Object a, Object b) { return a == b; }

    // System and streams.

    public static PrintStream systemOut() { return System.out; }

    public static void collectGarbage() { System.gc(); }

    // Drawing needs no flush on MIDP: the canvas shows what paint drew when it returns.
    public static void flushGraphics(Object g) { }

    public static int available(Object in) throws IOException { return ((DataInputStream) in).available(); }

    public static byte readByte(Object in) throws IOException { return ((DataInputStream) in).readByte(); }

    // Network session.
    public static byte commandOf(Object frame) { return ((Frame2) frame).command; }

    public static void closeSocket(Object socket) { ((SocketConnector) socket).close(); }

    public static void notifyConnectionFail(Object handler, boolean isMain) { ((BufferHolder) handler).onConnectionFail(isMain); }

    // RMS records.
    public static byte[] readBytes(String name) { return SlotTable.readBytes(name); }

    // Screens, keys and pointer.
    public static void activateScreen(Object screen) { ((BaseScreen) screen).activate(); }

    public static boolean[] getKeyFlags() { return GameCanvas.keysPressed; }

    public static void clearKeys() { GameCanvas.clearKeys(); }

    public static boolean isPointerJustReleased() { return GameCanvas.isPointerJustRelease; }

    // Platform id (3 and 5 name other platforms; J2ME is neither).
    public static int getPlatformId() { return 0; }

    // Text fields and commands.
    public static void setFieldText(Object field, String text) { ((Menu) field).setText(text); }

    public static String getFieldLabel(Object field) { return ((Menu) field).label; }

    public static int getItemHeight() { return BaseScreen.itemHeight; }

    public static boolean playsClickSound(Object command) { return ((MenuItem) command).playsClickSound; }

    public static Image getFocusImage(Object command) { return ((MenuItem) command).focusImage; }

    public static int getCommandWidth(Object command) { return ((MenuItem) command).width; }

    public static int getCommandHeight(Object command) { return ((MenuItem) command).height; }

    public static void performAction(Object listener, int id, Object param) { ((IndexConsumer) listener).accept(id, param); }

    public static void noOp() { }

    // Fonts.
    public static InputState getBoldWhiteFont() { return InputState.boldWhiteFont; }

    public static InputState getBoldGreenFont() { return InputState.boldGreenFont; }

    public static InputState getBoldBlueFont() { return InputState.boldBlueFont; }

    // Map, images, effects.
    public static byte getCellSize() { return Settings.cellSize; }

    public static int getMapHeight() { return Settings.mapHeight; }

    public static int getHalfScreenWidth() { return GameCanvas.halfWidth; }

    public static int getTileRowStart() { return GameScreen.tileRowStart; }

    public static int[] getFlyTextColors() { return GameScreen.flyTextColor; }

    public static Image getSlotImage(Object slot) { return ((ImageSlot) slot).sprite; }

    public static int getSpriteFramePeriod(Object frame) { return ((SpriteFrame) frame).periodCount; }

    public static int getSmallImageCacheSize() { return SpriteLoader.cacheSize; }

    public static Object[] getPartFrames(Object part) { return ((Bounds) part).parts; }

    public static int getPartImageId(Object partImage) { return ((FrameRecord) partImage).id; }

    public static short[] getFrameYCoords(Object frame) { return ((app.sprite.FrameData) frame).yCoords; }

    public static int getTimerMinutes(Object timer) { return ((CodeHolder) timer).minutes; }

    // Skill darts and the character they belong to.
    public static int directionSlot(int angle) {
        for (int i = 0; i < DIR_ANGLES.length - 1; i++) {
            if (angle >= DIR_ANGLES[i] && angle <= DIR_ANGLES[i + 1]) {
                return i >= 16 ? 0 : i;
            }
        }
        return 0;
    }

    public static byte[] getDirectionFrames() { return DIR_FRAMES; }

    public static int getTrailX(Object offset) { return ((app.sprite.Offset) offset).x; }

    public static short[][] getHeadImages(Object dart) { return ((CodecTables) dart).headImages; }

    public static boolean isCharMe(Object c) { return ((Palette) c).isMe; }

    public static int getCharSkillId(Object c) { return ((Palette) c).skillId; }

    public static boolean isCharMob(Object c) { return ((Palette) c).isMob; }

    public static void injureChar(Object c, int dmg, int hpShow, boolean crit, boolean mob) { ((Palette) c).doInjure(dmg, hpShow, crit, mob); }
}
