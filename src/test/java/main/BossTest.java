package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sprite.AnimatedSprite;
import app.sprite.GameScreen;
import app.sprite.Panel;
import app.sprite.Target;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;

public class BossTest {
    private static StandInServer server;

    // Connected from the program's start, the map, the point-effect templates the bosses play (102 hit, 167 smoke).
    @BeforeClass
    public static void openMap() throws Exception {
        server = Emulator.connect();
        Emulator.openMap(server, "map 0 1 200 216");
        server.command("efftemplates 167 3 5");
        assertTrue(Emulator.waitFor(() -> app.sprite.ItemPanel.effectTemplates.length == 167, 2000));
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
        assertEquals(40, boss.frameCount);
        assertEquals(50, boss.frameSize);
        server.command("bossattack " + GameScreen.vMob.indexOf(boss) + " 0 -1:45");
        assertTrue(Emulator.waitFor(() -> hit("-45"), 2000));
        assertTrue(Emulator.waitFor(() -> boss.state == 2, 2000));
        server.command("bosshp " + GameScreen.vMob.indexOf(boss) + " 40");
        assertTrue(Emulator.waitFor(() -> boss.health == 40, 2000));
        assertEquals(2, boss.state);
        server.command("bosshp " + GameScreen.vMob.indexOf(boss) + " 0 die");
        assertTrue(Emulator.waitFor(() -> boss.state == 1 && boss.isIdle(), 2000));
        assertEquals(0, boss.spawnValue);
        // dying, it smokes (effect 167)
        assertTrue(Emulator.waitFor(() -> !GameScreen.effects.isEmpty(), 2000));

        // the other boss (/x1/effectdata/108) hits with its attack types 3|4 as well
        Target other = spawn("boss 1 71 150 216 5000 0");
        assertTrue(other instanceof AnimatedSprite);
        server.command("bossattack " + GameScreen.vMob.indexOf(other) + " 3 -1:20");
        assertTrue(Emulator.waitFor(() -> hit("-20"), 2000));
        assertTrue(Emulator.waitFor(() -> other.state == 2, 2000));
    }
}
