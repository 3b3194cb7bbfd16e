package app.sprite;

import java.util.Hashtable;
import java.util.Vector;

import main.GameCanvas;
import main.StringDecoder;
import sprite.BufferHolder;
import sprite.Calculator;

// Static helpers of package app.sprite (and main): guards, clock, list and session field reads.
public class FieldAccessKt {

    public static int getPhase() {
        return 0xff7b3412 ^ StringDecoder.hashOf("\u06f0\u06f1\u06e2");
    }

    public static int getEntryArea() {
        return 0xffa035c3 ^ StringDecoder.hashOf("\u06e3\u06e0\u06ed");
    }

    public static int guardValue() {
        return 0xffc53774 ^ StringDecoder.hashOf("\u06ea\u06e3\u06e4");
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    // The session's reader and writer threads.
    public static Thread getSenderThread(Object session) {
        return ((Calculator) session).senderThread;
    }

    public static Thread getReceiverThread(Object session) {
        return ((Calculator) session).receiverThread;
    }

    public static void notifyConnectOK(Object handler, boolean isMain) {
        ((BufferHolder) handler).onConnectOK(isMain);
    }

    public static int countItems(Object list) {
        return ((Vector) list).size();
    }

    public static void appendItem(Object list, Object item) {
        ((Vector) list).addElement(item);
    }

    public static void clearItems(Object list) {
        ((Vector) list).removeAllElements();
    }

    public static void clearCollection(Object table) {
        ((Hashtable) table).clear();
    }

    public static FrameSource getItemNames() {
        return Item3.newKeys;
    }

    public static String formatInt(int value) {
        return String.valueOf(value);
    }

    public static int getGameTick() {
        return GameCanvas.gameTick;
    }

    public static int getScreenWidth() {
        return GameCanvas.screenWidth;
    }

    public static int getHalfScreenWidth() {
        return GameCanvas.halfWidth;
    }

    // Whether the current map is drawn mirrored.
    public static boolean isMapMirrored() {
        return sprite.Settings.mirrored;
    }

    // The yes/no popup's prompt before its countdown number on a QWERTY keyboard (the caller closes it with ")").
    public static String getQwertyPopupPrompt() {
        return "Đồng ý: phím phải (";
    }

    public static String[] wrapText(Object font, String text, int width) {
        return ((InputState) font).wrapText(text, width);
    }

    // Text of the please-wait dialog.
    public static String getWaitText() {
        return "Vui lòng chờ...";
    }

    public static sprite.MenuItem getCenterCommand(Object panel) {
        return ((TextPanel) panel).centerCommand;
    }
}
