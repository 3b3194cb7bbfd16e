package app.sprite;

import app.cache.Anchor;

// World-screen effect state: point-effect templates (by id - 1, from the server) and effects drawn this frame.
public class ItemPanel {
    public static Anchor[] effectTemplates = new Anchor[0];
    // reset to 0 by the world screen before drawing the effects of a frame
    public static int effectsDrawn;
}
