package sprite;

import main.StringDecoder;

// The guard of Painter's drawing wrappers.
public final class DrawGuard {
    public static int flag() {
        return 0xff408aca ^ StringDecoder.hashOf("\u06e8\u06e8\u06ea");
    }
}
