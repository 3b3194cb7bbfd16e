package sprite;

import app.sprite.InputState;
import main.GameCanvas;
import main.StringDecoder;

// Helpers of the text field (Menu): its position, label, focus, fonts, the keyboard kind and deletion.
public class Calls {
    public static int guardValue() {
        return 0x7f230824 ^ StringDecoder.hashOf("\u06e2\u06df\u06e0");
    }

    public static StringBuilder append(StringBuilder sb, String s) {
        return sb.append(s);
    }

    public static int getFieldX(Object o) {
        return Calls.guardValue() > 0 ? ((Menu) o).x : 0;
    }

    public static String getFieldLabel(Object o) {
        return Calls.guardValue() > 0 ? ((Menu) o).label : null;
    }

    public static boolean isFieldFocused(Object o) {
        return Calls.guardValue() > 0 ? ((Menu) o).focused : false;
    }

    public static boolean isQwerty() {
        return Menu.qwertyDetected;
    }

    public static boolean isTouchScreen() {
        return GameCanvas.isTouch;
    }

    // Placeholder font of an unfocused field (tahoma_7b_unfocus).
    public static InputState getBoldUnfocusedFont() {
        return InputState.boldUnfocusedFont;
    }

    // Called on the delete keys and the field's delete command (id 1000): removes the character before the caret.
    public static void deleteFieldChar(Object o) {
        if (Calls.guardValue() > 0) {
            ((Menu) o).deleteChar();
        }
    }
}
