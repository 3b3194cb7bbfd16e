package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

    @BeforeClass
    public static void connectIntoTheWorld() throws Exception {
        server = Emulator.connectIntoTheWorld("map 0 1 700 200");
    }

    private static Widget[] bag(String items) throws Exception {
        Widget[] before = GameScreen.player.bag;
        server.command("bag " + items);
        assertTrue(Emulator.waitFor(() -> GameScreen.player.bag != before, 5000));
        return GameScreen.player.bag;
    }

    // The templates came at login: the skill registry holds them; a bag item's option 22 counts in thousands.
    @Test
    public void templatesFillTheRegistriesAndTheBagItemsShowTheirOptions() throws Exception {
        assertNotNull(ImageHolder.forCode((short) 0));
        Widget[] items = bag("381:2:22=3");
        assertSame(SpecRegistry.lookup((short) 381), items[0].template);
        assertEquals(3000, items[0].options[0].value);
    }

    // Before the item templates arrive the menu has nothing to offer: it does not open, and the game goes on.
    @Test
    public void theMenuOpensOnlyFromTheTemplatesThatHaveArrived() throws Exception {
        SpecRegistry.instance.clear();
        Emulator.press(-6);
        int tick = GameCanvas.gameTick;
        assertTrue(Emulator.waitFor(() -> GameCanvas.gameTick > tick + 5, 2000));
        assertNull(GameCanvas.menu);
        server.command("templates");
        assertTrue(Emulator.waitFor(() -> SpecRegistry.lookup((short) 384) != null, 5000));
    }

    // The world's menu (left soft key) toggles the auto-use of 384, its first entry.
    @Test
    public void autoUseSendsAUseItemAtOnceWhileItem384IsInTheBagAndStopsWhenItIsNot() throws Exception {
        bag("381");
        Emulator.press(-6);
        // 'Giáp Xên bọ hung' is wider than the narrow bar: the wide one (160 px) holds the captions
        assertEquals(160, ((MenuItem) ((Vector) GameCanvas.menu).elementAt(0)).width);
        Emulator.press(-5);
        assertNull(GameCanvas.menu);
        assertTrue(Emulator.waitFor(() -> !TaskHandle.autoUse384, 2000));
        assertNull(Emulator.next(server, BufferWriter.USE_ITEM, 1000));

        bag("381 384");
        Emulator.press(-6);
        Emulator.press(-5);
        StandInServer.Frame use = Emulator.next(server, BufferWriter.USE_ITEM, 5000);
        assertNotNull(use);
        assertArrayEquals(new byte[] {0, 1, 1, -1, -1}, use.data);
        assertTrue(TaskHandle.autoUse384);
    }
}
