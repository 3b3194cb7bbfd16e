package app.sprite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;
import java.util.Random;
import java.util.Vector;

import main.StringDecoder;

// Static helpers of package app.sprite (and main): socket streams, list reads, background-item fields, the decoy cipher's table.
public class FieldAccessors {

    private static final Random random = new Random();

    public static int getFlag() {
        return 0xffea3925 ^ StringDecoder.hashOf("\u06f1\u06e6\u06ef");
    }

    public static DataOutputStream openSocketOutput(Object socket) {
        return ((SocketConnector) socket).openOutput();
    }

    public static DataInputStream openSocketInput(Object socket) {
        return ((SocketConnector) socket).openInput();
    }

    public static Object getElementAt(Object list, int index) {
        return ((Vector) list).elementAt(index);
    }

    // Layer of a background item.
    public static int getBgItemLayer(Object item) {
        return ((Item3) item).layer;
    }

    public static int toMapId(int mapId) {
        return mapId;
    }

    public static PrintStream getOut() {
        return System.out;
    }

    public static void onQuit() {
    }

    public static String getHexDigits() {
        return "0123456789abcdef";
    }

    public static int hexValue(String table, char c) {
        return table.indexOf(Character.toLowerCase(c));
    }

    public static double nextRandom() {
        return random.nextDouble();
    }
}
