/*
 * Animates fireworks on each paint call, with all state held in static fields. A rocket climbs in
 * a straight line at the current launch angle, advancing one step per elapsed interval and keeping
 * its last three positions. After more than 32 steps the launch ends and the only burst is
 * replaced by a new one near the bottom of the screen. Every burst particle is then drawn with a
 * two-point trail, moved along a gravity arc when its own interval has passed, and removed once it
 * falls far enough. When no launch is running, a new angle is picked at random and the rocket is
 * reset.
 */
package sprite;

import app.sprite.Starfield;
import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import java.util.Random;
import java.util.Vector;

import main.StringDecoder;
import main.GuardedAccessors;

public final class ParticleEmitter {

	/**
	 * Shared random source, used only to pick the next launch angle.
	 */
	private static Random random = new Random();
	/**
	 * Holds Starfield bursts, and each burst holds a vector of FireworkParticle objects.
	 */
	private static Vector bursts;
	private static int rocketDx;
	private static int rocketDy;
	/**
	 * In degrees, converted to radians before the sine and cosine calls.
	 */
	private static int launchAngle;
	private static int rocketStep;
	private static int rocketSpeed;
	/**
	 * Index 0 is the newest previous rocket position and index 2 the oldest.
	 */
	private static int[] trailDxs;
	private static int[] trailDys;
	private static boolean launching;
	private static long lastStepTime;
	/**
	 * Milliseconds that must pass between rocket steps.
	 */
	private static long stepInterval;

	/**
	 * Each accessor returns its field only when the named state() check holds, and otherwise
	 * returns a zero, false or null default, so paint relies on these checks passing.
	 */
	public static Random getRandom() { return GameState2.state() <= 0 ? random : null; }
	public static int getRocketDx() { return GuardedAccessors.state() <= 0 ? rocketDx : 0; }
	public static int getLaunchAngle() { return CalendarOps.state() > 0 ? launchAngle : 0; }
	public static int getRocketSpeed() { return Clock.state() <= 0 ? rocketSpeed : 0; }
	public static int getRocketStep() { return CalendarOps.state() > 0 ? rocketStep : 0; }
	public static long getLastStepTime() { return MathUtil.state() <= 0 ? lastStepTime : 0L; }
	public static long getStepInterval() { return MathUtil.state() <= 0 ? stepInterval : 0L; }
	public static int[] getTrailDys() { return StringDecoder.state() >= 0 ? trailDys : null; }
	public static int[] getTrailDxs() { return StringDecoder.state() > 0 ? trailDxs : null; }
	public static boolean isLaunching() { return GameState.state() >= 0 ? launching : false; }
	public static Vector getBursts() { return GameState.state() >= 0 ? bursts : null; }

	/**
	 * These accessors cast their argument to FireworkParticle, and getParticles casts to
	 * Starfield, so passing any other type throws ClassCastException.
	 */
	public static int getOriginY(Object o) { return GuardedAccessors.state() < 0 ? ((FireworkParticle) o).originY : 0; }
	public static int getAngle(Object o) { return GameState2.state() < 0 ? ((FireworkParticle) o).angleDegrees : 0; }
	public static int getStepCount(Object o) { return Clock.state() < 0 ? ((FireworkParticle) o).step : 0; }
	public static int getSpeed(Object o) { return GameState2.state() < 0 ? ((FireworkParticle) o).velocity : 0; }
	public static int getRocketDy() { return GuardedAccessors.state() < 0 ? rocketDy : 0; }
	public static int getDx(Object o) { return Clock.state() <= 0 ? ((FireworkParticle) o).dx : 0; }
	public static int getColor(Object o) { return GuardedAccessors.state() <= 0 ? ((FireworkParticle) o).rgb : 0; }
	public static int getOriginX(Object o) { return GameState.state() >= 0 ? ((FireworkParticle) o).originX : 0; }
	public static int getBaseDx(Object o) { return GuardedAccessors.state() <= 0 ? ((FireworkParticle) o).baseDx : 0; }
	public static int getDy(Object o) { return GameState.state() >= 0 ? ((FireworkParticle) o).dy : 0; }
	public static int getBaseDy(Object o) { return GameState2.state() < 0 ? ((FireworkParticle) o).baseDy : 0; }
	public static int[] getTrailDxsOf(Object o) { return CalendarOps.state() >= 0 ? ((FireworkParticle) o).trailDxs : null; }
	public static int[] getTrailDysOf(Object o) { return CalendarOps.state() > 0 ? ((FireworkParticle) o).trailDys : null; }
	public static long getStepMillis(Object o) { return GameState.state() >= 0 ? ((FireworkParticle) o).stepMillis : 0L; }
	public static long getLastStepTimeOf(Object o) { return Clock.state() < 0 ? ((FireworkParticle) o).lastStepTime : 0L; }
	public static float getGravity(Object o) { return Clock.state() <= 0 ? ((FireworkParticle) o).gravity : 0.0F; }
	public static boolean isMoving(Object o) { return GuardedAccessors.state() < 0 ? ((FireworkParticle) o).moving : false; }
	public static Vector getParticles(Object o) { return Clock.state() <= 0 ? ((Starfield) o).particles : null; }

	/**
	 * Starts a launch from step 0 at speed 16 with a zeroed trail, which makes the next rocket
	 * position computed in paint zero.
	 */
	private static void resetRocket() {
		rocketSpeed = 16;
		rocketStep = 0;
		for (int i = 0; i < 3; i++) {
			getTrailDys()[i] = 0;
			getTrailDxs()[i] = 0;
		}
		launching = true;
	}

	public static void restartRocket() { if (GameState.state() >= 0) resetRocket(); }

	static {
		trailDxs = new int[3];
		trailDys = new int[3];
		bursts = new Vector();
		launching = false;
		lastStepTime = 0L;
		stepInterval = 150L;
	}

	/**
	 * Each call advances state by wall-clock time, not by frame count, so the animation speed does
	 * not depend on how often paint runs.
	 */
	public static void paint(Painter g) {
		if (isLaunching()) {
			// keep the last three positions as a trail
			getTrailDys()[2] = getTrailDys()[1];
			getTrailDxs()[2] = getTrailDxs()[1];
			getTrailDys()[1] = getTrailDys()[0];
			getTrailDxs()[1] = getTrailDxs()[0];
			getTrailDys()[0] = getRocketDy();
			getTrailDxs()[0] = getRocketDx();
			// With angle 60 at step 10, dx is 0.5·16·10 = 80 and dy is about 0.866·16·10 = 138.
			// The gravity term is multiplied by zero, so the rocket path stays straight.
			rocketDx = (int) (MathUtil.cosine(getLaunchAngle() * Math.PI / 180.0D) * getRocketSpeed() * getRocketStep());
			rocketDy = (int) (getRocketSpeed() * StringDecoder.sine(getLaunchAngle() * Math.PI / 180.0D) * getRocketStep() - 0.0F * getRocketStep() * getRocketStep() / 2.0F);
			// At most one step is taken per call, so a slow frame rate stretches the launch beyond
			// 33 × 150 ms.
			if (Clock.getCurrentTime() - getLastStepTime() >= getStepInterval()) {
				rocketStep = getRocketStep() + 1;
				lastStepTime = Clock.getCurrentTime();
			}
		}
		// after enough steps the launch ends and a new burst is added at a random position
		if (getRocketStep() > 32 && isLaunching()) {
			launching = false;
			// Bursts are added only here and always after this clear, so the vector holds at most
			// one burst.
			GameState2.clearList(getBursts());
			Counter2.add(getBursts(), new Starfield(GameState.randomBetween(50, GameState2.getScreenWidth() - 50), GameState.randomBetween(GameState.getScreenHeight() - 100, GameState.getScreenHeight())));
		}

		GameState2.setColor(g, 0);
		GameState2.fillArea(g, 0, 0, 0, 0);
		GameState2.setColor(g, 16711680);
		for (int i = 0; i < StringDecoder.getVectorSize(getBursts()); i++) {
			Starfield burst = (Starfield) CalendarOps.getItemAt(getBursts(), i);
			for (int j = 0; j < StringDecoder.getVectorSize(getParticles(burst)); j++) {
				FireworkParticle particle = (FireworkParticle) CalendarOps.getItemAt(getParticles(burst), j);
				if (getDy(particle) < -200) {
					// The decrement re-reads index j, which now holds the next particle after the
					// removal, so that particle is not skipped.
					CalendarOps.removeItemAt(getParticles(burst), j--);
					continue;
				}
				// The offsets are subtracted from the origin, so a growing dy moves the pixel
				// toward smaller y.
				CalendarOps.drawPixel(g, getOriginX(particle) - getDx(particle), getOriginY(particle) - getDy(particle), getColor(particle));
				for (int k = 0; k < 2; k++) CalendarOps.drawPixel(g, getOriginX(particle) - getTrailDxsOf(particle)[k], getOriginY(particle) - getTrailDysOf(particle)[k], getColor(particle));
				if (isMoving(particle) && Clock.getCurrentTime() - getLastStepTimeOf(particle) >= getStepMillis(particle)) {
					particle.step = getStepCount(particle) + 1;
					particle.lastStepTime = Clock.getCurrentTime();
					// The trail is shifted before dx and dy are recomputed, so it holds the two
					// positions drawn before this step.
					getTrailDxsOf(particle)[1] = getTrailDxsOf(particle)[0];
					getTrailDysOf(particle)[1] = getTrailDysOf(particle)[0];
					getTrailDxsOf(particle)[0] = getDx(particle);
					getTrailDysOf(particle)[0] = getDy(particle);
					// projectile motion: angle, speed, step count and gravity
					particle.dx = (int) (MathUtil.cosine(getAngle(particle) * Math.PI / 180.0D) * getSpeed(particle) * getStepCount(particle)) + getBaseDx(particle);
					// With speed 10, angle 90, gravity 2 and step 5, dy is 10·1·5 − 2·25/2 = 25
					// plus baseDy.
					particle.dy = (int) (getSpeed(particle) * StringDecoder.sine(getAngle(particle) * Math.PI / 180.0D) * getStepCount(particle) - getGravity(particle) * getStepCount(particle) * getStepCount(particle) / 2.0F) + getBaseDy(particle);
				}
			}
		}
		// pick a launch angle of 80, 60 or 120 degrees
		if (!isLaunching()) {
			// A random value of 7 or −4 gives a remainder whose absolute value is 1, so choice is
			// −6 and the angle is 120.
			int choice = -(GameState2.absValue(GameState.nextRandomInt(getRandom()) % 3) + 5);
			if (choice == -5 && !isLaunching()) {
				launchAngle = 80;
				launching = true;
				restartRocket();
			} else if (choice == -7 && !isLaunching()) {
				launchAngle = 60;
				launching = true;
				restartRocket();
			} else if (choice == -6 && !isLaunching()) {
				launchAngle = 120;
				launching = true;
				restartRocket();
			}
		}
	}
}
