package sprite;

import app.sprite.Controller;
import app.sprite.Frame2;

import java.io.DataInputStream;

// The receiver of a session: reads each message (XOR-decoded once the key has come), hands it to the handler, reports a disconnect.
public final class WriteLoop implements Runnable {
    private final Calculator calculator;

    public WriteLoop(Calculator calculator) {
        this.calculator = calculator;
    }

    private byte read(DataInputStream in) throws java.io.IOException {
        byte b = in.readByte();
        return calculator.keyReceived ? Calculator.xorIncoming(calculator, b) : b;
    }

    public final void run() {
        DataInputStream in = calculator.input;
        try {
            while (calculator.isConnected()) {
                byte command = read(in);
                int length = (read(in) & 0xff) << 8 | read(in) & 0xff;
                byte[] data = new byte[length];
                in.readFully(data);
                if (calculator.keyReceived) {
                    for (int i = 0; i < length; i++) {
                        data[i] = Calculator.xorIncoming(calculator, data[i]);
                    }
                }
                calculator.receivedBytes += 5 + length;
                Frame2 frame = new Frame2(command, data);
                if (command == Controller.KEY) {
                    calculator.cipherKey = new byte[data[0]];
                    System.arraycopy(data, 1, calculator.cipherKey, 0, data[0]);
                    calculator.keyReceived = true;
                }
                if (calculator.handler != null) {
                    calculator.handler.onMessage(frame);
                }
            }
        } catch (Exception e) {
        }
        if (calculator.input != in) {
            return;
        }
        if (calculator.connected && calculator.handler != null) {
            if (System.currentTimeMillis() - calculator.connectTime < 500L) {
                calculator.handler.onConnectionFail(calculator.isMain);
            } else {
                calculator.handler.onDisconnected(calculator.isMain);
            }
        }
        Calculator.closeSession(calculator);
    }
}
