package sprite;

import app.sprite.FrameRecord;

// A body part of the characters (head, leg or body): its frames, each a small-image id at an offset. Bounds.all[id] = part id.
public class Bounds {
    public static Bounds[] all = new Bounds[0];
    public FrameRecord[] parts;
}
