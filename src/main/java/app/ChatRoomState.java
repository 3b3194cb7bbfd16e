package app;

import java.io.PrintStream;
import java.util.Random;
import java.util.Vector;

import app.sprite.BaseCanvas;
import app.sprite.BufferRecord;
import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.ImageSlot;
import app.sprite.ImageStrip;
import app.sprite.InputState;
import app.sprite.Item3;
import app.sprite.PageLink;
import app.sprite.SpriteFrame;
import app.sprite.Tag;
import app.sprite.Widget;
import javax.microedition.lcdui.Image;
import main.GameCanvas;
import main.GameMidlet;
import sprite.Calculator;
import sprite.EntryWriter;
import sprite.MenuItem;
import sprite.Painter;
import sprite.ParserHolder;
import sprite.Settings;

// Hub of outlined helpers: text building, camera and map fields, session and midlet hooks, small call-throughs.
public class ChatRoomState {

    // Text building (the callers pass a StringBuilder; appendValue a StringBuffer).
    public static StringBuilder appendNumber(Object sb, int value) { return ((StringBuilder) sb).append(value); }
    public static StringBuilder appendLong(Object sb, long value) { return ((StringBuilder) sb).append(value); }
    public static StringBuffer appendValue(Object sb, int value) { return ((StringBuffer) sb).append(value); }
    public static String builderToString(Object sb) { return sb.toString(); }
    public static String replaceText(String s, String from, String to) { return GeoMath.replaceAll(s, from, to); }
    public static String[] split(String s, String separator, int index) { return GeoMath.splitOn(s, separator, index); }

    // Library wrappers.
    public static int nextInt(Object random, int bound) { return ((Random) random).nextInt(bound); }
    public static void insertAt(Object vector, Object item, int index) { ((Vector) vector).insertElementAt(item, index); }
    public static long currentTimeMillis() { return System.currentTimeMillis(); }
    public static void printLine(Object out, String text) { ((PrintStream) out).println(text); }

    // Midlet, canvas and session.
    public static GameMidlet getMidlet() { return GameMidlet.instance; }
    public static void showCanvas(Object midlet) { BaseCanvas.show((GameMidlet) midlet); }
    public static Calculator getFallbackSession() { return Calculator.getFallback(); }

    // The screen zoom (sprite.Painter.zoom).
    public static int getZoom() { return Painter.zoom; }

    // World camera and map (sprite.Settings.pixelWidth is the map width in pixels).
    public static int getCameraX() { return GameScreen.cameraX; }
    public static void moveCamera(int cameraX, int cameraY) { GameScreen.moveCamera(cameraX, cameraY); }
    public static int getWorldWidth() { return Settings.pixelWidth; }
    public static BufferRecord getItemImages() { return Item3.images; }
    public static int[] getCloudYs() { return ParserHolder.cloudYs; }
    public static Image getButtonImage() { return GameScreen.buttonImage; }

    // Watchdog timestamps shown by GeoMath.logTrace.
    public static long getLastControllerTime() { return GameCanvas.lastControllerTime; }
    public static long getLastMapTime() { return GameCanvas.lastMapTime; }
    public static void setLastControllerTime(long time) { GameCanvas.lastControllerTime = time; }

    // Drawing.
    public static InputState getBoldRedFont() { return InputState.boldRedFont; }
    public static InputState getBoldBrownFont() { return InputState.boldBrownFont; }
    public static int getTranslateY(Object g) { return ((Painter) g).getScaledTranslateY(); }
    public static void paintCanvasBackground(Object g) { GameCanvas.paintBackground((Painter) g); }
    public static void drawCommand(Object command, Object g) { ((MenuItem) command).paint((Painter) g); }

    public static void drawSpriteFrameCell(Object frame, Object g, int transform, int frameNumber, int x, int y, int frameWidth, int frameHeight, int anchor) {
        ((SpriteFrame) frame).draw((Painter) g, transform, frameNumber, x, y, frameWidth, frameHeight, anchor);
    }

    public static void drawStripFrame(Object strip, int frame, int x, int y, int transform, int anchor, Object g) {
        ((ImageStrip) strip).drawFrame(frame, x, y, transform, anchor, (Painter) g);
    }

    // Images by name (app.sprite.ImageSlot).
    public static int getSlotFrameCount(Object slot) { return ((ImageSlot) slot).frameCount; }
    public static int getSlotRetryCountdown(Object slot) { return ((ImageSlot) slot).retryCountdown; }
    public static long getSlotLastUsed(Object slot) { return ((ImageSlot) slot).lastUsed; }

    // Items and their options.
    public static PageLink[] getItemOptions(Object item) { return ((Widget) item).options; }
    public static int getItemAnchor(Object item) { return ((Widget) item).anchor; }
    public static int getOptionTemplateId(Object tag) { return ((Tag) tag).id; }

    // Clan messages, weather particles near characters, map-effect projectiles.
    public static int getClanMessageId(Object message) { return ((EntryWriter) message).id; }
    public static boolean isActorActive(Object actor) { return !((app.sprite.Palette) actor).isIdle(); }
    public static int getActorX(Object actor) { return ((app.sprite.Palette) actor).x; }
    public static int getSparkleDelay(Object projectile) { return ((app.sprite.Projectile) projectile).delay; }
    public static int getSparkleFrame(Object projectile) { return ((app.sprite.Projectile) projectile).frame; }
}
