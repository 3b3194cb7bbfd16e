package sprite;

import app.sprite.FrameSource;

import main.StringDecoder;

// Hub of outlined guards and field reads used by ParserHolder (background effects).
public class EffectSupport {

    public static int guardValue() { return 0x79cb9e86 ^ StringDecoder.hashOf("\u06e5\u06e4\u06ef"); }

    // the list of active effects
    public static FrameSource getActiveEffects() { return ParserHolder.effects; }

    // effect kind (0 rain, 1..7 leaves, 8 ship, 9 dots, 10 strips, 11 snow, 12 rain, 13 clouds, 14 fog, 15 leaves)
    public static int getType(Object o) { return ((ParserHolder) o).type; }

    // x of each cloud
    public static int[] getCloudXs() { return ParserHolder.cloudXs; }

    public static void translate(Object g, int x, int y) { ((Painter) g).translateScaled(x, y); }
}
