package app.sprite;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.StringDecoder;
import sprite.CacheEntryHolder;
import sprite.MenuItem;
import sprite.Painter;

// Helpers of package app.sprite: guards, string building, calendar, stream and field reads of bosses, items and fonts.
public class CalendarOps {
    public static int checkState() {
        return 0x7f613ad6 ^ StringDecoder.hashOf("\u06e6\u06e6\u06e6");
    }

    public static int getCapacity() {
        return 0x7f3030f3 ^ StringDecoder.hashOf("\u06e1\u06e6\u06e1");
    }

    public static int getDayCount() {
        return 0x7f2e6c5e ^ StringDecoder.hashOf("\u06e6\u06e3\u06e1");
    }

    public static int getLimitCode() {
        return 0x7f50a310 ^ StringDecoder.hashOf("\u06df\u06e5\u06e6");
    }

    public static int getPhase() {
        return 0x7f124114 ^ StringDecoder.hashOf("\u06df\u06e0\u06df");
    }

    public static int guard() {
        return 0x7fed88d1 ^ StringDecoder.hashOf("\u06e2\u06e2\u06df");
    }

    public static int isEnabled() {
        return 0x7f77a066 ^ StringDecoder.hashOf("\u06e4\u06e6\u06e2");
    }

    public static int offsetDays() {
        return 0x7f2b83a5 ^ StringDecoder.hashOf("\u06e3\u06e6\u06df");
    }

    public static int value() {
        return 0x7f2a99a5 ^ StringDecoder.hashOf("\u06e6\u06e3\u06e5");
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static String trimText(String text) {
        return text.trim();
    }

    public static String asString(Object item) {
        return (String) item;
    }

    public static PrintStream getOut() {
        return System.out;
    }

    public static PrintStream getErr() {
        return System.err;
    }

    public static void printError(IOException e) {
        e.printStackTrace();
    }

    public static Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    public static void setTime(Object calendar, Date date) {
        ((Calendar) calendar).setTime(date);
    }

    public static int readInt(DataInputStream in) throws IOException {
        return in.readInt();
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static Enumeration getKeys(Object map) {
        return ((Hashtable) map).keys();
    }

    public static Object nextEnumerationItem(Enumeration e) {
        return e.nextElement();
    }

    public static InputStream openResource(Class cls, String path) {
        return cls.getResourceAsStream(path);
    }

    public static void translate(Object g, int x, int y) {
        ((Painter) g).translateScaled(x, y);
    }

    // Main loop flag, cleared by GameMidlet.quitGame.
    public static boolean isCanvasRunning() {
        return BaseCanvas.running;
    }

    public static boolean isAutoUse384On() {
        return TaskHandle.autoUse384;
    }

    public static boolean isTouchScreen() {
        return GameCanvas.isTouch;
    }

    public static boolean tryActivateCommand(Object command) {
        return ((MenuItem) command).tryActivate();
    }

    public static int getScreenHeight() {
        return GameCanvas.screenHeight;
    }

    public static int getCenterY() {
        return GameCanvas.halfHeight;
    }

    // Names of the servers offered by the server picker.
    public static String[] getServerNames() {
        return GameCanvas.serverNames;
    }

    public static BufferWriter getService() {
        return BufferWriter.getInstance();
    }

    public static InputState getPlainGreenFont() {
        return InputState.plainGreenFont;
    }

    public static void load(Object holder, String path) {
        ((CacheEntryHolder) holder).load(path);
    }

    public static int getBossHomeX(Object boss) {
        return ((AnimatedSprite) boss).homeX;
    }

    public static int getBossHomeY(Object boss) {
        return ((AnimatedSprite) boss).homeY;
    }

    public static int getFacing(Object boss) {
        return ((Target) boss).facing;
    }

    public static int getEntityX(Object character) {
        return ((Palette) character).x;
    }

    // A boss shot at a character: the damage lands at once.
    public static void spawnAttack(int x, int y, int damage, int damageMp, Object character, int type) {
        ArrayUtil.damage(character, damage, damageMp, false, false);
    }

    public static int getDropX(Object item) {
        return ((Camera) item).x;
    }

    public static short getItemIconId(Object spec) {
        return ((ItemSpec) spec).iconId;
    }

    public static Image getFlareImage() {
        return Camera.flareImage;
    }

    public static Image getMobHpImage() {
        return Target.imgHP;
    }

    public static int getStripFrameCount(Object strip) {
        return ((ImageStrip) strip).frameCount;
    }

    public static Tag getOptionTemplate(Object link) {
        return ((PageLink) link).template;
    }

    // Number of frames of an effect template.
    public static int getFrameCount(Object template) {
        return ValueAccessor.getTemplateFrames(template).length;
    }

    // Tile2 keeps no state to reset before its update.
    public static void prepare(Object tile) {
    }
}
