package sprite;

import java.util.Vector;

import app.sprite.FrameSource;
import main.StringDecoder;

// Static helpers of package sprite used by EntryWriter: a guard, the clan message list, a list read and the message suffix.
public class FieldAccessors {

    public static int clanMessageGuard() {
        return 0xff3a5435 ^ StringDecoder.hashOf("\u06e9\u06ee\u06eb");
    }

    public static FrameSource getMessageList() {
        return EntryWriter.messages;
    }

    public static Object getItem(Object list, int index) {
        return ((Vector) list).elementAt(index);
    }

    // No suffix after a one-line message.
    public static String getMessageSuffix() {
        return "";
    }
}
