package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.sprite.GameScreen;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;
import sprite.CodeHolder;
import sprite.ParserHolder;
import sprite.ParticleEmitter;
import sprite.Settings;

public class WorldTest {
    private static StandInServer server;

    // Connected from the program's start, then the map message (map 0: 30x12 tiles, ground row 9, water at 12..15).
    @BeforeClass
    public static void openMap() throws Exception {
        server = Emulator.connectIntoTheWorld("map 0 1 700 200 0 4");
    }

    @Test
    public void theMapMessageLoadsTheMapAndTheCameraFollowsThePlayerInsideIt() throws Exception {
        assertEquals(30, Settings.mapWidth);
        assertEquals(12, Settings.mapHeight);
        assertEquals(2, Settings.tileFlagsAt(3, 9) & 2);
        assertEquals(64, Settings.tileFlagsAt(13, 9) & 64);
        assertEquals(0, Settings.tileFlagsAt(3, 8));
        assertEquals(1, Settings.backgroundItems.size());
        assertEquals(1, Settings.waypoints.size());
        // the player stands at x 700 of a 720 px map: the camera stops with the last column (not drawn) off screen
        assertTrue(Emulator.waitFor(() -> GameScreen.cameraX == 720 - 24 - GameCanvas.screenWidth, 2000));
        assertEquals(288 - GameCanvas.screenHeight, GameScreen.cameraY);
    }

    @Test
    public void aNamedEffectSpawnsAndMoves() throws Exception {
        ParserHolder rain = (ParserHolder) ParserHolder.effects.elementAt(0);
        int y = ParserHolder.yPositionsOf(rain)[0];
        assertTrue(Emulator.waitFor(() -> ParserHolder.yPositionsOf(rain)[0] != y, 2000));
    }

    @Test
    public void timersCountDownAndGo() throws Exception {
        server.command("itemtime 5 2");
        server.command("texttime 7 1 Bua");
        assertTrue(Emulator.waitFor(() -> GameCanvas.itemTimers.size() == 1 && GameCanvas.textTimers.size() == 1, 2000));
        CodeHolder item = (CodeHolder) GameCanvas.itemTimers.elementAt(0);
        assertEquals(5, item.code);
        assertTrue(Emulator.waitFor(() -> item.seconds == 1, 2000));
        // the same item again restarts its timer
        server.command("itemtime 5 2");
        assertTrue(Emulator.waitFor(() -> item.seconds == 2, 2000));
        assertEquals(1, GameCanvas.itemTimers.size());
        assertTrue(Emulator.waitFor(() -> GameCanvas.textTimers.isEmpty(), 3000));
        assertTrue(Emulator.waitFor(() -> GameCanvas.itemTimers.isEmpty(), 3000));
    }

    @Test
    public void fireworksStartAndAddBursts() throws Exception {
        assertFalse(GameScreen.fireworks);
        server.command("fireworks on");
        assertTrue(Emulator.waitFor(() -> GameScreen.fireworks && ParticleEmitter.isLaunching(), 2000));
        assertTrue(Emulator.waitFor(() -> ParticleEmitter.getBursts().size() == 1, 15000));
        assertSame(GameScreen.instance, GameCanvas.currentScreen);
    }
}
