package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.sprite.BufferWriter;
import app.sprite.GameScreen;
import app.sprite.ImageHolder;
import app.sprite.SpecRegistry;
import app.sprite.TaskHandle;
import app.sprite.Widget;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;
import sprite.MenuItem;

public class TemplateTest {
    private static StandInServer server;

    // Connects to the stand-in from the server picker, stands in the world screen and takes the templates.
    @BeforeClass
    public static void connectIntoTheWorld() throws Exception {
        server = Emulator.connect();
        Emulator.openMap(server, "map 0 1 700 200");
        server.command("templates");
        assertTrue(Emulator.waitFor(() -> ImageHolder.forCode((short) 0) != null, 5000));
    }

    private static Widget[] bag(String items) throws Exception {
        Widget[] before = GameScreen.player.bag;
        server.command("bag " + items);
        assertTrue(Emulator.waitFor(() -> GameScreen.player.bag != before, 5000));
        return GameScreen.player.bag;
    }

    @Test
    public void templatesFillTheRegistriesAndTheBagItemsShowTheirOptions() throws Exception {
        assertEquals("Giáp Xên bọ hung", SpecRegistry.lookup((short) 384).title);
        assertEquals("Chiêu đấm", ImageHolder.forCode((short) 0).baseImage.name);

        Widget[] items = bag("381:2:22=3");
        assertEquals("Cuồng nộ", items[0].icon.title);
        assertEquals(3000, items[0].slots[0].amount);
    }

    // The world's menu (left soft key) toggles the auto-use of 384, its first entry.
    @Test
    public void autoUseSendsAUseItemAtOnceWhileItem384IsInTheBagAndStopsWhenItIsNot() throws Exception {
        bag("381");
        Emulator.press(-6);
        assertEquals("Giáp Xên bọ hung", ((MenuItem) ((Vector) GameCanvas.menu).elementAt(0)).busy);
        Emulator.press(-5);
        assertNull(GameCanvas.menu);
        assertTrue(Emulator.waitFor(() -> !TaskHandle.running, 2000));
        assertNull(Emulator.next(server, BufferWriter.USE_ITEM, 1000));

        bag("381 384");
        Emulator.press(-6);
        Emulator.press(-5);
        StandInServer.Frame use = Emulator.next(server, BufferWriter.USE_ITEM, 5000);
        assertNotNull(use);
        assertArrayEquals(new byte[] {0, 1, 1, -1, -1}, use.data);
        assertTrue(TaskHandle.running);
    }
}
