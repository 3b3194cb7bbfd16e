package sprite;

import app.sprite.SlotTable;
import main.GameCanvas;
import main.StringDecoder;

// Helpers of the text field (Menu): its size, string length, drawing, pointer and the saved settings.
public class Bridge {
    public static int guardValue() {
        return 0xff205738 ^ StringDecoder.hashOf("\u06e2\u06e4\u06e5");
    }

    public static int length(String s) {
        return Bridge.guardValue() < 0 ? s.length() : 0;
    }

    public static int getFieldWidth(Object o) {
        return Bridge.guardValue() < 0 ? ((Menu) o).width : 0;
    }

    public static int getFieldY(Object o) {
        return Bridge.guardValue() < 0 ? ((Menu) o).y : 0;
    }

    public static boolean isCaretVisible(Object o) {
        return Bridge.guardValue() < 0 ? ((Menu) o).caretVisible : false;
    }

    public static char toLowerCase(char c) {
        return Character.toLowerCase(c);
    }

    public static void setColor(Object g, int color) {
        if (Bridge.guardValue() < 0) {
            ((Painter) g).applyColor(color);
        }
    }

    public static void fillRect(Object g, int x, int y, int w, int h) {
        if (Bridge.guardValue() < 0) {
            ((Painter) g).fillScaledRect(x, y, w, h);
        }
    }

    public static int screenWidth() {
        return GameCanvas.screenWidth;
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        return GameCanvas.isPointerWithin(x, y, width, height);
    }

    // An int setting saved in RMS (-1 when absent), as Counter2.saveByteSetting writes it.
    public static int readSetting(String name) {
        return SlotTable.readFirstByte(name);
    }
}
