package app;

import java.io.PrintStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import app.sprite.Frame2;
import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.ImageSlot;
import app.sprite.ImageStrip;
import app.sprite.InputState;
import app.sprite.SlotTable;
import app.sprite.TextCounter;
import main.GameCanvas;
import main.GameMidlet;
import sprite.CacheEntryHolder;
import sprite.Calculator;
import sprite.CodecTables;
import sprite.Menu;
import sprite.Painter;
import sprite.ParserHolder;
import sprite.Settings;

// Hub of outlined helpers: text building, fonts, zoom, camera, map and session fields, RMS settings.
public class Counter2 {

    // Text building (the callers pass a StringBuilder).
    public static StringBuilder append(Object sb, int value) { return ((StringBuilder) sb).append(value); }
    public static StringBuilder appendInt(Object sb, int value) { return ((StringBuilder) sb).append(value); }
    public static StringBuilder appendNumber(Object sb, int value) { return ((StringBuilder) sb).append(value); }
    public static StringBuilder appendSuffix(Object sb, int value) { return ((StringBuilder) sb).append(value); }
    public static StringBuilder formatValue(Object sb, int value) { return ((StringBuilder) sb).append(value); }
    public static StringBuilder appendLong(Object sb, long value) { return ((StringBuilder) sb).append(value); }
    public static String asString(Object sb) { return sb.toString(); }
    public static String builderToString(Object sb) { return sb.toString(); }
    public static String concat(Object sb) { return sb.toString(); }
    public static String join(Object sb) { return sb.toString(); }
    public static String textOf(Object sb) { return sb.toString(); }
    public static String toText(Object sb) { return sb.toString(); }
    public static String wrapText(Object sb) { return sb.toString(); }
    public static char toUpperCase(char c) { return Character.toUpperCase(c); }
    public static String[] splitText(String s, String separator, int index) { return GeoMath.splitOn(s, separator, index); }

    // The text box's cancel command.
    public static String cancelLabel() { return "Hủy"; }

    // Library wrappers.
    public static void add(Object vector, Object item) { ((Vector) vector).addElement(item); }
    public static TimeZone convertValue(String id) { return TimeZone.getTimeZone(id); }
    public static int getCalendarValue(Object calendar, int field) { return ((Calendar) calendar).get(field); }
    public static int getRandomValue(Object random, int bound) { return ((Random) random).nextInt(bound); }
    public static long getCount() { return System.currentTimeMillis(); }
    public static long now() { return System.currentTimeMillis(); }
    public static int distance(int dx, int dy) { return GeoMath.atan2Degrees(dx, dy); }

    public static void printLine(Object out, String text) {
        ((PrintStream) out).println(text);
    }

    public static void println(Object out, int value) { printLine(out, String.valueOf(value)); }
    public static void report(Object out, int value) { printLine(out, String.valueOf(value)); }

    // No-op hooks (a mob registering itself, an image slot being created).
    public static void register(Object mob) { }
    public static void tick() { }

    // The screen zoom (sprite.Painter.zoom) under its several names.
    public static int getDefaultCount() { return Painter.zoom; }
    public static int getImageCount() { return Painter.zoom; }
    public static int getLevel() { return Painter.zoom; }
    public static int getVariant() { return Painter.zoom; }
    public static int textSuffix() { return Painter.zoom; }

    // The world camera x.
    public static int getCameraX() { return GameScreen.cameraX; }
    public static int getCounterValue() { return GameScreen.cameraX; }
    public static int getViewX() { return GameScreen.cameraX; }
    public static int countCaret() { return GameScreen.cameraX; }

    // Fonts.
    public static InputState getFont() { return InputState.largeBoldFont; }
    public static InputState getGraphics() { return InputState.largeBoldFont; }
    public static InputState font() { return InputState.largeBoldFont; }
    public static InputState fontInstance() { return InputState.boldBrownFont; }
    public static InputState getDefaultStyle() { return InputState.boldBrownFont; }
    public static InputState getInstance() { return InputState.boldWhiteFont; }
    public static InputState getShortcutLabel() { return InputState.boldWhiteFont; }

    // Drawing.
    public static void drawTile(Object font, Object g, String text, int x, int y, int align, Object outline) {
        ((InputState) font).drawTextWithShadow((Painter) g, text, x, y, align, outline instanceof InputState ? (InputState) outline : null);
    }

    public static void drawBox(int x, int y, int w, int h, Object g) {
        Painter p = (Painter) g;
        p.applyColor(0x1d1d1d);
        p.fillScaledRect(x, y, w, h);
        p.applyColor(0xffffff);
        p.drawScaledBorder(x, y, w, h);
    }

    public static void resetClip(Object g) { ((Painter) g).setScaledClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight); }

    // Effect frame anchors: TOP|RIGHT for the mirrored parts.
    public static int getOffset() { return 24; }
    public static int getTimeout() { return 24; }

    // Midlet, canvas and pointer.
    public static GameMidlet getMidlet() { return GameMidlet.instance; }
    public static GameMidlet midlet() { return GameMidlet.instance; }
    public static Object getNamePart() { return GameMidlet.instance; }
    public static Object getDialogComponent() { return GameCanvas.currentDialog; }
    public static Object getMaskValue() { return GameCanvas.serverScreen; }
    public static boolean isReady() { return GameCanvas.isPointerDown; }
    public static boolean isPaused() { return GameMidlet.pausedFlag != 0; }
    public static int nextCandidate() { return 68; }

    // RMS int settings ("qwerty", "svselect"): one byte.
    public static void saveSetting(String name, int value) { SlotTable.writeByte(name, value); }
    public static void showDialog(String name, int value) { SlotTable.writeByte(name, value); }

    // Session (sprite.Calculator).
    public static byte[] dataOf(Object frame) { return ((Frame2) frame).toByteArray(); }
    public static boolean isPrimary(Object calc) { return ((Calculator) calc).isMain; }
    public static boolean isVisible(Object calc) { return ((Calculator) calc).isMain; }
    public static boolean getCounterItem(Object calc) { return ((Calculator) calc).isMain; }
    public static boolean isClosing() { return Calculator.cancelled; }

    // Map (sprite.Settings) and weather.
    public static int[] getGrid() { return Settings.tileCodes; }
    public static int[][][] getGridRow() { return Settings.tileGroupCodes; }
    public static Object getItemsB() { return Settings.waypoints; }
    public static int getMaxValue() { return Settings.waterY; }
    public static int getBaseValue() { return Math.max(0, GameScreen.cameraX / Settings.cellSize); }
    public static void fillColor(int color, int y) { ParserHolder.spawnStrips(color, y); }

    // World screen: floating texts; session start flags.
    public static int[] getSlotX() { return GameScreen.flyTextX; }
    public static String[] getSlotA() { return GameScreen.flyTextString; }
    public static boolean[] getSlots() { return sprite.ImageLoader2.triedServers; }

    // Mob base (app.sprite.Target).
    public static int getFloorY(Object mob) { return ((app.sprite.Target) mob).groundY; }
    public static int getVelocityY(Object mob) { return ((app.sprite.Target) mob).velocityY; }
    public static boolean isHidden(Object mob) { return ((app.sprite.Target) mob).isHide; }
    public static boolean isPlain(Object mob) { return ((app.sprite.Target) mob).isMafuba; }
    public static boolean isStatic(Object mob) { return ((app.sprite.Target) mob).isMafuba; }

    // Effect sprites (sprite.CacheEntryHolder and its parts).
    public static int getFrameCount(Object holder) { return ((CacheEntryHolder) holder).spriteWidth; }
    public static int getFrameWidth(Object holder) { return ((CacheEntryHolder) holder).spriteWidth; }
    public static short[][] getTables(Object holder) { return ((CacheEntryHolder) holder).tables; }
    public static int getSrcX(Object part) { return ((sprite.CountHolder) part).srcX; }
    public static int getSrcY(Object part) { return ((sprite.CountHolder) part).srcY; }

    // Skill darts: tail-border small images; the target character.
    public static short[] getImages(Object tables) { return ((CodecTables) tables).tailBorderImages; }
    public static boolean isReadyCheck(Object palette) { return app.sprite.GameState2.getCharFocus(palette) != null; }
    public static boolean nodeSize(Object character) { return ((app.sprite.Palette) character).isCrit; }

    // Images, strips, skills, text fields.
    public static int getCellCount(Object slot) { return ((ImageSlot) slot).frameCount; }
    public static Image getIconFrom(Object strip) { return ((ImageStrip) strip).image; }
    public static int getCount(Object strip) { return ((ImageStrip) strip).frameWidth; }
    public static int getRank(Object skill) { return ((TextCounter) skill).cooldown; }
    public static Menu getIconField(Object chat) { return ((sprite.Codec) chat).textField; }
}
