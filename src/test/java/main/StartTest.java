package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sprite.FrameSource;
import app.sprite.GridView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import sprite.MenuItem;

public class StartTest {
    @Test
    public void theServerPickerIsTheFirstScreenAndFramesRun() throws Exception {
        Emulator.start();
        assertTrue(GameCanvas.currentScreen instanceof GridView);
        int tick = GameCanvas.gameTick;
        assertTrue(Emulator.waitFor(() -> GameCanvas.gameTick > tick + 5, 2000));
    }

    @Test
    public void keysMoveTheSelectionAndFireListsTheServersOfTheGroup() throws Exception {
        Emulator.start();
        GameCanvas.serverScreen.activate();
        GridView picker = (GridView) GameCanvas.currentScreen;
        assertEquals(0, GridView.getSelectedIndex(picker));
        Emulator.press(-4);
        assertEquals(1, GridView.getSelectedIndex(picker));
        Emulator.press(-3);
        assertEquals(0, GridView.getSelectedIndex(picker));
        Emulator.press(-5);
        FrameSource items = GridView.getItems(picker);
        assertEquals(1, items.size());
        assertEquals("Local", ((MenuItem) items.elementAt(0)).caption);
    }

    @Test
    public void aTapOnGlobalListsItsServers() throws Exception {
        Emulator.start();
        GameCanvas.serverScreen.activate();
        GridView picker = (GridView) GameCanvas.currentScreen;
        MenuItem global = (MenuItem) GridView.getItems(picker).elementAt(1);
        Emulator.tap(global.left + 5, global.top + 5);
        assertTrue(Emulator.waitFor(() -> GridView.getItems(picker).size() == 1
                && "World".equals(((MenuItem) GridView.getItems(picker).elementAt(0)).caption), 2000));
    }

    @Test
    public void mainPrintsTheBanner() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            GameMidlet.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("MOD BY DUCVUPRO"));
    }
}
