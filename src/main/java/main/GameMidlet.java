package main;

import app.sprite.StatusOverlay;
import app.sprite.BaseCanvas;
import app.sprite.ValueAccessor;
import app.sprite.FieldAccessors;
import app.sprite.FieldAccessKt;

import app.cache.GameState;
import app.ChatRoomState;

import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
    private static final short[] encodedChars = new short[] {
        947,947,944,940,944,947,945,940,955,950,940,944,945,1425,1427,1432,1532,1438,1413,1532,
        1432,1417,1439,1418,1417,1420,1422,1427,1532,1521,1532,1413,1427,1417,1416,1417,1438,1433,
        1532,1439,1428,1437,1426,1426,1433,1424,1532,1426,1435,1417,1413,6936,1426,1532,1228,6964,
        1439,1532,1418,1204,1532,1433,1426,1416,1433,1422,1416,1437,1429,1426,1425,1433,1426,1416
    };

    public static String serverHost = StringDecoder.decodeShortArray(getEncodedChars(), 0, 13, 898);

    public static GameMidlet instance;

    public static boolean destroyed;

    public static int serverPort = 14445;
    public static int retryLimit = 237;
    public static String stateLabel;
    public static int pausedFlag;

    private static boolean started;
    private static GameCanvas gameCanvas;

    public GameMidlet() {
        instance = this;
    }

    public static void main(String[] args) {
        ChatRoomState.printLine(
            FieldAccessors.getOut(),
            StringDecoder.decodeShortArray(getEncodedChars(), 13, 61, 1500));
    }

    public static void destroyMidlet(Object midlet) {
        if (StringDecoder.hashKey() < 0) {
            ((GameMidlet) midlet).notifyDestroyed();
        }
    }

    public final void quitGame() {
        if (!GameState.isActive(ValueAccessor.newLaunchTask())) {
            BaseCanvas.running = false;
            FieldAccessors.onQuit();
            destroyMidlet(this);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void startApp() {
        if (!isStarted()) {
            gameCanvas = new GameCanvas();
            VectorUtils.startThread(new Thread(getCanvas()));
            GameState.getMainSession().handler = ValueAccessor.controllerOrNull();
            ChatRoomState.getFallbackSession().handler = ValueAccessor.controllerOrNull();
            ChatRoomState.getFallbackSession().isMain = false;
            VectorUtils.noOp();
            GameCanvas.overlay = new StatusOverlay();
            ChatRoomState.showCanvas(ChatRoomState.getMidlet());
            started = true;
            VectorUtils.startThread(new Thread(ValueAccessor.newLaunchTask()));
        }
    }

    // Yields null unless the guard value is positive.
    public static GameCanvas getCanvas() {
        GameCanvas canvas;
        if (VectorUtils.guardValue() > 0) {
            canvas = gameCanvas;
        } else {
            canvas = null;
        }
        return canvas;
    }

    // Yields false unless the hash key is not positive.
    public static boolean isStarted() {
        boolean result;
        if (StringDecoder.hashKey() <= 0) {
            result = started;
        } else {
            result = false;
        }
        return result;
    }

    // Yields null unless the guard value is not positive.
    public static short[] getEncodedChars() {
        short[] chars;
        if (FieldAccessKt.guardValue() <= 0) {
            chars = encodedChars;
        } else {
            chars = null;
        }
        return chars;
    }
}
