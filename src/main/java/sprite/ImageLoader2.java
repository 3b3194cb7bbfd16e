package sprite;

// State of the start after a server is chosen (ImageLoader.handleStart): the servers already tried, flags and counters.
public final class ImageLoader2 {
    public static boolean[] triedServers;
    public static int triedIndex;
    public static int frameCounter;
    public static int counter;
    public static boolean busy;
    public static boolean sharedState;
}
