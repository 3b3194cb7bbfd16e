package app.sprite;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GameMidlet;
import main.StringDecoder;
import sprite.MessageListener;
import sprite.Settings;

// Hub of app.sprite: opaque guards, field reads, library wrappers and call-throughs outlined from the package's files.
public class ArrayUtil {

    // Guards (negative: the real branch runs).
    public static int guard() { return 0xb2b20954 ^ StringDecoder.hashOf("\u06eb\u06ec\u06ed"); }

    public static int checkState() { return 0x9e36d2eb ^ StringDecoder.hashOf("\u06df\u06e0\u06e1"); }

    public static int counterValue() { return 0xa6d27cfe ^ StringDecoder.hashOf("\u06e2\u06e3\u06e4"); }

    public static int getShortcutLabel() { return 0x8d348b63 ^ StringDecoder.hashOf("\u06e5\u06e6\u06e7"); }

    public static int getTimerState() { return 0xdc50d5e6 ^ StringDecoder.hashOf("\u06e8\u06e9\u06ea"); }

    public static int isLocked() { return 0xbd4be321 ^ StringDecoder.hashOf("\u06ee\u06ef\u06f0"); }

    public static int lockState() { return 0x93d621ad ^ StringDecoder.hashOf("\u06f1\u06f2\u06f3"); }

    public static int getMode() { return 0x8b8867a9 ^ StringDecoder.hashOf("\u06f4\u06f5\u06f6"); }

    public static int sign() { return 0x82895e89 ^ StringDecoder.hashOf("\u06fa\u06fb\u06fc"); }

    public static int size() { return 0xb367559b ^ StringDecoder.hashOf("\u06fd\u06fe\u06ff"); }

    // Texts and strings.
    public static String emptyString() { return ""; }

    public static String concatText(Object a, Object b) { return "" + a + b; }

    public static int indexOf(String text, String search) { return text.indexOf(search); }

    public static int indexOfChar(String text, int c) { return text.indexOf(c); }

    public static String substringFrom(String text, int from) { return text.substring(from); }

    public static StringBuilder appendChar(Object sb, char c) { return ((StringBuilder) sb).append(c); }

    public static String optionTemplateLabelOf(Object tag) { return ((Tag) tag).label; }

    public static Tag[] asOptionTemplates(Object templates) { return (Tag[]) templates; }

    // Lists.
    public static Object getAt(Object list, int i) { return ((Vector) list).elementAt(i); }

    public static boolean isSameAs(Object a, Object b) { return a.equals(b); }

    // System.
    public static long getTime() { return System.currentTimeMillis(); }

    public static PrintStream getOut() { return System.out; }

    public static Object getMidlet() { return GameMidlet.instance; }

    public static DataInputStream getDataIn(Object frame) { return Frame2.getDataIn(frame); }

    // Keys and screens.
    public static boolean[] getKeyFlags() { return GameCanvas.keysPressed; }

    public static void clearKeys() { GameCanvas.clearKeys(); }

    public static void activateScreen(Object screen) { ((BaseScreen) screen).activate(); }

    // Storage, registries, network.
    public static byte[] readBytes(String name) { return SlotTable.readBytes(name); }

    public static int findBagIndex(int templateId) { return TaskHandle.bagIndexOf(templateId); }

    public static BufferRecord getSkillTable() { return ImageHolder.instance; }

    public static Image getSlotImage(Object slot) { return ((ImageSlot) slot).sprite; }

    public static void sendFrame(Object session, Object frame) { ((MessageListener) session).sendMessage((Frame2) frame); }

    // Fonts.
    public static InputState getBoldWhiteFont() { return InputState.boldWhiteFont; }

    public static InputState getPlainWhiteFont() { return InputState.plainWhiteFont; }

    // Map items and mobs.
    public static ItemSpec getItemSpec(Object item) { return ((Camera) item).template; }

    public static int getSparkleEffectId(Object tile) { return ((Tile2) tile).id; }

    public static byte getTileSize() { return Settings.cellSize; }

    public static int getMobWidth(Object mob) { return ((Target) mob).bodyWidth; }

    public static int getMafubaY(Object mob) { return ((Target) mob).mafubaY; }

    public static Image getHealthBarImage(Object mob) { return Target.imgHP; }

    public static void stepAttack(Object mob) { ((Target) mob).updateAttack(); }

    public static void updateWalkHome(Object mob) { ((Target) mob).updateWalkHome(); }

    public static void damage(Object c, int dmg, int hpShow, boolean crit, boolean mob) { ((Palette) c).doInjure(dmg, hpShow, crit, mob); }

}
