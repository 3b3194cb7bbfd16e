/*
 * A Vector with an optional name whose adding and removing methods run while holding the list's
 * monitor. Both adding paths first check the item count and, above 1000, print a line to the
 * shared log stream built from decoded message text, the list's name and the count, then still add
 * the element.
 */
package app.sprite;

import app.Counter2;
import main.GuardedAccessors;

import java.util.Vector;

import main.StringDecoder;

public class FrameSource extends Vector {

    /**
     * Read only through getCodes; addElement and insertElementAt decode four consecutive slices of
     * it, starting at 0, 44, 50 and 94.
     */
    private static final short[] codes =
    {875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875,
    875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875,
    875, 875, 875, 875, 875, 875, 875, 875, 2315, 2373, 2398, 2374, 2326, 2315, 3111, 3111, 3111, 3111, 3111,
    3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111,
    3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111,
    3111, 3111, 3111, 1626, 1556, 1551, 1559, 1607, 1626};

    /**
     * Null when built with the no-argument constructor; nameOf then passes null into the log
     * message.
     */
    private String name;

    public FrameSource(){
    }

    public FrameSource(final String name){
        this.name = name;
    }

    // Returns the encoded message table, or null when the status check fails.
    public static short[] getCodes(){
        return FrameSourceSupport.getStatus() < 0 ?FrameSource.codes:null;
    }

    // Returns the name of the given list, or null when the state check fails.
    public static String nameOf(Object o) {
        return GuardedAccessors.textGuard()>=0?((FrameSource)o).name:null;
    }

    public void addElement(final Object element) {
        synchronized (this) {
            // The check runs before the add, so the logged count excludes the new element; the
            // element is added whether or not the warning fires.
            if (FieldAccessKt.countItems(this) > 1000) {
              Counter2.printLine(FrameSourceSupport.getLogStream(),
              Counter2.toText(Counter2.appendNumber(CalendarOps.append(CalendarOps.append(new StringBuilder(StringDecoder.decodeShortArray(FrameSource.getCodes(), 0, 44, 791)),
              nameOf(this)), StringDecoder.decodeShortArray(FrameSource.getCodes(), 44, 6, 2347)), FieldAccessKt.countItems(this))));
            }
            super.addElement(element);
        }
    }

    public void insertElementAt(final Object element, final int index) {
        synchronized (this) {
            // Same threshold as addElement but with its own message slices; index goes straight to
            // Vector, which throws for an index outside 0..size.
            if (FieldAccessKt.countItems(this) > 1000) {
               Counter2.printLine(FrameSourceSupport.getLogStream(),
              Counter2.toText(Counter2.appendNumber(CalendarOps.append(CalendarOps.append(new StringBuilder(StringDecoder.decodeShortArray(FrameSource.getCodes(),
              50, 44, 3163)), nameOf(this)), StringDecoder.decodeShortArray(FrameSource.getCodes(), 94, 6, 1658)), FieldAccessKt.countItems(this))));
            }
            super.insertElementAt(element, index);
        }
    }

    public void removeAllElements() {
        synchronized (this) {
            super.removeAllElements();
        }
    }

    public boolean removeElement(final Object element) {
        synchronized (this) {
            return super.removeElement(element);
        }
    }

    public void removeElementAt(final int index) {
        synchronized (this) {
            super.removeElementAt(index);
        }
    }
}
