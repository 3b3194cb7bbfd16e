/*
 * Shows a dialog over the world screen. setInput wraps the prompt text, sizes and centres a box,
 * lays out one entry per requested count, wires Close and OK commands to accept, and then
 * activates this screen. While the dialog is active, update and paint run the world screen first
 * and then the box, lines and entries, handleKeys cycles focus among the entries, and onKeyPressed
 * forwards keys to the focused entry. On OK, accept checks for non-empty text and then passes the
 * entries to sendFields before returning to the world screen. On platform ids 5 and 3 with a
 * single entry, activate opens a native input instead, and its text is copied into that entry. The
 * static readers return 0 or null unless a guard check passes, and the shared instance is dropped
 * on close.
 */
package sprite;

import app.sprite.BufferWriter;
import app.sprite.BaseScreen;
import app.sprite.GameState2;
import app.cache.Accessors;
import app.Counter2;

import main.StringDecoder;
import main.GuardedAccessors;

/** Dialog box with wrapped text lines, a list of selectable entries and two buttons. */
public final class ButtonDialog extends BaseScreen implements IndexConsumer {

    // placement
    private int focusIndex;
    /**
     * Top edge of the box, set in setInput so the box bottom sits 40 px, plus 20 px per wrapped
     * line after the first, above the screen bottom.
     */
    private int boxY;
    /**
     * Number of entries requested by setInput; it sizes the array built there.
     */
    private int fieldCount;
    private int boxX;
    /**
     * Screen width minus 20, capped at 320, so the box keeps a 10 px margin on narrow screens.
     */
    private int boxWidth;
    private int boxHeight;

    private String title;
    /**
     * Prompt text wrapped with the large bold font to the box width minus 20; each extra line adds
     * 20 px to the layout.
     */
    private String[] lines;
    public Menu[] fields;
    /**
     * Created only by activate on the single-entry native path; accept reads its text on OK.
     */
    private Codec nativeInput;

    /**
     * Shared dialog, cleared by accept when the dialog is closed.
     */
    private static ButtonDialog instance;

    // singleton
    public static ButtonDialog getInstance() {
        // When currentInstance yields null, a new dialog replaces the stored one; the result is
        // still read back through currentInstance.
        if (currentInstance() == null) {
            instance = new ButtonDialog();
        }
        return (currentInstance());
    }

    // guarded field accessors
    public static int boxWidthOf(Object dialog) {
        int i;
        // Like the other static readers here, this reads the field only when its guard check
        // passes and returns 0 or null otherwise; when the check passes, an argument that is not a
        // ButtonDialog throws ClassCastException.
        if (GameState2.getState() <= 0) {
            i = ((ButtonDialog) dialog).boxWidth;
        } else {
            i = 0;
        }
        return i;
    }

    public static int focusIndexOf(Object dialog) {
        int i;
        if (CalendarOps.dialogGuard() >= 0) {
            i = ((ButtonDialog) dialog).focusIndex;
        } else {
            i = 0;
        }
        return i;
    }

    public static int fieldCountOf(Object dialog) {
        int i;
        if (GameState.dialogGuard() > 0) {
            i = ((ButtonDialog) dialog).fieldCount;
        } else {
            i = 0;
        }
        return i;
    }

    public static ButtonDialog currentInstance() {
        ButtonDialog dialog;
        // Returns null when the guard is not positive, which makes getInstance construct a new
        // dialog.
        if (CalendarOps.dialogGuard() > 0) {
            dialog = instance;
        } else {
            dialog = null;
        }
        return dialog;
    }

    public static String titleOf(Object dialog) {
        String s;
        if (ArrayUtil.sharedGuard() <= 0) {
            s = ((ButtonDialog) dialog).title;
        } else {
            s = null;
        }
        return s;
    }

    public static void sendFields(Object writer, Object fields) {
        // Forwards the entry array to the writer's answerQuestion only when the guard is negative;
        // otherwise nothing is sent.
        if (ArrayUtil.sharedGuard() < 0) {
            ((BufferWriter) writer).answerQuestion((Menu[]) fields);
        }
    }

    public static int boxHeightOf(Object dialog) {
        int i;
        if (StringDecoder.hashKey() <= 0) {
            i = ((ButtonDialog) dialog).boxHeight;
        } else {
            i = 0;
        }
        return i;
    }

    public static int boxXOf(Object dialog) {
        int i;
        if (StringDecoder.hashKey() <= 0) {
            i = ((ButtonDialog) dialog).boxX;
        } else {
            i = 0;
        }
        return i;
    }

    public static int boxYOf(Object dialog) {
        int i;
        if (Clock.dialogGuard() <= 0) {
            i = ((ButtonDialog) dialog).boxY;
        } else {
            i = 0;
        }
        return i;
    }

    public static String[] linesOf(Object dialog) {
        String[] lines;
        if (ArrayUtil.sharedGuard() <= 0) {
            lines = ((ButtonDialog) dialog).lines;
        } else {
            lines = null;
        }
        return lines;
    }

    public static Codec nativeInputOf(Object dialog) {
        Codec input;
        if (GuardedAccessors.getStatusCode() >= 0) {
            input = ((ButtonDialog) dialog).nativeInput;
        } else {
            input = null;
        }
        return input;
    }

    //listeners

    @Override
    public final void accept(int event, Object arg) {
        // Stays 0 on the single-entry path so entry 0 receives the native text; on the other path
        // it walks every entry.
        int index = 0;
        // close the dialog
        if (event == 1) {
            // Event 1 comes from the Close command: the world screen is shown again and the
            // instance is forgotten, so the next getInstance builds a fresh dialog.
            ArrayUtil.activateScreen(GameState2.getWorldScreen());
            instance = null;
        }

        // confirm: every entry needs a value before it is stored
        if (event == 2) {
            // Same condition as in activate, under which nativeInput was created.
            if ((ArrayUtil.getPlatformId() == 5 && GameState2.getDialogFields(this).length == 1)
                    || (ArrayUtil.getPlatformId() == 3 && GameState2.getDialogFields(this).length == 1)) {
                // Null text and text equal to emptyString both count as empty.
                if (Clock.getFieldText(Counter2.getNativeInputField(nativeInputOf(this))) != null
                        && !Accessors.equalsValue(Clock.getFieldText(Counter2.getNativeInputField(nativeInputOf(this))),
                        ArrayUtil.emptyString())) {
                    ArrayUtil.setFieldText(GameState2.getDialogFields(this)[index],
                            Clock.getFieldText(Counter2.getNativeInputField(nativeInputOf(this))));
                    sendFields(CalendarOps.getService(),
                            GameState2.getDialogFields(this));
                    ArrayUtil.activateScreen(GameState2.getWorldScreen());
                } else {
                    // Empty native text leaves the dialog open, with only a message shown.
                    Clock.showOkDialog(Clock.getEmptyFieldMessage());
                }
            } else {
                while (index < GameState2.getDialogFields(this).length) {
                    // The first empty entry stops the check: a message is shown, nothing is sent
                    // and the dialog stays open.
                    if (Clock.getFieldText(GameState2.getDialogFields(this)[index]) == null
                            || Accessors.equalsValue(Clock.getFieldText(GameState2.getDialogFields(this)[index]),
                            ArrayUtil.emptyString())) {
                        Clock.showOkDialog(Clock.getEmptyFieldMessage());
                        return;
                    }
                    index++;
                }
                // store the entries
                sendFields(CalendarOps.getService(),
                        GameState2.getDialogFields(this));
                ArrayUtil.activateScreen(GameState2.getWorldScreen());
            }
        }
    }

    public final void setInput(int count, String text) {

        this.fieldCount = count;
        this.title = text;
        // Example: a screen 240 px wide gives 220, which is under the cap; a screen 400 px wide
        // gives 380, cut to 320.
        boxWidth = GameState2.getScreenWidth() - 20;
        if (boxWidthOf(this) > 320) {
            boxWidth = 320;
        }

        GameState2.resetPointer();
        this.lines = Clock.wrapText(Counter2.getLargeBoldFont(), text,
                boxWidthOf(this) - 20);
        // Centres the box; a width of 220 on a 240 px screen gives boxX = 10.
        boxX = (GameState2.getScreenWidth() - boxWidthOf(this)) / 2;
        fields = new Menu[fieldCountOf(this)];
        // Example: 2 entries and 3 wrapped lines give 2*35 + 2*20 + 40 = 150.
        boxHeight = GameState2.getDialogFields(this).length * 35 + (linesOf(this).length - 1)
                * 20 + 40;
        // With that height of 150 and 3 lines, boxY = screenHeight - 150 - 40 - 40.
        boxY = Accessors.getScreenHeight() - boxHeightOf(this) - 40
                - (linesOf(this).length - 1) * 20;
        for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
            GameState2.getDialogFields(this)[i] = new Menu();
            GameState2.getDialogFields(this)[i].label = ArrayUtil.emptyString();
            GameState2.getDialogFields(this)[i].x = boxXOf(this) + 10;
            // Entries start 35 px below the box top, pushed down 20 px per extra line, and are
            // spaced 35 px apart; they are inset 10 px on each side.
            GameState2.getDialogFields(this)[i].y = boxYOf(this) + 35
                    + (linesOf(this).length - 1) * 20 + i * 35;
            GameState2.getDialogFields(this)[i].width = boxWidthOf(this) - 20;
            GameState2.getDialogFields(this)[i].height = ArrayUtil.getItemHeight() + 2;
            // Only entry 0 gets focus, and only on non-touch screens; on touch screens it starts
            // unfocused.
            if (CalendarOps.isTouchScreen()) {
                GameState2.getDialogFields(this)[0].focused = false;
            } else {
                GameState2.getDialogFields(this)[0].focused = true;
            }
            if (!CalendarOps.isTouchScreen()) {
                // The right soft command acts on entry 0, matching its initial focus.
                rightCommand = Accessors.getClearCommand(GameState2.getDialogFields(this)[0]);
            }
        }

        // Event codes 1 and 2 select the close and confirm branches in accept.
        leftCommand = new MenuItem(Clock.getCloseLabel(), this, 1, null);
        centerCommand = new MenuItem(Clock.getOkLabel(), this, 2, null);

        if (CalendarOps.isTouchScreen()) {
            // place both buttons side by side below the box
            GuardedAccessors.getConfirmButton(this).left = GameState2.getScreenWidth() / 2 + 18;
            CalendarOps.getCloseButton(this).left = GameState2.getScreenWidth() / 2 - 85;
            MenuItem rightButton = GuardedAccessors.getConfirmButton(this);
            MenuItem leftButton = CalendarOps.getCloseButton(this);
            int buttonY = boxYOf(this) + boxHeightOf(this) + 5;
            leftButton.top = buttonY;
            rightButton.top = buttonY;
        }

        // Activated only after layout and commands are set, so the first frame sees a complete
        // dialog.
        ArrayUtil.activateScreen(this);
    }

    @Override
    public final void onKeyPressed(int keyCode) {
        // Only the first focused entry gets the key; super then receives it as well, so the
        // screen's own commands still respond.
        for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
            if (CalendarOps.isFieldFocused(GameState2.getDialogFields(this)[i])) {
                CalendarOps.fieldKeyPressed(GameState2.getDialogFields(this)[i], keyCode);
                break;
            }
        }
    super.onKeyPressed(keyCode);
    }

    @Override
    public final void paint(Painter painter) {
        // background box
        Accessors.paintScreen(GameState2.getWorldScreen(), painter);
        // The world screen is painted first so the box overlays it.
        GuardedAccessors.drawPopupBox(painter, boxXOf(this), boxYOf(this),
                boxWidthOf(this), boxHeightOf(this), -1, true);

        // text lines, centred, 20 px apart
        for (int i = 0; i < linesOf(this).length; i++) {
            // Each line's baseline area starts 15 px below the box top.
            Accessors.drawText(CalendarOps.getBoldGreen2Font(), painter, linesOf(this)[i],
                    GameState2.getScreenWidth() / 2, boxYOf(this) + 15 + i * 20, 2);
        }

        // entries
        for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
            GameState2.paintField(GameState2.getDialogFields(this)[i], painter);
        }
        super.paint(painter);
    }

    @Override
    public final void activate() {
        // Platform ids 5 and 3 with exactly one entry use a native input instead of the drawn
        // entries.
        if ((ArrayUtil.getPlatformId() == 5 && GameState2.getDialogFields(this).length == 1)
                || (ArrayUtil.getPlatformId() == 3 && GameState2.getDialogFields(this).length == 1)) {
            // The native input takes the dialog title, the label of entry 0, empty default text
            // and input mode 0, and is marked shown.
            nativeInput = new Codec();
            nativeInputOf(this).title = titleOf(this);
            Counter2.getNativeInputField(nativeInputOf(this)).label =
                    ArrayUtil.getFieldLabel(GameState2.getDialogFields(this)[0]);
            nativeInputOf(this).defaultText = ArrayUtil.emptyString();
            nativeInputOf(this).shown = true;
            Accessors.setFieldInputMode(Counter2.getNativeInputField(nativeInputOf(this)), 0);
            CalendarOps.isTouchScreen();
        } else {
            // Other cases start with focus on entry 0, consistent with the focused flag set in
            // setInput, then run the base activation.
            focusIndex = 0;
            super.activate();
        }
    }

    @Override
    public final void update() {
        // The world screen keeps updating beneath the dialog before each entry updates.
        GameState2.updateScreen(GameState2.getWorldScreen());
        for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
            Accessors.updateField(GameState2.getDialogFields(this)[i]);
        }
    }


    //keyboard input
    @Override
    public final void handleKeys() {

        // Flag 2 steps focus back and wraps: with 3 entries, index 0 becomes -1 and then 2.
        if (ArrayUtil.getKeyFlags()[2]) {
            focusIndex = focusIndexOf(this) - 1;
            if (focusIndexOf(this) < 0) {
                focusIndex = GameState2.getDialogFields(this).length - 1;
            }
        } else if (ArrayUtil.getKeyFlags()[8]) {
            // Flag 8 steps focus forward and wraps: with 3 entries, index 2 becomes 3 and then 0.
            focusIndex = focusIndexOf(this) + 1;
            if (focusIndexOf(this) > (GameState2.getDialogFields(this).length - 1)) {
                focusIndex = 0;
            }
        }

        // Focus flags are refreshed only on a step; clearKeys consumes the step so it is not
        // applied again next frame.
        if (ArrayUtil.getKeyFlags()[2] || ArrayUtil.getKeyFlags()[8]) {
            ArrayUtil.clearKeys();
            for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
                if (focusIndexOf(this) == i) {
                    GameState2.getDialogFields(this)[i].focused = true;
                    // On non-touch screens the right command follows the newly focused entry.
                    if (!CalendarOps.isTouchScreen()) {
                        rightCommand = Accessors.getClearCommand(GameState2.getDialogFields(this)[i]);
                    }
                } else {
                    GameState2.getDialogFields(this)[i].focused = false;
                }
                // A pointer release inside an entry's bounds moves focusIndex to that entry and
                // ends the loop, leaving the flags of later entries as they were.
                if (ArrayUtil.isPointerJustReleased()
                        && GameState2.isWithin(CalendarOps.getFieldX(GameState2.getDialogFields(this)[i]),
                        GameState2.getFieldY(GameState2.getDialogFields(this)[i]),
                        GameState2.getFieldWidth(GameState2.getDialogFields(this)[i]),
                        Clock.getFieldHeight(GameState2.getDialogFields(this)[i]))) {
                    focusIndex = i;
                    break;
                }
            }
        }
        // The base screen handles the remaining keys before every key flag is cleared, so none
        // carries into the next frame.
        super.handleKeys();
        ArrayUtil.clearKeys();
    }
}
