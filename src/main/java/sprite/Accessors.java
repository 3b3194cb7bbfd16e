package sprite;

import app.sprite.InputState;

// Hub of outlined field reads used unqualified in package sprite (EntryWriter: clan message rows).
public class Accessors {

    public static StringBuilder appendText(StringBuilder sb, String s) { return sb.append(s); }

    // fonts of the three message colours (0 dark, 1 green, 2 red)
    public static InputState getBoldUnfocusedFont() { return InputState.boldUnfocusedFont; }
    public static InputState getBoldGreenFont() { return InputState.boldGreenFont; }
    public static InputState getBoldRedFont() { return InputState.boldRedFont; }

    // capacity of a donation request row (received / capacity)
    public static int getClanMessageCapacity(Object o) { return ((EntryWriter) o).capacity; }

    // text after the elapsed time: none
    public static String getSeparator() { return ""; }
}
