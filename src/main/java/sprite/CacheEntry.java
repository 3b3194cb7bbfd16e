/*
 * Moves and draws a homing dart launched by a Palette shooter at its mob focus, or at its char
 * focus when there is no mob focus. The constructor aims the dart at that target. Each update tick
 * runs a number of sub-steps set by the dart's kind: each step steers, speeds up and moves the
 * dart. On arrival it may injure the char focus and then calls finish, which clears the shooter's
 * attack state. draw paints the trail of Offset entries that update appends and ages, plus the
 * head and random sparkles. Every field read goes through a static accessor that returns the field
 * only when a global guard check passes, and 0 or null otherwise.
 */
package sprite;

import app.sprite.FrameSource;
import app.sprite.GameState2;
import app.sprite.Offset;
import app.sprite.Palette;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Graphics;

import main.StringDecoder;
import main.GuardedAccessors;

public final class CacheEntry {
    private static final short[] codeTable2 = {392, 442, 447, 428, 426, 429};

    /**
     * Handed in by the constructor; finish clears the shooter's field of the same name, not this
     * one.
     */
    public Instruction skillPaint;

    /**
     * Trail positions: update appends one Offset per sub-step and ages the entries once per tick;
     * draw reads them.
     */
    private FrameSource trail = new FrameSource(StringDecoder.decodeShortArray(codeTable(), 0, 6, 510));
    private int vy;
    private int angle;
    private Palette shooter;
    private int x;
    private int y;
    private int life;
    /**
     * Used twice in each sub-step: first as the x distance to the aim point, then as the sub-unit
     * remainder left after moving.
     */
    private int dx = 0;
    /**
     * Speed scaled by 1024, starting at the kind's start speed and raised by update up to a cap.
     */
    private int currentSpeed;
    private int vx;
    private int dy = 0;

    private CodecTables kind;

    private boolean cloudImages = false;
    private boolean active = true;

    /**
     * Takes its target only from the shooter's current focus, so a shooter with neither a mob nor
     * a char focus would pass null to the coordinate lookups.
     */
    public CacheEntry(final Palette palette, final int kindIndex, final Instruction newPicture, final int startX, final int startY)
    {
        skillPaint = newPicture;
        shooter = palette;
        kind = GameState2.getDartKinds()[kindIndex];
        currentSpeed = GuardedAccessors.getStartSpeed(CacheEntry.kindOf(this));
        x = startX;
        y = startY;

        Object target;
        if (Clock.getMobFocus(palette) == null)
        {
            target = GameState2.getCharFocus(palette);
        } else {
            target = Clock.getMobFocus(palette);
        }

        // Heading in degrees from the start point to the target's position; the constructor aims
        // at the target's raw y, while update aims half a sprite height higher.
        final int targetAngle = Counter2.atan2Degrees(
            GameState.xOf(target) - startX,
            Clock.yOf(target) - startY
        );
        angle = targetAngle;
        // Velocity is speed times scaled cosine, shifted right by 10; for example speed 2048 and a
        // scaled cosine of 512 give 1048576 >> 10 = 1024.
        vx = CacheEntry.currentSpeedOf(this)
                * GameState2.scaledCos(targetAngle) >> 10;
        final int startSpeed = CacheEntry.currentSpeedOf(this);
        vy = GameState.scaledSin(targetAngle)
                * startSpeed >> 10;
    }

    /**
     * Returns the dart's kind tables when the status code is not negative, otherwise null.
     */
    public static CodecTables kindOf(final Object o)
    {
        CodecTables holder;
        if (GuardedAccessors.getStatusCode() >= 0)
        {
            holder = ((CacheEntry)o).kind;
        } else {
            holder = null;
        }
        return holder;
    }

    /**
     * Ends the dart: every shooter gets its skill paint, pending flag, attack data and dart
     * reference cleared. Only when the shooter is the player's own char are the attack lock
     * released and an impact effect added at the dart's position.
     */
    private void finish() {
        GameState2.resetState();
        if (!ArrayUtil.isCharMe(CacheEntry.shooterOf(this))
                && CacheEntry.xOf(this) >= Counter2.getCameraX()
                && CacheEntry.xOf(this) <= Counter2.getCameraX() + GameState2.getScreenWidth()) {
            ArrayUtil.noOp();
        }
        Clock.noOp(CacheEntry.shooterOf(this));
        if (ArrayUtil.isCharMe(CacheEntry.shooterOf(this)))
        {
            CacheEntry.shooterOf(this).attackLock = false;
            if (Counter2.hasCharFocus(CacheEntry.shooterOf(this)) && GuardedAccessors.isCharVisible(
                    CacheEntry.shooterOf(this)))
            {
                // The skill lock stays set when the char's skill id is 14 or 5.
                if (ArrayUtil.getCharSkillId(CacheEntry.shooterOf(this)) != 14
                        && ArrayUtil.getCharSkillId(CacheEntry.shooterOf(this)) != 5)
                {
                    CacheEntry.shooterOf(this).skillLock = false;
                }
            }

            GameState.addImpactEffect(GameState2.getEffectQueue(),
                    CacheEntry.xOf(this), CacheEntry.yOf(this));
        }
        CacheEntry.shooterOf(this).skillPaint = null;
        CacheEntry.shooterOf(this).pending = false;
        CacheEntry.shooterOf(this).attackData = null;
        CacheEntry.shooterOf(this).dart = null;
    }

    public static int yOf(final Object o) {
        int i;
        if (GuardedAccessors.getStatusCode() >= 0) {
            i = ((CacheEntry)o).y;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Guarded read of the active flag; update and draw do nothing when this returns false.
     */
    public static boolean isActive(final Object o) {
        boolean z;
        if (ArrayUtil.guardValue() <= 0) {
            z = ((CacheEntry)o).active;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Supplies the short table that the trail's FrameSource is built from, or null when the guard
     * value is positive.
     */
    public static short[] codeTable() {
        short[] codeTable;
        if (ArrayUtil.guardValue() <= 0) {
            codeTable = CacheEntry.codeTable2;
        } else {
            codeTable = null;
        }
        return codeTable;
    }

    public static int currentSpeedOf(final Object o) {
        int i;
        if (StringDecoder.levelState() < 0) {
            i = ((CacheEntry)o).currentSpeed;
        } else {
            i = 0;
        }
        return i;
    }

    public static Palette shooterOf(final Object o) {
        Palette h;
        // Unlike most accessors here, this one needs the guard to be strictly positive.
        if (CalendarOps.dartGuard() > 0) {
            h = ((CacheEntry)o).shooter;
        } else {
            h = null;
        }
        return h;
    }

    public static int xOf(final Object o) {
        int i;
        if (StringDecoder.levelState() <= 0) {
            i = ((CacheEntry)o).x;
        } else {
            i = 0;
        }
        return i;
    }

    public static int dxOf(final Object o) {
        int i;
        if (ArrayUtil.guardValue() <= 0) {
            i = ((CacheEntry)o).dx;
        } else {
            i = 0;
        }
        return i;
    }

    public static int vxOf(final Object o) {
        int i;
        if (StringDecoder.levelState() < 0) {
            i = ((CacheEntry)o).vx;
        } else {
            i = 0;
        }
        return i;
    }

    public static int dyOf(final Object o) {
        int i;
        if (StringDecoder.levelState() <= 0) {
            i = ((CacheEntry)o).dy;
        } else {
            i = 0;
        }
        return i;
    }

    public static FrameSource trailOf(final Object o) {
        FrameSource il;
        if (Clock.dartGuard() <= 0) {
            il = ((CacheEntry)o).trail;
        } else {
            il = null;
        }
        return il;
    }

    public static int vyOf(final Object o) {
        int i;
        if (CalendarOps.dartGuard() > 0) {
            i = ((CacheEntry)o).vy;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * With a focus present, runs up to the kind's steps-per-tick count of sub-steps and returns
     * early on arrival. With no focus left, it finishes the dart at once.
     */
    public final void update() {
        int start = 0;
        if (CacheEntry.isActive(this)) {
            if (Clock.getMobFocus(CacheEntry.shooterOf(this)) != null
                    || GameState2.getCharFocus(CacheEntry.shooterOf(this)) != null) {
                Object target;
                if (Clock.getMobFocus(CacheEntry.shooterOf(this)) == null) {
                    target = GameState2.getCharFocus(CacheEntry.shooterOf(this));
                } else {
                    target = Clock.getMobFocus(CacheEntry.shooterOf(this));
                }
                int step = 0;
                while (true) {
                    int k = start;
                    // After the last sub-step the trail is aged once, so the number of trail
                    // entries added per tick equals the steps per tick.
                    if (step >= CalendarOps.getStepsPerTick(CacheEntry.kindOf(this))) {
                        // age the trail entries and drop those past the last frame
                        for (; k < Clock.countItems(
                                CacheEntry.trailOf(this)); k++) {
                            final Offset offset =
                                    (Offset) ArrayUtil.getAt(
                                            CacheEntry.trailOf(
                                                    this), k);
                            offset.age = GameState.getTrailAge(offset) + 1;
                            if (GameState.getTrailAge(offset) >= GuardedAccessors.getTailImages(CacheEntry.kindOf(this)).length) {
                                // The index is decremented after removal so the entry that slides
                                // into slot k is still checked.
                                GameState.removeAt(
                                        CacheEntry.trailOf(this), k--);
                            }
                        }
                        return;
                    }
                    // Kinds with no tail images keep an empty trail.
                    if (GuardedAccessors.getTailImages(CacheEntry.kindOf(this)).length > 0) {
                        Clock.appendItem(CacheEntry.trailOf(this),
                                new Offset(CacheEntry.xOf(this),
                                        CacheEntry.yOf(this)));
                    }
                    int side;
                    // The aim point sits 10 pixels to the side of the target that faces the
                    // shooter: if the shooter stands to the right, the dart aims 10 pixels right
                    // of the target.
                    if (CalendarOps.getCharX(CacheEntry.shooterOf(this)) > GameState.xOf(
                            target)) {
                        side = 10;
                    } else {
                        side = -10;
                    }
                    dx = side + GameState.xOf(target) - CacheEntry.xOf(this);
                    dy = Clock.yOf(target) - CalendarOps.getSpriteHeight(target) / 2 - CacheEntry.yOf(this);
                    // Counts sub-steps lived; nothing in this class reads it back except lifeOf.
                    life = CacheEntry.lifeOf(this) + 1;

                    // close enough to the target: arrive and stop
                    if (GuardedAccessors.abs(CacheEntry.dxOf(this)) < 20 && GuardedAccessors.abs(CacheEntry.dyOf(this)) < 20) {
                        if (GameState2.getCharFocus(CacheEntry.shooterOf(this)) != null
                                && GuardedAccessors.isCharVisible(GameState2.getCharFocus(CacheEntry.shooterOf(this)))) {
                            // Only the char focus is injured here, with its own damage and crit
                            // values; a mob focus is reached and finished without a call from this
                            // method.
                            ArrayUtil.injureChar(GameState2.getCharFocus(CacheEntry.shooterOf(this)),
                                    GameState2.getCharDamage(GameState2.getCharFocus(CacheEntry.shooterOf(this))),
                                    0,
                                    Counter2.isCharCrit(GameState2.getCharFocus(CacheEntry.shooterOf(this))),
                                    ArrayUtil.isCharMob(GameState2.getCharFocus(CacheEntry.shooterOf(this))));
                        }
                        CacheEntry.finishOf(this);
                        return;
                    }
                    int targetAngle = Counter2.atan2Degrees(CacheEntry.dxOf(this), CacheEntry.dyOf(this));
                    // Steering happens only when the heading differs from the target direction by
                    // under 90 degrees or the target is over 64 pixels away (4096 = 64 squared).
                    // This lets a close target that has slipped behind be overshot instead of
                    // circled.
                    if (GameState2.absValue(targetAngle - CacheEntry.angleOf(this)) < 90 || CacheEntry.dxOf(this) * CacheEntry.dxOf(this) + CacheEntry.dyOf(this) * CacheEntry.dyOf(this) > 4096) {
                        // turn toward the target by at most 15 degrees per step
                        if (GameState2.absValue(targetAngle - CacheEntry.angleOf(this)) < 15) {
                            angle = targetAngle;
                        } else if (targetAngle - CacheEntry.angleOf(this) >= 0 && targetAngle - CacheEntry.angleOf(this) < 180
                                || targetAngle - CacheEntry.angleOf(this) < -180) {
                            angle = Clock.normalizeAngle(CacheEntry.angleOf(this) + 15);
                        } else {
                            angle = Clock.normalizeAngle(CacheEntry.angleOf(this) - 15);
                        }
                    }

                    // Speed rises by 1024 per step while below 8192, so it can end one step above
                    // the cap: 7500 becomes 8524.
                    if (CacheEntry.currentSpeedOf(this) < 8192) {
                        currentSpeed = CacheEntry.currentSpeedOf(this) + 1024;
                    }
                    vx = CacheEntry.currentSpeedOf(this)
                            * GameState2.scaledCos(CacheEntry.angleOf(this)) >> 10;
                    vy = CacheEntry.currentSpeedOf(this)
                            * GameState.scaledSin(CacheEntry.angleOf(this)) >> 10;
                    // positions are kept in 1/1024 units; carry whole units into x/y
                    dx = CacheEntry.dxOf(this) + CacheEntry.vxOf(this);
                    // The arithmetic shift floors and the mask keeps a non-negative remainder. For
                    // example, 900 + 300 = 1200 moves x by 1 and leaves 176, while -300 moves x by
                    // -1 and leaves 724.
                    x = (CacheEntry.dxOf(this) >> 10) + CacheEntry.xOf(this);
                    dx = CacheEntry.dxOf(this) & 0x3ff;
                    dy = CacheEntry.dyOf(this) + CacheEntry.vyOf(this);
                    y = (CacheEntry.dyOf(this) >> 10) + CacheEntry.yOf(this);
                    dy = CacheEntry.dyOf(this) & 0x3ff;

                    step++;
                }
            }
            CacheEntry.finishOf(this);
        }
    }

    public final void draw(final Painter painter)
    {
        if (CacheEntry.isActive(this)) {
            // The angle is mirrored (360 minus angle) before picking a direction slot; that slot
            // selects both the frame column and the drawing transform.
            int angleIndex = ArrayUtil.directionSlot(360 -
                    CacheEntry.angleOf(this));
            byte dir = ArrayUtil.getDirectionFrames()[angleIndex];
            int transform = GameState.getTransforms()[angleIndex];

            // Border images are drawn only for the newer half of the trail. With 7 entries, i
            // starts at 3 and covers indices 3 to 6.
            int i = (Clock.countItems(CacheEntry.trailOf(this)) / 2);
            while (i < Clock.countItems(CacheEntry.trailOf(this))) {
                final Offset offset = (Offset)ArrayUtil.getAt(CacheEntry.trailOf(this), i);
                GameState2.drawSprite(
                        painter,
                    Counter2.getTailBorderImages(CacheEntry.kindOf(this))[GameState.getTrailAge(offset)],
                    ArrayUtil.getTrailX(offset), Clock.getTrailY(offset), 0, Graphics.HCENTER | Graphics.VCENTER
                );
                i++;
            }

            // The head animation cycles on the game tick; with tick 7 and 4 head frames, frame 3
            // is shown.
            int frame = Clock.getGameTick() % Clock.getHeadBorderImages(CacheEntry.kindOf(this)).length;
            GameState2.drawSprite(
                painter,
                Clock.getHeadBorderImages(CacheEntry.kindOf(this))[frame][dir],
                CacheEntry.xOf(this), CacheEntry.yOf(this),
                transform,
                Graphics.HCENTER | Graphics.VCENTER
            );

            // Tail images go over the border layers and under the head image, one per trail entry,
            // chosen by the entry's age. Aging removes entries once their age reaches the tail
            // image count, so the age stays in range.
            for (int j = 0; j < Clock.countItems(CacheEntry.trailOf(this)); ++j) {
                final Offset offset = (Offset) ArrayUtil.getAt(CacheEntry.trailOf(this), j);
                GameState2.drawSprite(painter, GuardedAccessors.getTailImages(CacheEntry.kindOf(this))[GameState.getTrailAge(offset)], ArrayUtil.getTrailX(offset), Clock.getTrailY(offset), 0, Graphics.HCENTER | Graphics.VCENTER);
            }

            GameState2.drawSprite(
                painter,
                ArrayUtil.getHeadImages(CacheEntry.kindOf(this))[frame][dir],
                CacheEntry.xOf(this), CacheEntry.yOf(this),
                transform,
                Graphics.HCENTER | Graphics.VCENTER
            );
            for (int j = 0; j < Clock.countItems(CacheEntry.trailOf(this)); ++j) {
                final Offset offset = (Offset) ArrayUtil.getAt(CacheEntry.trailOf(this), j);

                // Each trail entry sparkles with a chance of about the kind's sparkle percent on
                // each draw, using the even or odd sparkle set by tick parity.
                if (GuardedAccessors.abs(Counter2.getRandomValue(GameState2.getRandomSource(), 100))
                        < GameState2.getSparklePercent(CacheEntry.kindOf(this)))
                {
                    short code;
                    if (Clock.getGameTick() % 2 == 0)
                    {
                        code = GameState.getEvenSparkleImages(CacheEntry.kindOf(this))[GameState.getTrailAge(offset)];
                    } else {
                        code = Clock.getOddSparkleImages(CacheEntry.kindOf(this))[GameState.getTrailAge(offset)];
                    }
                    GameState2.drawSprite(painter, code, ArrayUtil.getTrailX(offset), Clock.getTrailY(offset), 0, Graphics.HCENTER | Graphics.VCENTER);
                }
            }
            GameState2.setColor(painter, 16711680);
        }
    }

    public static int angleOf(final Object o) {
        int i;
        if (GameState.guardState() >= 0) {
            i = ((CacheEntry)o).angle;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Runs finish only when the dart guard is negative; update relies on this call to end the
     * dart.
     */
    public static void finishOf(final Object o) {
        if (Clock.dartGuard() < 0)
        {
            ((CacheEntry)o).finish();
        }
    }

    public static int lifeOf(final Object o) {
        int i;
        if (GameState.guardState() >= 0) {
            i = ((CacheEntry)o).life;
        } else {
            i = 0;
        }
        return i;
    }
}
