package sprite;

import app.sprite.FrameRecord;

// A body part of the characters (head, leg or body): its frames, each a small-image id at an offset. Bounds.all[id] = part id;
// no part data comes from the server: one empty entry stands for the default part 0.
public class Bounds {
    public static Bounds[] all = new Bounds[1];
    public FrameRecord[] parts;
}
