package app.sprite;

import sprite.MenuItem;

// The size of a command's cell (the yes/no popup places its countdown under it).
public final class CellLayout {
    public static int getCommandWidth(Object command) {
        return ((MenuItem) command).width;
    }

    public static int getCommandHeight(Object command) {
        return ((MenuItem) command).height;
    }
}
