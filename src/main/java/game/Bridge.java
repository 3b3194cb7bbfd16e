package game;

import app.sprite.BaseScreen;
import app.sprite.Palette;
import main.GameCanvas;
import main.StringDecoder;

// Helpers of the crack-ball screen: keys and taps, the clock, sounds, gems, ball ids and switching screens.
public class Bridge {
    private static final int[] soundIds = new int[14];

    public static int guard() {
        return 0xff92b850 ^ StringDecoder.hashOf("\u06e6\u06e5\u06e6");
    }

    public static boolean[] getKeyStates() {
        return GameCanvas.keysPressed;
    }

    public static void clearKeys() {
        GameCanvas.clearKeys();
    }

    // True once per tap: the release is used up by the first taker.
    public static boolean consumePointer() {
        boolean released = GameCanvas.isPointerJustRelease;
        GameCanvas.isPointerJustRelease = false;
        return released;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void activateScreen(Object screen) {
        ((BaseScreen) screen).activate();
    }

    public static long getGems(Object player) {
        return Bridge.guard() < 0 ? ((Palette) player).gems : 0L;
    }

    public static int getBallId(Object ball) {
        return Bridge.guard() < 0 ? ((Item) ball).id : 0;
    }

    public static int defaultColor() {
        return 16777215;
    }

    public static String getLogTag() {
        return "GameScreen2";
    }

    // The client has no sound player: the sound calls do nothing.
    public static int[] getSoundIds() {
        return soundIds;
    }

    public static void playSound() {
    }

    public static void play(Object player, int soundId, int loop) {
    }
}
