package game;

// Flags shared by the crack-ball screen.
public class GlobalState {
    public static boolean refresh;
    public static int centerX;
}
