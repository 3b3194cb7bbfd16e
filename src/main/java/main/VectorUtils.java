package main;

import java.io.ByteArrayOutputStream;

// Static helpers of package main: a guard, thread start and character/byte wrappers.
public class VectorUtils {

    public static int guardValue() {
        return 0x7ec8434b ^ StringDecoder.hashOf("\u06df\u06e4\u06e1");
    }

    public static void startThread(Thread thread) {
        thread.start();
    }

    public static void noOp() {
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static void writeByte(Object out, int value) {
        ((ByteArrayOutputStream) out).write(value);
    }
}
