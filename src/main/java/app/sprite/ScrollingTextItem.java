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
    private static final short[] codeTable2 = new short[] {
        3184, 3174, 3169, 3169, 3123, 3134, 3123, 3199, 3186, 3168, 3175, 3118, 3123, 901, 1042
    };
    private String[] labels;
    private int itemHeight;
    public MenuItem leftCell;
    private MenuItem rightCell;
    private int width = 120;
    private int posX;
    private int barLength;
    private int scrollPos;
    private long lastFrameTime;
    private long startTime;

    public final void updateScroll() {
        if (this.labels != null) {
            this.posX = ValueAccessor.getTickCount() - 5 - this.width;
            this.barLength = 45;
            if (ValueAccessor.getTickCount() - 50 > 155 + this.width) {
                this.posX = ValueAccessor.getTickCount() - 55 - this.width;
                this.barLength = 5;
            }

            this.leftCell.owner = this.posX - 35;
            this.leftCell.icon = this.barLength;
            this.startTime = FieldAccessKt.readCurrentTime();
            ChatRoomState.appendLong(
                new StringBuilder(StringDecoder.decodeShortArray(codeTable2, 0, 13, 3091)),
                this.startTime - this.lastFrameTime
            );
            ValueAccessor.commitFrame();
            // 每过一秒计数减一
            if (this.startTime - this.lastFrameTime >= 1000L) {
                this.lastFrameTime = FieldAccessKt.readCurrentTime();
                this.scrollPos--;
            }

            if (this.scrollPos == 0) {
                ValueAccessor.getSession().limit = null;
            }
        }
    }

    @Override
    public final void accept(int value, Object extra) {
    }

    public final void paint(Painter painter) {
        GuardedAccessors.renderRegion(
            painter, this.posX, this.barLength, this.width, this.itemHeight + (!Accessors.isVisible2() ? 10 : 0), 16777215, false
        );
        if (this.labels != null) {
            GuardedAccessors.sendTradeRequest(
                painter,
                this.labels[0],
                5 + this.posX,
                this.barLength + this.itemHeight / 2 - (Accessors.isVisible2() ? 4 : 6),
                this.width - 10,
                this.itemHeight,
                Accessors.getDefaultEntry()
            );
            if (Accessors.isVisible2()) {
                ChatRoomState.setSlot(this.leftCell, painter);
                GuardedAccessors.drawNumber(
                    GuardedAccessors.getNumberFont(),
                    painter,
                    FieldAccessKt.formatInt(this.scrollPos),
                    GuardedAccessors.getCellX(this.leftCell) + CellLayout.getTextWidth(this.leftCell) / 2,
                    GameState.getCellY(this.leftCell) + CellLayout.getTextHeight(this.leftCell) + 5,
                    2,
                    GameState.getNumberColor()
                );
            } else if (Accessors.isActive()) {
                InputState font = GameState.getDefault();
                String text = ChatRoomState.buildLabel(
                    Accessors.joinText(ChatRoomState.appendNumber(Accessors.joinText(new StringBuilder(), FieldAccessKt.getSecondaryText()), this.scrollPos), StringDecoder.decodeShortArray(codeTable2, 13, 1, 940))
                );
                GameState.applyStyle(font, painter, text, this.posX + this.width / 2, this.barLength + this.itemHeight, 2);
            } else {
                InputState font = GameState.getDefault();
                String text = ChatRoomState.buildLabel(
                    Accessors.joinText(ChatRoomState.appendNumber(Accessors.joinText(new StringBuilder(), GameState.getLabel2()), this.scrollPos), StringDecoder.decodeShortArray(codeTable2, 14, 1, 1083))
                );
                GameState.applyStyle(font, painter, text, this.posX + this.width / 2, this.barLength + this.itemHeight, 2);
            }
        }
    }

    public final void init(String text, MenuItem record1, MenuItem record2) {
        this.labels = new String[] { text };
        this.itemHeight = 29;
        this.leftCell = record1;
        this.rightCell = record2;
        this.leftCell.paused = this.rightCell.paused = GuardedAccessors.getIcon();
        this.leftCell.label = this.rightCell.label = ChatRoomState.getImage();
        this.leftCell.width = Painter.getScaledWidth(Accessors.readImageField(record1));
        this.rightCell.width = Painter.getScaledWidth(Accessors.readImageField(record1));
        this.leftCell.FrameStepper = Painter.getScaledHeight(Accessors.readImageField(record1));
        this.rightCell.FrameStepper = Painter.getScaledHeight(Accessors.readImageField(record1));
        this.lastFrameTime = FieldAccessKt.readCurrentTime();
        this.scrollPos = ValueAccessor.getTextLength(this.labels[0]) / 3;
        if (this.scrollPos < 15) {
            this.scrollPos = 15;
        }

        ValueAccessor.resetState();
    }
}
