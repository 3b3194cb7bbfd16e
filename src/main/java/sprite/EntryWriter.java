/*
 * Represents one entry of a shared message list and draws it as two text rows. insertEntry keeps
 * the list held by FieldAccessors ordered and bounded: it replaces any entry with the same message
 * id, drops entries whose received count reached a nonzero capacity, and trims the list to twenty.
 * draw reads the cached elapsed seconds, so updateSecondsAgo must run first for the time to be
 * current.
 */
package sprite;

import app.sprite.FrameSource;
import app.sprite.InputState;
import app.sprite.GameState2;
import app.ChatRoomState;
import app.cache.GameState;
import main.GuardedAccessors;
import main.StringDecoder;

public final class EntryWriter implements IndexConsumer {
    public static FrameSource messages;
    /**
     * Encoded character data that callers decode in fixed slices by start, length and key, such as
     * entries 0 to 8 for the messages source.
     */
    private static final short[] codeTable = {3278, 3224, 3317, 3293, 3275, 3275, 3289, 3295, 3293, 1621, 1621, 1621, 2320, 1841, 1849, 573, 715, 1369, 994, 626, 626, 626};

    public int id;
    public int color;
    public int playerId;
    public String playerName;
    public long time;
    public String[] chat;
    public byte role;
    public byte type;
    public int received;
    public int capacity;
    public String[] options;
    /**
     * Written by updateSecondsAgo and read by secondsAgoOf; it keeps its last value while no
     * timestamp is set.
     */
    private int secondsAgo;

    static {
        messages = new FrameSource(StringDecoder.decodeShortArray(codeTable(), 0, 9, 3256));
    }

    public static short[] codeTable() {
        short[] table;
        // The shared array itself is returned, not a copy, and only while the guard is zero or
        // below; otherwise the result is null.
        if (FieldAccessors.clanMessageGuard() <= 0) {
            table = codeTable;
        } else {
            table = null;
        }

        return table;
    }

    // Seconds elapsed since the stored timestamp, when one is set.
    public final void updateSecondsAgo() {
        if (GameState.getClanMessageTime(this) != 0L) {
            // The current time is divided by 1000 before the stored value is subtracted; for
            // example 5,000,500 gives 5000, and minus a stored 4880 that leaves 120 seconds.
            this.secondsAgo = (int) (FieldAccessKt.getCurrentTime() / 1000L - GameState.getClanMessageTime(this));
        }

    }

    /**
     * Scans the list once, removing full entries met before any match and replacing the entry with
     * the same id. position matters only when there is no match: -1 appends and any other value
     * inserts at the front. toFront matters only when there is a match.
     */
    public static void insertEntry(EntryWriter entry, int position, boolean toFront) {
        int index = 0;

        EntryWriter current;
        while (true) {
            if (index >= FieldAccessKt.countItems(FieldAccessors.getMessageList())) {
                if (position == -1) {
                    FieldAccessKt.appendItem(FieldAccessors.getMessageList(), entry);
                } else {
                    ChatRoomState.insertAt(FieldAccessors.getMessageList(), entry, 0);
                }

                // Only one item leaves per call, so the list stays at twenty only if it held
                // twenty or fewer before; with 21 items, index 20 is removed.
                if (FieldAccessKt.countItems(FieldAccessors.getMessageList()) > 20) {
                    FrameSource list = FieldAccessors.getMessageList();
                    GameState.removeAt(list, FieldAccessKt.countItems(list) - 1);
                }

                return;
            }

            current = (EntryWriter) FieldAccessors.getItem(FieldAccessors.getMessageList(), index);
            if (ChatRoomState.getClanMessageId(current) == ChatRoomState.getClanMessageId(entry)) {
                break;
            }

            if (Accessors.getClanMessageCapacity(current) != 0 && GameState.getClanMessageReceived(current) == Accessors.getClanMessageCapacity(current)) {
                GameState.removeElement(FieldAccessors.getMessageList(), current);
                // Steps back so that the following increment revisits this slot, which now holds
                // the next item.
                --index;
            }

            ++index;
        }

        GameState.removeElement(FieldAccessors.getMessageList(), current);
        if (!toFront) {
            ChatRoomState.insertAt(FieldAccessors.getMessageList(), entry, index);
        } else {
            ChatRoomState.insertAt(FieldAccessors.getMessageList(), entry, 0);
        }

    }

    public static int secondsAgoOf(Object entry) {
        int value;
        // Returns zero while the status code is negative; the cast fails for any object that is
        // not an EntryWriter.
        if (GuardedAccessors.getStatusCode() >= 0) {
            value = ((EntryWriter) entry).secondsAgo;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Ignores both arguments and has no effect.
     */
    @Override
    public final void accept(int id, Object param) {
    }

    public final void draw(Painter graphics, int x, int y) {
        // Roles 0, 1 and 2 each pick their own bold font; any other role keeps this bold brown
        // default.
        InputState font = ChatRoomState.getBoldBrownFont();
        if (GameState2.getClanMessageRole(this) == 0) {
            font = Accessors.getBoldUnfocusedFont();
        } else if (GameState2.getClanMessageRole(this) == 1) {
            font = Accessors.getBoldGreenFont();
        } else if (GameState2.getClanMessageRole(this) == 2) {
            font = Accessors.getBoldRedFont();
        }

        // Types other than 0, 1 and 2 draw nothing, and every row is placed at y plus 1 or y plus
        // 11.
        if (GameState2.getClanMessageType(this) == 0) {
            GameState.drawText(font, graphics, GameState.getClanMessagePlayer(this), x + 3, y + 1, 0);
            // Colour 0 draws the caption in plain grey and any other colour in plain red. Chat
            // element 0 must exist, and more than one chat line swaps the default suffix for
            // decoded slice 9 or 19.
            if (FieldAccessKt.getClanMessageColor(this) == 0) {
                InputState captionFont = GameState.getPlainGreyFont();
                StringBuilder builder = Accessors.appendText(new StringBuilder(), GuardedAccessors.getClanMessageChat(this)[0]);
                String suffix;
                if (GuardedAccessors.getClanMessageChat(this).length > 1) {
                    suffix = StringDecoder.decodeShortArray(codeTable(), 9, 3, 1659);
                } else {
                    suffix = FieldAccessors.getMessageSuffix();
                }

                GameState.drawText(captionFont, graphics, ChatRoomState.builderToString(Accessors.appendText(builder, suffix)), x + 3, y + 11, 0);
            } else {
                InputState captionFont = GameState.getPlainRedFont();
                StringBuilder builder = Accessors.appendText(new StringBuilder(), GuardedAccessors.getClanMessageChat(this)[0]);
                String suffix;
                if (GuardedAccessors.getClanMessageChat(this).length > 1) {
                    suffix = StringDecoder.decodeShortArray(codeTable(), 19, 3, 604);
                } else {
                    suffix = FieldAccessors.getMessageSuffix();
                }

                GameState.drawText(captionFont, graphics, ChatRoomState.builderToString(Accessors.appendText(builder, suffix)), x + 3, y + 11, 0);
            }

            // The elapsed-time row is positioned from the canvas logical width plus x minus 3 and
            // passes 1 as its last argument, where the other rows start at x plus 3 and pass 0.
            GameState.drawText(GameState.getPlainGreyFont(), graphics, ChatRoomState.builderToString(Accessors.appendText(Accessors.appendText(Accessors.appendText(new StringBuilder(), GuardedAccessors.formatDurationCompact(secondsAgoOf(this))), StringDecoder.decodeShortArray(codeTable(), 12, 1, 2352)), Accessors.getSeparator())), GuardedAccessors.getLogicalWidth(GuardedAccessors.getCanvas()) + x - 3, y + 1, 1);
        }

        if (GameState2.getClanMessageType(this) == 1) {
            // The top row joins the player, entries 13 and 14, received, entry 15, capacity and
            // entry 16. The blue second row joins the prefix, entry 17, the elapsed time, entry 18
            // and the separator.
            GameState.drawText(font, graphics, ChatRoomState.builderToString(Accessors.appendText(ChatRoomState.appendNumber(Accessors.appendText(ChatRoomState.appendNumber(Accessors.appendText(Accessors.appendText(new StringBuilder(), GameState.getClanMessagePlayer(this)), StringDecoder.decodeShortArray(codeTable(), 13, 2, 1809)), GameState.getClanMessageReceived(this)), StringDecoder.decodeShortArray(codeTable(), 15, 1, 530)), Accessors.getClanMessageCapacity(this)), StringDecoder.decodeShortArray(codeTable(), 16, 1, 738))), x + 3, y + 1, 0);
            GameState.drawText(GameState.getPlainBlueFont(), graphics, ChatRoomState.builderToString(Accessors.appendText(Accessors.appendText(Accessors.appendText(Accessors.appendText(Accessors.appendText(new StringBuilder(), GuardedAccessors.getPrefix()), StringDecoder.decodeShortArray(codeTable(), 17, 1, 1401)), GuardedAccessors.formatDurationCompact(secondsAgoOf(this))), StringDecoder.decodeShortArray(codeTable(), 18, 1, 962)), Accessors.getSeparator())), x + 3, y + 11, 0);
        }

        if (GameState2.getClanMessageType(this) == 2) {
            GameState.drawText(font, graphics, GameState.getClanMessagePlayer(this), x + 3, y + 1, 0);
            GameState.drawText(GameState.getPlainBlueFont(), graphics, GameState2.getJoinRequestText(), x + 3, y + 11, 0);
        }

    }
}
