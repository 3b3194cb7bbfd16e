package sprite;

// One firework particle of an app.sprite.Starfield burst; ParticleEmitter moves and draws it.
public class FireworkParticle {
    // launch point, speed, angle in degrees, colour
    int originX, originY, velocity, angleDegrees, rgb;
    // offset from the launch point now (dx, dy) and the base offsets added to it
    int dx, dy, baseDx, baseDy;
    // step count t, and the two previous offsets (the trail)
    int step;
    int[] trailDxs = new int[2];
    int[] trailDys = new int[2];
    // ms per step, time of the last step, gravity
    long stepMillis = 100L;
    long lastStepTime;
    float gravity = 0.5f;
    boolean moving = true;

    public FireworkParticle(int x, int y, int speed, int angle, int color) {
        originX = x;
        originY = y;
        velocity = speed;
        angleDegrees = angle;
        rgb = color;
        lastStepTime = System.currentTimeMillis();
    }
}
