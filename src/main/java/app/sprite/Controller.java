package app.sprite;

import java.util.Vector;

import main.GameCanvas;
import sprite.BufferHolder;

// The message handler of both sessions: received messages wait here and are handled on the canvas tick.
public final class Controller implements BufferHolder {
    private static final Controller instance = new Controller();
    private final Vector received = new Vector();

    public static Controller current() {
        return instance;
    }

    public final void onMessage(Frame2 frame) {
        received.addElement(frame);
    }

    public final void onConnectOK(boolean isMain) {
    }

    public final void onConnectionFail(boolean isMain) {
    }

    public final void onDisconnected(boolean isMain) {
    }

    // Handles the messages received since the last tick.
    public final void update() {
        while (!received.isEmpty()) {
            Frame2 frame = (Frame2) received.elementAt(0);
            received.removeElementAt(0);
            handle(frame);
        }
    }

    private void handle(Frame2 frame) {
        switch (frame.baseImage) {
            case -27:
                GameCanvas.currentDialog = null;
                break;
            default:
                break;
        }
    }
}
