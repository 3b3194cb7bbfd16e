package app.sprite;

import java.util.Vector;

import main.GameCanvas;
import main.StringDecoder;

// Helpers of the server picker (GridView): list operations, clock, tick and screen sizes.
public class Platform {
    public static int getStateFlag() {
        return 0xff9af9ee ^ StringDecoder.hashOf("\u06e0\u06e2\u06e1");
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int getTickCount() {
        return GameCanvas.gameTick;
    }

    // Height of a grid cell: the height of a button.
    public static int getCellHeight() {
        return 24;
    }

    public static int getHalfScreenWidth() {
        return GameCanvas.halfWidth;
    }

    public static int sizeOf(Object list) {
        return ((Vector) list).size();
    }

    public static void addObject(Object list, Object item) {
        ((Vector) list).addElement(item);
    }

    public static void clear(Object list) {
        ((Vector) list).removeAllElements();
    }

    // The picker's choice: connect to the chosen server.
    public static void connectToServer(Object screen) {
        GameCanvas.connect();
    }
}
