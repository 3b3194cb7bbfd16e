package main;

import app.cache.Anchor;
import app.sprite.BaseScreen;
import app.sprite.BufferWriter;
import app.sprite.DataStore;
import app.sprite.FrameData;
import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.InputState;
import app.sprite.Item3;
import app.sprite.ItemPanel;
import app.sprite.ItemSpec;
import app.sprite.LayerInfo2;
import app.sprite.Palette;
import app.sprite.SpriteFrame;
import app.sprite.Target;
import app.sprite.TaskHandle;
import app.sprite.TextPanel;
import app.sprite.TextFormats;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import sprite.ButtonDialog;
import sprite.CacheEntryHolder;
import sprite.Calculator;
import sprite.Candidate;
import sprite.CodecTables;
import sprite.CountHolder;
import sprite.IndexConsumer;
import sprite.MenuItem;
import sprite.Painter;
import sprite.ParserHolder;
import sprite.Settings;
import sprite.SpriteLoader;

// Outlined guards, field reads, library calls and string decoders shared by the client's classes.
public class GuardedAccessors {

    // Guards: opaque constants whose sign the call sites test.
    public static int getStatusCode() {
        return 0x6b4cb242 ^ StringDecoder.hashOf("\u06f0\u06e3\u06e8");
    }

    public static int guardValue() {
        return 0x0becd7b0 ^ StringDecoder.hashOf("\u06eb\u06e0\u06e6");
    }

    public static int checkState() {
        return 0x1818e811 ^ StringDecoder.hashOf("\u06e0\u06e1\u06f0");
    }

    public static int fontGuard() {
        return 0x1600a35a ^ StringDecoder.hashOf("\u06ef\u06e5\u06e0");
    }

    public static int getGuardValue() {
        return 0x3d9c1724 ^ StringDecoder.hashOf("\u06ec\u06ec\u06e1");
    }

    public static int guard() {
        return 0x0f21ddb6 ^ StringDecoder.hashOf("\u06e1\u06f0\u06ec");
    }

    public static int textGuard() {
        return 0x1a61dbe2 ^ StringDecoder.hashOf("\u06e8\u06f0\u06e4");
    }

    public static int statusFlag() {
        return 0x5f557203 ^ StringDecoder.hashOf("\u06f1\u06f1\u06e5");
    }

    public static int spriteLoaderGuard() {
        return 0x7f150524 ^ StringDecoder.hashOf("\u06e0\u06f2\u06e5");
    }

    public static int socketGuard() {
        return 0x9be4bcfc ^ StringDecoder.hashOf("\u06e9\u06ed\u06e8");
    }

    public static int state() {
        return 0xeeeacbe2 ^ StringDecoder.hashOf("\u06e4\u06e9\u06e3");
    }

    // Mobs (Panel, AnimatedSprite): y, state, hit flash, health.
    public static int getMobY(Object o) {
        return ((Target) o).posY;
    }

    public static int getMobState(Object o) {
        return ((Target) o).state;
    }

    public static int getHitFlash(Object o) {
        return ((Target) o).hitFlash;
    }

    public static int getBossLevel(Object o) {
        return ((Target) o).bossLevel;
    }

    public static int getHealth(Object o) {
        return ((Target) o).health;
    }

    public static void drawFrame(Object h, Object g, int frame, int x, int y, int mode, int xform) {
        ((CacheEntryHolder) h).draw((Painter) g, frame, x, y, mode, xform);
    }

    // Effect data (CacheEntryHolder, its frames and parts).
    public static short[] getFrameXCoords(Object o) {
        return ((FrameData) o).xCoords;
    }

    public static byte[] getFramePartIds(Object o) {
        return ((FrameData) o).partIds;
    }

    public static int getPartId(Object o) {
        return ((CountHolder) o).id;
    }

    public static int getPartWidth(Object o) {
        return ((CountHolder) o).width;
    }

    public static int getEffectDataId(Object o) {
        return ((CacheEntryHolder) o).effectId;
    }

    // Skill darts (CodecTables = the dart type).
    public static short[] getTailImages(Object o) {
        return ((CodecTables) o).tailImages;
    }

    public static short getStartSpeed(Object o) {
        return ((CodecTables) o).startSpeed;
    }

    public static boolean isCharVisible(Object o) {
        return ((Palette) o).visible;
    }

    // Math.
    public static int abs(int v) {
        return Math.abs(v);
    }

    public static int intValue(int v) {
        return v;
    }

    public static Random getRandom() {
        return GeoMath.random;
    }

    // Drawing.
    public static Graphics getGraphics(Object o) {
        return ((Painter) o).graphics;
    }

    public static void setClip(Object g, int x, int y, int w, int h) {
        ((Painter) g).setScaledClip(x, y, w, h);
    }

    // A pop-up box: filled with the colour (-1: white) and framed in black.
    public static void drawPopupBox(Object g, int x, int y, int w, int h, int color, boolean button) {
        Painter p = (Painter) g;
        p.fillColorRect(x, y, w, h, color & 0xffffff);
        p.applyColor(0);
        p.drawScaledBorder(x, y, w - 1, h - 1);
    }

    public static void drawDialogBox(Object g, int x, int y, int w, int h, int color, boolean button) {
        drawPopupBox(g, x, y, w, h, color, button);
    }

    // Background items of one layer (the map's current item list).
    public static void drawItemLayer(Object g, int layer) {
        Vector items = Settings.backgroundItems;
        for (int i = 0; i < items.size(); i++) {
            Item3 item = (Item3) items.elementAt(i);
            if (item.layer == layer) {
                item.paint((Painter) g);
            }
        }
    }

    public static void drawShadowedText(Object font, Object g, String s, int x, int y, int align, Object outline) {
        ((InputState) font).drawTextWithShadow((Painter) g, s, x, y, align, (InputState) outline);
    }

    // One line of text in a box of w x h (the countdown pop-up's message), clipped to it: a line wider than the box
    // scrolls through it, resting a moment at each end.
    public static void drawScrollingLine(Object g, String text, int x, int y, int w, int h, Object font) {
        int over = ((InputState) font).measureWidth(text) - w;
        int shift = over > 0 ? Math.min(over, Math.max(0, (int) (System.currentTimeMillis() / 40 % (over + 50)) - 25)) : 0;
        ((Painter) g).setScaledClip(x, y - h / 2, w, h);
        ((InputState) font).drawText((Painter) g, text, x - shift, y, 0);
        ((Painter) g).setScaledClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    public static InputState getNumberYellowFont() {
        return InputState.getNumberYellowFont();
    }

    public static InputState getNumberRedFont() {
        return InputState.getNumberRedFont();
    }

    public static Image getBarMiddleImage() {
        return MenuItem.barMiddleImage();
    }

    // the shadow under an item of template type 22
    public static Image getShadowImage() {
        return Settings.shadowImage;
    }

    // Text.
    public static char charAt(String s, int i) {
        return s.charAt(i);
    }

    public static String formatDurationCompact(int seconds) {
        return TextFormats.formatDurationCompact(seconds);
    }

    public static String getPrefix() {
        return "";
    }

    public static String textZero() {
        return "";
    }

    public static String textTwo() {
        return "";
    }

    // Width of the list the message rows are drawn in (the screen's).
    public static Object getCanvas() {
        return GameCanvas.instance;
    }

    public static int getLogicalWidth(Object canvas) {
        return ((Canvas) canvas).getWidth() / Painter.zoom;
    }

    // Library wrappers.
    public static void startThread(Object thread) {
        ((Thread) thread).start();
    }

    public static void closeStream(Object in) throws IOException {
        ((InputStream) in).close();
    }

    public static void closeInput(Object in) throws IOException {
        ((InputStream) in).close();
    }

    public static void closeFrame(Object frame) {
        ((app.sprite.Frame2) frame).close();
    }

    public static void putEntry(Object map, Object key, Object value) {
        ((Hashtable) map).put(key, value);
    }

    public static int getVectorSize(Object list) {
        return ((Vector) list).size();
    }

    public static void printStackTrace(Object e) {
        ((Throwable) e).printStackTrace();
    }

    public static void printMessage(Object text) {
        System.out.println(text);
    }

    // Fields of single classes.
    public static int getBgItemImageId(Object o) {
        return ((Item3) o).imageId;
    }

    public static int getBgItemTransform(Object o) {
        return ((Item3) o).imageTransform;
    }

    public static int getItemType(Object o) {
        return ((ItemSpec) o).type;
    }

    public static String getItemName(Object o) {
        return ((ItemSpec) o).name;
    }

    public static int getSkillTemplateType(Object o) {
        return ((LayerInfo2) o).type;
    }

    public static boolean isWaitDialog(Object o) {
        return ((TextPanel) o).waiting;
    }

    public static MenuItem getLeftCommand(Object panel) {
        return ((TextPanel) panel).leftCommand;
    }

    public static MenuItem getConfirmButton(Object dialog) {
        return ((ButtonDialog) dialog).centerCommand;
    }

    public static int getCommandX(Object o) {
        return ((MenuItem) o).left;
    }

    public static String[] getClanMessageChat(Object o) {
        return ((sprite.EntryWriter) o).chat;
    }

    public static byte[] cipherKeyOf(Object o) {
        return ((Calculator) o).cipherKey;
    }

    public static Image getSpriteFrameImage(Object o) {
        return ((SpriteFrame) o).frameImage;
    }

    public static byte[] getImageChecksums() {
        return SpriteLoader.imageChecksums;
    }

    public static int getWaypointMinY(Object o) {
        return ((Candidate) o).minY;
    }

    // Statics and singletons.
    public static Palette getPlayer() {
        return GameScreen.player;
    }

    // The end of the visible tile rows (sprite.Settings) and the characters' body parts by id (sprite.SpriteLoader).
    public static int getTileRowEnd() {
        return GameScreen.tileRowEnd;
    }

    public static sprite.Bounds[] getPartBounds() {
        return sprite.Bounds.all;
    }

    public static boolean isLowGraphics() {
        return GameCanvas.lowGraphics;
    }

    public static boolean isActive() {
        return false;
    }

    public static boolean isLoadingMap() {
        return Settings.loadingMap;
    }

    public static boolean isAutoUse382On() {
        return TaskHandle.autoUse382;
    }

    public static int getCloudCount() {
        return ParserHolder.cloudCount;
    }

    public static int getEffectsDrawn() {
        return ItemPanel.effectsDrawn;
    }

    public static Anchor[] getEffectTemplates() {
        return ItemPanel.effectTemplates;
    }

    public static Hashtable getNamedImages() {
        return DataStore.namedImages;
    }

    public static BaseScreen getServerScreen() {
        return GameCanvas.serverScreen;
    }

    public static Object getNextScreen() {
        return main.Painter.nextScreen;
    }

    public static void noOp() {
    }

    // Call-throughs.
    public static void performCommand(Object command) {
        ((MenuItem) command).performAction();
    }

    public static void clearSendQueue(Object calc) {
        ((Calculator) calc).clearSendQueue();
    }

    public static void failConnection(Object calc) {
        Calculator c = (Calculator) calc;
        c.close();
        c.handler.onConnectionFail(c.isMain);
    }

    public static void requestIcon(Object service, int id) {
        ((BufferWriter) service).requestIcon(id);
    }

    public static void performAction(Object listener, int id) {
        ((IndexConsumer) listener).accept(id, null);
    }

    public static void closeDialog(Object dialog) {
        if (GameCanvas.currentDialog == dialog) {
            GameCanvas.currentDialog = null;
        }
    }
}
