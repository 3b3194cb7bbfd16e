package core.util;

import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.ImageStrip;
import app.sprite.InputState;
import app.sprite.ItemSpec;
import app.sprite.Palette;
import app.sprite.Widget;

import game.GameScreen2;

import main.GameCanvas;
import main.StringDecoder;

import sprite.Painter;

// Helpers of the crack-ball screen: maths, camera, money texts, fonts, bag items, pointer and the world screen's paint.
public class Shared {
    public static int guard() {
        return 0x7f0edca4 ^ StringDecoder.hashOf("\u06e5\u06e0\u06e9");
    }

    public static GameScreen2 getGameScreen2() {
        return GameScreen2.instance;
    }

    public static int sin(int angle) {
        return GeoMath.sinScaled(angle);
    }

    // A random int in [from, to).
    public static int randomInt(int from, int to) {
        return GeoMath.randomBetween(from, to);
    }

    public static int getScreenHeight() {
        return GameCanvas.screenHeight;
    }

    public static int getCameraY() {
        return GameScreen.cameraY;
    }

    // The world is drawn unshifted.
    public static int getScrollY() {
        return 0;
    }

    public static boolean isPointerClick() {
        return GameCanvas.isPointerClick;
    }

    public static void paintScreen(Object screen, Object g) {
        if (Shared.guard() > 0) {
            ((GameScreen) screen).paint((Painter) g);
        }
    }

    // Places the player (the world screen's camera follows it).
    public static void placePlayer(Object player, int x, int y, int direction) {
        Palette p = (Palette) player;
        p.x = x;
        p.y = y;
        p.direction = direction;
    }

    public static int getStripFrameHeight(Object strip) {
        return Shared.guard() > 0 ? ((ImageStrip) strip).frameHeight : 0;
    }

    public static String getCoinText(Object player) {
        return GeoMath.formatCount(((Palette) player).coins);
    }

    public static String getGemText(Object player) {
        return GeoMath.formatCount(((Palette) player).gems);
    }

    public static String getPremiumText(Object player) {
        return GeoMath.formatCount(((Palette) player).premiumGems);
    }

    public static InputState getBoldWhiteFont() {
        return InputState.boldWhiteFont;
    }

    // Outline font of the HUD texts (tahoma_7_grey).
    public static InputState getPlainGreyFont() {
        return InputState.plainGreyFont;
    }

    // Template of a bag item.
    public static Object getItemTemplate(Object item) {
        return ((Widget) item).template;
    }

    public static int getItemTemplateId(Object template) {
        return ((ItemSpec) template).id;
    }

    public static void drawPanel(int x, int y, int w, int h, Object g) {
        app.Counter2.drawBox(x, y, w, h, g);
    }

    public static String describe(Exception e) {
        return e.toString();
    }
}
