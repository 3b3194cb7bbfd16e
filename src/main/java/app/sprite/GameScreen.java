package app.sprite;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import sprite.CodecTables;
import sprite.IndexConsumer;

// The world screen: the camera over the map, the characters and the fly-texts.
public final class GameScreen extends BaseScreen implements IndexConsumer {
    public static GameScreen instance;
    public static Palette player;
    public static Vector vCharInMap = new Vector();
    public static boolean isLoadingMap;

    // The point effects playing, the dart kinds and the item option templates, from the server.
    public static Vector effects = new Vector();
    public static CodecTables[] darts;
    public static Tag[] optionTemplates;

    // Camera x, y and its largest x; first visible tile row and end of the visible tile columns.
    public static int targetX;
    public static int targetY;
    public static int cmxLim;
    public static int gssy;
    public static int gssxe;
    public static int gssye;

    // Five fly-text slots: state (-1 free), kind, position and text.
    public static int[] flyTextState = new int[] {-1, -1, -1, -1, -1};
    public static int[] flyTextColor = new int[5];
    public static int[] flyTextX = new int[5];
    public static int[] flyTextY = new int[5];
    public static String[] flyTextString = new String[5];

    // Icons of the coins, gems, premium gems, tickets, the ball shadow and the popup and mini-game buttons: placeholders.
    public static Image coinIcon = Image.createImage(14, 14);
    public static Image gemIcon = Image.createImage(14, 14);
    public static Image premiumIcon = Image.createImage(14, 14);
    public static Image ticketIcon = Image.createImage(14, 14);
    public static Image shadowImage = Image.createImage(20, 6);
    public static Image buttonImage = Image.createImage(36, 36);
    public static Image buttonFocusImage = Image.createImage(36, 36);

    // Covered by a screen drawn over it (the mini-game); the yes/no popup shown on it.
    public boolean covered;
    public ScrollingTextItem limit;

    // Puts the camera at (x, y); -1 keeps the default place.
    public static void loadCamera(int x, int y) {
        targetX = x < 0 ? 100 : x;
        targetY = y < 0 ? 200 : y;
    }

    // fields: world
    // fields: bosses, items, effects, darts
    // fields: questions, popup, clan rows
    // fields: icons, images, templates

    // Commands without a listener of their own land here.
    public void accept(int id, Object param) {
    }
}
