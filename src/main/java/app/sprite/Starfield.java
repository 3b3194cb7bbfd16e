package app.sprite;

import app.cache.GameState;
import sprite.cursorX2;
import app.Counter2;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import main.GuardedAccessors;

public final class Starfield {
	public Vector particles;
	private Random random;
	private int[] palette;

	public Starfield() {
	}

	public Starfield(int displayWidth, int displayHeight) {
		random = new Random();
		particles = new Vector();
		palette = (new int[] { 0xff0000, 0xffff00, 0xff00, 0xffffff, 255, 65535, 15790320, 12632256 });
		for(int i = 0; i < 72; i++)
			Counter2.add(getParticles(this), new cursorX2(displayWidth, displayHeight, GameState2.absValue(GameState.getName(getRandom(this)) % 8) + 3, i * 5, getPalette(this)[GameState2.absValue(GameState.getName(getRandom(this)) % getPalette(this).length)]));

	}






	public static InputStream openResource(String path) {
		Class class1 = Clock.getObjectClass(ArrayUtil.getRoot());
		return CalendarOps.openResource(class1, path);
	}

	public static int[] getPalette(Object obj) {
		return (GuardedAccessors.getStatusCode() > 0 ? ((Starfield)obj).palette : null);

	}

	public static Random getRandom(Object obj) {
		return (GameState.getMode() >= 0 ? ((Starfield)obj).random : null);

	}

	public static Vector getParticles(Object obj) {
		return (GameState.getMode() >= 0 ? ((Starfield)obj).particles : null);

	}

}
