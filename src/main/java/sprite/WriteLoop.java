package sprite;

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
        return calculator.FrameStepper ? Calculator.xorNextOf(calculator, b) : b;
    }

    public final void run() {
        DataInputStream in = calculator.busy;
        try {
            while (calculator.canRun()) {
                byte command = read(in);
                int length = (read(in) & 0xff) << 8 | read(in) & 0xff;
                byte[] data = new byte[length];
                in.readFully(data);
                if (calculator.FrameStepper) {
                    for (int i = 0; i < length; i++) {
                        data[i] = Calculator.xorNextOf(calculator, data[i]);
                    }
                }
                calculator.width += 5 + length;
                Frame2 frame = new Frame2(command, data);
                if (command == -27) {
                    calculator.ParticleEmitter = new byte[data[0]];
                    System.arraycopy(data, 1, calculator.ParticleEmitter, 0, data[0]);
                    calculator.FrameStepper = true;
                }
                if (calculator.CacheEntryHolder != null) {
                    calculator.CacheEntryHolder.onMessage(frame);
                }
            }
        } catch (Exception e) {
        }
        if (calculator.busy != in) {
            return;
        }
        if (calculator.debugEnabled && calculator.CacheEntryHolder != null) {
            if (System.currentTimeMillis() - calculator.deltaY < 500L) {
                calculator.CacheEntryHolder.onConnectionFail(calculator.frameCounter);
            } else {
                calculator.CacheEntryHolder.onDisconnected(calculator.frameCounter);
            }
        }
        Calculator.clearCalc(calculator);
    }
}
