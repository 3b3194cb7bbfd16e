package app.cache;

import app.sprite.AnimatedSprite;
import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.InputState;
import app.sprite.SpriteFrame;
import app.sprite.TextPanel;
import app.sprite.Widget;
import app.sprite.BaseScreen;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.StringDecoder;

import sprite.Calculator;
import sprite.Menu;
import sprite.MenuItem;
import sprite.Painter;
import sprite.ParserHolder;
import sprite.Settings;
import sprite.SpriteLoader;

// Hub of outlined guards, field reads and library calls used by app.sprite and sprite files that import app.cache.Accessors.
public class Accessors {

    // guards
    public static int getGuardLevel() { return 0x5d9dc9f8 ^ StringDecoder.hashOf("\u06e0\u06e1\u06e2"); }
    public static int getMode() { return 0x099950d8 ^ StringDecoder.hashOf("\u06e0\u06ef\u06e5"); }
    public static int guard() { return 0x11e20b8f ^ StringDecoder.hashOf("\u06e1\u06ec\u06ec"); }
    public static int guardValue() { return 0x0f21ddb6 ^ StringDecoder.hashOf("\u06e6\u06e1\u06ec"); }
    public static int isReady() { return 0x0becd7b0 ^ StringDecoder.hashOf("\u06eb\u06e0\u06e6"); }
    public static int pendingCount() { return 0x24ede6a4 ^ StringDecoder.hashOf("\u06e3\u06e8\u06ec"); }
    public static int getActiveCount() { return 0x1a61dbe2 ^ StringDecoder.hashOf("\u06e2\u06e8\u06e4"); }

    // library wrappers
    public static void sleep(long ms) throws InterruptedException { Thread.sleep(ms); }
    public static byte[] toBytes(Object text, Object encoding) throws Exception { return ((String) text).getBytes((String) encoding); }
    public static boolean startsWithPrefix(Object s, Object prefix) { return ((String) s).startsWith((String) prefix); }
    public static boolean equalsValue(Object a, Object b) { return ((String) a).equals(b); }
    public static void removeAt(Object list, int index) { ((Vector) list).removeElementAt(index); }
    public static Class getIntArrayClass() { return new int[0].getClass(); }

    // random a..b (exclusive), as GeoMath.randomBetween
    public static int randomBetween(int a, int b) { return GeoMath.randomBetween(a, b); }

    // screen, camera, canvas
    public static int getScreenHeight() { return GameCanvas.screenHeight; }
    public static int getCameraY() { return GameScreen.cameraY; }
    public static int getOffsetY() { return GameCanvas.transY; }
    public static int getTranslateX(Object g) { return ((Painter) g).getScaledTranslateX(); }
    public static void beginDraw() { }
    public static void closeDialog() { GameCanvas.currentDialog = null; }
    public static void paintSpinner(int x, int y, Object g) { GameCanvas.paintSpinner(x, y, g); }
    public static Vector getActors() { return GameScreen.vCharInMap; }
    public static int getActorY(Object actor) { return ((app.sprite.Palette) actor).y; }

    // server picker, session
    public static int getChosenServer() { return app.sprite.ChosenServer.index; }
    public static Calculator getMainSession() { return Calculator.getInstance(); }
    public static int getCommandActionId(Object item) { return ((MenuItem) item).actionId; }

    // fonts and dialogs
    public static int getFontHeight(Object font) { return ((InputState) font).getLineHeight(); }
    public static void drawText(Object font, Object g, String s, int x, int y, int align) { ((InputState) font).drawText((Painter) g, s, x, y, align); }
    public static void setDialogText(Object dialog, Object text, Object left, Object center, Object right) {
        ((TextPanel) dialog).setTextAndCommands((String) text, (MenuItem) left, (MenuItem) center, (MenuItem) right);
    }
    public static void paintScreen(Object screen, Object g) { ((BaseScreen) screen).paint((Painter) g); }
    public static MenuItem getClearCommand(Object field) { return ((Menu) field).clearCommand; }
    public static void setFieldInputMode(Object field, int mode) { ((Menu) field).setInputMode(mode); }
    public static void updateField(Object field) { ((Menu) field).update(); }

    // inventory item: its template
    public static Object getItemTemplate(Object item) { return ((Widget) item).template; }

    // boss (AnimatedSprite) fields of the mob base
    public static int getMobType(Object o) { return ((AnimatedSprite) o).type; }
    public static int getMobHeight(Object o) { return ((AnimatedSprite) o).bodyHeight; }
    public static int getMafubaX(Object o) { return ((AnimatedSprite) o).mafubaX; }
    public static boolean isBoss(Object o) { return ((AnimatedSprite) o).isBoss; }
    public static Image getBarFrame() { return AnimatedSprite.barFrame; }

    // map and effects
    public static int getTileFlags(int x, int y) { return Settings.tileFlagsAt(x, y); }
    public static Object getTileEffect() { return null; }
    public static boolean isFogEnabled() { return ParserHolder.fogEnabled; }
    public static int getStripOverlayImageId() { return ParserHolder.stripOverlayImageId; }

    // small images by id (SpriteLoader)
    public static SpriteFrame[] getSpriteFrames() { return SpriteLoader.smallImages; }
    public static void loadSmallImage(int id) { SpriteLoader.loadSmallImage(id); }
}
