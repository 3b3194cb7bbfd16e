package app.sprite;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.StringDecoder;

import sprite.Calculator;
import sprite.Menu;
import sprite.MenuItem;
import sprite.Settings;

// Hub of outlined guards, field reads and library calls used unqualified in app.sprite and by main (import app.sprite.Accessors).
public class Accessors {

    // guards
    public static int getWidthStatus() { return 0x7f150524 ^ StringDecoder.hashOf("\u06e1\u06e0\u06e5"); }
    public static int getFlag() { return 0x6b0a18e8 ^ StringDecoder.hashOf("\u06e1\u06e2\u06ef"); }

    // library wrappers
    public static byte[] toBytes(Object out) { return ((ByteArrayOutputStream) out).toByteArray(); }
    public static StringBuilder appendText(StringBuilder sb, String s) { return sb.append(s); }

    // canvas and input state
    public static boolean isTouchScreen() { return GameCanvas.isTouch; }
    public static boolean isQwertyDetected() { return Menu.qwertyDetected; }
    public static int getScreenHeight() { return GameCanvas.screenHeight; }
    public static boolean isLoadingMap() { return GameScreen.isLoadingMap; }
    public static InputState getBoldUnfocusedFont() { return InputState.boldUnfocusedFont; }

    // map: id (Settings.mapId holds it), waterfall strip
    public static int getMapId() { return Settings.mapId; }
    public static Image getWaterfallImage() { return Settings.getWaterfallImage(); }

    // field reads
    public static Image getCommandImage(Object o) { return ((MenuItem) o).buttonImage; }
    public static int getFrameDy(Object o) { return ((FrameRecord) o).dy; }
    public static int getFrameImageId(Object o) { return ((FrameRecord) o).id; }
    public static Object getOptionTemplate(Object o) { return ((PageLink) o).template; }
    public static String getItemDescription(Object o) { return ((ItemSpec) o).description; }
    public static Object getSessionHandler(Object o) { return ((Calculator) o).handler; }
}
