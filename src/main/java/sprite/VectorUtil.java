package sprite;

import java.util.Vector;

import main.GameCanvas;
import main.StringDecoder;

// Static helpers of package sprite used by ParserHolder: a guard, list wrappers, the game tick.
public class VectorUtil {

    public static int guardValue() {
        return 0xff1246ad ^ StringDecoder.hashOf("\u06ed\u06ea\u06e3");
    }

    public static int countOf(Object list) {
        return ((Vector) list).size();
    }

    public static void addElement(Object list, Object item) {
        ((Vector) list).addElement(item);
    }

    public static int getFrameCount() {
        return GameCanvas.gameTick;
    }
}
