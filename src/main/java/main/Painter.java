package main;

import app.sprite.BaseScreen;

// The slot of the screen that follows the server picker (set by sprite.ImageLoader.handleStart).
public final class Painter {
    public static BaseScreen nextScreen;
}
