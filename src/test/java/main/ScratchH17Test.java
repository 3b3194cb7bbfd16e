package main;

import app.sprite.GameScreen;
import org.junit.Test;
import server.StandInServer;
import sprite.Calculator;

public class ScratchH17Test {
    @Test
    public void all() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        Emulator.start("Local:127.0.0.1:" + server.port() + ":0");
        Emulator.press(-5);
        Emulator.press(-5);
        Emulator.waitFor(() -> Calculator.getInstance().FrameStepper && GameCanvas.currentDialog == null, 5000);
        server.command("map 0 1 200 216");
        Emulator.waitFor(() -> GameScreen.instance != null, 5000);
        server.command("templates");
        server.command("efftemplates 167 3 5");
        server.command("dartkinds");
        GameScreen.player.hp = 100000;
        Thread.sleep(300);
        server.command("boss 0 70 150 216 5000 0");
        server.command("boss 1 71 250 216 5000 0");
        server.command("itemplace 1 8 381 120 216 20");
        server.command("itemdrop 9 382 180 150 180 216");
        for (int i = 0; i < 40; i++) {
            server.command("bossattack " + (i % 2) + " " + (i % 2 == 0 ? i % 3 : 3 + i % 2) + " -1:5");
            server.command("dart -1 0 40 100 boss " + (i % 2) + " 0");
            server.command("effect 102 100 100");
            Thread.sleep(200);
            System.out.println("STATE " + GameScreen.vMob.size() + " " + GameScreen.vDart.size() + " " + GameScreen.effects.size() + " " + GameScreen.player.hp + " paint?" );
        }
        server.command("bosshp 0 10 die");
        server.command("bosshp 1 0 die");
        server.command("itempick 8 -1");
        Thread.sleep(1000);
        System.out.println("END " + GameScreen.vMob.size() + " items " + GameCanvas.vItemMap.size() + " eff " + GameScreen.effects.size());
    }
}
