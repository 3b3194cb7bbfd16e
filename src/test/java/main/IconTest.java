package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.sprite.BufferWriter;
import app.sprite.Controller;
import app.sprite.DataStore;
import app.sprite.GameScreen;
import app.sprite.ImageStrip;
import app.sprite.SpriteFrame;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;
import sprite.ImageLoader;
import sprite.SpriteLoader;

public class IconTest {
    private static StandInServer server;

    // Connects to the stand-in from the server picker and stands in the world screen; drops the RMS copies of the
    // images asked for here, left by earlier runs.
    @BeforeClass
    public static void connectIntoTheWorld() throws Exception {
        server = Emulator.connectIntoTheWorld("map 0 1 700 200");
        for (String name : new String[] {"vjx1Small4321", "vj1ImgByName_aura"}) {
            try {
                RecordStore.deleteRecordStore(name);
            } catch (RecordStoreNotFoundException e) {
            }
        }
    }

    // The frames of this command the client sent until it has been quiet for half a second.
    private static int sent(int command) throws Exception {
        int count = 0;
        for (StandInServer.Frame frame; (frame = server.next(500)) != null; ) {
            count += frame.command == command ? 1 : 0;
        }
        return count;
    }

    private static boolean drawn(int id, int width) {
        SpriteFrame frame = SpriteLoader.smallImages[id];
        return frame != null && frame.frameImage.getWidth() == width;
    }

    // The world draws the icon of an item timer each frame.
    @Test
    public void anIconComesFromTheJarElseIsAskedForOnceAndKeptThenComesFromRms() throws Exception {
        server.command("itemtime 384 600");
        assertTrue(Emulator.waitFor(() -> drawn(384, 16), 5000));
        assertEquals(0, sent(BufferWriter.ICON));

        server.command("itemtime 4321 600");
        assertTrue(Emulator.waitFor(() -> drawn(4321, 16), 5000));
        assertEquals(1, sent(BufferWriter.ICON));

        SpriteLoader.smallImages[4321] = null;
        assertTrue(Emulator.waitFor(() -> drawn(4321, 16), 5000));
        assertEquals(0, sent(BufferWriter.ICON));
    }

    @Test
    public void aNamedImageIsAskedForOnceAndKeptThenComesFromRms() throws Exception {
        assertNull(ImageLoader.findStrip("aura"));
        assertTrue(Emulator.waitFor(() -> ImageLoader.findStrip("aura") != null, 5000));
        assertEquals(1, sent(Controller.IMAGE_BY_NAME));
        ImageStrip strip = ImageLoader.findStrip("aura");
        assertEquals(2, strip.frameCount);
        assertEquals(20, strip.frameHeight);

        DataStore.namedImages.clear();
        assertNotNull(ImageLoader.findStrip("aura"));
        assertEquals(0, sent(Controller.IMAGE_BY_NAME));
    }
}
