package app.sprite;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GuardedAccessors;
import sprite.CodeHolder;
import sprite.CodecTables;
import sprite.IndexConsumer;
import sprite.Painter;
import sprite.ParserHolder;
import sprite.ParticleEmitter;
import sprite.Settings;
import sprite.SpriteLoader;

import main.StringDecoder;

// The world screen: the camera over the map, the characters and the fly-texts.
public final class GameScreen extends BaseScreen implements IndexConsumer {
    public static GameScreen instance;
    public static Palette player;
    public static Vector vCharInMap = new Vector();
    public static boolean isLoadingMap;

    // The point effects playing, the dart kinds and the item option templates, from the server.
    public static Vector effects = new Vector();
    public static CodecTables[] dartKinds;
    public static Tag[] optionTemplates;

    // Camera x, y; first visible tile row and end of the visible tile columns.
    public static int cameraX;
    public static int cameraY;
    public static int tileRowStart;
    public static int tileColumnEnd;
    public static int tileRowEnd;

    // Five fly-text slots: state (-1 free), kind, position and text.
    public static int[] flyTextState = new int[] {-1, -1, -1, -1, -1};
    public static int[] flyTextColor = new int[5];
    public static int[] flyTextX = new int[5];
    public static int[] flyTextY = new int[5];
    public static String[] flyTextString = new String[5];

    // Icons of the coins, gems, premium gems, tickets, the ball shadow and the popup and mini-game buttons (blank images).
    public static Image coinIcon = Image.createImage(14, 14);
    public static Image gemIcon = Image.createImage(14, 14);
    public static Image premiumIcon = Image.createImage(14, 14);
    public static Image ticketIcon = Image.createImage(14, 14);
    public static Image shadowImage = Image.createImage(20, 6);
    public static Image buttonImage = Image.createImage(36, 36);
    public static Image buttonFocusImage = Image.createImage(36, 36);

    // Covered by a screen drawn over it (the mini-game); the yes/no popup shown on it.
    public boolean covered;
    public ScrollingTextItem popup;

    // Puts the camera at (x, y); -1 keeps the default place.
    public static void moveCamera(int x, int y) {
        cameraX = x < 0 ? 100 : x;
        cameraY = y < 0 ? 200 : y;
    }

    // The fireworks show (sprite.ParticleEmitter) runs over the world.
    public static boolean fireworks;
    // The bosses on the map (Target) and the skill darts flying (sprite.CacheEntry); the map items are GameCanvas.mapItems.
    public static Vector vMob = new Vector();
    public static Vector vDart = new Vector();

    // The camera follows the player and stays inside the map; the visible tiles; the effects and timers tick.
    public void update() {
        if (player != null) {
            cameraX = player.x - GameCanvas.halfWidth;
            cameraY = player.y - GameCanvas.halfHeight;
        }
        cameraX = Math.max(0, Math.min(cameraX, sprite.Clock.getMaxCameraX()));
        cameraY = Math.max(0, Math.min(cameraY, Settings.pixelHeight - GameCanvas.screenHeight));
        tileColumnEnd = Math.min(Settings.mapWidth, cameraX / Settings.cellSize + GameCanvas.screenWidth / Settings.cellSize + 2);
        tileRowStart = cameraY / Settings.cellSize;
        tileRowEnd = Math.min(Settings.mapHeight, tileRowStart + GameCanvas.screenHeight / Settings.cellSize + 2);
        ParserHolder.update();
        for (int i = GameCanvas.itemTimers.size() - 1; i >= 0; i--) {
            ((CodeHolder) GameCanvas.itemTimers.elementAt(i)).update();
        }
        for (int i = GameCanvas.textTimers.size() - 1; i >= 0; i--) {
            ((CodeHolder) GameCanvas.textTimers.elementAt(i)).update();
        }
        for (int i = vMob.size() - 1; i >= 0; i--) {
            ((Target) vMob.elementAt(i)).update();
        }
        for (int i = GameCanvas.mapItems.size() - 1; i >= 0; i--) {
            ((Camera) GameCanvas.mapItems.elementAt(i)).update();
        }
        for (int i = vDart.size() - 1; i >= 0; i--) {
            sprite.CacheEntry dart = (sprite.CacheEntry) vDart.elementAt(i);
            dart.update();
            if (sprite.CacheEntry.shooterOf(dart).dart != dart) {
                vDart.removeElement(dart);
            }
        }
        Vector playing = new Vector();
        for (int i = 0; i < effects.size(); i++) {
            playing.addElement(effects.elementAt(i));
        }
        for (int i = 0; i < playing.size(); i++) {
            ((Effect) playing.elementAt(i)).advance();
        }
        for (int i = 0; i < flyTextState.length; i++) {
            if (flyTextState[i] >= 0) {
                flyTextState[i]++;
                flyTextY[i] -= 2;
                if (flyTextState[i] > 15) {
                    flyTextState[i] = -1;
                }
            }
        }
        if (popup != null) {
            fireCommands(null, null, popup.yesCommand);
        }
        if (popup != null) {
            popup.update();
        }
        for (int i = 0; i < sprite.EntryWriter.messages.size(); i++) {
            ((sprite.EntryWriter) sprite.EntryWriter.messages.elementAt(i)).updateSecondsAgo();
        }
    }

    // Sky, screen-space effects, then under the camera: far background items, effects behind, the board, the actors,
    // the water, front items and effects; then the fireworks and the timers on the screen.
    public void paint(Painter g) {
        GameCanvas.paintBackground(g);
        ParserHolder.drawScreenLayer(g);
        g.translateScaled(-g.getScaledTranslateX() - cameraX, -g.getScaledTranslateY() - cameraY);
        GuardedAccessors.drawItemLayer(g, 4);
        GuardedAccessors.drawItemLayer(g, 3);
        ParserHolder.drawFarLayer(g);
        ParserHolder.drawBackground(g);
        Settings.drawBoard(g);
        for (int i = 0; i < GameCanvas.mapItems.size(); i++) {
            ((Camera) GameCanvas.mapItems.elementAt(i)).paint(g);
        }
        for (int i = 0; i < vMob.size(); i++) {
            ((Target) vMob.elementAt(i)).paint(g);
        }
        for (int i = 0; i < vDart.size(); i++) {
            ((sprite.CacheEntry) vDart.elementAt(i)).draw(g);
        }
        ItemPanel.effectsDrawn = 0;
        for (int i = 0; i < effects.size(); i++) {
            ((Effect) effects.elementAt(i)).render(g);
        }
        sprite.ImageLoader.drawAll(g);
        Settings.drawWater(g);
        GuardedAccessors.drawItemLayer(g, 2);
        ParserHolder.drawStrips(g);
        ParserHolder.drawForeground(g);
        ParserHolder.drawFog(g);
        g.translateScaled(-g.getScaledTranslateX(), -g.getScaledTranslateY());
        if (fireworks) {
            ParticleEmitter.paint(g);
        }
        for (int i = 0; i < GameCanvas.itemTimers.size(); i++) {
            CodeHolder timer = (CodeHolder) GameCanvas.itemTimers.elementAt(i);
            int x = GameCanvas.screenWidth - 15 - i * 26;
            SpriteLoader.drawSmallImage(g, timer.code, x, 15, 0, Graphics.HCENTER | Graphics.VCENTER);
            GuardedAccessors.drawShadowedText(InputState.boldWhiteFont, g, timer.minutes > 0 ? timer.minutes + StringDecoder.decodeShortArray(CodeHolder.getCodeTable(), 0, 1, 1571)
                    : timer.seconds + StringDecoder.decodeShortArray(CodeHolder.getCodeTable(), 1, 1, 2329), x, 28, 2, InputState.boldBrownFont);
        }
        for (int i = 0; i < GameCanvas.textTimers.size(); i++) {
            ((CodeHolder) GameCanvas.textTimers.elementAt(i)).render(g, 5, 40 + i * 12);
        }
        for (int i = 0; i < sprite.EntryWriter.messages.size() && i < 3; i++) {
            ((sprite.EntryWriter) sprite.EntryWriter.messages.elementAt(i)).draw(g, 0, GameCanvas.screenHeight - 94 + i * 22);
        }
        if (popup != null) {
            popup.paint(g);
        }
        for (int i = 0; GameCanvas.menu != null && i < ((Vector) GameCanvas.menu).size(); i++) {
            ((sprite.MenuItem) ((Vector) GameCanvas.menu).elementAt(i)).paint(g);
        }
        super.paint(g);
    }

    // Commands without a listener of their own land here.
    public void accept(int id, Object param) {
        if (id == Controller.POPUP) {
            popup = null;
            BufferWriter.getInstance().answerPopup(((Integer) param).intValue());
        }
    }
}
