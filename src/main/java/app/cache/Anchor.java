package app.cache;

import app.sprite.FrameRecord;

// Point-effect template (app.sprite.Courier): the frames played one per tick, each a small-image id at an offset.
public class Anchor {
    public FrameRecord[] frames;
}
