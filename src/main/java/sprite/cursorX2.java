package sprite;

// One firework particle of an app.sprite.Starfield burst; ParticleEmitter moves and draws it.
public class cursorX2 {
    // launch point, speed, angle in degrees, colour
    int clockOrigin, busy, CacheEntryHolder, owner, width;
    // offset from the launch point now (dx, dy) and the base offsets added to it
    int debugEnabled, label, screenDensity, paused;
    // step count t, and the two previous offsets (the trail)
    int icon;
    int[] FontHolder = new int[2];
    int[] fallbackInstance = new int[2];
    // ms per step, time of the last step, gravity
    long deltaY = 100L;
    long particleDuration;
    float FrameStepper = 0.5f;
    boolean cloudImages = true;

    public cursorX2(int x, int y, int speed, int angle, int color) {
        clockOrigin = x;
        busy = y;
        CacheEntryHolder = speed;
        owner = angle;
        width = color;
        particleDuration = System.currentTimeMillis();
    }
}
