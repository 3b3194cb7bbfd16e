package sprite;

import app.sprite.InputState;
import main.StringDecoder;

// Helpers of the text field (Menu): substrings, text widths, its height and the editor's OK label.
public class Strings {
    public static int guardValue() {
        return 0xff6694f2 ^ StringDecoder.hashOf("\u06e2\u06e7\u06e2");
    }

    public static String substring(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    public static int stringWidth(Object font, String s) {
        return Strings.guardValue() < 0 ? ((InputState) font).measureWidth(s) : 0;
    }

    public static int getFieldHeight(Object o) {
        return Strings.guardValue() < 0 ? ((Menu) o).height : 0;
    }

    public static String okLabel() {
        return "OK";
    }
}
