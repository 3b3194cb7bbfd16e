package app.sprite;

import java.io.IOException;

import main.StringDecoder;

// Helpers of SlotTable and SocketConnector: a guard, text building and error logging.
public class Guards {
    public static int getLevel() {
        return 0x7ff53b2d ^ StringDecoder.hashOf("\u06e1\u06e2\u06e3");
    }

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static void logError(IOException e) {
        e.printStackTrace();
    }
}
