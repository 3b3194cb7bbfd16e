package app.sprite;

import java.util.Vector;

import main.GameCanvas;
import sprite.BufferHolder;

// The message handler of both sessions: received messages and a lost main connection wait here for the canvas tick.
public final class Controller implements BufferHolder {
    public static final byte KEY = -27;
    public static final byte MESSAGE_DIALOG = -26;

    private static final Controller instance = new Controller();
    private final Vector received = new Vector();
    private boolean lost;

    public static Controller current() {
        return instance;
    }

    public final void onMessage(Frame2 frame) {
        received.addElement(frame);
    }

    public final void onConnectOK(boolean isMain) {
    }

    public final void onConnectionFail(boolean isMain) {
        lost |= isMain;
    }

    public final void onDisconnected(boolean isMain) {
        lost |= isMain;
    }

    // Handles the messages received since the last tick; a lost main connection goes back to the server picker.
    public final void update() {
        if (lost) {
            lost = false;
            received.removeAllElements();
            GameCanvas.serverScreen.activate();
            GameCanvas.startOKDlg("");
        }
        while (!received.isEmpty()) {
            Frame2 frame = (Frame2) received.elementAt(0);
            received.removeElementAt(0);
            handle(frame);
        }
    }

    private void handle(Frame2 frame) {
        try {
            switch (frame.baseImage) {
                case KEY:
                    GameCanvas.currentDialog = null;
                    break;
                case MESSAGE_DIALOG:
                    GameCanvas.startOKDlg(frame.getDataIn().readUTF());
                    break;
                // world
                // bosses, items, effects, darts
                // mini-game
                // questions, popup, clan rows
                // icons, images, templates
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // readers: world

    // readers: bosses, items, effects, darts

    // readers: mini-game

    // readers: questions, popup, clan rows

    // readers: icons, images, templates
}
