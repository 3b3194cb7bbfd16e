package sprite;

import app.sprite.BaseScreen;

// The screen that follows the server picker (main.Painter.nextScreen): the chosen server's port and its background flag.
public final class ScreenState extends BaseScreen {
    public static boolean backgroundImage;
    public static int port;
}
