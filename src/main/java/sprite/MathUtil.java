package sprite;

import main.StringDecoder;

// Hub used by ParticleEmitter: guard and cosine.
public class MathUtil {

    public static int state() { return 0xe00902c7 ^ StringDecoder.hashOf("\u06e8\u06ef\u06ee"); }

    public static double cosine(double a) { return Math.cos(a); }
}
