package sprite;

import main.StringDecoder;

// The guard of Painter's region wrappers.
public final class RenderGuard {
    public static int flag() {
        return 0xff9af94a ^ StringDecoder.hashOf("\u06e9\u06e3\u06e8");
    }
}
