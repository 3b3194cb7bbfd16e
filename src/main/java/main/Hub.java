package main;

import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.InputState;
import app.sprite.Palette;
import app.sprite.TextPanel;
import app.sprite.ValueAccessor;
import app.sprite.Widget;

import game.Item;

import javax.microedition.lcdui.Image;

import sprite.Painter;

// Helpers of the crack-ball screen: the player, ball fields, fonts, text drawing, effects, menu and message box.
public class Hub {
    private static TextPanel messageBox;

    public static int guard() {
        return 0x7f18dff3 ^ StringDecoder.hashOf("\u06e0\u06e9\u06e3");
    }

    // Must be false: it guards the orbit precompute.
    public static boolean flag() {
        return Hub.guard() < 0;
    }

    public static Palette getPlayer() {
        return GameScreen.player;
    }

    public static int abs(int value) {
        return GeoMath.abs(value);
    }

    public static int getBallGroundY(Object ball) {
        return Hub.guard() > 0 ? ((Item) ball).groundY : 0;
    }

    public static int getBallSpeedX(Object ball) {
        return Hub.guard() > 0 ? ((Item) ball).speedX : 0;
    }

    public static int getBallTargetX(Object ball) {
        return Hub.guard() > 0 ? ((Item) ball).targetX : 0;
    }

    public static boolean isBallRevealed(Object ball) {
        return Hub.guard() > 0 ? ((Item) ball).revealed : false;
    }

    // Quantity of a bag item.
    public static int getItemQuantity(Object item) {
        return Hub.guard() > 0 ? ((Widget) item).quantity : 0;
    }

    public static void addEffect(Object effect) {
        app.sprite.FieldAccessKt.appendItem(ValueAccessor.getEffects(), effect);
    }

    public static Image getShadowImage() {
        return GameScreen.shadowImage;
    }

    public static InputState getPlainWhiteFont() {
        return InputState.plainWhiteFont;
    }

    public static void drawTextWithShadow(Object font, Object g, String s, int x, int y, int align, Object outlineFont) {
        if (Hub.guard() > 0) {
            ((InputState) font).drawTextWithShadow((Painter) g, s, x, y, align, (InputState) outlineFont);
        }
    }

    public static Object getMenu() {
        return GameCanvas.menu;
    }

    public static boolean isOpen(Object menu) {
        return menu != null;
    }

    public static TextPanel messageBox() {
        if (messageBox == null) {
            messageBox = new TextPanel();
        }
        return messageBox;
    }
}
