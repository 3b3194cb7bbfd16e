package sprite;

import main.StringDecoder;

// Static guards of package sprite (twin of app.cache.GameState for the classes of package sprite that use it unqualified).
public class GameState {

    public static int dialogGuard() {
        return 0x001ab725 ^ StringDecoder.hashOf("\u06e3\u06e8\u06e1");
    }
}
