package app.sprite;

import main.StringDecoder;

// Helpers of SlotTable: a guard and the memory release around record-store work.
public class AppState {
    public static int getPhase() {
        return 0xffc256d9 ^ StringDecoder.hashOf("\u06e5\u06e0\u06e1");
    }

    // Frees memory before and after record-store work; deletes nothing.
    public static void freeMemory() {
        System.gc();
    }
}
