package app.sprite;

import main.StringDecoder;

// Hub used by GeoMath: angle normalising and substrings.
public class AngleUtil {

    public static String decode(short[] d, int o, int l, int k) { return StringDecoder.decodeShortArray(d, o, l, k); }

    public static int normalizeAngle(int a) { return GeoMath.normalizeAngle(a); }

    public static String substring(String s, int from, int to) { return s.substring(from, to); }
}
