/*
 * Holds one skill instance's values, including its template, level, cooldown and costs. It formats
 * the cooldown from Counter2.getSkillCooldown, treated as thousandths of a second, into text.
 * getCodes supplies the table that StringDecoder decodes into the string placed between the whole
 * part and the fraction. It returns null when GameState.getIndexCode() is negative.
 */
package app.sprite;

import app.Counter2;
import app.cache.GameState;

import main.StringDecoder;

public final class TextCounter {
    public boolean paused;

    public short id;

    public LayerInfo2 template;

    public String info;

    public long powerNeeded;

    public long duration;

    public int level;

    public int cooldown;

    public int manaCost;

    public int dx;

    public int dy;

    public short damage;

    public short price;
    
    private static final short[] codes;
    
    public static short[] getCodes() {
        short[] table;
        if (GameState.getIndexCode() >= 0) {
            table = codes;
        } else {
            table = null;
        }
        return table;
    }

    {
        paused = false;
    }

    public final String formatCooldown() {
        String text;
        // Whole seconds print with no fraction; 3000 gives the text for 3.
        if (Counter2.getSkillCooldown(this) % 1000 == 0) {
            text = Clock.formatInt(Counter2.getSkillCooldown(this) / 1000);
        } else {
            int millis = Counter2.getSkillCooldown(this) % 1000;
            StringBuilder builder = CalendarOps.append(Counter2
                    .appendNumber(new StringBuilder(),
                            Counter2.getSkillCooldown(this) / 1000), StringDecoder.decodeShortArray(getCodes(), 0, 1, 2702));
            int fraction;
            // Whole tenths give one digit, so 1500 prints 1, the decoded string, then 5. Other
            // remainders give two truncated digits, so 1255 gives 25.
            if (millis % 100 == 0) {
                fraction = millis / 100;
            } else {
                // For 1050, millis is 50 and fraction is 5, so a 0 is appended first.
                fraction = millis / 10;
                if (millis < 100) {
                    // hundredths below ten keep their leading zero
                    builder = Counter2.appendNumber(builder, 0);
                }
            }
            text = Counter2.toText(Counter2.appendNumber(builder, fraction));
        }
        return text;
    }

    static {
        codes = new short[] { 2720 };
    }
}
