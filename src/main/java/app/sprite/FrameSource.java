package app.sprite;

import app.Counter2;
import app.cache.Accessors;
import main.GuardedAccessors;

import java.util.Vector;

import main.StringDecoder;
public class FrameSource extends Vector {

    private static final short[] codes =
    {875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875,
    875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875, 875,
    875, 875, 875, 875, 875, 875, 875, 875, 2315, 2373, 2398, 2374, 2326, 2315, 3111, 3111, 3111, 3111, 3111,
    3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111,
    3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111, 3111,
    3111, 3111, 3111, 1626, 1556, 1551, 1559, 1607, 1626};

    private String baseImage;

    public FrameSource(){
    }

    public FrameSource(final String val){
        this.baseImage = val;
    }

    // Returns the encoded message table, or null when the status check fails.
    public static short[] getCodes(){
        return AS_FMT7.getStatus() < 0 ?FrameSource.codes:null;
    }

    // Returns the name of the given list, or null when the state check fails.
    public static String getText(Object o) {
        return GuardedAccessors.readTableLimit()>=0?((FrameSource)o).baseImage:null;
    }

    public void addElement(final Object val) {
        synchronized (this) {
            if (FieldAccessKt.countItems(this) > 1000) {
              Counter2.printLine(AS_FMT7.getLogPrefix(),
              Counter2.wrapText(Counter2.formatValue(CalendarOps.append(CalendarOps.append(new StringBuilder(StringDecoder.decodeShortArray(FrameSource.getCodes(), 0, 44, 791)),
              getText(this)), StringDecoder.decodeShortArray(FrameSource.getCodes(), 44, 6, 2347)), FieldAccessKt.countItems(this))));
            }
            super.addElement(val);
        }
    }

    public void insertElementAt(final Object obj, final int n) {
        synchronized (this) {
            if (FieldAccessKt.countItems(this) > 1000) {
               Counter2.printLine(AS_FMT7.getLogPrefix(),
              Counter2.wrapText(Counter2.formatValue(CalendarOps.append(CalendarOps.append(new StringBuilder(StringDecoder.decodeShortArray(FrameSource.getCodes(),
              50, 44, 3163)), getText(this)), StringDecoder.decodeShortArray(FrameSource.getCodes(), 94, 6, 1658)), FieldAccessKt.countItems(this))));
            }
            super.insertElementAt(obj, n);
        }
    }

    public void removeAllElements() {
        synchronized (this) {
            super.removeAllElements();
        }
    }

    public boolean removeElement(final Object obj) {
        synchronized (this) {
            return super.removeElement(obj);
        }
    }

    public void removeElementAt(final int n) {
        synchronized (this) {
            super.removeElementAt(n);
        }
    }
}
