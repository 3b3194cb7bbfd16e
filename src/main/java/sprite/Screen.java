package sprite;

import app.sprite.GameScreen;

import main.GameCanvas;
import main.StringDecoder;

// Static hub used by ParserHolder (not the screen base class): guard, screen width, tile tests, colour.
public class Screen {

    public static int guardValue() { return 0x95e761d1 ^ StringDecoder.hashOf("\u06ec\u06e9\u06ed"); }

    public static int getScreenWidth() { return GameCanvas.screenWidth; }

    // tileset of the current map (15: leaves land 10 px lower)
    public static int getTileId() { return Settings.tileId; }

    // camera x and its right limit: equal when the camera cannot scroll further right
    public static int getCameraX() { return GameScreen.cameraX; }
    public static int getMaxCameraX() { return Clock.getMaxCameraX(); }

    public static boolean isSolidAt(int x, int y, int mask) { return Settings.hasFlag(x, y, mask); }

    public static void setColor(Object g, int color) { ((Painter) g).applyColor(color); }
}
