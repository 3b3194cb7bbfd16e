package game;

import app.sprite.BufferWriter;
import app.sprite.GameScreen;
import app.sprite.Palette;
import app.sprite.TextUtil;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.StringDecoder;
import sprite.Painter;

// Helpers of the crack-ball screen: ball speed and position, coins, texts, button images, translation and the request.
public class Gateway {
    public static int guard() {
        return 0x7f7c2f7a ^ StringDecoder.hashOf("\u06e2\u06e5\u06e0");
    }

    public static StringBuilder append(StringBuilder sb, String s) {
        return sb.append(s);
    }

    public static int getBallX(Object ball) {
        return Gateway.guard() > 0 ? ((Item) ball).x : 0;
    }

    public static int getBallSpeedY(Object ball) {
        return Gateway.guard() > 0 ? ((Item) ball).speedY : 0;
    }

    public static int getBallDirection(Object ball) {
        return Gateway.guard() > 0 ? ((Item) ball).direction : 0;
    }

    public static long getCoins(Object player) {
        return Gateway.guard() > 0 ? ((Palette) player).coins : 0L;
    }

    public static int getPlayerX(Object player) {
        return Gateway.guard() > 0 ? ((Palette) player).x : 0;
    }

    public static int getScreenHeight() {
        return GameCanvas.screenHeight;
    }

    public static boolean hasPointer() {
        return GameCanvas.isTouch;
    }

    // Input waits while a dialog is shown.
    public static boolean isBusy() {
        return GameCanvas.currentDialog != null;
    }

    public static String getNotEnoughText() {
        return TextUtil.getNotEnoughText();
    }

    public static String getCoinName() {
        return TextUtil.getCoinName();
    }

    public static Image getTicketIcon() {
        return GameScreen.ticketIcon;
    }

    public static Image getButtonImage() {
        return GameScreen.buttonImage;
    }

    public static Image getButtonFocusImage() {
        return GameScreen.buttonFocusImage;
    }

    public static void translate(Object g, int x, int y) {
        if (Gateway.guard() > 0) {
            ((Painter) g).translateScaled(x, y);
        }
    }

    public static void resetTranslation(Object g) {
        Graphics graphics = ((Painter) g).graphics;
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    }

    public static Object getService() {
        return BufferWriter.getInstance();
    }

    // Crack-ball request: (currency, 0) opens or replays a round, (2, n) cracks n balls.
    public static void crackBall(Object service, byte type, byte value) {
        ((BufferWriter) service).crackBall(type, value);
    }
}
