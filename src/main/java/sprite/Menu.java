/*
 * Implements a single-line text entry field for a keypad or touch screen, drawn over a tiled frame
 * image, with multi-tap letter entry, a one-shot or persistent upper-case mode, a masked mode,
 * horizontal scrolling and a blinking caret. Key events go to keyPressed, which edits text and
 * cursor and arms tapTimer; the caller's per-frame update() counts that timer down, blinks the
 * caret and handles pointer taps; paint() draws the result. Each edit is followed by refreshMasked
 * and scroll, which rebuild maskedText and recompute scrollX from the new text and cursor.
 * Instance and static fields are read through static accessors that return the field only when
 * some class's guardValue() passes its check, and return 0, null or false (or do nothing)
 * otherwise. showEditor hands the text to a native TextBox instead.
 */
package sprite;

import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import main.StringDecoder;
import main.GuardedAccessors;

/**
 * Also receives command callbacks through IndexConsumer.accept; clearCommand is registered with id
 * 1000, which accept maps to deleting one character.
 */
public final class Menu implements IndexConsumer {
    /**
     * Shared by every field: set by the constructor from a stored setting and by keyPressed as
     * soon as a letter key code arrives.
     */
    public static boolean qwertyDetected;
    /**
     * Key code that cycles caseMode instead of typing a character.
     */
    private static int modeKey;
    private static Image clearIcon;
    private static Image frameImage;
    /**
     * Index into multitapDelays; the value 2 gives an 11-tick multi-tap window.
     */
    private static int delayIndex;
    /**
     * Tick counts a pending multi-tap stays open for, selected by delayIndex; update() decrements
     * the timer once per call.
     */
    private static final int[] multitapDelays;
    /**
     * Caret height in pixels, recomputed by each constructor as the large bold font height plus
     * one.
     */
    private static int cursorHeight;
    /**
     * Twelve character strings for keypad keys, indexed by key code minus 48, so digits 0-9 use
     * entries 0-9 and the remapped star and pound keys use entries 10 and 11.
     */
    private static String[] textKeyMap;
    /**
     * Same 12-entry layout as textKeyMap, used when inputMode is 2 or 3.
     */
    private static String[] restrictedKeyMap;
    /**
     * Encoded source data; the static block, the constructor, updateMaskedText and keyPressed
     * decode slices of it with StringDecoder.decodeShortArray.
     */
    private static final short[] encodedStrings = {1523, 1507, 665, 667, 759, 648, 662, 744, 646, 661, 664, 659, 666, 671, 670,
            653, 669, 668, 651, 650, 649, 652, 658, 657, 713, 660, 658, 745, 657, 669, 716, 714, 748, 746, 652, 656,
            664, 646, 3279, 3276, 3277, 3228, 3151, 3150, 4621, 3149, 4623, 3148, 4619, 4617, 4615, 4613, 4611, 3501,
            4609, 4639, 4637, 4635, 4633, 3228, 2322, 2323, 2320, 2373, 2151, 2463, 2462, 6093, 6091, 6095, 2460, 6089,
            6071, 6069, 6067, 6065, 2373, 1722, 1717, 1716, 1769, 1584, 1585, 6164, 2036, 6166, 1769, 2580, 2581, 2578,
            2635, 1434, 1433, 1432, 1473, 1284, 1285, 6968, 1282, 6970, 1283, 6950, 6948, 6946, 6944, 6958, 1110, 6956,
            6954, 6952, 6934, 6932, 1473, 2169, 2168, 2171, 2170, 2110, 853, 852, 855, 793, 987, 984, 7622, 584, 7620,
            657, 7624, 7626, 7628, 7630, 7632, 793, 3197, 3186, 3187, 3184, 3123, 3319, 4857, 4861, 4851, 4863, 3123,
            1730, 2861, 1626, 969, 2978, 2977, 2976, 3057, 1130, 1131, 1128, 1085, 1359, 1344, 1345, 1308, 2343, 2342,
            2337, 2424, 1871, 1868, 1869, 1812, 2509, 2508, 2511, 2510, 2442, 563, 562, 561, 639, 1370, 1365, 1364,
            1367, 1300, 1194, 361, 2049, 2115, 2127, 2119, 2112, 2151, 2115, 2127, 2121, 2123, 2049, 2115, 2135, 2170,
            2123, 2134, 2138, 2139, 2140, 2123, 2076, 2122, 2123, 2140, 2048, 2142, 2112, 2121, 970, 904, 900, 908, 907,
            940, 904, 900, 898, 896, 970, 904, 924, 945, 896, 925, 913, 912, 919, 896, 983, 897, 913, 899, 971, 917,
            907, 898, 2063, 2057, 2075, 2060, 2058, 2055, 3016, 826, 828, 814, 825, 831, 818};
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Set when a pointer tap lands on the clear area at the right end of the field, cleared by a
     * tap outside the field.
     */
    public boolean clearPressed;
    public String label;
    public boolean focused;
    public String hint;
    public MenuItem clearCommand;
    public boolean caretVisible;
    /**
     * 0 lower case, 1 upper case for the next character only, 2 upper case for every character, 3
     * takes the last character of the key's map string; the mode key cycles 0 to 3 and back to 0.
     */
    private int caseMode;
    private boolean fullClip;
    private boolean editLocked = false;
    private String text;
    /**
     * Masked copy of text rebuilt by updateMaskedText; only filled while inputMode is 2.
     */
    private String maskedText;
    /**
     * What paint and updateScroll measure and draw: maskedText in mode 2, text otherwise.
     */
    private String displayText;
    /**
     * Insertion point as a character index, from 0 up to the text length.
     */
    private int cursor;
    /**
     * Frame counter used only for caret blinking.
     */
    private int ticks;
    private int maxLength;
    /**
     * Horizontal pixel offset of the text, kept at or below 0 by updateScroll.
     */
    private int scrollX;
    /**
     * Key of the pending multi-tap; -1984 is the value it takes whenever no key is pending, and
     * several checks compare against it.
     */
    private int lastKey;
    /**
     * Ticks left before the pending key is committed; while above 0 the caret is hidden and a
     * repeat press of the same key cycles the character.
     */
    private int tapTimer;
    /**
     * Position within the current key's map string; reset to 0 on every new character or timer
     * expiry.
     */
    private int tapIndex;
    /**
     * Ticks the caret stays solid after a cursor move, set to 10 and counted down by update().
     */
    private int cursorHold;
    /**
     * 0 multi-tap text, 1 digits only, 2 masked with the restricted map, 3 restricted map
     * unmasked; keyPressed ignores digit keys in any other mode.
     */
    private int inputMode;

    static {
        // Runs once per class load, before any constructor, so all fields share these maps and
        // images.
        delayIndex = 2;
        multitapDelays = new int[]{18, 14, 11, 9, 6, 4, 2};
        cursorHeight = 0;
        // Each entry decodes its own slice of encodedStrings with its own key; the 12 entries must
        // stay in key order because keyPressed indexes them by key minus 48.
        textKeyMap = new String[]{StringDecoder.decodeShortArray(getEncoded(),
                0, 2, 1491),
                StringDecoder.decodeShortArray(getEncoded(), 2, 36,
                695),
                StringDecoder.decodeShortArray(getEncoded(), 38, 22,
                3246),
                StringDecoder.decodeShortArray(getEncoded(), 60, 17,
                2422),
                StringDecoder.decodeShortArray(getEncoded(), 77, 10,
                1757),
                StringDecoder.decodeShortArray(getEncoded(), 87, 4,
                2686),
                StringDecoder.decodeShortArray(getEncoded(), 91, 22,
                1527),
                StringDecoder.decodeShortArray(getEncoded(), 113, 5,
                2057),
                StringDecoder.decodeShortArray(getEncoded(), 118, 16,
                801),
                StringDecoder.decodeShortArray(getEncoded(), 134, 11,
                3082),
                StringDecoder.decodeShortArray(getEncoded(), 145, 1,
                1768),
                StringDecoder.decodeShortArray(getEncoded(), 146, 1,
                2830)};
        restrictedKeyMap = new String[]{StringDecoder.decodeShortArray(getEncoded(),
                147, 1, 1642),
                StringDecoder.decodeShortArray(getEncoded(), 148, 1,
                1016),
                StringDecoder.decodeShortArray(getEncoded(), 149, 4,
                3011),
                StringDecoder.decodeShortArray(getEncoded(), 153, 4,
                1038),
                StringDecoder.decodeShortArray(getEncoded(), 157, 4,
                1320),
                StringDecoder.decodeShortArray(getEncoded(), 161, 4,
                2381),
                StringDecoder.decodeShortArray(getEncoded(), 165, 4,
                1826),
                StringDecoder.decodeShortArray(getEncoded(), 169, 5,
                2493),
                StringDecoder.decodeShortArray(getEncoded(), 174, 4,
                583),
                StringDecoder.decodeShortArray(getEncoded(), 178, 5,
                1325),
                StringDecoder.decodeShortArray(getEncoded(), 183, 1,
                1178),
                StringDecoder.decodeShortArray(getEncoded(), 184, 1,
                345)};
        modeKey = 11;
        // Both images are loaded once here; paint draws frame tiles and the clear icon from them.
        clearIcon = loadImage(StringDecoder.decodeShortArray(getEncoded(),
                185, 28, 2094));
        frameImage = loadImage(StringDecoder.decodeShortArray(getEncoded(),
                213, 28, 997));
    }

    /**
     * Every field starts empty with maxLength 500, caret at 0, no pending key and cursorHold 10 so
     * the caret shows solid at first.
     */
    public Menu() {
        label = Text.empty();
        text = Text.empty();
        maskedText = Text.empty();
        displayText = Text.empty();
        cursor = 0;
        ticks = 0;
        maxLength = 500;
        scrollX = 0;
        lastKey = -1984;
        tapTimer = 0;
        tapIndex = 0;
        cursorHold = 10;
        inputMode = 0;
        caseMode = 0;
        hint = Text.empty();
        fullClip = true;
        caretVisible = true;
        text = Text.empty();
        // Overwrites the shared static caret height on every construction.
        cursorHeight = GameState.fontHeight(Counter2.getLargeBoldFont())
                + 1;
        // Id 1000 is what accept() checks for to delete a character.
        clearCommand = new MenuItem(GameState.getDeleteLabel(),
                this, 1000, null);
        // A stored setting equal to 1 marks the device as having a QWERTY keyboard; the flag is
        // only ever set to true here, never cleared.
        if (Bridge.readSetting(StringDecoder.decodeShortArray(getEncoded(),
                241, 6, 2174)) == 1) {
            qwertyDetected = true;
        }
    }

    /**
     * Like the other static getters below, returns the field only when the named class's
     * guardValue() passes the comparison shown, otherwise 0 or null.
     */
    public static int getCursorHeight() {
        int i;
        if (GameState.guardValue() >= 0) {
            i = cursorHeight;
        } else {
            i = 0;
        }
        return i;
    }

    public static String[] getTextKeyMap() {
        String[] keyMap;
        if (StringDecoder.guardValue() <= 0) {
            keyMap = textKeyMap;
        } else {
            keyMap = null;
        }
        return keyMap;
    }

    /**
     * Casts box to TextBox and forwards setMaxSize, returning its result, or returns 0 without
     * calling it when the guard fails.
     */
    public static int setMaxSize(Object box, int maxSize) {
        int size;
        if (GuardedAccessors.guardValue() > 0) {
            size = ((TextBox) box).setMaxSize(maxSize);
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * Inserts one character at the cursor and advances the cursor; nothing happens when the text
     * already has maxLength characters.
     */
    private void insertChar(int key) {
        int c = key;
        // Key code 432 is inserted as character code 119; every other key code is inserted
        // unchanged.
        if (key == 432) {
            c = 119;
        }
        // modes 2 and 3 accept only letters and digits
        if ((inputModeOf(this) != 2 && inputModeOf(this) != 3
                || c >= 48 && c <= 57 || c >= 65 && c <= 90 || c >= 97 && c <= 122)
                && Bridge.length(textOf(this))
                < maxLengthOf(this)) {
            // Builds text before the cursor plus the new character; example: text "ab", cursor 1,
            // character 'x' gives head "ax".
            String head = Counter2.toText(Text.appendChar(Calls.append(new StringBuilder(),
                    Strings.substring(textOf(this),
                    0, cursorOf(this))), (char) c));
            String result = head;
            // Only when the cursor is not at the end is the remainder appended; continuing the
            // example, "b" follows to give "axb".
            if (cursorOf(this)
                    < Bridge.length(textOf(this))) {
                result = Counter2.toText(Calls.append(Calls.append(new StringBuilder(),
                        head),
                        Strings.substring(textOf(this),
                        cursorOf(this),
                        Bridge.length(textOf(this)))));
            }
            // Masking and scrolling are refreshed after the cursor moves because both depend on
            // the new cursor position.
            text = result;
            cursor = cursorOf(this) + 1;
            refreshMasked(this);
            scroll(this);
        }
    }

    /**
     * Recomputes scrollX so the caret stays inside the field and the text does not leave blank
     * space on the right when scrolled.
     */
    private void updateScroll() {
        if (inputModeOf(this) == 2) {
            displayText = maskedTextOf(this);
        } else {
            displayText = textOf(this);
        }
        // When scrolled left and the text end now sits before fieldWidth minus 19, the text end is
        // pulled back to fieldWidth minus 10; example: width 200, text width 150, scrollX -20
        // gives 130 < 181, so scrollX becomes 40 and the final clamp makes it 0.
        if (scrollXOf(this) < 0
                && Strings.stringWidth(Counter2.getLargeBoldFont(),
                displayTextOf(this)) + scrollXOf(this)
                < Bridge.getFieldWidth(this) - 6 - 13) {
            scrollX = Bridge.getFieldWidth(this)
                    - 10
                    - Strings.stringWidth(Counter2.getLargeBoldFont(),
                    displayTextOf(this));
        }
        // Caret at or past the left edge: scroll so the caret lands at 0, then add 40 pixels so
        // earlier text is visible.
        if (scrollXOf(this)
                + Strings.stringWidth(Counter2.getLargeBoldFont(),
                Strings.substring(displayTextOf(this), 0,
                cursorOf(this))) <= 0) {
            scrollX = -Strings.stringWidth(Counter2.getLargeBoldFont(),
                    Strings.substring(displayTextOf(this),
                    0, cursorOf(this)));
            scrollX = scrollXOf(this) + 40;
        } else if (scrollXOf(this)
                + Strings.stringWidth(Counter2.getLargeBoldFont(),
                Strings.substring(displayTextOf(this), 0,
                cursorOf(this)))
                >= Bridge.getFieldWidth(this) - 22) {
            // Caret at or beyond fieldWidth minus 22: put it exactly there; example: width 200,
            // text before caret 250 pixels wide gives scrollX 200 - 10 - 250 - 12 = -72 and caret
            // offset 178.
            scrollX = Bridge.getFieldWidth(this)
                    - 10
                    - Strings.stringWidth(Counter2.getLargeBoldFont(),
                    Strings.substring(displayTextOf(this),
                    0, cursorOf(this))) - 12;
        }
        // Never scroll right of the start of the text.
        if (scrollXOf(this) > 0) {
            scrollX = 0;
        }
    }

    public static int getDelayIndex() {
        int i;
        if (GameState.guardValue() >= 0) {
            i = delayIndex;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Does nothing outside mode 2, so maskedText keeps its last value when the mode changes.
     */
    private void updateMaskedText() {
        if (inputModeOf(this) == 2) {
            maskedText = Text.empty();
            // Appends one decoded symbol per character of text.
            for (int i = 0; i
                    < Bridge.length(textOf(this)); i++) {
                maskedText = Counter2.toText(Calls.append(Calls.append(new StringBuilder(),
                        maskedTextOf(this)),
                        StringDecoder.decodeShortArray(getEncoded(),
                        247, 1, 3042)));
            }
            // while a multi-tap key is pending, the last typed character stays visible
            if (tapTimerOf(this) > 0 && cursorOf(this) > 0) {
                // Replaces the masked character before the cursor with the real character from
                // text, keeping the rest masked.
                maskedText = Counter2.toText(Calls.append(Text.appendChar(Calls.append(new StringBuilder(),
                        Strings.substring(maskedTextOf(this),
                        0, cursorOf(this) - 1)),
                        GuardedAccessors.charAt(textOf(this),
                        cursorOf(this) - 1)),
                        Strings.substring(maskedTextOf(this),
                        cursorOf(this),
                        Bridge.length(maskedTextOf(this)))));
            }
        }
    }

    /**
     * Casts field to Menu; like the other xxxOf accessors, returns the instance field only when
     * the guard passes, otherwise null, 0 or false.
     */
    public static String textOf(Object field) {
        String s;
        if (StringDecoder.guardValue() < 0) {
            s = ((Menu) field).text;
        } else {
            s = null;
        }
        return s;
    }

    public static int ticksOf(Object field) {
        int i;
        if (GameState.guardValue() > 0) {
            i = ((Menu) field).ticks;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Like the other TextBox, Display and Painter helpers below, casts its arguments and forwards
     * the call only when the guard passes; otherwise the call is skipped.
     */
    public static void setCommandListener(Object box, Object listener) {
        if (Calls.guardValue() >= 0) {
            ((TextBox) box).setCommandListener((CommandListener) listener);
        }
    }

    /**
     * Runs updateMaskedText on the given field when Calls.guardValue() is above 0.
     */
    public static void refreshMasked(Object field) {
        if (Calls.guardValue() > 0) {
            ((Menu) field)
                    .updateMaskedText();
        }
    }

    public static int lastKeyOf(Object field) {
        int i;
        if (Bridge.guardValue() < 0) {
            i = ((Menu) field).lastKey;
        } else {
            i = 0;
        }
        return i;
    }

    public static int[] getMultitapDelays() {
        int[] delays;
        if (Text.guardValue() < 0) {
            delays = multitapDelays;
        } else {
            delays = null;
        }
        return delays;
    }

    public static void setConstraints(Object box, int constraints) {
        if (Text.guardValue() < 0) {
            ((TextBox) box).setConstraints(constraints);
        }
    }

    public static int cursorHoldOf(Object field) {
        int i;
        if (StringDecoder.guardValue() <= 0) {
            i = ((Menu) field).cursorHold;
        } else {
            i = 0;
        }
        return i;
    }

    public static String displayTextOf(Object field) {
        String s;
        if (StringDecoder.guardValue() <= 0) {
            s = ((Menu) field).displayText;
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Returns the shared encodedStrings array itself, which the static block and keyPressed pass
     * to the decoder.
     */
    public static short[] getEncoded() {
        short[] data;
        if (StringDecoder.guardValue() <= 0) {
            data = Menu.encodedStrings;
        } else {
            data = null;
        }
        return data;
    }

    public static void drawImage(Object painter, Object image, int x, int y, int anchor) {
        if (Text.guardValue() <= 0) {
            ((Painter) painter)
                    .drawImageAt((Image) image, x, y, anchor);
        }
    }

    public static void addCommand(Object box, Object command) {
        if (StringDecoder.guardValue() <= 0) {
            ((TextBox) box).addCommand((Command) command);
        }
    }

    public static int inputModeOf(Object field) {
        int i;
        if (GuardedAccessors.guardValue() > 0) {
            i = ((Menu) field).inputMode;
        } else {
            i = 0;
        }
        return i;
    }

    public static Image getFrameImage() {
        Image image;
        if (GuardedAccessors.guardValue() >= 0) {
            image = frameImage;
        } else {
            image = null;
        }
        return image;
    }

    public static String maskedTextOf(Object field) {
        String s;
        if (Bridge.guardValue() <= 0) {
            s = ((Menu) field).maskedText;
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Runs insertChar on the given field when Bridge.guardValue() is below 0.
     */
    public static void insertCharInto(Object field, int key) {
        if (Bridge.guardValue() < 0) {
            ((Menu) field)
                    .insertChar(key);
        }
    }

    public static Display getDisplay(Object midlet) {
        Display display;
        if (Strings.guardValue() < 0) {
            display = Display.getDisplay((MIDlet) midlet);
        } else {
            display = null;
        }
        return display;
    }

    public static int caseModeOf(Object field) {
        int i;
        if (Bridge.guardValue() <= 0) {
            i = ((Menu) field).caseMode;
        } else {
            i = 0;
        }
        return i;
    }

    public static int getModeKey() {
        int i;
        if (GuardedAccessors.guardValue() >= 0) {
            i = modeKey;
        } else {
            i = 0;
        }
        return i;
    }

    public static String[] getRestrictedKeyMap() {
        String[] keyMap;
        if (Calls.guardValue() >= 0) {
            keyMap = restrictedKeyMap;
        } else {
            keyMap = null;
        }
        return keyMap;
    }

    public static void setCurrent(Object display, Object displayable) {
        if (Text.guardValue() < 0) {
            ((Display) display).setCurrent((Displayable) displayable);
        }
    }

    public static int tapTimerOf(Object field) {
        int i;
        if (Calls.guardValue() > 0) {
            i = ((Menu) field).tapTimer;
        } else {
            i = 0;
        }
        return i;
    }

    public static int cursorOf(Object field) {
        int i;
        if (Bridge.guardValue() <= 0) {
            i = ((Menu) field).cursor;
        } else {
            i = 0;
        }
        return i;
    }

    public static void setString(Object box, Object text) {
        if (Bridge.guardValue() <= 0) {
            ((TextBox) box).setString((String) text);
        }
    }

    /**
     * Runs updateScroll on the given field when Bridge.guardValue() is below 0.
     */
    public static void scroll(Object field) {
        if (Bridge.guardValue() < 0) {
            ((Menu) field)
                    .updateScroll();
        }
    }

    public static int maxLengthOf(Object field) {
        int i;
        if (Strings.guardValue() <= 0) {
            i = ((Menu) field).maxLength;
        } else {
            i = 0;
        }
        return i;
    }

    public static int tapIndexOf(Object field) {
        int i;
        if (Text.guardValue() < 0) {
            i = ((Menu) field).tapIndex;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Loads an image through ImageLoader from a path string, or returns null when the guard fails.
     */
    public static Image loadImage(Object path) {
        Image image;
        if (Calls.guardValue() > 0) {
            image = ImageLoader.loadImage((String) path);
        } else {
            image = null;
        }
        return image;
    }

    public static Image getClearIcon() {
        Image image;
        if (Strings.guardValue() <= 0) {
            image = clearIcon;
        } else {
            image = null;
        }
        return image;
    }

    public static boolean fullClipOf(Object field) {
        boolean clip;
        if (GameState.guardValue() >= 0) {
            clip = ((Menu) field).fullClip;
        } else {
            clip = false;
        }
        return clip;
    }

    public static void drawRegion(Object painter, Object image, int sx, int sy, int w, int h, int transform,
            int x, int y, int anchor) {
        if (Strings.guardValue() < 0) {
            ((Painter) painter)
                    .drawScaledImageRegion((Image) image, sx, sy, w, h, transform, x, y, anchor);
        }
    }

    public static int scrollXOf(Object field) {
        int i;
        if (Text.guardValue() < 0) {
            i = ((Menu) field).scrollX;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Replaces the current screen with a native TextBox holding this field's text, with OK and
     * Cancel commands handled by an EditorListener that gets this field and the box.
     */
    public final void showEditor() {
        TextBox box = new TextBox(Calls.getFieldLabel(this),
                Text.empty(), maxLengthOf(this),
                TextField.ANY);
        addCommand(box,
                new Command(Strings.okLabel(), Command.OK, 0));
        addCommand(box,
                new Command(Counter2.cancelLabel(), Command.CANCEL, 0));
        setCommandListener(box, new EditorListener(this, box));
        try {
            // Constraint choice follows inputMode: 2 masks input, 1 allows only numbers, any other
            // mode allows any text; a failure to set them is printed and the editor still opens.
            if (inputModeOf(this) == 2) {
                setConstraints(box, TextField.PASSWORD);
            } else if (inputModeOf(this) == 1) {
                setConstraints(box, TextField.NUMERIC);
            } else {
                setConstraints(box, TextField.ANY);
            }
        } catch (Exception e) {
            GuardedAccessors.printStackTrace(e);
        }
        // The text and size limit are applied after the constraints so the box holds the field's
        // current value.
        setString(box, textOf(this));
        setMaxSize(box, maxLengthOf(this));
        setCurrent(getDisplay(Counter2.getMidlet()),
                box);
    }

    /**
     * Only id 1000, the clearCommand id, has an effect: one character is deleted through
     * Calls.deleteFieldChar; other ids are ignored.
     */
    @Override
    public final void accept(int id, Object data) {
        switch (id) {
            case 1000:
                Calls.deleteFieldChar(this);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the frame, then the text or the label placeholder, then the caret and clear icon;
     * displayText is refreshed here as well, so a mode change shows up on the next paint.
     */
    public final void paint(Painter g) {
        // fullClip starts true, so the clip is first widened to the whole screen before the frame
        // is drawn.
        if (fullClipOf(this)) {
            GuardedAccessors.setClip(g, 0, 0,
                    Bridge.screenWidth(),
                    GameState.getScreenHeight());
        }
        boolean hasFocus = Calls.isFieldFocused(this);
        if (inputModeOf(this) == 2) {
            displayText = maskedTextOf(this);
        } else {
            displayText = textOf(this);
        }
        int left = Calls.getFieldX(this);
        int top = Bridge.getFieldY(this) - 1;
        int fieldWidth = Bridge.getFieldWidth(this);
        int fieldHeight = Strings.getFieldHeight(this);
        // Text starts 6 pixels inside the field, shifted by scrollX, and is centred vertically on
        // the large bold font height.
        int textX = scrollXOf(this) + 6
                + Calls.getFieldX(this);
        int textY = Bridge.getFieldY(this)
                + (Strings.getFieldHeight(this)
                - GameState.fontHeight(Counter2.getLargeBoldFont()))
                / 2;
        String title = Calls.getFieldLabel(this);
        String shown = displayTextOf(this);
        Bridge.setColor(g, 0);
        // frame: left cap, right cap, then middle tiles
        if (hasFocus) {
            // Frame tiles are 29x27 regions of frameImage; focused rows start at y 81, 108 and
            // 135, unfocused ones at 0, 27 and 54, as left cap, middle and right cap.
            drawRegion(g, getFrameImage(), 0, 81, 29, 27, 0,
                    left, top, 0);
            drawRegion(g, getFrameImage(), 0, 135, 29, 27, 0,
                    left + fieldWidth - 29, top, 0);
            drawRegion(g, getFrameImage(), 0, 108, 29, 27, 0,
                    left + fieldWidth - 58, top, 0);
            // Middle tiles cover from left+29 in steps of 29, and the fixed tile at width-58 fills
            // any remainder; example: width 145 gives 3 tiles at 29, 58, 87 plus the fixed one at
            // 87.
            for (int i = 0; i < (fieldWidth - 58) / 29; i++) {
                drawRegion(g, getFrameImage(), 0, 108, 29, 27, 0,
                        left + 29 + i * 29, top, 0);
            }
        } else {
            drawRegion(g, getFrameImage(), 0, 0, 29, 27, 0,
                    left, top, 0);
            drawRegion(g, getFrameImage(), 0, 54, 29, 27, 0,
                    left + fieldWidth - 29, top, 0);
            drawRegion(g, getFrameImage(), 0, 27, 29, 27, 0,
                    left + fieldWidth - 58, top, 0);
            for (int i = 0; i < (fieldWidth - 58) / 29; i++) {
                drawRegion(g, getFrameImage(), 0, 27, 29, 27, 0,
                        left + 29 + i * 29, top, 0);
            }
        }
        // Text is clipped to the inside of the frame so scrolled text does not spill over its
        // edges.
        GuardedAccessors.setClip(g, left + 3, top + 1,
                fieldWidth - 4, fieldHeight);
        // An empty or null display string shows the label instead, 2 pixels lower and in a font
        // chosen by focus.
        if (shown != null && !GameState.equalsValue(shown,
                Text.empty())) {
            GameState.drawText(Counter2.getLargeBoldFont(),
                    g, shown, textX, textY, 0);
        } else if (title != null) {
            if (hasFocus) {
                GameState.drawText(Text.getBoldFocusedFont(),
                        g, title, textX, textY + 2, 0);
            } else {
                GameState.drawText(Calls.getBoldUnfocusedFont(),
                        g, title, textX, textY + 2, 0);
            }
        }
        Bridge.setColor(g, 0);
        if (Calls.isFieldFocused(this)
                && Bridge.isCaretVisible(this)) {
            // blinking cursor, held visible for a while after it moves
            if (tapTimerOf(this) == 0
                    && (cursorHoldOf(this) > 0 || ticksOf(this) / 5 % 2 == 0)) {
                // Caret colour; the caret is a 1-pixel column placed right after the text before
                // the cursor, using the same offset as the text.
                Bridge.setColor(g, 7999781);
                // The caret is shown only when no key is pending, and blinks on for 5 ticks and
                // off for 5 unless cursorHold keeps it solid.
                Bridge.fillRect(g,
                        scrollXOf(this) + 7
                        + Calls.getFieldX(this)
                        + Strings.stringWidth(Counter2.getLargeBoldFont(),
                        Strings.substring(displayTextOf(this),
                        0, cursorOf(this))) - 1,
                        Bridge.getFieldY(this)
                        + (Strings.getFieldHeight(this)
                        - getCursorHeight()) / 2 + 1, 1, getCursorHeight());
            }
            // The clip is reset before the icon so it can sit on the frame outside the text clip.
            Counter2.resetClip(g);
            // The clear icon appears only on touch screens, for a focused field holding text,
            // centred 13 pixels from the right end where update() detects the tap.
            if (textOf(this) != null
                    && Bridge.length(textOf(this))
                    > 0 && Calls.isTouchScreen()
                    && hasFocus) {
                drawImage(g, getClearIcon(),
                        Calls.getFieldX(this)
                        + Bridge.getFieldWidth(this) - 13,
                        Bridge.getFieldY(this)
                        + Strings.getFieldHeight(this) / 2 + 1, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    /**
     * Null is ignored; otherwise any pending multi-tap is dropped and the cursor moves to the end
     * of the new text.
     */
    public final void setText(String s) {
        if (s != null) {
            lastKey = -1984;
            tapTimer = 0;
            tapIndex = 0;
            text = s;
            displayText = s;
            refreshMasked(this);
            cursor = Bridge.length(s);
            scroll(this);
        }
    }

    /**
     * Returns true only when the key ends up in the keypad branch at the bottom or is a delete
     * key; early returns on the QWERTY, cursor-move and key-19 paths return false even though they
     * acted on the key.
     */
    public final boolean keyPressed(int key) {
        boolean handled = false;
        // Codes 8, -8 and 204 all delete the character before the cursor.
        if (key != 8 && key != -8 && key != 204) {
            // Any key code from 65 to 122 seen while Calls.isQwerty() is false marks the keyboard
            // as QWERTY and stores that setting as 1.
            if (key >= 65 && key <= 122 && !Calls.isQwerty()) {
                qwertyDetected = true;
                Counter2.saveByteSetting(StringDecoder.decodeShortArray(getEncoded(),
                        248, 6, 843), 1);
            }
            if (Calls.isQwerty()) {
                // Key 45 arms a multi-tap window so a second quick press of 45 can be turned into
                // '_'.
                if (key == 45) {
                    // a quick second press turns the last character into '_'
                    if (key == lastKeyOf(this) && tapTimerOf(this)
                            < getMultitapDelays()[getDelayIndex()]) {
                        text = Counter2.toText(Calls.append(Text.appendChar(Calls.append(new StringBuilder(),
                                Strings.substring(textOf(this),
                                0, cursorOf(this) - 1)), '_'),
                                Strings.substring(textOf(this),
                                cursorOf(this),
                                Bridge.length(textOf(this)))));
                        displayText = textOf(this);
                        refreshMasked(this);
                        scroll(this);
                        lastKey = -1984;
                        return handled;
                    }
                    // Any first press of 45, and any press of 45 after the window, starts a fresh
                    // window.
                    tapTimer = getMultitapDelays()[getDelayIndex()];
                }
                lastKey = key;
                // Printable codes from 32 up are inserted directly; codes below 32 fall through to
                // the cursor-move and delete handling below.
                if (key >= 32) {
                    insertCharInto(this, key);
                    return handled;
                }
            }
            // The mode key advances caseMode 0 to 1 to 2 to 3 and back to 0, and arms a 1-tick
            // timer so update() ends the pending state on its next call.
            if (key == getModeKey()) {
                caseMode = caseModeOf(this) + 1;
                if (caseModeOf(this) > 3) {
                    caseMode = 0;
                }
                tapTimer = 1;
                lastKey = key;
            } else {
                // Star and pound become 58 and 59 so that codes 48 to 59 map to key map entries 0
                // to 11; example: pound uses entry 11.
                if (key == Canvas.KEY_STAR) {
                    key = 58;
                }
                if (key == Canvas.KEY_POUND) {
                    key = 59;
                }
                // Digit keys in mode 1 insert the digit directly; in modes other than 0, 1, 2 and
                // 3 they are ignored but still reported as handled.
                if (key >= 48 && key <= 59) {
                    if (inputModeOf(this) != 0 && inputModeOf(this) != 2
                            && inputModeOf(this) != 3) {
                        if (inputModeOf(this) == 1) {
                            insertCharInto(this, key);
                            tapTimer = 1;
                        }
                    } else {
                        String[] keyMap;
                        // Modes 0 uses textKeyMap; modes 2 and 3 use the restricted map.
                        if (inputModeOf(this) != 2 && inputModeOf(this) != 3) {
                            keyMap = getTextKeyMap();
                        } else {
                            keyMap = getRestrictedKeyMap();
                        }
                        // A repeat of the pending key cycles the character before the cursor;
                        // after update() expires the timer lastKey is -1984, so the same key then
                        // starts a new character.
                        if (key == lastKeyOf(this)) {
                            // same key again: cycle the last character
                            tapIndex = (tapIndexOf(this)
                                    + 1) % Bridge.length(keyMap[key - 48]);
                            char c = GuardedAccessors.charAt(keyMap[key - 48],
                                    tapIndexOf(this));
                            char cased;
                            // Case 1 and 2 both upper-case here; case 3 ignores tapIndex and
                            // always takes the map string's last character.
                            if (caseModeOf(this) == 0) {
                                cased = Bridge.toLowerCase(c);
                            } else if (caseModeOf(this) == 1) {
                                cased = Counter2.toUpperCase(c);
                            } else if (caseModeOf(this) == 2) {
                                cased = Counter2.toUpperCase(c);
                            } else {
                                cased = GuardedAccessors.charAt(keyMap[key
                                        - 48],
                                        Bridge.length(keyMap[key - 48]) - 1);
                            }
                            // Replaces the character before the cursor with the cycled one; the
                            // cursor does not move.
                            String head = Counter2.toText(Text.appendChar(Calls.append(new StringBuilder(),
                                    Strings.substring(textOf(this),
                                    0, cursorOf(this) - 1)), cased));
                            String result = head;
                            if (cursorOf(this)
                                    < Bridge.length(textOf(this))) {
                                result = Counter2.toText(Calls.append(Calls.append(new StringBuilder(),
                                        head),
                                        Strings.substring(textOf(this),
                                        cursorOf(this),
                                        Bridge.length(textOf(this)))));
                            }
                            text = result;
                            // Each cycle restarts the full multi-tap window.
                            tapTimer = getMultitapDelays()[getDelayIndex()];
                            refreshMasked(this);
                        } else if (Bridge.length(textOf(this))
                                < maxLengthOf(this)) {
                            // One-shot upper case ends when a different key arrives during a
                            // pending tap; example: mode key, timer expiry sets lastKey to -1984,
                            // then '2' gives an upper-case letter and a following quick '3' gives
                            // lower case.
                            if (caseModeOf(this) == 1
                                    && lastKeyOf(this) != -1984) {
                                caseMode = 0;
                            }
                            // A new character always starts at the first entry of its key's map
                            // string, then is cased as above.
                            tapIndex = 0;
                            char c = GuardedAccessors.charAt(keyMap[key - 48],
                                    tapIndexOf(this));
                            char cased;
                            if (caseModeOf(this) == 0) {
                                cased = Bridge.toLowerCase(c);
                            } else if (caseModeOf(this) == 1) {
                                cased = Counter2.toUpperCase(c);
                            } else if (caseModeOf(this) == 2) {
                                cased = Counter2.toUpperCase(c);
                            } else {
                                cased = GuardedAccessors.charAt(keyMap[key
                                        - 48],
                                        Bridge.length(keyMap[key - 48]) - 1);
                            }
                            String head = Counter2.toText(Text.appendChar(Calls.append(new StringBuilder(),
                                    Strings.substring(textOf(this),
                                    0, cursorOf(this))), cased));
                            String result = head;
                            if (cursorOf(this)
                                    < Bridge.length(textOf(this))) {
                                result = Counter2.toText(Calls.append(Calls.append(new StringBuilder(),
                                        head),
                                        Strings.substring(textOf(this),
                                        cursorOf(this),
                                        Bridge.length(textOf(this)))));
                            }
                            text = result;
                            tapTimer = getMultitapDelays()[getDelayIndex()];
                            // Unlike the repeat branch, a new character advances the cursor and
                            // rescrolls.
                            cursor = cursorOf(this)
                                    + 1;
                            refreshMasked(this);
                            scroll(this);
                        }
                        // Recorded even when the text was full and no character was added.
                        lastKey = key;
                    }
                } else {
                    // Any other key ends the pending multi-tap; 14 and 15 move the cursor left and
                    // right within 0..length and hold the caret solid for 10 ticks.
                    tapIndex = 0;
                    lastKey = -1984;
                    if (key == 14) {
                        if (cursorOf(this) > 0) {
                            cursor = cursorOf(this)
                                    - 1;
                            scroll(this);
                            cursorHold = 10;
                            return handled;
                        }
                    } else if (key == 15) {
                        if (cursorOf(this)
                                < Bridge.length(textOf(this))) {
                            cursor = cursorOf(this)
                                    + 1;
                            scroll(this);
                            cursorHold = 10;
                            return handled;
                        }
                    } else {
                        // Key 19 deletes; any other key becomes lastKey with tapIndex 0.
                        if (key == 19) {
                            Calls.deleteFieldChar(this);
                            return handled;
                        }
                        lastKey = key;
                    }
                }
                handled = true;
            }
        } else {
            // Delete keys are always reported as handled.
            Calls.deleteFieldChar(this);
            handled = true;
        }
        return handled;
    }

    /**
     * Removes the character before the cursor and moves the cursor back one; at cursor 0 or with
     * empty text nothing changes; tapTimer is left as is.
     */
    public final void deleteChar() {
        if (cursorOf(this) > 0
                && Bridge.length(textOf(this))
                > 0) {
            text = Counter2.toText(Calls.append(Calls.append(new StringBuilder(),
                    Strings.substring(textOf(this),
                    0, cursorOf(this) - 1)),
                    Strings.substring(textOf(this),
                    cursorOf(this),
                    Bridge.length(textOf(this)))));
            // The pending key is dropped so a repeat press starts a new character rather than
            // cycling one that moved.
            cursor = cursorOf(this) - 1;
            lastKey = -1984;
            scroll(this);
            refreshMasked(this);
        }
    }

    /**
     * Existing text is not shortened; longer text only blocks further insertion because inserts
     * check length against maxLength.
     */
    public final void setMaxLength(int length) {
        maxLength = length;
    }

    /**
     * Meant to be called once per frame: counts ticks and timers down and handles pointer taps on
     * the field.
     */
    public final void update() {
        caretVisible = true;
        ticks = ticksOf(this) + 1;
        // When the multi-tap timer reaches 0 the character is committed: tapIndex and lastKey
        // reset and the masked text hides it.
        if (tapTimerOf(this) > 0) {
            tapTimer = tapTimerOf(this) - 1;
            if (tapTimerOf(this) == 0) {
                tapIndex = 0;
                // One-shot upper case ends when the committed key was a letter key; it survives
                // when the timer came from the mode key itself.
                if (caseModeOf(this) == 1
                        && lastKeyOf(this) != getModeKey()) {
                    caseMode = 0;
                }
                lastKey = -1984;
                refreshMasked(this);
            }
        }
        // cursorHold stops at 0.
        if (cursorHoldOf(this) > 0) {
            cursorHold = cursorHoldOf(this) - 1;
        }
        // The clear area spans 40 pixels starting 20 before the right end, so it is checked before
        // the whole field; a tap there empties the text and sets clearPressed.
        if (Text.isPointerClick()) {
            // a tap on the right end clears the text, elsewhere it focuses the field
            if (Bridge.isPointerIn(Calls.getFieldX(this)
                    + Bridge.getFieldWidth(this) - 20,
                    Bridge.getFieldY(this), 40,
                    Strings.getFieldHeight(this))) {
                text = Text.empty();
                cursor = 0;
                lastKey = -1984;
                scroll(this);
                refreshMasked(this);
                clearPressed = true;
            } else if (Bridge.isPointerIn(Calls.getFieldX(this),
                    Bridge.getFieldY(this),
                    Bridge.getFieldWidth(this),
                    Strings.getFieldHeight(this))) {
                GameState.focusField(this);
            } else {
                clearPressed = false;
            }
        }
    }

    /**
     * Also resets maxLength to 500, so setMaxLength must be called after setInputMode to keep a
     * custom limit.
     */
    public final void setInputMode(int mode) {
        inputMode = mode;
        maxLength = 500;
    }

    /**
     * Returns the raw text, never the masked form; it is null when the guard in textOf fails.
     */
    public final String getText() {
        return textOf(this);
    }
}
