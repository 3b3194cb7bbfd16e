package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.sprite.AnimatedSprite;
import app.sprite.BufferWriter;
import app.sprite.GameScreen;
import app.sprite.Panel;
import app.sprite.Target;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;

public class BossTest {
    private static StandInServer server;

    // Connected from the program's start (the point-effect templates the bosses play, 102 hit and 167 smoke, came at
    // login), the map; no RMS copy of the small image a boss takes the look of here, left by earlier runs.
    @BeforeClass
    public static void openMap() throws Exception {
        server = Emulator.connectIntoTheWorld("map 0 1 200 216");
        try {
            RecordStore.deleteRecordStore("vjx1Small4322");
        } catch (RecordStoreNotFoundException e) {
        }
    }

    private static String index(Target boss) {
        return String.valueOf(GameScreen.vMob.indexOf(boss));
    }

    private static Target spawn(String command) throws Exception {
        int index = GameScreen.vMob.size();
        server.command(command);
        assertTrue(Emulator.waitFor(() -> GameScreen.vMob.size() > index, 2000));
        return (Target) GameScreen.vMob.elementAt(index);
    }

    // The player was hit for this damage: its text flies up from it.
    private static boolean hit(String damage) {
        return Arrays.asList(GameScreen.flyTextString).contains(damage);
    }

    @Test
    public void aBossAttacksThePlayerThenDies() throws Exception {
        Target boss = spawn("boss 0 70 150 216 5000 0");
        assertTrue(boss instanceof Panel);
        // the size comes from frame 0 of /x1/effectdata/109/data
        assertEquals(40, boss.bodyWidth);
        assertEquals(50, boss.bodyHeight);
        server.command("bossattack " + index(boss) + " 0 -1:45");
        assertTrue(Emulator.waitFor(() -> hit("-45"), 2000));
        assertTrue(Emulator.waitFor(() -> boss.state == 2, 2000));
        server.command("bosshp " + index(boss) + " 40");
        assertTrue(Emulator.waitFor(() -> boss.health == 40, 2000));
        assertEquals(2, boss.state);
        server.command("bosshp " + index(boss) + " 0 die");
        assertTrue(Emulator.waitFor(() -> boss.state == 1 && boss.isIdle(), 2000));
        assertEquals(0, boss.hp);
        // dying, it smokes (effect 167)
        assertTrue(Emulator.waitFor(() -> !GameScreen.effects.isEmpty(), 2000));

        // the other boss (/x1/effectdata/108) hits with its attack types 3|4 as well
        Target other = spawn("boss 1 71 150 216 5000 0");
        assertTrue(other instanceof AnimatedSprite);
        server.command("bossattack " + index(other) + " 3 -1:20");
        assertTrue(Emulator.waitFor(() -> hit("-20"), 2000));
        assertTrue(Emulator.waitFor(() -> other.state == 2, 2000));
    }

    @Test
    public void aBossToldToChaseThePlayerGoesToItAndAttacks() throws Exception {
        Target boss = spawn("boss 0 70 60 216 5000 0");
        server.command("bosschase " + index(boss) + " 0 -1 33");
        assertTrue(Emulator.waitFor(() -> hit("-33"), 2000));
        assertTrue(Emulator.waitFor(() -> boss.state == 2, 2000));
        assertTrue(Math.abs(boss.posX - GameScreen.player.x) < boss.bodyWidth);
    }

    // It stands by the other, facing it, in its attack stance; the game goes on.
    @Test
    public void aBossToldToAttackAnotherGoesToIt() throws Exception {
        Target boss = spawn("boss 0 70 100 216 5000 0");
        Target other = spawn("boss 1 71 150 216 5000 0");
        server.command("bossmove " + index(boss) + " " + index(other));
        assertTrue(Emulator.waitFor(() -> boss.posX == other.posX - boss.bodyWidth && boss.state == 3, 2000));
        assertEquals(1, boss.facing);
        int tick = GameCanvas.gameTick;
        assertTrue(Emulator.waitFor(() -> GameCanvas.gameTick > tick + 5, 2000));
    }

    // Its paint asks the server for the small image of its new look.
    @Test
    public void aBossTakesTheLookOfASmallImageAndItsOwnAgain() throws Exception {
        Target boss = spawn("boss 0 70 120 216 5000 0");
        server.command("bosslook " + index(boss) + " 4322");
        for (StandInServer.Frame ask; (ask = Emulator.next(server, BufferWriter.ICON, 5000)) != null; ) {
            if (new DataInputStream(new ByteArrayInputStream(ask.data)).readInt() == 4322) {
                server.command("bosslook " + index(boss) + " -1");
                assertTrue(Emulator.waitFor(() -> !boss.hasSpriteId, 2000));
                return;
            }
        }
        fail("no request for small image 4322");
    }
}
