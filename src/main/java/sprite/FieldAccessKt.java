package sprite;

import java.util.Vector;

// Static helpers of package sprite used by EntryWriter: clock, list wrappers and a field read.
public class FieldAccessKt {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int countItems(Object list) {
        return ((Vector) list).size();
    }

    public static void appendItem(Object list, Object item) {
        ((Vector) list).addElement(item);
    }

    // Colour of a clan message.
    public static int getClanMessageColor(Object entry) {
        return ((EntryWriter) entry).color;
    }
}
