package game;

import app.sprite.Palette;
import app.sprite.TextPanel;

import main.GameCanvas;
import main.StringDecoder;

// Helpers of the crack-ball screen: screen centre, the player's floor, ball motion, texts and messages.
public class Link {
    public static int guard() {
        return 0xffb9db43 ^ StringDecoder.hashOf("\u06e5\u06e6\u06e5");
    }

    public static int getCenterX() {
        return GameCanvas.halfWidth;
    }

    public static int getViewWidth() {
        return GameCanvas.screenWidth;
    }

    public static int getPlayerY(Object player) {
        return Link.guard() < 0 ? ((Palette) player).y : 0;
    }

    public static Motion getBallMotion(Object ball) {
        return Link.guard() < 0 ? ((Item) ball).motion : null;
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }

    // The dialog shown now, if any.
    public static Object getCurrentDialog() {
        return GameCanvas.currentDialog;
    }

    // An information message that closes by itself (TextPanel.show arms a 5 s timer and sets the please-wait text,
    // which the message then replaces).
    public static void showMessage(Object box, String text, int type) {
        if (Link.guard() < 0) {
            ((TextPanel) box).show();
            ((TextPanel) box).setText(text);
        }
    }
}
