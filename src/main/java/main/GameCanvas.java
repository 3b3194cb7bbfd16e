package main;

import app.Counter2;
import app.sprite.ChosenServer;
import app.sprite.BaseCanvas;
import app.sprite.BaseScreen;
import app.sprite.CanvasState;
import app.sprite.Controller;
import app.sprite.FieldAccessKt;
import app.sprite.GameScreen;
import app.sprite.GeoMath;
import app.sprite.GridView;
import app.sprite.SlotTable;
import app.sprite.SpriteFrame;
import app.sprite.TaskHandle;
import app.sprite.TextPanel;
import app.sprite.Dialog;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import java.util.Vector;

import sprite.ButtonDialog;
import sprite.Calculator;
import sprite.ImageLoader;
import sprite.IndexConsumer;
import sprite.Menu;
import sprite.MenuItem;
import sprite.Painter;
import sprite.SpriteLoader;

// The game canvas: the current screen, dialog and overlay, the keypad and pointer state they read, one tick per frame.
public class GameCanvas extends BaseCanvas implements IndexConsumer {
    public static GameCanvas instance;
    public static BaseScreen currentScreen;
    public static Dialog currentDialog;
    public static BaseScreen overlay;

    // Keypad indexes: 0-9 digits, 10 '*', 11 '#', 12 left soft, 13 right soft; 2 up, 4 left, 5 fire, 6 right, 8 down.
    public static boolean[] keysPressed = new boolean[14];
    public static CanvasState state = new CanvasState();
    public static boolean isPointerDown;
    public static boolean isPointerClick;
    public static boolean isPointerJustRelease;
    public static boolean isTouch;
    public static int screenWidth;
    public static int screenHeight;
    public static int halfWidth;
    public static int halfHeight;
    public static int gameTick;
    public static int transY;
    public static boolean lowGraphics;
    public static long lastControllerTime;
    public static long lastMapTime;
    public static Object menu;
    public static Vector mapItems = new Vector();
    public static Vector itemTimers = new Vector();
    public static Vector textTimers = new Vector();

    // The server picker.
    public static BaseScreen serverScreen;

    // The servers offered by the server picker: the setting program.servers (name:host:port:lang, comma-separated),
    // else the default server (GameMidlet.serverHost, GameMidlet.serverPort).
    public static String[] serverNames;
    public static String[] serverAddresses;
    public static int[] serverPorts;
    public static byte[] serverLangs;

    static {
        String setting = System.getProperty("program.servers");
        if (setting == null || setting.length() == 0) {
            setting = GameMidlet.serverHost + ":" + GameMidlet.serverHost + ":" + GameMidlet.serverPort + ":0";
        }
        String[] entries = GeoMath.splitOn(setting, ",", 0);
        serverNames = new String[entries.length];
        serverAddresses = new String[entries.length];
        serverPorts = new int[entries.length];
        serverLangs = new byte[entries.length];
        for (int i = 0; i < entries.length; i++) {
            String[] parts = GeoMath.splitOn(entries[i], ":", 0);
            serverNames[i] = parts[0];
            serverAddresses[i] = parts[1];
            serverPorts[i] = Integer.parseInt(parts[2]);
            serverLangs[i] = Byte.parseByte(parts[3]);
        }
    }

    private final Painter painter = new Painter();

    public GameCanvas() {
        instance = this;
        GeoMath.initTables();
        SpriteLoader.init();
        SpriteLoader.cacheSize = 10000;
        SpriteLoader.smallImages = new SpriteFrame[SpriteLoader.cacheSize];
        SpriteLoader.create();
        SpriteLoader.loadImages();
        screenWidth = getScaledWidth();
        screenHeight = getScaledHeight();
        halfWidth = screenWidth / 2;
        halfHeight = screenHeight / 2;
        isTouch = hasPointerEvents();
        int saved = SlotTable.readFirstByte(serverSlotName());
        ChosenServer.index = saved >= 0 && saved < serverNames.length ? saved : 0;
        serverScreen = new GridView();
        serverScreen.activate();
    }

    // Connects the main session to the chosen server (ChosenServer.index), with the wait dialog until the key arrives.
    public static void connect() {
        int server = ChosenServer.index;
        GameMidlet.serverHost = serverAddresses[server];
        GameMidlet.serverPort = serverPorts[server];
        Counter2.saveByteSetting(serverSlotName(), server);
        TextPanel wait = new TextPanel();
        // show's text without its 5 s timer: it stays until the key arrives or the try fails
        wait.setTextAndCommands(FieldAccessKt.getWaitText(), null, null, null);
        currentDialog = wait;
        wait.waiting = true;
        Calculator.getInstance().launch(GameMidlet.serverHost, GameMidlet.serverPort);
    }

    // The name of the RMS record that keeps the chosen server.
    private static String serverSlotName() {
        return StringDecoder.decodeShortArray(ImageLoader.codeDecode(), 32, 8, 2113);
    }

    // Shows a message dialog whose centre command closes it.
    public static void showOkDialog(String text) {
        TextPanel dialog = new TextPanel();
        dialog.setTextAndCommands(text, null, new MenuItem("OK", instance, 1, null), null);
        currentDialog = dialog;
    }

    // The message dialog's command.
    public void accept(int id, Object param) {
        currentDialog = null;
    }

    // The wait dialog's spinner: a dot going round (x, y).
    public static void paintSpinner(int x, int y, Object g) {
        Graphics graphics = ((Painter) g).graphics;
        graphics.setColor(0xffffff);
        int step = gameTick % 8;
        int[] dx = {0, 4, 6, 4, 0, -4, -6, -4};
        int[] dy = {-6, -4, 0, 4, 6, 4, 0, -4};
        graphics.fillRect(x + dx[step] - 1, y + dy[step] - 1, 3, 3);
    }

    // The scenery behind the server picker: the sky.
    public static void paintBackground(Painter g) {
        g.graphics.setColor(0x6ab4ec);
        g.graphics.fillRect(0, 0, screenWidth, screenHeight);
    }

    public static void clearKeys() {
        for (int i = 0; i < keysPressed.length; i++) {
            keysPressed[i] = false;
        }
    }

    // Whether the pointer is inside the rectangle.
    public static boolean isPointerWithin(int x, int y, int width, int height) {
        return state.pointerX >= x && state.pointerX <= x + width && state.pointerY >= y && state.pointerY <= y + height;
    }

    protected void onTick() {
        gameTick++;
        boolean released = isPointerJustRelease;
        Controller.current().update();
        SpriteLoader.update();
        if (currentDialog != null) {
            currentDialog.onTick();
        } else if (menu != null) {
            TaskHandle.updateMenu();
        } else if (currentScreen == GameScreen.instance && keysPressed[12]) {
            TaskHandle.openMenu();
        } else if (currentScreen != null) {
            currentScreen.handleKeys();
        }
        if (currentScreen != null) {
            currentScreen.update();
        }
        if (overlay != null) {
            overlay.update();
        }
        if (released) {
            isPointerClick = false;
            isPointerJustRelease = false;
        }
    }

    protected void paint(Graphics g) {
        painter.graphics = g;
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (currentScreen != null) {
            currentScreen.paint(painter);
        }
        if (currentDialog != null) {
            currentDialog.draw(painter);
        }
        if (overlay != null) {
            overlay.paint(painter);
        }
    }

    protected void keyPressed(int keyCode) {
        int index = keyIndex(keyCode);
        if (index >= 0 && !(index <= 11 && keyCode > 0 && fieldFocused())) {
            keysPressed[index] = true;
        }
        if (currentScreen != null) {
            currentScreen.onKeyPressed(keyCode);
        }
    }

    // A text field of the current screen has the focus: it takes the digits, '*' and '#' (they are no arrows or fire).
    private static boolean fieldFocused() {
        Menu[] fields = currentScreen instanceof ButtonDialog ? ((ButtonDialog) currentScreen).fields : new Menu[0];
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].focused) {
                return true;
            }
        }
        return false;
    }

    private int keyIndex(int keyCode) {
        if (keyCode >= '0' && keyCode <= '9') {
            return keyCode - '0';
        }
        if (keyCode == '*') {
            return 10;
        }
        if (keyCode == '#') {
            return 11;
        }
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                return 2;
            case Canvas.LEFT:
                return 4;
            case Canvas.FIRE:
                return 5;
            case Canvas.RIGHT:
                return 6;
            case Canvas.DOWN:
                return 8;
            default:
                return -1;
        }
    }

    protected void onPointerPressed(int x, int y) {
        isPointerDown = true;
        isPointerJustRelease = false;
        state.pressX = state.pointerX = x;
        state.pressY = state.pointerY = y;
        state.dragX = 0;
        state.dragY = 0;
    }

    protected void onPointerDragged(int x, int y) {
        state.dragX += x - state.pointerX;
        state.dragY += y - state.pointerY;
        state.pointerX = x;
        state.pointerY = y;
    }

    protected void onPointerReleased(int x, int y) {
        isPointerDown = false;
        isPointerJustRelease = true;
        isPointerClick = Math.abs(x - state.pressX) < 10 && Math.abs(y - state.pressY) < 10;
        state.pointerX = x;
        state.pointerY = y;
    }
}
