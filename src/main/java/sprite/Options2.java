package sprite;

// The main session's login state (-1 while connecting, 0 after a disconnect).
public final class Options2 {
    public static int loginState;
}
