package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.sprite.TextPanel;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import sprite.Calculator;

public class WatchdogTest {
    @Test
    public void theWaitDialogShowsWhileAConnectHangsWhichIsGivenUpAfterTwentySeconds() throws Exception {
        // A server that never accepts: once its queue is full, further connects hang.
        ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        for (int i = 0; i < 3; i++) {
            try {
                new Socket().connect(stalled.getLocalSocketAddress(), 500);
            } catch (java.io.IOException full) {
                break;
            }
        }
        Emulator.start("Stalled:127.0.0.1:" + stalled.getLocalPort() + ":0");
        Emulator.press(-5);
        Emulator.press(-5);
        assertTrue(Emulator.waitFor(() -> Calculator.getInstance().connecting, 2000));
        assertTrue(GameCanvas.currentDialog instanceof TextPanel && ((TextPanel) GameCanvas.currentDialog).waiting);
        Object wait = GameCanvas.currentDialog;

        assertFalse(Emulator.waitFor(() -> !Calculator.getInstance().connecting, 15000));
        assertSame(wait, GameCanvas.currentDialog);
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentDialog instanceof TextPanel
                && !((TextPanel) GameCanvas.currentDialog).waiting, 10000));
        assertSame(GameCanvas.serverScreen, GameCanvas.currentScreen);
        stalled.close();
    }
}
