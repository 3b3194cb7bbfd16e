package main;

import app.sprite.GameScreen;

import org.microemu.app.Headless;

import server.StandInServer;
import sprite.Calculator;

// Starts the MIDlet once per test run in MicroEmulator's headless mode, on the system class loader so the tests see
// the program's classes, and presses keys on its canvas.
final class Emulator {
    private static boolean started;

    static synchronized void start() throws InterruptedException {
        start("Local:127.0.0.1:14445:0,World:127.0.0.1:14446:1");
    }

    // Starts it with this server list (the setting program.servers).
    static synchronized void start(String servers) throws InterruptedException {
        if (!started) {
            started = true;
            System.setProperty("program.servers", servers);
            Thread host = new Thread(() -> Headless.main(new String[] {
                "--usesystemclassloader", "--resizableDevice", "320", "240", "main.GameMidlet"}));
            host.setDaemon(true);
            host.start();
        }
        waitFor(() -> GameCanvas.instance != null && GameCanvas.gameTick > 2, 10000);
    }

    interface Condition {
        boolean holds();
    }

    static boolean waitFor(Condition condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    // A key press as the device gives it, then a few frames for the screen to take it.
    static void press(int keyCode) throws InterruptedException {
        GameCanvas.instance.keyPressed(keyCode);
        int tick = GameCanvas.gameTick;
        waitFor(() -> GameCanvas.gameTick > tick + 2, 2000);
    }

    // A tap as the device gives it: press, a frame for the screen to see the pointer down, release, a few frames.
    static void tap(int x, int y) throws InterruptedException {
        GameCanvas.instance.onPointerPressed(x, y);
        int tick = GameCanvas.gameTick;
        waitFor(() -> GameCanvas.gameTick > tick + 1, 2000);
        GameCanvas.instance.onPointerReleased(x, y);
        int released = GameCanvas.gameTick;
        waitFor(() -> GameCanvas.gameTick > released + 2, 2000);
    }

    // Starts a stand-in server and the MIDlet, and connects to it from the server picker (FIRE on VIỆT NAM, FIRE on it).
    static StandInServer connect() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        start("Local:127.0.0.1:" + server.port() + ":0");
        press(-5);
        press(-5);
        if (!waitFor(() -> Calculator.getInstance().keyReceived && GameCanvas.currentDialog == null, 5000)) {
            throw new AssertionError("not connected");
        }
        return server;
    }

    // Connects, then opens the world with this map command (the templates came at login, before it).
    static StandInServer connectIntoTheWorld(String map) throws Exception {
        StandInServer server = connect();
        openMap(server, map);
        return server;
    }

    // The stand-in's map command, and the world screen current.
    static void openMap(StandInServer server, String command) throws Exception {
        server.command(command);
        if (!waitFor(() -> GameScreen.instance != null && GameCanvas.currentScreen == GameScreen.instance, 5000)) {
            throw new AssertionError("no world");
        }
    }

    // The next frame of this command the client sent, skipping others, or null when none came within the time.
    static StandInServer.Frame next(StandInServer server, int command, long millis) throws InterruptedException {
        for (StandInServer.Frame frame; (frame = server.next(millis)) != null; ) {
            if (frame.command == command) {
                return frame;
            }
        }
        return null;
    }
}
