package app.sprite;

// Hub used by GeoMath: angle normalising and substrings.
public class AngleUtil {
    public static int normalizeAngle(int a) { return GeoMath.normalizeAngle(a); }

    public static String substring(String s, int from, int to) { return s.substring(from, to); }
}
