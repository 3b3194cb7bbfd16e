package app.sprite;

import app.Counter2;
import app.cache.GameState;

import main.StringDecoder;
public final class TextCounter {
    public boolean paused;

    public short index;

    public LayerInfo2 baseImage;

    public String label;

    public long total;

    public long duration;

    public int startFrame;

    public int endFrame;

    public int speed;

    public int width;

    public int height;

    public short flags;

    public short mode;
    
    private static final short[] codes;
    
    public static short[] getCodes() {
        short[] ac;
        if (GameState.getIndexCode() >= 0) {
            ac = codes;
        } else {
            ac = null;
        }
        return ac;
    }

    {
        paused = false;
    }

    public final String formatValue() {
        String s;
        if (Counter2.getRank(this) % 1000 == 0) {
            s = Clock.formatInt(Counter2.getRank(this) / 1000);
        } else {
            int i = Counter2.getRank(this) % 1000;
            StringBuilder builder = CalendarOps.appendText(Counter2
                    .appendNumber(new StringBuilder(),
                            Counter2.getRank(this) / 1000), StringDecoder.decodeShortArray(getCodes(), 0, 1, 2702));
            int i1;
            if (i % 100 == 0) {
                i1 = i / 100;
            } else {
                i1 = i / 10;
                if (i < 100) {
                    // hundredths below ten keep their leading zero
                    builder = Counter2.appendNumber(builder, 0);
                }
            }
            s = Counter2.toText(Counter2.appendNumber(builder, i1));
        }
        return s;
    }

    static {
        codes = new short[] { 2720 };
    }
}
