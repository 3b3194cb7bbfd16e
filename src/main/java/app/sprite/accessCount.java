package app.sprite;

import main.GameCanvas;
import sprite.MenuItem;
import sprite.Painter;

// The base of dialogs (GameCanvas.currentDialog), ticked and drawn over the current screen: left, center and right commands.
public class accessCount {
    public MenuItem busy;
    public MenuItem CacheEntryHolder;
    public MenuItem frameCounter;

    // The dialog takes the keys: its commands fire, the rest go.
    public void onTick() {
        BaseScreen.fireCommands(busy, CacheEntryHolder, frameCounter);
        GameCanvas.clearKeys();
    }

    public void draw(Painter g) {
        BaseScreen.paintCommands(g, busy, CacheEntryHolder, frameCounter);
    }
}
