package app.sprite;

import java.io.DataOutputStream;

import sprite.Calculator;
import sprite.Menu;

// The Service: the messages the client sends, each a Frame2 queued on the main session.
public final class BufferWriter {
    public static final byte USE_ITEM = -43;
    public static final byte ICON = -67;
    public static final byte CLIENT_INPUT = -125;
    public static final byte CRACK_BALL = -127;

    private static final BufferWriter instance = new BufferWriter();
    public Calculator session = Calculator.getInstance();

    public static BufferWriter getInstance() {
        return instance;
    }

    private void send(Frame2 frame) {
        session.sendMessage(frame);
    }

    // Use an item: type, where (1 = the bag), the bag index and the template id (-1: the one at that index).
    public final void useItem(byte type, byte where, byte index, short template) {
        Frame2 frame = new Frame2(USE_ITEM);
        try {
            DataOutputStream out = frame.getDataOut();
            out.writeByte(type);
            out.writeByte(where);
            out.writeByte(index);
            out.writeShort(template);
        } catch (Exception e) {
        }
        send(frame);
    }

    // Asks for the small image of this id.
    public final void requestIcon(int id) {
        Frame2 frame = new Frame2(ICON);
        try {
            frame.getDataOut().writeInt(id);
        } catch (Exception e) {
        }
        send(frame);
    }

    // The values typed into the server's question: their count, then each text.
    public final void answerQuestion(Menu[] fields) {
        Frame2 frame = new Frame2(CLIENT_INPUT);
        try {
            DataOutputStream out = frame.getDataOut();
            out.writeByte(fields.length);
            for (int i = 0; i < fields.length; i++) {
                out.writeUTF(fields[i].getText());
            }
        } catch (Exception e) {
        }
        send(frame);
    }

    // The crack-ball round: (0 or 1, 0) opens or replays with coins or gems, (2, n) cracks n balls.
    public final void crackBall(byte type, byte value) {
        Frame2 frame = new Frame2(CRACK_BALL);
        try {
            frame.getDataOut().writeByte(type);
            frame.getDataOut().writeByte(value);
        } catch (Exception e) {
        }
        send(frame);
    }

    public static final byte POPUP_ANSWER = 41;

    // The yes of the popup: the answer the server gave with it.
    public final void answerPopup(int answer) {
        Frame2 frame = new Frame2(POPUP_ANSWER);
        try {
            frame.getDataOut().writeInt(answer);
        } catch (Exception e) {
        }
        send(frame);
    }
}
