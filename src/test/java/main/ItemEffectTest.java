package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.sprite.Camera;
import app.sprite.GameScreen;
import app.sprite.Palette;
import app.sprite.Target;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;
import sprite.CacheEntry;

public class ItemEffectTest {
    private static StandInServer server;

    // A character that notes where the dart was when it hit.
    static final class Victim extends Palette {
        int dartX = -1;
        int dartY = -1;

        public void doInjure(int damage, int hpShow, boolean crit, boolean byMob) {
            CacheEntry dart = (CacheEntry) GameScreen.vDart.elementAt(0);
            dartX = CacheEntry.iconOf(dart);
            dartY = CacheEntry.widthOf(dart);
            super.doInjure(damage, hpShow, crit, byMob);
        }
    }

    // Connected from the program's start, the map with the player at 200 216, the item and point-effect templates.
    @BeforeClass
    public static void openMap() throws Exception {
        server = Emulator.connect();
        Emulator.openMap(server, "map 0 1 200 216");
        server.command("templates");
        server.command("efftemplates 167 50 5");
        assertTrue(Emulator.waitFor(() -> app.sprite.ItemPanel.effectTemplates.length == 167, 2000));
    }

    @Test
    public void anItemDropsAndLandsThenIsPickedUpAndRemoved() throws Exception {
        server.command("itemdrop 7 381 100 150 100 216");
        assertTrue(Emulator.waitFor(() -> GameCanvas.vItemMap.size() == 1, 2000));
        Camera item = (Camera) GameCanvas.vItemMap.elementAt(0);
        assertEquals(381, item.label.sortKey);
        assertTrue(Emulator.waitFor(() -> item.CacheEntryHolder == 216, 2000));
        assertEquals(100, item.busy);
        GameScreen.player.camera = item;
        server.command("itempick 7 -1");
        assertTrue(Emulator.waitFor(() -> GameCanvas.vItemMap.isEmpty(), 2000));
        assertEquals(200, item.busy);
        assertNull(GameScreen.player.camera);
    }

    // A type-22 item rests where it is placed and plays effect 114 about every 10 ticks.
    @Test
    public void anOrbitItemRestsAndPlaysItsEffect() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeShort(1);
        data.writeShort(900);
        data.writeByte(22);
        data.writeByte(3);
        data.writeUTF("Ngọc");
        data.writeUTF("");
        data.writeByte(0);
        data.writeInt(0);
        data.writeShort(900);
        data.writeShort(-1);
        data.writeBoolean(false);
        server.send(51, bytes.toByteArray());
        assertTrue(Emulator.waitFor(() -> app.sprite.SpecRegistry.lookup((short) 900) != null, 2000));
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.isEmpty(), 3000));
        server.command("itemplace 1 8 900 120 216 20");
        assertTrue(Emulator.waitFor(() -> GameCanvas.vItemMap.size() == 1, 2000));
        Camera item = (Camera) GameCanvas.vItemMap.elementAt(0);
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.size() >= 2, 2000));
        assertEquals(120, item.busy);
        assertEquals(216, item.CacheEntryHolder);
        server.command("itempick 8 -1");
        assertTrue(Emulator.waitFor(() -> GameCanvas.vItemMap.isEmpty(), 2000));
    }

    // 2 loops of 50 frames, one frame a tick.
    @Test
    public void anEffectPlaysItsLoopsAndLeavesTheList() throws Exception {
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.isEmpty(), 3000));
        int start = GameCanvas.gameTick;
        server.command("effect 3 100 100");
        assertTrue(Emulator.waitFor(() -> !GameScreen.effects.isEmpty(), 2000));
        assertTrue(Emulator.waitFor(() -> GameScreen.effects.isEmpty(), 5000));
        int ticks = GameCanvas.gameTick - start;
        assertTrue("ticks " + ticks, ticks >= 99 && ticks < 150);
    }

    // It homes in from where it was fired, hits the char within 20 px of its side, and ends; at a boss it ends there.
    @Test
    public void aDartReachesItsTargetAndEnds() throws Exception {
        server.command("dartkinds");
        assertTrue(Emulator.waitFor(() -> GameScreen.darts != null, 2000));
        Victim victim = new Victim();
        victim.x = 300;
        victim.y = 216;
        victim.hp = 1000;
        GameScreen.vCharInMap.addElement(victim);
        server.command("dart -1 0 40 100 char " + GameScreen.vCharInMap.indexOf(victim) + " 40");
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.size() == 1, 2000));
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.isEmpty(), 3000));
        assertEquals(960, victim.hp);
        assertTrue(victim.dartX + " " + victim.dartY, Math.abs(victim.dartX - 290) < 20 && Math.abs(victim.dartY - 200) < 20);

        int index = GameScreen.vMob.size();
        server.command("boss 0 70 400 216 5000 0");
        assertTrue(Emulator.waitFor(() -> GameScreen.vMob.size() > index, 2000));
        Target boss = (Target) GameScreen.vMob.elementAt(index);
        server.command("dart -1 0 40 100 boss " + index + " 0");
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.size() == 1, 2000));
        CacheEntry dart = (CacheEntry) GameScreen.vDart.elementAt(0);
        assertTrue(Emulator.waitFor(() -> GameScreen.vDart.isEmpty(), 3000));
        assertTrue(Math.abs(CacheEntry.iconOf(dart) - (boss.posX - 10)) < 20 && Math.abs(CacheEntry.widthOf(dart) - (boss.posY - 25)) < 20);
    }
}
