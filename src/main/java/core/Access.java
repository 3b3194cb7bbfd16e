package core;

import app.sprite.GameScreen;
import app.sprite.ImageStrip;
import app.sprite.TextUtil;

import game.Item;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import sprite.Painter;

// Helpers of the crack-ball screen: ball fields, sprite strips, camera x, icons, texts and the log.
public class Access {
    public static int getBallY(Object ball) {
        return ((Item) ball).y;
    }

    public static boolean isBallLanded(Object ball) {
        return ((Item) ball).landed;
    }

    public static boolean isBallVisible(Object ball) {
        return ((Item) ball).visible;
    }

    public static int getBallOrbitIndex(Object ball) {
        return ((Item) ball).orbitIndex;
    }

    public static int getStripFrameWidth(Object strip) {
        return ((ImageStrip) strip).frameWidth;
    }

    public static void drawStripFrame(Object strip, int frame, int x, int y, int transform, int anchor, Object g) {
        ((ImageStrip) strip).drawFrame(frame, x, y, transform, anchor, (Painter) g);
    }

    public static int centerAnchor() {
        return Graphics.HCENTER | Graphics.VCENTER;
    }

    public static int getCameraX() {
        return GameScreen.cameraX;
    }

    public static Image getGemIcon() {
        return GameScreen.gemIcon;
    }

    public static Image getPremiumIcon() {
        return GameScreen.premiumIcon;
    }

    public static String getGemName() {
        return TextUtil.getGemName();
    }

    public static boolean isOpen(Object popup) {
        return popup != null;
    }

    public static StringBuilder append(StringBuilder sb, int value) {
        return sb.append(value);
    }

    public static String asString(StringBuilder sb) {
        return sb.toString();
    }

    public static void log(String tag, String message) {
        System.out.println(tag + message);
    }
}
