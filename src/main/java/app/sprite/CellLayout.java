package app.sprite;

import sprite.MenuItem;

// The size of a command's cell (the yes/no popup places its countdown under it).
public final class CellLayout {
    public static int getTextWidth(Object cell) {
        return ((MenuItem) cell).width;
    }

    public static int getTextHeight(Object cell) {
        return ((MenuItem) cell).FrameStepper;
    }
}
