package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sprite.Camera;
import app.sprite.GameScreen;
import app.sprite.Target;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;
import sprite.CacheEntry;

public class ItemEffectTest {
    private static StandInServer server;

    // Connected from the program's start, the map with the player at 200 216, the item and point-effect templates.
    @BeforeClass
    public static void openMap() throws Exception {
        server = Emulator.connectIntoTheWorld("map 0 1 200 216");
        server.command("efftemplates 167 50 5");
        assertTrue(Emulator.waitFor(() -> app.sprite.ItemPanel.effectTemplates.length == 167, 2000));
    }

    @Test
    public void anItemDropsAndLandsThenIsPickedUpAndRemoved() throws Exception {
        server.command("itemdrop 7 381 100 150 100 216");
        assertTrue(Emulator.waitFor(() -> GameCanvas.mapItems.size() == 1, 2000));
        Camera item = (Camera) GameCanvas.mapItems.elementAt(0);
        assertEquals(381, item.template.id);
        assertTrue(Emulator.waitFor(() -> item.y == 216, 2000));
        assertEquals(100, item.x);
        server.command("itempick 7 -1");
        assertTrue(Emulator.waitFor(() -> GameCanvas.mapItems.isEmpty(), 2000));
        assertEquals(200, item.x);
    }

    // A type-22 item rests where it is placed and plays effect 114 about every 10 ticks.
    @Test
    public void anOrbitItemRestsAndPlaysItsEffect() throws Exception {
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.isEmpty(), 3000));
        server.command("itemplace 1 8 900 120 216 20");
        assertTrue(Emulator.waitFor(() -> GameCanvas.mapItems.size() == 1, 2000));
        Camera item = (Camera) GameCanvas.mapItems.elementAt(0);
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.size() >= 2, 2000));
        assertEquals(120, item.x);
        assertEquals(216, item.y);
        server.command("itempick 8 -1");
        assertTrue(Emulator.waitFor(() -> GameCanvas.mapItems.isEmpty(), 2000));
    }

    // It plays its loops (2 of 50 frames), then leaves the list.
    @Test
    public void anEffectPlaysItsLoopsAndLeavesTheList() throws Exception {
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.isEmpty(), 3000));
        server.command("effect 3 100 100");
        assertTrue(Emulator.waitFor(() -> !GameScreen.effects.isEmpty(), 2000));
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.isEmpty(), 5000));
    }

    // It homes in from where it was fired, hits the char within 20 px of its side, and ends; at a boss it ends there.
    @Test
    public void aDartReachesItsTargetAndEnds() throws Exception {
        server.command("dartkinds");
        assertTrue(Emulator.waitFor(() -> GameScreen.dartKinds != null, 2000));
        server.command("dart -1 0 40 100 char -1 40");
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.size() == 1, 2000));
        CacheEntry hit = (CacheEntry) GameScreen.vDart.elementAt(0);
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.isEmpty(), 3000));
        assertTrue(java.util.Arrays.asList(GameScreen.flyTextString).contains("-40"));
        assertTrue(Math.abs(CacheEntry.xOf(hit) - 190) < 20 && Math.abs(CacheEntry.yOf(hit) - 200) < 20);

        int index = GameScreen.vMob.size();
        server.command("boss 0 70 400 216 5000 0");
        assertTrue(Emulator.waitFor(() -> GameScreen.vMob.size() > index, 2000));
        Target boss = (Target) GameScreen.vMob.elementAt(index);
        server.command("dart -1 0 40 100 boss " + index);
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.size() == 1, 2000));
        CacheEntry dart = (CacheEntry) GameScreen.vDart.elementAt(0);
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.isEmpty(), 3000));
        assertTrue(Math.abs(CacheEntry.xOf(dart) - (boss.posX - 10)) < 20 && Math.abs(CacheEntry.yOf(dart) - (boss.posY - 25)) < 20);
    }
}
