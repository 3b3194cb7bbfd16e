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

// Helpers of package sprite: guards, string building and field reads of buttons, dialogs, timers, darts and the map.
public class CalendarOps {
    public static int commandGuard() {
        return 0x7fe4eeac ^ StringDecoder.hashOf("\u06e1\u06e2\u06df");
    }

    public static int getCheckValue() {
        return 0x7f28c8dc ^ StringDecoder.hashOf("\u06e1\u06e0\u06e4");
    }

    public static int imageLoaderGuard() {
        return 0x7fa38f30 ^ StringDecoder.hashOf("\u06e2\u06e3\u06df");
    }

    public static int spriteLoaderGuard() {
        return 0x7f0aea44 ^ StringDecoder.hashOf("\u06e1\u06e5\u06df");
    }

    public static int dialogGuard() {
        return 0x7f615916 ^ StringDecoder.hashOf("\u06e3\u06e3\u06e5");
    }

    public static int guard() {
        return 0x7fa72253 ^ StringDecoder.hashOf("\u06e1\u06e0\u06df");
    }

    public static int dartGuard() {
        return 0x7fc94ea6 ^ StringDecoder.hashOf("\u06e4\u06e3\u06e1");
    }

    public static int state() {
        return 0x7f8a8c93 ^ StringDecoder.hashOf("\u06e3\u06e1\u06e3");
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static int parseNumber(String text) {
        return Integer.parseInt(text);
    }

    public static String trim(String text) {
        return text.trim();
    }

    public static String getServerHost() {
        return main.GameMidlet.serverHost;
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

    public static void logInterrupted(InterruptedException e) {
        e.printStackTrace();
    }

    public static boolean isTouchScreen() {
        return GameCanvas.isTouch;
    }

    // While the map loads, Settings.drawBoard draws nothing.
    public static boolean isMapLoading() {
        return app.sprite.GameScreen.isLoadingMap;
    }

    // Whether a point of the map lies in the camera view.
    public static boolean isInView(int x, int y) {
        return x >= Counter2.getCameraX() && x <= Counter2.getCameraX() + GameCanvas.screenWidth
                && y >= Accessors.getCameraY() && y <= Accessors.getCameraY() + GameCanvas.screenHeight + 30;
    }

    public static void drawCenteredText(Object font, Object g, String text, int x, int y) {
        ((InputState) font).drawText((Painter) g, text, x, y, 2);
    }

    public static void drawPixel(Object g, int x, int y, int color) {
        ((Painter) g).applyColor(color);
        ((Painter) g).fillScaledRect(x, y, 1, 1);
    }

    public static InputState getBoldFocusedFont() {
        return InputState.boldFocusedFont;
    }

    public static InputState getBoldGreen2Font() {
        return InputState.boldGreen2Font;
    }

    public static Image getCommandImage(Object item) {
        return ((MenuItem) item).buttonImage;
    }

    public static Image getFlareImage() {
        return Camera.flareImage;
    }

    public static MenuItem getCloseButton(Object dialog) {
        return ((ButtonDialog) dialog).leftCommand;
    }

    public static boolean isFieldFocused(Object field) {
        return ((Menu) field).focused;
    }

    public static void fieldKeyPressed(Object field, int key) {
        ((Menu) field).keyPressed(key);
    }

    public static int getFieldX(Object field) {
        return ((Menu) field).x;
    }

    public static Object getService() {
        return BufferWriter.getInstance();
    }

    public static boolean isConnected(Object calc) {
        return ((Calculator) calc).connected;
    }

    public static boolean isConnecting(Object calc) {
        return ((Calculator) calc).connecting;
    }

    public static Object getSessionHandler(Object calc) {
        return ((Calculator) calc).handler;
    }

    public static short getTimerCode(Object holder) {
        return ((CodeHolder) holder).code;
    }

    public static int getTimerSeconds(Object holder) {
        return ((CodeHolder) holder).seconds;
    }

    // Text timers shown on the world screen.
    public static Vector getTextTimers() {
        return GameCanvas.textTimers;
    }

    public static short[] getFrameSequence(Object holder) {
        return ((CacheEntryHolder) holder).frameSequence;
    }

    public static short getStepsPerTick(Object dartInfo) {
        return ((CodecTables) dartInfo).stepsPerTick;
    }

    public static int getCharX(Object character) {
        return ((Palette) character).x;
    }

    public static int getHeadPart(Object character) {
        return ((Palette) character).head;
    }

    public static int getLegPart(Object character) {
        return ((Palette) character).leg;
    }

    public static int[][][] getCharInfo() {
        return Palette.charInfo;
    }

    // Height of the dart's target (a mob or a character).
    public static int getSpriteHeight(Object target) {
        return ((Sprite) target).getHeight();
    }

    public static int getWaypointMinX(Object waypoint) {
        return ((Candidate) waypoint).minX;
    }

    public static int getWaypointMaxY(Object waypoint) {
        return ((Candidate) waypoint).maxY;
    }

    // Map id and background type of the current map.
    public static int getMapId() {
        return Settings.mapId;
    }

    public static int getBackgroundType() {
        return Settings.backgroundType;
    }

    public static Image getWaterImage() {
        return Settings.waterImage;
    }

    // Server list: addresses and ports parallel to the names of the server picker.
    public static String[] getServerAddresses() {
        return GameCanvas.serverAddresses;
    }

    public static int[] getServerPorts() {
        return GameCanvas.serverPorts;
    }

    public static Object getCurrentScreen() {
        return GameCanvas.currentScreen;
    }
}
