package app.sprite;

// The chosen server's index in the server list.
public final class ChosenServer {
    public static int index;
}
