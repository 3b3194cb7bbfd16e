package app.sprite;

import main.StringDecoder;

// The guard of FrameSource's list wrappers.
public final class FrameSourceSupport {
    public static int getStatus() {
        return 0xff629ba6 ^ StringDecoder.hashOf("\u06e7\u06e9\u06e5");
    }

    // Where FrameSource reports an overlong list.
    public static Object getLogStream() {
        return System.out;
    }
}
