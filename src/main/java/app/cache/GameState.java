package app.cache;

import app.sprite.DataStore;
import app.sprite.FrameRecord;
import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.ImageSlot;
import app.sprite.ImageStrip;
import app.sprite.InputState;
import app.sprite.Item3;
import app.sprite.ItemSpec;
import app.sprite.Offset;
import app.sprite.Palette;
import app.sprite.Target;
import app.sprite.Widget;
import app.sprite.BufferRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.StringDecoder;
import sprite.Calculator;
import sprite.Candidate;
import sprite.CodecTables;
import sprite.EntryWriter;
import sprite.Menu;
import sprite.MenuItem;
import sprite.Painter;
import sprite.Settings;

// Static accessors of app.cache: guards, field reads, library wrappers and call-throughs used across the packages.
public class GameState {

    // MIDP transform per dart direction slot (ArrayUtil.directionSlot), 16 slots.
    private static final int[] TRANSFORMS = { 0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1 };

    // guards

    public static int checkState() {
        return 0x001ad019 ^ StringDecoder.hashOf("\u06ea\u06df\u06e4");
    }

    public static int counterValue() {
        return 0x001abed2 ^ StringDecoder.hashOf("\u06e5\u06e9\u06e4");
    }

    public static int getCheckValue() {
        return 0x001ac233 ^ StringDecoder.hashOf("\u06e6\u06e6\u06e6");
    }

    public static int getCodeCount() {
        return 0x001accf6 ^ StringDecoder.hashOf("\u06e9\u06e1\u06e9");
    }

    public static int getCount() {
        return 0x001aa8b5 ^ StringDecoder.hashOf("\u06df\u06ec\u06eb");
    }

    public static int getIndexCode() {
        return 0x001abe41 ^ StringDecoder.hashOf("\u06e5\u06e4\u06e0");
    }

    public static int getLevel() {
        return 0x001abdef ^ StringDecoder.hashOf("\u06e5\u06e0\u06e5");
    }

    public static int getMinStatus() {
        return 0x001ad42d ^ StringDecoder.hashOf("\u06eb\u06e0\u06e6");
    }

    public static int getMode() {
        return 0x001ac633 ^ StringDecoder.hashOf("\u06e7\u06eb\u06df");
    }

    public static int getOnlineText() {
        return 0x001ab2bd ^ StringDecoder.hashOf("\u06e2\u06e1\u06e9");
    }

    public static int getState() {
        return 0x001ad1d8 ^ StringDecoder.hashOf("\u06ea\u06eb\u06ea");
    }

    public static int getTileFlagCount() {
        return 0x001aab3e ^ StringDecoder.hashOf("\u06e0\u06e1\u06e7");
    }

    public static int guard() {
        return 0x001aab6b ^ StringDecoder.hashOf("\u06e0\u06e4\u06e4");
    }

    public static int guardState() {
        return 0x001abb3d ^ StringDecoder.hashOf("\u06e4\u06ec\u06e0");
    }

    public static int guardValue() {
        return 0x001aa781 ^ StringDecoder.hashOf("\u06df\u06e4\u06eb");
    }

    public static int mode() {
        return 0x001ac1a5 ^ StringDecoder.hashOf("\u06e6\u06e2\u06e4");
    }

    public static int readyFlag() {
        return 0x001ace72 ^ StringDecoder.hashOf("\u06e9\u06ec\u06e6");
    }

    public static int sceneCount() {
        return 0x001ad8ab ^ StringDecoder.hashOf("\u06ec\u06e8\u06e6");
    }

    public static int state() {
        return 0x001aa691 ^ StringDecoder.hashOf("\u06df\u06df\u06df");
    }

    public static int stateValue() {
        return 0x001aa855 ^ StringDecoder.hashOf("\u06df\u06e8\u06df");
    }

    // decoders

    // decoy key mixing of StringDecoder.decodeString: the hash of the text, in hex
    public static String mixKey(Object text) {
        return Integer.toHexString(text.toString().hashCode());
    }

    // session (sprite.Calculator) and streams

    public static Calculator getMainSession() {
        return Calculator.getInstance();
    }

    public static int sentBytesOf(Object calc) {
        return guard() > 0 ? ((Calculator) calc).sentBytes : 0;
    }

    public static DataInputStream inputOf(Object calc) {
        return guard() > 0 ? ((Calculator) calc).input : null;
    }

    public static void writeByte(Object out, int b) throws IOException {
        ((DataOutputStream) out).writeByte(b);
    }

    public static void writeByteTo(Object out, int b) throws IOException {
        ((DataOutputStream) out).writeByte(b);
    }

    public static void writeBytes(Object out, byte[] data) throws IOException {
        ((DataOutputStream) out).write(data);
    }

    public static void flush(Object out) throws IOException {
        ((DataOutputStream) out).flush();
    }

    public static void closeOutput(Object out) throws IOException {
        ((DataOutputStream) out).close();
    }

    public static void closeStream(Object out) throws IOException {
        ((DataOutputStream) out).close();
    }

    public static int read(Object in) throws IOException {
        return ((DataInputStream) in).read();
    }

    // threads

    public static void pause(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    public static void sleepFor(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    public static void sleepMs(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    // GameMidlet.quitGame: quit proceeds unless the task is still running
    public static boolean isActive(Object task) {
        return task instanceof Thread && ((Thread) task).isAlive();
    }

    // before an auto-use poll sends its item use: nothing to prepare
    public static void prepare() {
    }

    // text

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    public static String toText(Object value) {
        return String.valueOf(value);
    }

    public static String identity(String s) {
        return s;
    }

    public static String toStr(Object buffer) {
        return buffer.toString();
    }

    public static int getTextLength(String s) {
        return s.length();
    }

    public static int indexOfFrom(String s, String part, int from) {
        return s.indexOf(part, from);
    }

    public static boolean equalsValue(Object a, Object b) {
        return a.equals(b);
    }

    // collections

    public static Object find(Object table, Object key) {
        return ((Hashtable) table).get(key);
    }

    public static Object keyOf(int key) {
        return new Integer(key);
    }

    public static void removeElement(Object list, Object item) {
        ((Vector) list).removeElement(item);
    }

    public static void removeAt(Object list, int index) {
        ((Vector) list).removeElementAt(index);
    }

    // math and random

    public static int intSqrt(int value) {
        return GeoMath.isqrt(value);
    }

    public static int scaledSin(int angle) {
        return GeoMath.sinScaled(angle);
    }

    public static int randomBetween(int from, int to) {
        return GeoMath.randomBetween(from, to);
    }

    public static int nextRandomInt(Object random) {
        return ((Random) random).nextInt();
    }

    public static int[] getTransforms() {
        return state() >= 0 ? TRANSFORMS : null;
    }

    // fonts (app.sprite.InputState) and text drawing

    public static void drawText(Object font, Object g, String s, int x, int y, int align) {
        ((InputState) font).drawText((Painter) g, s, x, y, align);
    }

    public static int fontHeight(Object font) {
        return ((InputState) font).getLineHeight();
    }

    public static InputState getPlainBlue1Font() {
        return InputState.plainBlue1Font;
    }

    public static InputState getPlainGreenFont() {
        return InputState.plainGreenFont;
    }

    public static InputState getPlainFont() {
        return InputState.plainFont;
    }

    public static InputState getPlainGreyFont() {
        return InputState.plainGreyFont;
    }

    public static InputState getPlainRedFont() {
        return InputState.plainRedFont;
    }

    public static InputState getPlainBlueFont() {
        return InputState.plainBlueFont;
    }

    // the yes/no popup's prompt before its countdown (keypad); the text field's delete command
    public static String getKeypadPopupPrompt() {
        return "Đồng ý: phím phải (";
    }

    public static String getDeleteLabel() {
        return "Xóa";
    }

    // screen, camera, pointer

    public static int getScreenHeight() {
        return GameCanvas.screenHeight;
    }

    public static int getOffsetY() {
        return GameCanvas.transY;
    }

    public static boolean isPointerClick() {
        return GameCanvas.isPointerClick;
    }

    public static int getCameraY() {
        return GameScreen.cameraY;
    }

    public static int getTileColumnEnd() {
        return GameScreen.tileColumnEnd;
    }

    public static int[] getFlyTextStates() {
        return GameScreen.flyTextState;
    }

    public static int[] getFlyTextYs() {
        return GameScreen.flyTextY;
    }

    public static Vector getItemTimers() {
        return GameCanvas.itemTimers;
    }

    // map (sprite.Settings)

    public static int[] getFlagArray() {
        return Settings.tileFlags;
    }

    public static Vector getItemTemplates() {
        return Settings.itemTemplates;
    }

    public static int getTileFlagAt(int x, int y) {
        return Settings.tileFlagsAt(x, y);
    }

    public static int getWaypointMaxX(Object candidate) {
        return ((Candidate) candidate).maxX;
    }

    // effect layer shift in sprite.CacheEntryHolder for layers 1..3: none
    public static int getLayerShift() {
        return 0;
    }

    // field reads

    public static int getBgItemX(Object item) {
        return getMinStatus() > 0 ? ((Item3) item).mapX : 0;
    }

    public static int getCommandY(Object cmd) {
        return guardValue() > 0 ? ((MenuItem) cmd).top : 0;
    }

    public static String getCommandCaption(Object cmd) {
        return guardValue() > 0 ? ((MenuItem) cmd).caption : null;
    }

    public static int getCommandActionId(Object cmd) {
        return guardValue() > 0 ? ((MenuItem) cmd).actionId : 0;
    }

    public static String getClanMessagePlayer(Object msg) {
        return getCount() > 0 ? ((EntryWriter) msg).playerName : null;
    }

    public static long getClanMessageTime(Object msg) {
        return getCount() > 0 ? ((EntryWriter) msg).time : 0L;
    }

    public static int getClanMessageReceived(Object msg) {
        return getCount() > 0 ? ((EntryWriter) msg).received : 0;
    }

    public static int getMobType(Object mob) {
        return checkState() > 0 ? ((Target) mob).type : 0;
    }

    public static int getMobHeight(Object mob) {
        return checkState() > 0 ? ((Target) mob).bodyHeight : 0;
    }

    public static int getMafubaX(Object mob) {
        return checkState() > 0 ? ((Target) mob).mafubaX : 0;
    }

    public static boolean isBoss(Object mob) {
        return checkState() > 0 ? ((Target) mob).isBoss : false;
    }

    public static Image getBarFrame() {
        return checkState() > 0 ? Target.barFrame : null;
    }

    // x of a dart target: a character or a mob
    public static int xOf(Object node) {
        return node instanceof Palette ? ((Palette) node).x : ((Target) node).posX;
    }

    public static Object getItemFocus(Object player) {
        return sceneCount() > 0 ? ((Palette) player).itemFocus : null;
    }

    public static int getTrailAge(Object offset) {
        return guardState() >= 0 ? ((Offset) offset).age : 0;
    }

    public static short[] getEvenSparkleImages(Object dart) {
        return guardState() >= 0 ? ((CodecTables) dart).evenSparkleImages : null;
    }

    public static int getStripFrameHeight(Object strip) {
        return getMode() >= 0 ? ((ImageStrip) strip).frameHeight : 0;
    }

    public static int getFrameDx(Object frame) {
        return getLevel() >= 0 ? ((FrameRecord) frame).dx : 0;
    }

    public static short getItemTemplateId(Object spec) {
        return getMinStatus() > 0 ? ((ItemSpec) spec).id : 0;
    }

    public static ItemSpec getItemTemplate(Object item) {
        return getMinStatus() > 0 ? ((Widget) item).template : null;
    }

    // call-throughs

    public static ImageSlot findSlot(String name, Object map) {
        return DataStore.getImageSlot(name, (BufferRecord) map);
    }

    // a tap on a text field: focus it (the dialog's other fields lose the focus) and open the native editor
    public static void focusField(Object field) {
        Menu[] fields = sprite.ButtonDialog.getInstance().fields;
        for (int i = 0; i < fields.length; i++) {
            fields[i].focused = false;
        }
        ((Menu) field).focused = true;
        ((Menu) field).showEditor();
    }

    // impact of a dart: no effect of its own
    public static void addImpactEffect(Object effects, int x, int y) {
    }

    // The start after a server is chosen (ImageLoader.handleStart, exitGame).
    public static int getChosenServer() { return app.sprite.ChosenServer.index; }

    public static void connectToServer() { GameCanvas.connect(); }

    public static void closeMainSession() { Calculator.closeSession(Calculator.getInstance()); }

    public static Object getCurrentDialog() { return GameCanvas.currentDialog; }

    public static Object getMapItems() { return GameCanvas.mapItems; }
}
