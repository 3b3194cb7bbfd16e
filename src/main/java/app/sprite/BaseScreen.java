package app.sprite;

import main.GameCanvas;
import sprite.MenuItem;
import sprite.Painter;

// The base of every screen: the canvas keys, updates and paints the current one; left, center and right commands.
public class BaseScreen {
    public static int itemHeight = 25;
    public MenuItem leftCommand;
    public MenuItem centerCommand;
    public MenuItem rightCommand;

    public void activate() {
        GameCanvas.clearKeys();
        GameCanvas.currentScreen = this;
    }

    public void handleKeys() {
        fireCommands(leftCommand, centerCommand, rightCommand);
    }

    public void update() {
    }

    public void paint(Painter g) {
        paintCommands(g, leftCommand, centerCommand, rightCommand);
    }

    public void onKeyPressed(int keyCode) {
    }

    // Left soft key, fire and right soft key, or a tap on a command, perform it.
    static void fireCommands(MenuItem left, MenuItem center, MenuItem right) {
        MenuItem fired = null;
        if (GameCanvas.keysPressed[12] && left != null) {
            GameCanvas.keysPressed[12] = false;
            fired = left;
        } else if (GameCanvas.keysPressed[5] && center != null) {
            GameCanvas.keysPressed[5] = false;
            fired = center;
        } else if (GameCanvas.keysPressed[13] && right != null) {
            GameCanvas.keysPressed[13] = false;
            fired = right;
        } else if (GameCanvas.isTouch) {
            if (left != null && left.tryActivate()) {
                fired = left;
            } else if (center != null && center.tryActivate()) {
                fired = center;
            } else if (right != null && right.tryActivate()) {
                fired = right;
            }
        }
        if (fired != null) {
            fired.performAction();
        }
    }

    // Commands without a place of their own sit in the bar at the foot of the screen.
    static void paintCommands(Painter g, MenuItem left, MenuItem center, MenuItem right) {
        g.graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        paintCommand(g, left, 5);
        paintCommand(g, center, GameCanvas.halfWidth - 38);
        paintCommand(g, right, GameCanvas.screenWidth - 81);
    }

    private static void paintCommand(Painter g, MenuItem command, int x) {
        if (command != null) {
            if (command.left == 0 && command.top == 0) {
                command.left = x;
                command.top = GameCanvas.screenHeight - 26;
            }
            command.paint(g);
        }
    }
}
