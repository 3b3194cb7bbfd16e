package sprite;

import app.sprite.InputState;
import main.GameCanvas;
import main.StringDecoder;

// Helpers of the text field (Menu): the empty text, appending a char, the focused font and the tap.
public class Text {
    public static int guardValue() {
        return 0xff7cc661 ^ StringDecoder.hashOf("\u06e9\u06df\u06e6");
    }

    public static String empty() {
        return "";
    }

    public static StringBuilder appendChar(StringBuilder sb, char c) {
        return sb.append(c);
    }

    // Placeholder font of the focused field (tahoma_7b_focus).
    public static InputState getBoldFocusedFont() {
        return InputState.boldFocusedFont;
    }

    public static boolean isPointerClick() {
        return GameCanvas.isPointerClick;
    }
}
