package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.sprite.BufferWriter;
import app.sprite.GameScreen;
import app.sprite.TextPanel;
import app.sprite.Widget;

import game.GameScreen2;
import game.Item;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.StandInServer;

// By name: the round before any bag runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MiniGameTest {
    private static StandInServer server;

    @BeforeClass
    public static void connectIntoTheWorld() throws Exception {
        server = Emulator.connectIntoTheWorld("map 0 1 700 200");
    }

    private static GameScreen2 round(String money) throws Exception {
        Widget[] before = GameScreen.player.bag;
        server.command("money " + money);
        assertTrue(Emulator.waitFor(() -> GameScreen.player.bag != before, 5000));
        server.command("ball 0 1000 590 6 7 8");
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentScreen == GameScreen2.instance, 5000));
        GameScreen2 game = GameScreen2.instance;
        assertTrue(Emulator.waitFor(() -> GameScreen2.getState(game) == 1, 5000));
        return game;
    }

    private static StandInServer.Frame nextCrackBall() throws Exception {
        for (StandInServer.Frame frame; (frame = server.next(5000)) != null; ) {
            if (frame.command == BufferWriter.CRACK_BALL) {
                return frame;
            }
        }
        return null;
    }

    private static boolean messageShows() {
        return GameCanvas.currentDialog == Hub.messageBox();
    }

    @Test
    public void aRoundBeforeAnyBagOpensAndIsLeft() throws Exception {
        server.command("ball 0 1000 590 6 7 8");
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentScreen == GameScreen2.instance
                && GameScreen2.getState(GameScreen2.instance) == 1, 5000));
        Emulator.press(-7);
        assertSame(GameScreen.instance, GameCanvas.currentScreen);
    }

    @Test
    public void aRoundWithATicketIsPickedCrackedRevealedReplayedAndLeft() throws Exception {
        GameScreen2 game = round("0 0 0 590:1");
        assertTrue(GameScreen.instance.covered);
        assertEquals(3, GameScreen2.getBalls(game).length);

        Emulator.press('1');
        Item ball = GameScreen2.getBalls(game)[0];
        assertTrue(Emulator.waitFor(() -> ball.landed, 5000));
        assertEquals(GameScreen2.getGroundBaseY(game), ball.y, 3);
        assertFalse(messageShows());

        long pressed = System.currentTimeMillis();
        Emulator.press(-6);
        StandInServer.Frame crack = nextCrackBall();
        assertNotNull(crack);
        assertArrayEquals(new byte[] {2, 1}, crack.data);
        assertTrue(System.currentTimeMillis() - pressed >= 1900);
        assertTrue(Emulator.waitFor(() -> GameScreen2.getPanelY(game) == GameCanvas.screenHeight / 3, 5000));
        assertEquals(1, GameScreen2.getResults(game).length);
        assertEquals(GameScreen2.getResults(game)[0], ball.id);

        Emulator.press(-6);
        assertArrayEquals(new byte[] {0, 0}, nextCrackBall().data);
        assertTrue(Emulator.waitFor(() -> GameScreen2.getState(game) == 1 && !GameScreen2.getBalls(game)[0].landed, 5000));

        Emulator.press(-7);
        assertSame(GameScreen.instance, GameCanvas.currentScreen);
        assertFalse(GameScreen.instance.covered);
    }

    @Test
    public void ticketsPayFirstThenCoinsAndWithoutEnoughTheMessageShows() throws Exception {
        GameScreen2 game = round("1000 0 0 590:1");
        Item[] balls = GameScreen2.getBalls(game);
        Emulator.press('1');
        assertTrue(Emulator.waitFor(() -> balls[0].landed, 5000));
        Emulator.press('2');
        assertTrue(Emulator.waitFor(() -> balls[1].landed, 5000));
        assertTrue(Emulator.waitFor(() -> GameScreen2.getTotalCost(game) == 1000, 1000));
        assertFalse(messageShows());

        Emulator.press('3');
        assertTrue(messageShows());
        assertEquals("Không đủ vàng", TextPanel.getLines(Hub.messageBox())[0]);
        assertEquals(-999, balls[2].groundY);
        // it closes by itself after 5 s
        assertTrue(Emulator.waitFor(() -> !messageShows(), 7000));
        Emulator.press(-7);
    }
}
