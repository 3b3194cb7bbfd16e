package sprite;

import app.sprite.Palette;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import app.Counter2;
import app.cache.Accessors;
import app.sprite.Camera;
import app.sprite.InputState;
import app.sprite.BufferWriter;
import app.sprite.Sprite;
import main.GameCanvas;
import main.StringDecoder;

// Helpers of package sprite: guards, decoders, string building and field reads of buttons, dialogs, timers, darts and the map.
public class CalendarOps {
    public static int count() {
        return 0x7fe4eeac ^ StringDecoder.hashOf("\u06e1\u06e2\u06df");
    }

    public static int getCheckValue() {
        return 0x7f28c8dc ^ StringDecoder.hashOf("\u06e1\u06e0\u06e4");
    }

    public static int getDebugLevel() {
        return 0x7fa38f30 ^ StringDecoder.hashOf("\u06e2\u06e3\u06df");
    }

    public static int getMode() {
        return 0x7f0aea44 ^ StringDecoder.hashOf("\u06e1\u06e5\u06df");
    }

    public static int getTimeLeft() {
        return 0x7f615916 ^ StringDecoder.hashOf("\u06e3\u06e3\u06e5");
    }

    public static int guard() {
        return 0x7fa72253 ^ StringDecoder.hashOf("\u06e1\u06e0\u06df");
    }

    public static int sizeState() {
        return 0x7fc94ea6 ^ StringDecoder.hashOf("\u06e4\u06e3\u06e1");
    }

    public static int state() {
        return 0x7f8a8c93 ^ StringDecoder.hashOf("\u06e3\u06e1\u06e3");
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder appendString(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder buildKey(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static int parseNumber(String text) {
        return Integer.parseInt(text);
    }

    public static String getText(String text) {
        return text.trim();
    }

    public static String getLabel() {
        return main.GameMidlet.decodedTitle;
    }

    public static Object getItemAt(Vector list, int index) {
        return list.elementAt(index);
    }

    public static void removeItemAt(Vector list, int index) {
        list.removeElementAt(index);
    }

    // java.lang.reflect is not in CLDC: builds the two-dimensional int array directly.
    public static Object newArray(Class type, int[] dims) {
        return new int[dims[0]][dims[1]];
    }

    public static void logError(IOException e) {
        e.printStackTrace();
    }

    public static void logInterruptSafe(InterruptedException e) {
        e.printStackTrace();
    }

    public static boolean isReady() {
        return GameCanvas.isTouch;
    }

    // While the map loads, Settings.drawBoard draws nothing.
    public static boolean isMapLoading() {
        return app.sprite.GameScreen.isLoadingMap;
    }

    // Whether a point of the map lies in the camera view.
    public static boolean isWithin(int x, int y) {
        return x >= Counter2.getCameraX() && x <= Counter2.getCameraX() + GameCanvas.w
                && y >= Accessors.getCameraY() && y <= Accessors.getCameraY() + GameCanvas.h + 30;
    }

    public static void drawLayer(Object font, Object g, String text, int x, int y) {
        ((InputState) font).drawText((Painter) g, text, x, y, 2);
    }

    public static void drawPixel(Object g, int x, int y, int color) {
        ((Painter) g).applyColor(color);
        ((Painter) g).fillScaledRect(x, y, 1, 1);
    }

    public static InputState altFont() {
        return InputState.boldFocusedFont;
    }

    public static InputState getAnchor() {
        return InputState.boldGreen2Font;
    }

    public static Image imageOf(Object item) {
        return ((MenuItem) item).paused;
    }

    public static Image markerImage() {
        return Camera.flareImage;
    }

    public static MenuItem getCounterValue(Object dialog) {
        return ((ButtonDialog) dialog).leftCommand;
    }

    public static boolean isVisible3(Object field) {
        return ((Menu) field).focused;
    }

    public static void setLevel(Object field, int key) {
        ((Menu) field).keyPressed(key);
    }

    public static int getIconField(Object field) {
        return ((Menu) field).x;
    }

    public static Object getTarget() {
        return BufferWriter.getInstance();
    }

    public static Object getTrackedIndex() {
        return BufferWriter.getInstance();
    }

    public static boolean isOpen(Object calc) {
        return ((Calculator) calc).debugEnabled;
    }

    public static boolean isConnecting(Object calc) {
        return ((Calculator) calc).label;
    }

    public static boolean readEnabledField(Object calc) {
        return ((Calculator) calc).label;
    }

    public static Object getNestedItem(Object calc) {
        return ((Calculator) calc).CacheEntryHolder;
    }

    public static short readShortValue2(Object holder) {
        return ((CodeHolder) holder).code;
    }

    public static int getLevelValue(Object holder) {
        return ((CodeHolder) holder).seconds;
    }

    // Text timers shown on the world screen.
    public static Vector fetchLayout() {
        return GameCanvas.textTimers;
    }

    public static short[] getCodes(Object holder) {
        return ((CacheEntryHolder) holder).busy;
    }

    public static short countItems(Object dartInfo) {
        return ((CodecTables) dartInfo).keyA;
    }

    public static int getCount(Object character) {
        return ((Palette) character).x;
    }

    public static int getTypeCode(Object character) {
        return ((Palette) character).x;
    }

    public static int getRowCount(Object character) {
        return ((Palette) character).head;
    }

    public static int getIndex2(Object character) {
        return ((Palette) character).leg;
    }

    public static int[][][] getGridCells() {
        return Palette.charInfo;
    }

    // Height of the dart's target (a mob or a character).
    public static int sizeOf(Object target) {
        return ((Sprite) target).getHeight();
    }

    public static int getMinX(Object waypoint) {
        return ((Candidate) waypoint).minX;
    }

    public static int getMaxY(Object waypoint) {
        return ((Candidate) waypoint).maxY;
    }

    // Map id and background type of the current map.
    public static int getKeyCode() {
        return Settings.debugEnabled;
    }

    public static int getLevelNum() {
        return Settings.label;
    }

    public static Image getPanelImage() {
        return Settings.bannerImg;
    }

    // Server list: addresses and ports parallel to the names of the server picker.
    public static String[] getValues() {
        return GameCanvas.serverAddresses;
    }

    public static int[] getArrayValues() {
        return GameCanvas.serverPorts;
    }

    public static Object getDefaultCount() {
        return GameCanvas.currentScreen;
    }
}
