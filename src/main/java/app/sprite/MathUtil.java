package app.sprite;

import main.GameCanvas;
import main.StringDecoder;

// Hub used by GeoMath: guard, abs, string buffer, player's quest, map watchdog.
public class MathUtil {

    public static int getGuardValue() { return 0x9be4bcfc ^ StringDecoder.hashOf("\u06e9\u06ed\u06e8"); }

    public static int abs(int i) { return GeoMath.abs(i); }

    public static int length(String s) { return s.length(); }

    public static StringBuffer append(StringBuffer sb, String s) { return sb.append(s); }

    // the player's current quest (null when none)
    public static Object getMainTask(Object player) { return ((Palette) player).mainTask; }

    public static void setLastMapTime(long time) { GameCanvas.lastMapTime = time; }
}
