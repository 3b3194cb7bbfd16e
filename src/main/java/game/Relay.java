package game;

import app.sprite.GameScreen;
import app.sprite.Palette;
import app.sprite.GeoMath;
import app.sprite.Widget;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.StringDecoder;
import sprite.Painter;
import sprite.SpriteLoader;

// Helpers of the crack-ball screen: the world screen under it, small-image icons, the bag, pointer and drawing.
public class Relay {
    public static int guard() {
        return 0xff852a5f ^ StringDecoder.hashOf("\u06e2\u06df\u06e3");
    }

    public static GameScreen getGameScreen() {
        return GameScreen.instance;
    }

    public static void updateScreen(Object screen) {
        if (Relay.guard() < 0) {
            ((GameScreen) screen).update();
        }
    }

    public static int cos(int angle) {
        return GeoMath.cosScaled(angle);
    }

    public static void drawIcon(Object g, int id, int x, int y, int transform, int anchor) {
        if (Relay.guard() < 0) {
            SpriteLoader.drawSmallImage((Painter) g, id, x, y, transform, anchor);
        }
    }

    public static Widget[] getInventory(Object player) {
        return Relay.guard() < 0 ? ((Palette) player).bag : null;
    }

    public static int getScreenWidth() {
        return GameCanvas.screenWidth;
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        return GameCanvas.isPointerWithin(x, y, width, height);
    }

    public static void setColor(Object g, int color) {
        if (Relay.guard() < 0) {
            ((Painter) g).applyColor(color);
        }
    }

    public static void fillRect(Object g, int x, int y, int w, int h) {
        if (Relay.guard() < 0) {
            ((Painter) g).fillScaledRect(x, y, w, h);
        }
    }

    public static Image getCoinIcon() {
        return GameScreen.coinIcon;
    }
}
