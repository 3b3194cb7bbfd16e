package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.sprite.BaseCanvas;

import org.junit.Test;

public class QuitTest {
    @Test
    public void quitEndsTheFrameLoop() throws Exception {
        Emulator.start();
        GameMidlet.instance.quitGame();
        assertFalse(BaseCanvas.running);
        int tick = GameCanvas.gameTick;
        Thread.sleep(200);
        assertTrue(GameCanvas.gameTick <= tick + 1);
    }
}
