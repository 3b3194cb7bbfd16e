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

	private static Random baseImage = new Random();
	private static Vector busy;
	private static int CacheEntryHolder;
	private static int frameCounter;
	private static int debugEnabled;
	private static int label;
	private static int paused;
	private static int[] owner;
	private static int[] icon;
	private static boolean width;
	private static long FrameStepper;
	private static long particleInterval;

	public static Random getRandom() { return GameState2.state() <= 0 ? baseImage : null; }
	public static int getCacheEntryValue() { return GuardedAccessors.state() <= 0 ? CacheEntryHolder : 0; }
	public static int getDebugFlag() { return CalendarOps.state() > 0 ? debugEnabled : 0; }
	public static int getPausedValue() { return Clock.state() <= 0 ? paused : 0; }
	public static int getLabel() { return CalendarOps.state() > 0 ? label : 0; }
	public static long getFrameStep() { return MathUtil.state() <= 0 ? FrameStepper : 0L; }
	public static long getParticleInterval() { return MathUtil.state() <= 0 ? particleInterval : 0L; }
	public static int[] getIconArray() { return StringDecoder.state() >= 0 ? icon : null; }
	public static int[] getOwnerArray() { return StringDecoder.state() > 0 ? owner : null; }
	public static boolean isEnabled() { return GameState.state() >= 0 ? width : false; }
	public static Vector getBusy() { return GameState.state() >= 0 ? busy : null; }

	public static int getBusyCount(Object o) { return GuardedAccessors.state() < 0 ? ((cursorX2) o).busy : 0; }
	public static int getOwner(Object o) { return GameState2.state() < 0 ? ((cursorX2) o).owner : 0; }
	public static int getIcon(Object o) { return Clock.state() < 0 ? ((cursorX2) o).icon : 0; }
	public static int getCacheEntry(Object o) { return GameState2.state() < 0 ? ((cursorX2) o).CacheEntryHolder : 0; }
	public static int getFrame() { return GuardedAccessors.state() < 0 ? frameCounter : 0; }
	public static int getDebugFlagOf(Object o) { return Clock.state() <= 0 ? ((cursorX2) o).debugEnabled : 0; }
	public static int getWidth(Object o) { return GuardedAccessors.state() <= 0 ? ((cursorX2) o).width : 0; }
	public static int getClockOrigin(Object o) { return GameState.state() >= 0 ? ((cursorX2) o).clockOrigin : 0; }
	public static int getScreenDensity(Object o) { return GuardedAccessors.state() <= 0 ? ((cursorX2) o).screenDensity : 0; }
	public static int getLabelOf(Object o) { return GameState.state() >= 0 ? ((cursorX2) o).label : 0; }
	public static int getPaused(Object o) { return GameState2.state() < 0 ? ((cursorX2) o).paused : 0; }
	public static int[] getFonts(Object o) { return CalendarOps.state() >= 0 ? ((cursorX2) o).FontHolder : null; }
	public static int[] getFallback(Object o) { return CalendarOps.state() > 0 ? ((cursorX2) o).fallbackInstance : null; }
	public static long getDeltaY(Object o) { return GameState.state() >= 0 ? ((cursorX2) o).deltaY : 0L; }
	public static long getParticleDuration(Object o) { return Clock.state() < 0 ? ((cursorX2) o).particleDuration : 0L; }
	public static float getStep(Object o) { return Clock.state() <= 0 ? ((cursorX2) o).FrameStepper : 0.0F; }
	public static boolean isFlagged(Object o) { return GuardedAccessors.state() < 0 ? ((cursorX2) o).cloudImages : false; }
	public static Vector getBusyFor(Object o) { return Clock.state() <= 0 ? ((Starfield) o).particles : null; }

	private static void reset() {
		paused = 16;
		label = 0;
		for (int i = 0; i < 3; i++) {
			getIconArray()[i] = 0;
			getOwnerArray()[i] = 0;
		}
		width = true;
	}

	public static void resetIfActive() { if (GameState.state() >= 0) reset(); }

	static {
		owner = new int[3];
		icon = new int[3];
		busy = new Vector();
		width = false;
		FrameStepper = 0L;
		particleInterval = 150L;
	}

	public static void paint(Painter g) {
		if (isEnabled()) {
			// keep the last three positions as a trail
			getIconArray()[2] = getIconArray()[1];
			getOwnerArray()[2] = getOwnerArray()[1];
			getIconArray()[1] = getIconArray()[0];
			getOwnerArray()[1] = getOwnerArray()[0];
			getIconArray()[0] = getFrame();
			getOwnerArray()[0] = getCacheEntryValue();
			CacheEntryHolder = (int) (MathUtil.cosine(getDebugFlag() * Math.PI / 180.0D) * getPausedValue() * getLabel());
			frameCounter = (int) (getPausedValue() * StringDecoder.sine(getDebugFlag() * Math.PI / 180.0D) * getLabel() - 0.0F * getLabel() * getLabel() / 2.0F);
			if (Clock.getCurrentTime() - getFrameStep() >= getParticleInterval()) {
				label = getLabel() + 1;
				FrameStepper = Clock.getCurrentTime();
			}
		}
		// after enough steps the launch ends and a new burst is added at a random position
		if (getLabel() > 32 && isEnabled()) {
			width = false;
			GameState2.clearList(getBusy());
			Counter2.add(getBusy(), new Starfield(GameState.combine(50, GameState2.getScreenWidth() - 50), GameState.combine(GameState.getScreenHeight() - 100, GameState.getScreenHeight())));
		}

		GameState2.applyColor(g, 0);
		GameState2.fillArea(g, 0, 0, 0, 0);
		GameState2.applyColor(g, 16711680);
		for (int i = 0; i < StringDecoder.getVectorSize(getBusy()); i++) {
			Starfield row = (Starfield) CalendarOps.getItemAt(getBusy(), i);
			for (int i1 = 0; i1 < StringDecoder.getVectorSize(getBusyFor(row)); i1++) {
				cursorX2 particle = (cursorX2) CalendarOps.getItemAt(getBusyFor(row), i1);
				if (getLabelOf(particle) < -200) {
					CalendarOps.removeItemAt(getBusyFor(row), i1--);
					continue;
				}
				CalendarOps.drawPixel(g, getClockOrigin(particle) - getDebugFlagOf(particle), getBusyCount(particle) - getLabelOf(particle), getWidth(particle));
				for (int i2 = 0; i2 < 2; i2++) CalendarOps.drawPixel(g, getClockOrigin(particle) - getFonts(particle)[i2], getBusyCount(particle) - getFallback(particle)[i2], getWidth(particle));
				if (isFlagged(particle) && Clock.getCurrentTime() - getParticleDuration(particle) >= getDeltaY(particle)) {
					particle.icon = getIcon(particle) + 1;
					particle.particleDuration = Clock.getCurrentTime();
					getFonts(particle)[1] = getFonts(particle)[0];
					getFallback(particle)[1] = getFallback(particle)[0];
					getFonts(particle)[0] = getDebugFlagOf(particle);
					getFallback(particle)[0] = getLabelOf(particle);
					// projectile motion: angle, speed, step count and gravity
					particle.debugEnabled = (int) (MathUtil.cosine(getOwner(particle) * Math.PI / 180.0D) * getCacheEntry(particle) * getIcon(particle)) + getScreenDensity(particle);
					particle.label = (int) (getCacheEntry(particle) * StringDecoder.sine(getOwner(particle) * Math.PI / 180.0D) * getIcon(particle) - getStep(particle) * getIcon(particle) * getIcon(particle) / 2.0F) + getPaused(particle);
				}
			}
		}
		// pick a launch angle of 80, 60 or 120 degrees
		if (!isEnabled()) {
			int size = -(GameState2.absValue(GameState.getFrameDivisor(getRandom()) % 3) + 5);
			if (size == -5 && !isEnabled()) {
				debugEnabled = 80;
				width = true;
				resetIfActive();
			} else if (size == -7 && !isEnabled()) {
				debugEnabled = 60;
				width = true;
				resetIfActive();
			} else if (size == -6 && !isEnabled()) {
				debugEnabled = 120;
				width = true;
				resetIfActive();
			}
		}
	}
}
