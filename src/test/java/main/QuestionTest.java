package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.sprite.BufferWriter;
import app.sprite.GameScreen;
import app.sprite.SlotTable;
import app.sprite.TextPanel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;
import sprite.ButtonDialog;
import sprite.EntryWriter;
import sprite.Menu;

public class QuestionTest {
    private static StandInServer server;

    // Connects to the stand-in from the server picker and opens the world with its map message; a keypad phone.
    @BeforeClass
    public static void connectIntoTheWorld() throws Exception {
        server = Emulator.connectIntoTheWorld("map 0 1 100 100");
        GameCanvas.isTouch = false;
    }

    // Each test leaves the world screen current, with no dialog over it, for the next.
    @After
    public void backToTheWorld() {
        GameCanvas.currentDialog = null;
        GameScreen.instance.activate();
    }

    private static Menu[] ask(String question) throws Exception {
        server.command("ask " + question);
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentScreen == ButtonDialog.getInstance(), 5000));
        return ButtonDialog.getInstance().fields;
    }

    private static void committed(Menu field) throws InterruptedException {
        assertTrue(Emulator.waitFor(() -> Menu.tapTimerOf(field) == 0, 2000));
    }

    @Test
    public void anEmptyFieldShowsTheMessageAndTypedValuesAreSentThenTheWorldComesBack() throws Exception {
        Menu[] fields = ask("Nhập mã|Tên:1|Mã:2");
        assertEquals(2, fields.length);
        assertEquals("Tên", fields[0].label);
        assertEquals(2, Menu.inputModeOf(fields[1]));

        Emulator.press(-5);
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentDialog instanceof TextPanel, 2000));
        assertSame(ButtonDialog.getInstance(), GameCanvas.currentScreen);
        Emulator.press(-5);
        assertNull(GameCanvas.currentDialog);

        Emulator.press('4');
        Emulator.press(-2);
        Emulator.press('3');
        Emulator.press(-5);
        StandInServer.Frame frame = Emulator.next(server, BufferWriter.CLIENT_INPUT, 5000);
        assertNotNull(frame);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.data));
        assertEquals(2, in.readByte());
        assertEquals("g", in.readUTF());
        assertEquals("d", in.readUTF());
        assertTrue(Emulator.waitFor(() -> GameCanvas.currentDialog instanceof TextPanel
                && "got: g d".equals(TextPanel.getLines(GameCanvas.currentDialog)[0]), 5000));
        assertSame(GameScreen.instance, GameCanvas.currentScreen);
        Emulator.press(-5);
        assertNull(GameCanvas.currentDialog);
    }

    // With a field focused, the keypad digits go into it: 2, 8 and 5 are no up, down or fire there.
    @Test
    public void aFocusedFieldTakesTheDigitsThatAreArrowsAndFireElsewhere() throws Exception {
        Menu[] fields = ask("Mã số|Số:0|Khác:0");
        for (char key : "1258".toCharArray()) {
            Emulator.press(key);
        }
        assertEquals("1258", fields[0].getText());
        assertTrue(fields[0].focused);
        assertFalse(fields[1].focused);
        assertSame(ButtonDialog.getInstance(), GameCanvas.currentScreen);
    }

    @Test
    public void onATouchScreenDownFocusesTheFieldAndATapOnOkBelowTheBoxSendsTheValue() throws Exception {
        GameCanvas.isTouch = true;
        try {
            Menu field = ask("Tên?|Tên:1")[0];
            assertFalse(field.focused);
            Emulator.press(-2);
            assertTrue(field.focused);
            // a tap on the field's right end clears it; the same key again then types a new letter
            GameCanvas.instance.keyPressed('4');
            // a tap that lands between the tick and the paint that clears the pointer (Settings.drawBoard) is lost:
            // tap again until the screen has taken it
            for (int i = 0; i < 3 && !field.getText().isEmpty(); i++) {
                Emulator.tap(field.x + field.width - 10, field.y + field.height / 2);
            }
            assertEquals("", field.getText());
            GameCanvas.instance.keyPressed('4');
            assertEquals("g", field.getText());
            ButtonDialog dialog = ButtonDialog.getInstance();
            int x = GameCanvas.screenWidth / 2 + 18 + 5;
            int y = ButtonDialog.boxYOf(dialog) + ButtonDialog.boxHeightOf(dialog) + 5 + 5;
            for (int i = 0; i < 3 && GameCanvas.currentScreen == dialog; i++) {
                Emulator.tap(x, y);
            }
            StandInServer.Frame frame = Emulator.next(server, BufferWriter.CLIENT_INPUT, 5000);
            assertNotNull(frame);
            assertEquals("g", new DataInputStream(new ByteArrayInputStream(frame.data, 1, 10)).readUTF());
            assertTrue(Emulator.waitFor(() -> GameCanvas.currentScreen == GameScreen.instance
                    && GameCanvas.currentDialog instanceof TextPanel, 2000));
            Emulator.press(-5);
            assertNull(GameCanvas.currentDialog);
        } finally {
            GameCanvas.isTouch = false;
        }
    }

    @Test
    public void multiTapCyclesTheKeysLettersAndCommitsAfterTheTimerTheCaseKeyAndDeleteWork() throws Exception {
        Menu field = ask("Tên?|Tên:1")[0];
        GameCanvas.instance.keyPressed('3');
        GameCanvas.instance.keyPressed('3');
        assertEquals("e", field.getText());
        committed(field);
        GameCanvas.instance.keyPressed('3');
        assertEquals("ed", field.getText());
        committed(field);

        Emulator.press(11);
        GameCanvas.instance.keyPressed('4');
        assertEquals("edG", field.getText());
        committed(field);
        GameCanvas.instance.keyPressed('4');
        assertEquals("edGg", field.getText());

        Emulator.press(-7);
        assertEquals("edG", field.getText());
        // the delete key while a letter is pending: the same key then types a new letter
        GameCanvas.instance.keyPressed('4');
        Emulator.press(-8);
        assertEquals("edG", field.getText());
        GameCanvas.instance.keyPressed('4');
        assertEquals("edGg", field.getText());
        Emulator.press(-6);
        assertSame(GameScreen.instance, GameCanvas.currentScreen);
    }

    @Test
    public void passwordModePaintsStarsAndShowsOnlyTheLetterBeingTapped() throws Exception {
        Menu field = ask("Mật khẩu|Mã:2")[0];
        GameCanvas.instance.keyPressed('3');
        committed(field);
        GameCanvas.instance.keyPressed('4');
        assertEquals("*g", Menu.displayTextOf(field));
        committed(field);
        assertTrue(Emulator.waitFor(() -> "**".equals(Menu.displayTextOf(field)), 2000));
        assertEquals("dg", field.getText());
        Emulator.press(-6);
    }

    @Test
    public void aLetterKeyTurnsOnQwertyAndSavesIt() throws Exception {
        Menu field = ask("Tên?|Tên:1")[0];
        try {
            for (char key : "a-b-".toCharArray()) {
                Emulator.press(key);
            }
            assertEquals("a-b-", field.getText());
            // a quick second '-' turns the first into '_', before the caret too
            Emulator.press(14);
            Emulator.press('-');
            Emulator.press('-');
            assertEquals("a-b_-", field.getText());
            assertEquals(1, SlotTable.readFirstByte("qwerty"));
        } finally {
            Menu.qwertyDetected = false;
            RecordStore.deleteRecordStore("vjqwerty");
        }
        Emulator.press(-6);
    }

    @Test
    public void thePopupCountsDownClosesAtZeroAndItsYesSendsTheAnswer() throws Exception {
        server.command("popup 77 Bang Rồng mời bạn vào bang");
        assertTrue(Emulator.waitFor(() -> GameScreen.instance.popup != null, 5000));
        long shown = System.currentTimeMillis();
        assertTrue(Emulator.waitFor(() -> GameScreen.instance.popup == null, 25000));
        assertTrue(System.currentTimeMillis() - shown >= 13000);

        server.command("popup 78 Bang Rồng mời bạn vào bang");
        assertTrue(Emulator.waitFor(() -> GameScreen.instance.popup != null, 5000));
        Emulator.press(-7);
        StandInServer.Frame frame = Emulator.next(server, BufferWriter.POPUP_ANSWER, 5000);
        assertNotNull(frame);
        assertEquals(78, new DataInputStream(new ByteArrayInputStream(frame.data)).readInt());
        assertNull(GameScreen.instance.popup);
    }

    @Test
    public void clanRowsAreAddedNewestFirstAndCappedAtTwenty() throws Exception {
        for (int i = 1; i <= 21; i++) {
            server.command("clan 0 " + i + " Goku 1 30 0 tin nhắn " + i);
        }
        server.command("clan 1 5 Vegeta 0 10 2 5 1");
        assertTrue(Emulator.waitFor(() -> EntryWriter.messages.size() == 20
                && ((EntryWriter) EntryWriter.messages.elementAt(0)).id == 5, 5000));
        EntryWriter request = (EntryWriter) EntryWriter.messages.elementAt(0);
        assertEquals("Vegeta", request.playerName);
        assertEquals(1, request.type);
        assertEquals(21, ((EntryWriter) EntryWriter.messages.elementAt(1)).id);
        assertEquals("tin nhắn 21", ((EntryWriter) EntryWriter.messages.elementAt(1)).chat[0]);
        assertTrue(Emulator.waitFor(() -> EntryWriter.secondsAgoOf(EntryWriter.messages.elementAt(1)) >= 30, 2000));
    }
}
