package app;

import java.io.PrintStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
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
    public static StringBuilder appendNumber(Object sb, int value) { return ((StringBuilder) sb).append(value); }
    public static StringBuilder appendLong(Object sb, long value) { return ((StringBuilder) sb).append(value); }
    public static String toText(Object sb) { return sb.toString(); }
    public static char toUpperCase(char c) { return Character.toUpperCase(c); }
    public static String[] splitText(String s, String separator, int index) { return GeoMath.splitOn(s, separator, index); }

    // The text box's cancel command.
    public static String cancelLabel() { return "Hủy"; }

    // Library wrappers.
    public static void add(Object vector, Object item) { ((Vector) vector).addElement(item); }
    public static TimeZone getTimeZone(String id) { return TimeZone.getTimeZone(id); }
    public static int getCalendarValue(Object calendar, int field) { return ((Calendar) calendar).get(field); }
    public static int getRandomValue(Object random, int bound) { return ((Random) random).nextInt(bound); }
    public static long currentTimeMillis() { return System.currentTimeMillis(); }
    public static int atan2Degrees(int dx, int dy) { return GeoMath.atan2Degrees(dx, dy); }

    public static void printLine(Object out, String text) {
        ((PrintStream) out).println(text);
    }

    public static void println(Object out, int value) { printLine(out, String.valueOf(value)); }

    // No-op hooks (a mob registering itself, an image slot being created).
    public static void register(Object mob) { }
    public static void tick() { }

    // The screen zoom (sprite.Painter.zoom) under its several names.
    public static int getZoom() { return Painter.zoom; }

    // The world camera x.
    public static int getCameraX() { return GameScreen.cameraX; }

    // Fonts.
    public static InputState getLargeBoldFont() { return InputState.largeBoldFont; }
    public static InputState getBoldBrownFont() { return InputState.boldBrownFont; }
    public static InputState getBoldWhiteFont() { return InputState.boldWhiteFont; }

    // Drawing.
    public static void drawTextWithShadow(Object font, Object g, String text, int x, int y, int align, Object outline) {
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
    public static int getMirroredAnchor() { return Graphics.TOP | Graphics.RIGHT; }

    // Midlet, canvas and pointer.
    public static GameMidlet getMidlet() { return GameMidlet.instance; }
    public static Object getMidletInstance() { return GameMidlet.instance; }
    public static Object getCurrentDialog() { return GameCanvas.currentDialog; }
    public static Object getServerScreen() { return GameCanvas.serverScreen; }
    public static boolean isPointerDown() { return GameCanvas.isPointerDown; }
    public static boolean isPaused() { return GameMidlet.pausedFlag != 0; }
    public static int getCommandWidth() { return 68; }

    // RMS int settings ("qwerty", "svselect"): one byte.
    public static void saveByteSetting(String name, int value) { SlotTable.writeByte(name, value); }

    // Session (sprite.Calculator).
    public static byte[] frameBytes(Object frame) { return ((Frame2) frame).toByteArray(); }
    public static boolean isMainSession(Object calc) { return ((Calculator) calc).isMain; }
    public static boolean isSessionCancelled() { return Calculator.cancelled; }

    // Map (sprite.Settings) and weather.
    public static int[] getTileCodes() { return Settings.tileCodes; }
    public static int[][][] getTileGroupCodes() { return Settings.tileGroupCodes; }
    public static Object getWaypoints() { return Settings.waypoints; }
    public static int getWaterY() { return Settings.waterY; }
    public static int getFirstVisibleColumn() { return Math.max(0, GameScreen.cameraX / Settings.cellSize); }
    public static void spawnWaterStrips(int color, int y) { ParserHolder.spawnStrips(color, y); }

    // World screen: floating texts; session start flags.
    public static int[] getFlyTextXs() { return GameScreen.flyTextX; }
    public static String[] getFlyTextStrings() { return GameScreen.flyTextString; }
    public static boolean[] getTriedServers() { return sprite.ImageLoader2.triedServers; }

    // Mob base (app.sprite.Target).
    public static int getFloorY(Object mob) { return ((app.sprite.Target) mob).groundY; }
    public static int getVelocityY(Object mob) { return ((app.sprite.Target) mob).velocityY; }
    public static boolean isHidden(Object mob) { return ((app.sprite.Target) mob).isHide; }
    public static boolean isMafuba(Object mob) { return ((app.sprite.Target) mob).isMafuba; }

    // Effect sprites (sprite.CacheEntryHolder and its parts).
    public static int getEffectDataWidth(Object holder) { return ((CacheEntryHolder) holder).spriteWidth; }
    public static short[][] getTables(Object holder) { return ((CacheEntryHolder) holder).tables; }
    public static int getSrcX(Object part) { return ((sprite.CountHolder) part).srcX; }
    public static int getSrcY(Object part) { return ((sprite.CountHolder) part).srcY; }

    // Skill darts: tail-border small images; the target character.
    public static short[] getTailBorderImages(Object tables) { return ((CodecTables) tables).tailBorderImages; }
    public static boolean hasCharFocus(Object palette) { return app.sprite.GameState2.getCharFocus(palette) != null; }
    public static boolean isCharCrit(Object character) { return ((app.sprite.Palette) character).isCrit; }

    // Images, strips, skills, text fields.
    public static int getSlotFrameCount(Object slot) { return ((ImageSlot) slot).frameCount; }
    public static Image getStripImage(Object strip) { return ((ImageStrip) strip).image; }
    public static int getStripFrameWidth(Object strip) { return ((ImageStrip) strip).frameWidth; }
    public static int getSkillCooldown(Object skill) { return ((TextCounter) skill).cooldown; }
    public static Menu getNativeInputField(Object chat) { return ((sprite.Codec) chat).textField; }
}
