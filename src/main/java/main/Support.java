package main;

// The guard of the crack-ball screen.
public class Support {
    public static int guard() {
        return 0xffd45c39 ^ StringDecoder.hashOf("\u06e0\u06e5\u06e8");
    }

}
