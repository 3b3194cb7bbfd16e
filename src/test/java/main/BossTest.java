package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sprite.AnimatedSprite;
import app.sprite.GameScreen;
import app.sprite.Palette;
import app.sprite.Panel;
import app.sprite.Target;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;

public class BossTest {
    private static StandInServer server;

    // A character that notes the frame of the boss's attack it was hit on.
    static final class Victim extends Palette {
        Target boss;
        int hitFrame = -1;

        Victim(int x, int hp) {
            this.x = x;
            this.y = 216;
            this.hp = hp;
        }

        public void doInjure(int damage, int hpShow, boolean crit, boolean byMob) {
            hitFrame = boss instanceof Panel ? Panel.getGridHolder(boss) : AnimatedSprite.getFrameCursor(boss);
            super.doInjure(damage, hpShow, crit, byMob);
        }
    }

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

    private static Victim victim(Target boss, int x) {
        Victim victim = new Victim(x, 1000);
        victim.boss = boss;
        GameScreen.vCharInMap.addElement(victim);
        return victim;
    }

    @Test
    public void aBossAttacksTheCharactersAtItsHitFrameThenDies() throws Exception {
        GameScreen.player.hp = 1000;
        Target boss = spawn("boss 0 70 150 216 5000 0");
        assertTrue(boss instanceof Panel);
        // the size comes from frame 0 of /x1/effectdata/109/data
        assertEquals(40, boss.frameCount);
        assertEquals(50, boss.frameSize);
        Victim victim = victim(boss, 260);
        int index = GameScreen.vCharInMap.indexOf(victim);
        server.command("bossattack " + GameScreen.vMob.indexOf(boss) + " 0 " + index + ":30 -1:45");
        assertTrue(Emulator.waitFor(() -> victim.hp == 970, 2000));
        assertEquals(8, victim.hitFrame);
        assertTrue(Emulator.waitFor(() -> GameScreen.player.hp == 955, 2000));
        assertTrue(Emulator.waitFor(() -> boss.state == 2, 2000));
        server.command("bosshp " + GameScreen.vMob.indexOf(boss) + " 40");
        assertTrue(Emulator.waitFor(() -> boss.health == 40, 2000));
        assertEquals(2, boss.state);
        server.command("bosshp " + GameScreen.vMob.indexOf(boss) + " 0 die");
        assertTrue(Emulator.waitFor(() -> boss.state == 1 && boss.isIdle(), 2000));
        assertEquals(0, boss.spawnValue);
        // dying, it smokes (effect 167)
        assertTrue(Emulator.waitFor(() -> !GameScreen.effects.isEmpty(), 2000));
    }

    // Panel type 1 fires at frame 8, type 2 dashes and hits at 12; AnimatedSprite types 3 and 4 hit at 8.
    @Test
    public void eachAttackTypeHitsAtItsFrame() throws Exception {
        String[] attacks = {"boss 0 70 150 216 5000 0:1:8", "boss 0 70 150 216 5000 0:2:12", "boss 1 71 150 216 5000 0:3:8",
            "boss 1 71 150 216 5000 0:4:8"};
        for (String attack : attacks) {
            String[] parts = attack.split(":");
            Target boss = spawn(parts[0]);
            Victim victim = victim(boss, 300);
            server.command("bossattack " + GameScreen.vMob.indexOf(boss) + " " + parts[1] + " " + GameScreen.vCharInMap.indexOf(victim) + ":20");
            assertTrue(attack, Emulator.waitFor(() -> victim.hp == 980, 2000));
            assertEquals(attack, Integer.parseInt(parts[2]), victim.hitFrame);
            assertTrue(attack, Emulator.waitFor(() -> boss.state == 2, 2000));
            server.command("bosshp " + GameScreen.vMob.indexOf(boss) + " 0 die");
            assertTrue(Emulator.waitFor(() -> boss.state == 1, 2000));
        }
    }
}
