/*
 * A countdown timer that keeps minutes, seconds, remaining and total seconds and a percent left,
 * all started from one duration in seconds. Static lookups scan the item-timer and text-timer
 * collections for a timer with a given code. Callers call update() repeatedly: it ticks once per
 * elapsed second of Clock time and removes the timer from its list once minutes drop below zero.
 * render() draws either a progress bar (code 14) or a label with the time left. Fields are read
 * through guarded static getters that return a default value when their check fails.
 */
package sprite;

import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import main.StringDecoder;
import main.GuardedAccessors;

public final class CodeHolder {
    public int seconds = 0;
    /**
     * True only when the code is 14; render then draws a bar instead of text.
     */
    private boolean special;
    /**
     * Both times are Clock milliseconds; update ticks when they differ by at least 1000.
     */
    private long currentTime;
    private long lastUpdate;
    private int totalSeconds;
    /**
     * Counts down alongside minutes and seconds and is used only to derive percent.
     */
    private int remainingSeconds;
    private boolean infinite;
    /**
     * Set by setup and cleared by reset; decides which list update removes the timer from.
     */
    private boolean textTimer;
    public int minutes;
    private String label;
    private int percent = 100;
    public short code;
    // Encoded text table used with the decode helpers.
    private static final short[] codeTable = new short[]{1540, 2410, 386};

    /**
     * The duration is split into minutes and seconds, so 125 gives minutes 2 and seconds 5.
     */
    public CodeHolder(short code, int duration) {
        this.code = code;
        this.minutes = duration / 60;
        this.seconds = duration % 60;
        this.totalSeconds = duration;
        this.remainingSeconds = duration;
        long now = Clock.getCurrentTime();
        this.lastUpdate = now;
        this.currentTime = now;
        this.special = (code == 14);
    }

    public CodeHolder() {
    }

    /**
     * Linear scan of the item timers that returns true on the first code match.
     */
    public static boolean hasItemTimer(int code) {
        for(int i = 0; i < GuardedAccessors.getVectorSize(GameState.getItemTimers()); ++i) {
            if (CalendarOps.getTimerCode((CodeHolder)CalendarOps.getItemAt(GameState.getItemTimers(), i)) == code) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasTextTimer(int code) {
        for(int i = 0; i < Clock.countItems(CalendarOps.getTextTimers()); ++i) {
            if (CalendarOps.getTimerCode((CodeHolder)ArrayUtil.getAt(CalendarOps.getTextTimers(), i)) == code) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first text timer with a matching code, or null if none matches.
     */
    public static CodeHolder findTextTimer(int code) {
        for(int i = 0; i < Clock.countItems(CalendarOps.getTextTimers()); ++i) {
            CodeHolder holder = (CodeHolder)ArrayUtil.getAt(CalendarOps.getTextTimers(), i);
            if (CalendarOps.getTimerCode(holder) == code) {
                return holder;
            }
        }

        return null;
    }

    /**
     * Each of these getters returns the field only when its guard value passes, otherwise 0, false
     * or null; update and render read state through them.
     */
    public static long getLastUpdate(Object holder) {
        return GameState.getCheckValue() > 0 ? ((CodeHolder)holder).lastUpdate : 0L;
    }

    public static int getRemainingSeconds(Object holder) {
        return StringDecoder.hashKey() < 0 ? ((CodeHolder)holder).remainingSeconds : 0;
    }

    public static boolean isTextTimer(Object holder) {
        return Clock.getCheckValue() <= 0 ? ((CodeHolder)holder).textTimer : false;
    }

    public static boolean isSpecial(Object holder) {
        return GameState2.getCheckValue() <= 0 ? ((CodeHolder)holder).special : false;
    }

    public static int getTotalSeconds(Object holder) {
        return StringDecoder.hashKey() < 0 ? ((CodeHolder)holder).totalSeconds : 0;
    }

    public static long getCurrentTime(Object holder) {
        return CalendarOps.getCheckValue() >= 0 ? ((CodeHolder)holder).currentTime : 0L;
    }

    /**
     * Hands back the shared table itself when the guard passes, otherwise null.
     */
    public static short[] getCodeTable() {
        short[] table;
        if (StringDecoder.hashKey() <= 0) {
            table = codeTable;
            return table;
        }

        table = null;
        return table;
    }

    public static String getLabel(Object holder) {
        return CalendarOps.getCheckValue() >= 0 ? ((CodeHolder)holder).label : null;
    }

    public static boolean isInfinite(Object holder) {
        return GuardedAccessors.getStatusCode() >= 0 ? ((CodeHolder)holder).infinite : false;
    }

    public static int getPercent(Object holder) {
        return StringDecoder.hashKey() < 0 ? ((CodeHolder)holder).percent : 0;
    }

    public final void update() {
        this.currentTime = Clock.getCurrentTime();
        // Since lastUpdate is reset to the clock time, one call ticks at most once even after a
        // long gap.
        if (getCurrentTime(this) - getLastUpdate(this) >= 1000L) {
            this.lastUpdate = Clock.getCurrentTime();
            this.seconds = CalendarOps.getTimerSeconds(this) - 1;
            this.remainingSeconds = getRemainingSeconds(this) - 1;
            // Seconds wrap when they reach zero, so minutes 1 and seconds 1 become seconds 60 and
            // minutes 0 on the next tick.
            if (CalendarOps.getTimerSeconds(this) <= 0) {
                this.seconds = 60;
                this.minutes = ArrayUtil.getTimerMinutes(this) - 1;
            }

            // The check avoids division by zero; remaining 30 of total 120 gives percent 25.
            if (getTotalSeconds(this) > 0) {
                this.percent = getRemainingSeconds(this) * 100 / getTotalSeconds(this);
            }
        }

        // Item timers leave the item list as soon as minutes go negative.
        if (ArrayUtil.getTimerMinutes(this) < 0 && !isTextTimer(this)) {
            GameState.removeElement(GameState.getItemTimers(), this);
        }

        // Text timers leave the text list unless marked infinite, which keeps them shown
        // indefinitely.
        if (ArrayUtil.getTimerMinutes(this) < 0 && isTextTimer(this) && !isInfinite(this)) {
            GameState.removeElement(CalendarOps.getTextTimers(), this);
        }

    }

    /**
     * A duration of -1 marks the timer infinite; Java division then yields minutes 0 and seconds
     * -1.
     */
    public final void setup(byte code, String label, int duration) {
        if (duration == -1) {
            this.infinite = true;
        } else {
            this.infinite = false;
        }

        this.textTimer = true;
        this.minutes = duration / 60;
        this.seconds = duration % 60;
        this.code = code;
        this.totalSeconds = duration;
        this.remainingSeconds = duration;
        this.label = label;
        long now = Clock.getCurrentTime();
        this.lastUpdate = now;
        this.currentTime = now;
        // Computed after the code is assigned because it reads the code back through getTimerCode.
        this.special = (CalendarOps.getTimerCode(this) == 14);
    }

    public final void render(Painter painter, int x, int y) {
        if (isSpecial(this)) {
            if (GuardedAccessors.getPlayer() != null) {
                // The bar is 80 pixels wide and 2 high, centred horizontally and 80 pixels above
                // the bottom; percent 50 fills 40 pixels of white over the grey background.
                x = GameState2.getScreenWidth() / 2 - 40;
                y = GameState.getScreenHeight() - 80;
                GameState2.setColor(painter, 8421504);
                GameState2.fillRect(painter, x, y, 80, 2);
                GameState2.setColor(painter, 16777215);
                if (getPercent(this) > 0) {
                    GameState2.fillRect(painter, x, y, getPercent(this) * 80 / 100, 2);
                }
            }
        } else {
            // Minutes plus the first table suffix is the default, replaced by seconds plus the
            // second suffix when minutes are zero or less, and blanked when minutes are negative
            // or the timer is infinite.
            String text = Counter2.toText(CalendarOps.append(Counter2.appendNumber(new StringBuilder(), ArrayUtil.getTimerMinutes(this)), StringDecoder.decodeShortArray(getCodeTable(), 0, 1, 1571)));
            if (ArrayUtil.getTimerMinutes(this) <= 0) {
                text = Counter2.toText(CalendarOps.append(Counter2.appendNumber(new StringBuilder(), CalendarOps.getTimerSeconds(this)), StringDecoder.decodeShortArray(getCodeTable(), 1, 1, 2329)));
            }

            if (ArrayUtil.getTimerMinutes(this) < 0) {
                text = ArrayUtil.emptyString();
            }

            if (isInfinite(this)) {
                text = ArrayUtil.emptyString();
            }

            // The label, the third table entry and the time text are joined and drawn at the given
            // position.
            GuardedAccessors.drawShadowedText(ArrayUtil.getBoldWhiteFont(), painter, Counter2.toText(CalendarOps.append(CalendarOps.append(CalendarOps.append(new StringBuilder(), getLabel(this)), StringDecoder.decodeShortArray(getCodeTable(), 2, 1, 418)), text)), x, y, 0, Counter2.getBoldBrownFont());
        }
    }

    /**
     * Code, label, infinite and special keep their values, and percent stays unchanged until the
     * next tick recomputes it.
     */
    public final void reset(int duration) {
        this.minutes = duration / 60;
        this.seconds = duration % 60;
        this.totalSeconds = duration;
        this.remainingSeconds = duration;
        this.textTimer = false;
        long now = Clock.getCurrentTime();
        this.lastUpdate = now;
        this.currentTime = now;
    }
}
