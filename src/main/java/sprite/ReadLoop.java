package sprite;

import app.sprite.Frame2;

import java.util.Vector;

// The sender of a session: writes the queued messages once the key has arrived.
public final class ReadLoop implements Runnable {
    private final Calculator calculator;
    private final Vector queue = new Vector();

    public ReadLoop(Calculator calculator) {
        this.calculator = calculator;
    }

    public static Vector queueOf(ReadLoop loop) {
        return loop.queue;
    }

    public final void enqueue(Frame2 frame) {
        queue.addElement(frame);
    }

    public final void run() {
        while (calculator.isConnected()) {
            while (calculator.keyReceived && !queue.isEmpty()) {
                Frame2 frame = (Frame2) queue.elementAt(0);
                queue.removeElementAt(0);
                Calculator.writePacket(calculator, frame);
            }
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
