package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.sprite.BufferWriter;
import app.sprite.TextPanel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.ServerSocket;

import org.junit.Test;

import server.StandInServer;
import sprite.Calculator;

public class ConnectTest {
    // Picks the n-th server of the VIỆT NAM group in the server picker.
    private static void pick(int n) throws InterruptedException {
        Emulator.press(-5);
        for (int i = 0; i < n; i++) {
            Emulator.press(-4);
        }
        Emulator.press(-5);
    }

    private static boolean messageDialogShows() {
        return GameCanvas.currentDialog instanceof TextPanel && !((TextPanel) GameCanvas.currentDialog).waiting
                && GameCanvas.currentScreen == GameCanvas.serverScreen;
    }

    @Test
    public void connectsExchangesTheKeyAndCiphersFramesBothWaysThenShowsTheDisconnect() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        Emulator.start("Local:127.0.0.1:" + server.port() + ":0,Closed:127.0.0.1:" + closed + ":0");

        pick(0);
        assertTrue(Emulator.waitFor(() -> Calculator.getInstance().keyReceived && GameCanvas.currentDialog == null, 5000));

        BufferWriter.getInstance().requestIcon(1234);
        StandInServer.Frame frame = server.next(5000);
        assertNotNull(frame);
        assertEquals(BufferWriter.ICON, frame.command);
        assertEquals(1234, new DataInputStream(new ByteArrayInputStream(frame.data)).readInt());

        server.command("msg xin chào");
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentDialog instanceof TextPanel, 5000));
        assertEquals("xin chào", TextPanel.getLines(GameCanvas.currentDialog)[0]);

        Emulator.press(-5);
        assertTrue(GameCanvas.currentDialog == null);

        // a word wider than the box goes on over the lines, with no character lost; hide() takes the dialog away
        String word = "ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJ";
        server.command("msg " + word);
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentDialog instanceof TextPanel, 5000));
        String[] lines = TextPanel.getLines(GameCanvas.currentDialog);
        assertTrue(lines.length > 1);
        assertEquals(word, String.join("", lines));
        ((TextPanel) GameCanvas.currentDialog).hide();
        assertNull(GameCanvas.currentDialog);

        server.command("kick");
        assertTrue(Emulator.waitFor(ConnectTest::messageDialogShows, 5000));

        Emulator.press(-5);
        pick(1);
        assertTrue(Emulator.waitFor(ConnectTest::messageDialogShows, 5000));
        assertSame(GameCanvas.serverScreen, GameCanvas.currentScreen);
        server.close();
    }
}
