package sprite;

import app.sprite.Palette;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import app.sprite.BaseScreen;
import app.sprite.GeoMath;
import app.sprite.InputState;
import app.sprite.SpriteFrame;
import app.sprite.Starfield;
import main.GameCanvas;
import main.GameMidlet;
import main.StringDecoder;

// Static helpers of package sprite: opaque guards, the millisecond clock, the game tick and field reads.
public class Clock {

    public static int guard() {
        return 0xff37485e ^ StringDecoder.hashOf("\u06e0\u06ed\u06ee");
    }

    public static int dialogGuard() {
        return 0xff5c4a0f ^ StringDecoder.hashOf("\u06e7\u06f0\u06e5");
    }

    public static int getCheckValue() {
        return 0xff814bc0 ^ StringDecoder.hashOf("\u06ee\u06df\u06f0");
    }

    public static int mapGuard() {
        return 0xffa64d71 ^ StringDecoder.hashOf("\u06e1\u06e2\u06e7");
    }

    public static int effectDataGuard() {
        return 0xffcb4f22 ^ StringDecoder.hashOf("\u06e8\u06e5\u06f2");
    }

    public static int dartGuard() {
        return 0xfff050d3 ^ StringDecoder.hashOf("\u06ef\u06e8\u06e9");
    }

    public static int state() {
        return 0xff155284 ^ StringDecoder.hashOf("\u06e2\u06eb\u06e0");
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int getGameTick() {
        return GameCanvas.gameTick;
    }

    public static int countItems(Object list) {
        return ((Vector) list).size();
    }

    public static void appendItem(Object list, Object item) {
        ((Vector) list).addElement(item);
    }

    public static String substringOf(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    public static String formatInt(int value) {
        return String.valueOf(value);
    }

    public static InputStream openResourceStream(String path) {
        return Starfield.openResource(path);
    }

    public static void writeShort(DataOutputStream out, int value) throws IOException {
        out.writeShort(value);
    }

    // The session's two worker threads.
    public static Thread senderThreadOf(Object session) {
        return ((Calculator) session).senderThread;
    }

    public static Thread receiverThreadOf(Object session) {
        return ((Calculator) session).receiverThread;
    }

    public static String[] wrapText(Object font, String text, int width) {
        return ((InputState) font).wrapText(text, width);
    }

    public static String getFieldText(Object field) {
        return ((Menu) field).getText();
    }

    public static int getFieldHeight(Object field) {
        return ((Menu) field).height;
    }

    // Message box with an OK command.
    public static void showOkDialog(String text) {
        GameCanvas.showOkDialog(text);
    }

    // Texts of the client-input dialog: its message when a field is empty, its Close and OK buttons.
    public static String getEmptyFieldMessage() {
        return "Vui lòng nhập đủ các ô";
    }

    public static String getCloseLabel() {
        return "Đóng";
    }

    public static String getOkLabel() {
        return "OK";
    }

    // Height of a command button (width: Counter2.getCommandWidth()).
    public static int getButtonHeight() {
        return 26;
    }

    public static Object getCommandParam(Object command) {
        return ((MenuItem) command).param;
    }

    public static void performAction(Object listener, int id, Object param) {
        ((IndexConsumer) listener).accept(id, param);
    }

    public static int getMapWidth() {
        return Settings.mapWidth;
    }

    // Largest camera x: the map's last column (which Settings.drawBoard leaves out) stays off the screen.
    public static int getMaxCameraX() {
        return Settings.pixelWidth - Settings.cellSize - GameCanvas.screenWidth;
    }

    public static app.sprite.FrameSource getMapItems() {
        return Settings.backgroundItems;
    }

    // No object with a target map is kept in the tree.
    public static Object getTargetMapId() {
        return null;
    }

    public static int intValueOf(Object mapId) {
        return ((Integer) mapId).intValue();
    }

    public static int getPlayerY(Object palette) {
        return ((Palette) palette).y;
    }

    public static int getLegPart(Object palette) {
        return ((Palette) palette).leg;
    }

    public static Object getMobFocus(Object palette) {
        return ((Palette) palette).mobFocus;
    }

    public static int yOf(Object o) {
        return o instanceof Palette ? ((Palette) o).y : ((app.sprite.Target) o).posY;
    }

    public static int getTrailY(Object offset) {
        return ((app.sprite.Offset) offset).y;
    }

    public static short[][] getHeadBorderImages(Object dart) {
        return ((CodecTables) dart).headBorderImages;
    }

    public static short[] getOddSparkleImages(Object dart) {
        return ((CodecTables) dart).oddSparkleImages;
    }

    public static int normalizeAngle(int angle) {
        return GeoMath.normalizeAngle(angle);
    }

    public static void noOp(Object shooter) {
    }

    public static Image getEffectDataImage(Object holder) {
        return ((CacheEntryHolder) holder).image;
    }

    public static Image[] getAtlasImages() {
        return SpriteLoader.atlasImages;
    }

    public static long getSpriteFrameLastDrawn(Object frame) {
        return ((SpriteFrame) frame).lastDrawnPeriod;
    }

    public static InputState getNumberGrayFont() {
        return InputState.numberGrayFont;
    }

    public static String getServerHost() {
        return GameMidlet.serverHost;
    }

    public static Object getNextScreen() {
        return main.Painter.nextScreen;
    }

    public static boolean isMidletStarted() {
        return GameMidlet.isStarted();
    }

    public static void activateScreen(Object screen) {
        ((BaseScreen) screen).activate();
    }

    public static void removeAll(Object list) {
        ((Vector) list).removeAllElements();
    }
}
