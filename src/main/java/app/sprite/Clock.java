package app.sprite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import main.GameCanvas;
import main.GameMidlet;
import main.StringDecoder;

// Static helpers of package app.sprite: opaque guards, the millisecond clock, the game tick and field reads.
public class Clock {

    public static int guard() {
        return 0xff97123e ^ StringDecoder.hashOf("\u06f0\u06f1\u06e2");
    }

    public static int getClockMode() {
        return 0xffbc13ef ^ StringDecoder.hashOf("\u06e3\u06e0\u06ed");
    }

    public static int getDefaultItem() {
        return 0xffe115a0 ^ StringDecoder.hashOf("\u06ea\u06e3\u06e4");
    }

    public static int getStatus() {
        return 0xff061751 ^ StringDecoder.hashOf("\u06f1\u06e6\u06ef");
    }

    public static int checkState() {
        return 0xff2b1902 ^ StringDecoder.hashOf("\u06e4\u06e9\u06e6");
    }

    public static int getRemaining() {
        return 0xff501ab3 ^ StringDecoder.hashOf("\u06eb\u06ec\u06f1");
    }

    public static int elapsedTicks() {
        return 0xff751c64 ^ StringDecoder.hashOf("\u06f2\u06ef\u06e8");
    }

    public static int getTickCount() {
        return 0xff9a1e15 ^ StringDecoder.hashOf("\u06e5\u06f2\u06df");
    }

    public static int sign() {
        return 0xffbf1fc6 ^ StringDecoder.hashOf("\u06ec\u06e1\u06ea");
    }

    public static int readSlot() {
        return 0xff092328 ^ StringDecoder.hashOf("\u06e6\u06e7\u06ec");
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int getGameTick() {
        return GameCanvas.gameTick;
    }

    public static int getSpriteFramePeriod(Object frame) {
        return ((SpriteFrame) frame).periodCount;
    }

    public static int getScreenWidth() {
        return GameCanvas.screenWidth;
    }

    public static GameCanvas getCanvas() {
        return GameMidlet.getCanvas();
    }

    public static int getMobX(Object mob) {
        return ((Target) mob).posX;
    }

    public static int getBossHomeX(Object panel) {
        return ((Panel) panel).homeX;
    }

    public static int getEntityY(Object palette) {
        return ((Palette) palette).y;
    }

    public static int getEffectDataHeight(Object holder) {
        return ((sprite.CacheEntryHolder) holder).spriteHeight;
    }

    public static int getSparkleAge(Object projectile) {
        return ((Projectile) projectile).age;
    }

    public static int getSparkleX(Object projectile) {
        return ((Projectile) projectile).originX;
    }

    public static int getSparkleY(Object projectile) {
        return ((Projectile) projectile).originY;
    }

    public static void countTick(Object tile) {
        ((Tile2) tile).ticks++;
    }

    // TickTask's body: nothing to advance (the canvas counts its own ticks).
    public static void tick() {
    }

    public static int getSkillId(Object skill) {
        return ((TextCounter) skill).id;
    }

    public static int getOptionValue(Object option) {
        return ((PageLink) option).value;
    }

    public static boolean hasItemOption(Object item, int optionId) {
        return ((Widget) item).hasOption(optionId);
    }

    public static int measureWidth(Object font, String text) {
        return ((InputState) font).measureWidth(text);
    }

    public static String emptyText() {
        return "";
    }

    public static Vector getMapItems() {
        return GameCanvas.mapItems;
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

    public static DataOutputStream getFrameDataOut(Object frame) {
        return Frame2.getDataOut(frame);
    }

    public static void saveBytes(String name, byte[] data) {
        SlotTable.writeBytes(name, data);
    }

    public static String getErrorMessage(Throwable e) {
        return e.toString();
    }

    public static InputStream openResourceStream(String path) {
        return Starfield.openResource(path);
    }

    public static Class getObjectClass(Object o) {
        return o.getClass();
    }

    public static void readFully(DataInputStream in, byte[] buffer) throws IOException {
        in.readFully(buffer);
    }

    // Use item: type 0, where 1 (bag), bag index, template -1.
    public static void useItem(byte type, byte where, byte index, short template) {
        BufferWriter.getInstance().useItem(type, where, index, template);
    }
}
