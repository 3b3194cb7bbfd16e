/*
 * Shows a one-line popup with a countdown of seconds. init stores the text, gives both commands
 * the same images and sizes, starts the timer, and sets the count to a third of the text length,
 * with a minimum of 15. Each call to update places the box at the right edge of the screen, takes
 * one off the count once 1000 ms have passed, and clears the game screen's popup when the count
 * hits zero. paint draws the box and the text, then the countdown in a form that depends on the
 * input type. update does nothing until init has set lines.
 */
package app.sprite;

import sprite.IndexConsumer;
import sprite.Painter;
import sprite.MenuItem;
import app.ChatRoomState;
import app.cache.GameState;

import main.GuardedAccessors;
import main.StringDecoder;

/**
 * 带倒计时的提示框：显示一行文本，并按秒递减剩余计数。
 */
public final class ScrollingTextItem implements IndexConsumer {
    /**
     * Read in three slices by StringDecoder, each with its own key: entries 0 to 12 form the
     * elapsed-time label, entry 13 the QWERTY suffix and entry 14 the keypad suffix.
     */
    private static final short[] textTable = new short[] {
        3184, 3174, 3169, 3169, 3123, 3134, 3123, 3199, 3186, 3168, 3175, 3118, 3123, 901, 1042
    };
    private String[] lines;
    private int height;
    public MenuItem yesCommand;
    private MenuItem noCommand;
    /**
     * Fixed at 120; the placement in update and the centred prompt both depend on it.
     */
    private int width = 120;
    private int x;
    private int y;
    private int secondsLeft;
    /**
     * Time of the last whole-second mark, compared against now.
     */
    private long secondStart;
    private long now;

    public final void update() {
        if (this.lines != null) {
            // Example: at screen width 320, 270 > 275 is false, so x = 195 and y = 45. At width
            // 480, 430 > 275, so x = 305 and y = 5.
            this.x = ValueAccessor.getScreenWidth() - 5 - this.width;
            this.y = 45;
            if (ValueAccessor.getScreenWidth() - 50 > 155 + this.width) {
                this.x = ValueAccessor.getScreenWidth() - 55 - this.width;
                this.y = 5;
            }

            // Placed again on every update, 35 px left of the box and level with its top.
            this.yesCommand.left = this.x - 35;
            this.yesCommand.top = this.y;
            this.now = FieldAccessKt.getCurrentTime();
            // Appends the milliseconds since the last second mark to a labelled builder.
            ChatRoomState.appendLong(
                new StringBuilder(StringDecoder.decodeShortArray(textTable, 0, 13, 3091)),
                this.now - this.secondStart
            );
            ValueAccessor.commitFrame();
            // 每过一秒计数减一
            if (this.now - this.secondStart >= 1000L) {
                // Set to the current time rather than moved forward by 1000, so a slow frame still
                // counts as only one second.
                this.secondStart = FieldAccessKt.getCurrentTime();
                this.secondsLeft--;
            }

            // Only an exact zero closes the popup, which works because the count drops by one per
            // step.
            if (this.secondsLeft == 0) {
                ValueAccessor.getGameScreen().popup = null;
            }
        }
    }

    @Override
    public final void accept(int value, Object extra) {
    }

    public final void paint(Painter painter) {
        // Non-touch screens get 10 extra px of height, which makes room for the prompt drawn at y
        // + height. 16777215 is white.
        GuardedAccessors.drawDialogBox(
            painter, this.x, this.y, this.width, this.height + (!Accessors.isTouchScreen() ? 10 : 0), 16777215, false
        );
        if (this.lines != null) {
            // Inset 5 px on each side and centred vertically, with an offset of 4 px on touch
            // screens and 6 px otherwise.
            GuardedAccessors.drawScrollingLine(
                painter,
                this.lines[0],
                5 + this.x,
                this.y + this.height / 2 - (Accessors.isTouchScreen() ? 4 : 6),
                this.width - 10,
                this.height,
                Accessors.getBoldUnfocusedFont()
            );
            if (Accessors.isTouchScreen()) {
                ChatRoomState.drawCommand(this.yesCommand, painter);
                // The countdown is centred under the yes command, 5 px below its bottom edge.
                GuardedAccessors.drawShadowedText(
                    GuardedAccessors.getNumberYellowFont(),
                    painter,
                    FieldAccessKt.formatInt(this.secondsLeft),
                    GuardedAccessors.getCommandX(this.yesCommand) + CellLayout.getCommandWidth(this.yesCommand) / 2,
                    GameState.getCommandY(this.yesCommand) + CellLayout.getCommandHeight(this.yesCommand) + 5,
                    2,
                    GameState.getPlainFont()
                );
            } else if (Accessors.isQwertyDetected()) {
                InputState font = GameState.getPlainFont();
                // Builds the prompt, then the seconds left, then a one-character suffix, centred
                // at the bottom of the box.
                String text = ChatRoomState.builderToString(
                    Accessors.appendText(ChatRoomState.appendNumber(Accessors.appendText(new StringBuilder(), FieldAccessKt.getQwertyPopupPrompt()), this.secondsLeft), StringDecoder.decodeShortArray(textTable, 13, 1, 940))
                );
                GameState.drawText(font, painter, text, this.x + this.width / 2, this.y + this.height, 2);
            } else {
                InputState font = GameState.getPlainFont();
                String text = ChatRoomState.builderToString(
                    Accessors.appendText(ChatRoomState.appendNumber(Accessors.appendText(new StringBuilder(), GameState.getKeypadPopupPrompt()), this.secondsLeft), StringDecoder.decodeShortArray(textTable, 14, 1, 1083))
                );
                GameState.drawText(font, painter, text, this.x + this.width / 2, this.y + this.height, 2);
            }
        }
    }

    public final void init(String text, MenuItem yes, MenuItem no) {
        // Holds a single line; paint reads only lines[0].
        this.lines = new String[] { text };
        this.height = 29;
        this.yesCommand = yes;
        this.noCommand = no;
        this.yesCommand.buttonImage = this.noCommand.buttonImage = GuardedAccessors.getBarMiddleImage();
        this.yesCommand.focusImage = this.noCommand.focusImage = ChatRoomState.getButtonImage();
        // Both widths and both heights come from the image of the yes command.
        this.yesCommand.width = Painter.getScaledWidth(Accessors.getCommandImage(yes));
        this.noCommand.width = Painter.getScaledWidth(Accessors.getCommandImage(yes));
        this.yesCommand.height = Painter.getScaledHeight(Accessors.getCommandImage(yes));
        this.noCommand.height = Painter.getScaledHeight(Accessors.getCommandImage(yes));
        this.secondStart = FieldAccessKt.getCurrentTime();
        // Example: 60 characters gives 20 s, while 30 characters gives 10, which is raised to 15.
        this.secondsLeft = ValueAccessor.getTextLength(this.lines[0]) / 3;
        if (this.secondsLeft < 15) {
            this.secondsLeft = 15;
        }

        ValueAccessor.resetState();
    }
}
