package sprite;

import java.util.Vector;

import main.StringDecoder;

// Hub of outlined guards and reads used by ParserHolder: map height, zoom level, list access.
public class World {

    public static int guardValue() { return 0x930d6eaf ^ StringDecoder.hashOf("\u06e4\u06e6\u06e1"); }

    public static Object elementAt(Object list, int index) { return ((Vector) list).elementAt(index); }

    // zoom level of the drawing wrapper: 1 = low (no clouds or fog)
    public static int getZoomLevel() { return Painter.zoom; }

    // map height in pixels
    public static int getWorldHeight() { return Settings.pixelHeight; }

    // y of the fog band
    public static int getFogY() { return ParserHolder.fogY; }
}
