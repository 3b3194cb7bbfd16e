/*
 * Builds a burst of firework particles from one centre point, giving each a random speed, a
 * stepped angle and a colour picked from a fixed eight-entry palette. The static accessors return
 * the fields only while a global status or mode check passes, and null otherwise.
 */
package app.sprite;

import app.cache.GameState;
import sprite.FireworkParticle;
import app.Counter2;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import main.GuardedAccessors;

public final class Starfield {
	public Vector particles;
	private Random random;
	private int[] colors;

	/**
	 * Leaves the particle list, random source and palette all null.
	 */
	public Starfield() {
	}

	public Starfield(int centerX, int centerY) {
		random = new Random();
		particles = new Vector();
		colors = (new int[] { 0xff0000, 0xffff00, 0xff00, 0xffffff, 255, 65535, 15790320, 12632256 });
		// For each of the 72 particles, the third argument is the absolute value of a random
		// number mod 8 plus 3, giving 3 to 10. The fourth argument steps 0, 5 and so on up to 355.
		// The colour index is the absolute value of a random number mod 8, giving 0 to 7.
		for(int i = 0; i < 72; i++)
			Counter2.add(getParticles(this), new FireworkParticle(centerX, centerY, GameState2.absValue(GameState.nextRandomInt(getRandom(this)) % 8) + 3, i * 5, getColors(this)[GameState2.absValue(GameState.nextRandomInt(getRandom(this)) % getColors(this).length)]));

	}






	public static InputStream openResource(String path) {
		return CalendarOps.openResource(Clock.getObjectClass(ArrayUtil.getMidlet()), path);
	}

	public static int[] getColors(Object starfield) {
		return (GuardedAccessors.getStatusCode() > 0 ? ((Starfield)starfield).colors : null);

	}

	public static Random getRandom(Object starfield) {
		return (GameState.getMode() >= 0 ? ((Starfield)starfield).random : null);

	}

	public static Vector getParticles(Object starfield) {
		return (GameState.getMode() >= 0 ? ((Starfield)starfield).particles : null);

	}

}
