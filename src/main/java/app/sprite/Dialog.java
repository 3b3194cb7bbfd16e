package app.sprite;

import main.GameCanvas;
import sprite.MenuItem;
import sprite.Painter;

// The base of dialogs (GameCanvas.currentDialog), ticked and drawn over the current screen: left, center and right commands.
public class Dialog {
    public MenuItem leftCommand;
    public MenuItem centerCommand;
    public MenuItem rightCommand;

    // The dialog takes the keys: its commands fire, the rest go.
    public void onTick() {
        BaseScreen.fireCommands(leftCommand, centerCommand, rightCommand);
        GameCanvas.clearKeys();
    }

    public void draw(Painter g) {
        BaseScreen.paintCommands(g, leftCommand, centerCommand, rightCommand);
    }
}
