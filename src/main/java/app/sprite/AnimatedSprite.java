/*
 * Controls one animated enemy sprite. The constructor positions it, loads the effect-frame store
 * and shadow image, and puts it in state 2. Each tick, update() searches downward for ground to
 * place a drop shadow, then branches on the state number: idle hover, attack step, walk home, or
 * fall. setVictims, chase and moveTo enter state 3 with frameCursor reset to 0, so updateAttack
 * plays a frame sequence from its start and applies damage at cursor 8. paint() draws either the
 * current effect frame or a fixed sprite id, plus a health bar in two halves.
 */
package app.sprite;

import sprite.CacheEntryHolder;
import sprite.ImageLoader;
import sprite.Painter;
import app.cache.Accessors;
import app.Counter2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class AnimatedSprite
        extends Target {
    /**
     * Character data read only through getPathTable and StringDecoder.decodeShortArray with an
     * offset, a length and a key. The ranges used are 0–24, 24–55, 55–57, 57–77 and 77–100.
     */
    private static final short[] pathTable =
            {1919, 1853, 1841, 1849, 1854, 1817, 1853, 1841, 1847, 1845, 1919, 1827, 1848, 1841, 1844, 1855, 1831, 1810, 1849, 1847, 1918, 1824, 1854, 1847, 2496, 2434, 2446, 2438, 2433, 2470, 2434, 2446, 2440, 2442, 2496, 2434, 2454, 2491, 2442, 2455, 2459, 2458, 2461, 2442, 2525, 2443, 2434, 2432, 2445, 2471, 2495, 2497, 2463, 2433, 2440, 460, 411, 2251, 2177, 2178, 2178, 2177, 2183, 2192, 2176, 2181, 2192, 2181, 2251, 2261, 2260, 2268, 2251, 2176, 2181, 2192, 2181, 2125, 2055, 2052, 2052, 2055, 2049, 2070, 2054, 2051, 2070, 2051, 2125, 2131, 2130, 2138, 2125, 2059, 2063, 2053, 2124, 2066, 2060, 2053};

    /**
     * Horizontal position of the drop shadow, reset to the sprite's x at the start of each active
     * update.
     */
    private int shadowX;

    /**
     * Targets of the current attack, matched by index with victimDamages. updateAttack reads
     * element 0 for facing and drift, so the array must be non-empty while attack type 3 or 4 is
     * running.
     */
    private Palette[] victims;

    /**
     * Set true in the constructor; paint draws the shadow only while this is true and the state is
     * not 0.
     */
    private boolean showShadow;
    /**
     * Captured from the sprite's position in the constructor; attack type 3 overwrites homeX with
     * the current x on every step.
     */
    public int homeX, homeY;
    /**
     * frameCursor indexes the active sequence; currentFrame is the value stored at that index and
     * is what paint passes to drawFrame.
     */
    private int frameCursor, currentFrame;
    /**
     * Number of 24-pixel probes taken in the current ground search, limited to 10.
     */
    private int probeCount;
    /**
     * Ground y found for the shadow, kept between ticks; the probe block in update runs only while
     * this is positive.
     */
    private int shadowY;

    /**
     * Twelve entries: frame 0 for six ticks, then frame 1 for six ticks.
     */
    private int[] idleFrames = {0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1};

    private int[] victimDamages;

    /**
     * Frames 0, 2, 3 and 4, each held for three ticks.
     */
    private int[] walkFrames = {0, 0, 0, 2, 2, 2, 3, 3, 3, 4, 4, 4};

    /**
     * Frames 0, 4, 5 and 6, each held three ticks; index 8 holds frame 5, so damage lands on the
     * last tick of frame 5.
     */
    private int[] attackFrames3 = {0, 0, 0, 4, 4, 4, 5, 5, 5, 6, 6, 6};

    /**
     * Seventeen entries: frames 0 and 7 through 10 held three ticks each, then frame 11 for two;
     * index 8 holds frame 8.
     */
    private int[] attackFrames4 = {0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10, 11, 11};

    /**
     * Selects the sequence updateAttack plays; only values 3 and 4 have any effect there.
     */
    private byte attackType;

    /**
     * Static, so every instance shares one store; each constructor call replaces it with a new
     * one.
     */
    private static CacheEntryHolder effectData;

    /**
     * Set when the tile under the shadow point has zero flags; while true, the downward probe
     * keeps stepping.
     */
    private boolean outOfMap;

    /**
     * Loaded once, when the class initialises, and drawn under every visible sprite.
     */
    private static Image shadowImage;

    static {
        shadowImage = loadImage(StringDecoder.decodeShortArray(getPathTable(), 0, 24, 1872));
        loadImage(StringDecoder.decodeShortArray(getPathTable(), 24, 31, 2543));
    }

    /**
     * Starts the sprite with full health (100) and radius 71, using startHp for hp and extra for
     * spawnExtra.
     */
    public AnimatedSprite(int typeId, short x, short y, int startHp, int extra) {
        {
            showShadow = true;
            type = typeId;
            // The x argument is shifted 20 pixels right; home is read from the sprite after this,
            // so it includes the shift.
            posX = x + 20;
            posY = y;
            groundY = y;
            homeX = Clock.getMobX(this);
            homeY = GuardedAccessors.getMobY(this);
            spawnExtra = extra;
            hp = startHp;
            radius = 71;
            health = 100;
            Counter2.register(this);
            // Replaces the shared store, so all sprites draw from the store built by the most
            // recently constructed one.
            effectData = null;
            effectData = new CacheEntryHolder();
            // Resource name is a decoded prefix, then the current zoom number, then a decoded
            // suffix, so each zoom level loads its own data.
            String resourceName = Counter2.toText(CalendarOps.append(Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getPathTable(), 55, 2, 483)), Counter2.getZoom())
                    , StringDecoder.decodeShortArray(getPathTable(), 57, 20, 2276)));
            // If loading fails, the mob type is printed and construction continues; the body size
            // is still read from the store.
            try {
                CalendarOps.load(getEffectData(), resourceName);
                getEffectData().image = loadSharedImage(StringDecoder.decodeShortArray(getPathTable(), 77, 23, 2146));
            } catch (Exception e) {
                Counter2.println(CalendarOps.getOut(), Accessors.getMobType(this));
            }
            bodyWidth = Counter2.getEffectDataWidth(getEffectData());
            bodyHeight = Clock.getEffectDataHeight(getEffectData());
            // State 2 plays the idle sequence and eases toward home without spawning particles.
            state = 2;
        }
    }

    /**
     * Returns shadowY only when Accessors.guard() is positive, otherwise 0. The accessors below
     * all follow this pattern, each with its own guard test and default.
     */
    public static int getShadowY(Object o) {
        int shadowY = 0;
        if (Accessors.guard() > 0) {
            shadowY = ((AnimatedSprite) o).shadowY;
        }
        return shadowY;
    }

    public static byte getAttackType(Object o) {
        byte attackType = 0;
        if (Clock.guard() < 0) {
            attackType = ((AnimatedSprite) o).attackType;
        }
        return attackType;
    }

    public static int[] getVictimDamages(Object o) {
        int[] damages = null;
        if (Accessors.guard() > 0) {
            damages = ((AnimatedSprite) o).victimDamages;
        }
        return damages;
    }

    public static int getFrameCursor(Object o) {
        int frameCursor = 0;
        if (Clock.guard() <= 0) {
            frameCursor = ((AnimatedSprite) o).frameCursor;
        }
        return frameCursor;
    }

    public static int getProbeCount(Object o) {
        int probeCount = 0;
        if (Clock.guard() < 0) {
            probeCount = ((AnimatedSprite) o).probeCount;
        }
        return probeCount;
    }

    // moves the cursor one step through the sequence, wrapping to the start
    private void advanceFrameIndex(int[] sequence) {
        // Trace: in a 12-entry sequence, cursor 11 becomes 12, exceeds the last index 11, and
        // wraps to 0, giving sequence[0].
        frameCursor = AnimatedSprite.getFrameCursor(this) + 1;
        if (AnimatedSprite.getFrameCursor(this) > sequence.length - 1) {
            frameCursor = 0;
        }
        currentFrame = sequence[AnimatedSprite.getFrameCursor(this)];
    }

    /**
     * Returns null unless ArrayUtil.guard() is at most 0.
     */
    public static Image loadSharedImage(Object o) {
        Image image = null;
        if (ArrayUtil.guard() <= 0) {
            image = ImageLoader.loadImage((String) o);
        }
        return image;
    }

    /**
     * Same load as loadSharedImage, but gated on GuardedAccessors.guard() being non-negative.
     */
    public static Image loadImage(Object object) {
        Image image;
        if (GuardedAccessors.guard() >= 0) {
            image = ImageLoader.loadImage((String) object);
        } else {
            image = null;
        }
        return image;
    }

    public static Image getShadowImage() {
        Image image = null;
        if (GuardedAccessors.guard() >= 0) {
            image = shadowImage;
        }
        return image;
    }

    public static int[] getWalkFrames(Object o) {
        int[] walkFrames = null;
        if (GameState2.guard() < 0) {
            walkFrames = ((AnimatedSprite) o).walkFrames;
        }
        return walkFrames;
    }

    public static int[] getAttackFrames4(Object o) {
        int[] attackFrames = null;
        if (Accessors.guard() >= 0) {
            attackFrames = ((AnimatedSprite) o).attackFrames4;
        }
        return attackFrames;
    }

    public static Palette[] getVictims(Object o) {
        Palette[] victims = null;
        if (StringDecoder.guard() < 0) {
            victims = ((AnimatedSprite) o).victims;
        }
        return victims;
    }

    public static int getShadowX(Object o) {
        int shadowX = 0;
        if (ArrayUtil.guard() <= 0) {
            shadowX = ((AnimatedSprite) o).shadowX;
        }
        return shadowX;
    }

    public static int[] getIdleFrames(Object o) {
        int[] idleFrames = null;
        if (CalendarOps.guard() > 0) {
            idleFrames = ((AnimatedSprite) o).idleFrames;
        }
        return idleFrames;
    }

    public static boolean isOutOfMap(Object o) {
        boolean outOfMap = false;
        if (Accessors.guard() >= 0) {
            outOfMap = ((AnimatedSprite) o).outOfMap;
        }
        return outOfMap;
    }

    public static boolean showsShadow(Object o) {
        boolean showShadow = false;
        if (Accessors.guard() > 0) {
            showShadow = ((AnimatedSprite) o).showShadow;
        }
        return showShadow;
    }

    public static int[] getAttackFrames3(Object o) {
        int[] attackFrames = null;
        if (StringDecoder.guard() <= 0) {
            attackFrames = ((AnimatedSprite) o).attackFrames3;
        }
        return attackFrames;
    }

    public static CacheEntryHolder getEffectData() {
        CacheEntryHolder store = null;
        if (GuardedAccessors.guard() > 0) {
            store = effectData;
        }
        return store;
    }

    public static boolean hasSpriteId(Object o) {
        boolean hasId = false;
        if (Accessors.guard() > 0) {
            hasId = ((Target) o).hasSpriteId;
        }
        return hasId;
    }

    /**
     * Draws only when StringDecoder.guard() is negative; otherwise nothing is drawn.
     */
    public static void drawImage(Object graphics, Object image, int x, int y, int anchor) {
        if (StringDecoder.guard() < 0) {
            ((Painter) graphics).drawImageAt((Image) image, x, y, anchor);
        }
    }

    public static int getCurrentFrame(Object o) {
        int currentFrame = 0;
        if (ArrayUtil.guard() < 0) {
            currentFrame = ((AnimatedSprite) o).currentFrame;
        }
        return currentFrame;
    }

    public static short getSpriteId(Object o) {
        short id = 0;
        if (StringDecoder.guard() < 0) {
            id = ((Target) o).spriteId;
        }
        return id;
    }

    public static int getImageWidth(Object o) {
        int imageWidth = 0;
        if (CalendarOps.guard() >= 0) {
            imageWidth = Painter.getImageWidth((Image) o);
        }
        return imageWidth;
    }

    public static int getImageHeight(Object o) {
        int imageHeight = 0;
        if (Clock.guard() <= 0) {
            imageHeight = Painter.getImageHeight((Image) o);
        }
        return imageHeight;
    }

    /**
     * Advances the sprite's cursor only when GameState2.guard() is negative, so the animation
     * holds still while that guard fails.
     */
    public static void applyFrameSequence(Object o, Object sequence) {
        if (GameState2.guard() < 0) {
            ((AnimatedSprite) o).advanceFrameIndex((int[]) sequence);
        }
    }

    /**
     * Returns null when the guard fails, and that null is what decodeShortArray then receives.
     */
    public static short[] getPathTable() {
        short[] table = null;
        if (GameState2.guard() < 0) {
            table = AnimatedSprite.pathTable;
        }
        return table;
    }

    /**
     * The width and height arguments crop the image from its top-left corner; paint uses this to
     * draw partly filled health bars.
     */
    public static void drawImageRegion(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        if (StringDecoder.guard() < 0) {
            ((Painter) graphics).drawScaledImageRegion((Image) image, srcX, srcY, width, height, transform, x, y, anchor);
        }
    }

    /**
     * Stops movement, enters attack state 3 and faces the palette (left when the x values are
     * equal). If the palette is within twice the body width horizontally and twice the body height
     * vertically, the sprite snaps one body width to the near side and uses moveMode 0; otherwise
     * it uses moveMode 1. Example: width 20 and target 30 px to the right; 30 < 40, so posX
     * becomes target x − 20.
     */
    @Override
    public final void chase(Palette palette) {
        this.target = palette;
        velocityY = 0;
        velocityX = 0;
        state = 3;
        frameCursor = 0;
        int direction;
        if (CalendarOps.getEntityX(palette) > Clock.getMobX(this)) {
            direction = 1;
        } else {
            direction = -1;
        }
        facing = direction;
        int paletteX = CalendarOps.getEntityX(palette);
        int paletteY = Clock.getEntityY(palette);
        if (GuardedAccessors.abs(paletteX - Clock.getMobX(this)) < ArrayUtil.getMobWidth(this) << 1 && GuardedAccessors.abs(paletteY - GuardedAccessors.getMobY(this)) < Accessors.getMobHeight(this) << 1) {
            if (Clock.getMobX(this) < paletteX) {
                posX = paletteX - ArrayUtil.getMobWidth(this);
            } else {
                posX = paletteX + ArrayUtil.getMobWidth(this);
            }
            moveMode = 0;
        } else {
            moveMode = 1;
        }
    }

    /**
     * Same approach and snap rules as chase, but measured against another Target, and the stored
     * target is cleared.
     */
    @Override
    public final void moveTo(Target other) {
        target = null;
        velocityY = 0;
        int zero = 0;
        velocityX = zero;
        state = 3;
        frameCursor = 0;
        int direction;
        if (Clock.getMobX(other) > Clock.getMobX(this)) {
            direction = 1;
        } else {
            direction = -1;
        }
        this.facing = direction;
        int otherX = Clock.getMobX(other);
        int otherY = GuardedAccessors.getMobY(other);
        if (GuardedAccessors.abs(otherX - Clock.getMobX(this)) < ArrayUtil.getMobWidth(this) << 1 && GuardedAccessors.abs(otherY - GuardedAccessors.getMobY(this)) < Accessors.getMobHeight(this) << 1) {
            if (Clock.getMobX(this) < otherX) {
                posX = otherX - ArrayUtil.getMobWidth(this);
            } else {
                posX = otherX + ArrayUtil.getMobWidth(this);
            }
            moveMode = zero;
        } else {
            moveMode = 1;
        }
    }

    /**
     * Nothing is drawn without an effect store or while hidden. The Mafuba branch draws at its own
     * coordinates, with no shadow, clip or health bar.
     */
    @Override
    public final void paint(Painter g) {
        if (getEffectData() != null && !Counter2.isHidden(this)) {
            if (Counter2.isMafuba(this)) {
                if (!hasSpriteId(this)) {
                    CacheEntryHolder store = getEffectData();
                    int frame = getCurrentFrame(this);
                    int drawX = Accessors.getMafubaX(this);
                    int drawY = ArrayUtil.getMafubaY(this);
                    int flip;
                    if (CalendarOps.getFacing(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 1;
                    }
                    // Effect frames use flip value 1 for a left-facing sprite; the sprite-id path
                    // below uses 2.
                    GuardedAccessors.drawFrame(store, g, frame, drawX, drawY, flip, 2);
                } else {
                    short id = getSpriteId(this);
                    int drawX = Accessors.getMafubaX(this);
                    int drawY = ArrayUtil.getMafubaY(this);
                    int flip;
                    if (CalendarOps.getFacing(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 2;
                    }
                    GameState2.drawSprite(g, id, drawX, drawY, flip, Graphics.HCENTER | Graphics.BOTTOM);
                }
            } else {
                // The shadow sits at the probed ground point. The clip is then widened to the
                // camera rectangle plus offsetY above and below, so the translated sprite is not
                // cut off.
                if (showsShadow(this) && GuardedAccessors.getMobState(this) != 0) {
                    drawImage(g, getShadowImage(), getShadowX(this), Counter2.getFloorY(this), Graphics.HCENTER | Graphics.VCENTER);
                    GuardedAccessors.setClip(g, Counter2.getCameraX(), Accessors.getCameraY() - Accessors.getOffsetY(), Clock.getScreenWidth(), CalendarOps.getScreenHeight() + (Accessors.getOffsetY() << 1));
                }
                // The vertical offset is applied only while the body is drawn and is undone right
                // after, so the bar is placed without it.
                CalendarOps.translate(g, 0, Accessors.getOffsetY());
                if (!hasSpriteId(this)) {
                    CacheEntryHolder store = getEffectData();
                    int frame = getCurrentFrame(this);
                    int x = Clock.getMobX(this);
                    int y = GuardedAccessors.getMobY(this);
                    int flip;
                    if (CalendarOps.getFacing(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 1;
                    }
                    GuardedAccessors.drawFrame(store, g, frame, x, y, flip, 2);
                } else {
                    short id = getSpriteId(this);
                    int x = Clock.getMobX(this);
                    int y = GuardedAccessors.getMobY(this);
                    int flip;
                    if (CalendarOps.getFacing(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 2;
                    }
                    // The fixed sprite is drawn 9 px higher than the effect frame would be.
                    GameState2.drawSprite(g, id, x, y - 9, flip, Graphics.HCENTER | Graphics.BOTTOM);
                }
                CalendarOps.translate(g, 0, -Accessors.getOffsetY());
                // health bar made of two halves of barWidth each
                int barWidth = getImageWidth(ArrayUtil.getHealthBarImage(this));
                int barHeight = getImageHeight(ArrayUtil.getHealthBarImage(this));
                int barX = Clock.getMobX(this) - barWidth;
                int barY = GuardedAccessors.getMobY(this) - Accessors.getMobHeight(this) - 5;
                // Fill covers both halves together. Example: barWidth 20 and health 75 give
                // 40·75/100 = 30, which exceeds 20, so the left half is full (20) and the right
                // half gets 10. Health 40 gives 16 on the left and 0 on the right.
                int leftFill = (barWidth << 1) * GuardedAccessors.getHealth(this) / 100;
                int rightFill;
                if (leftFill > barWidth) {
                    rightFill = leftFill - barWidth;
                    if (rightFill <= 0) {
                        leftFill = barWidth;
                        rightFill = 0;
                    } else {
                        leftFill = barWidth;
                    }
                } else {
                    rightFill = 0;
                }
                // The empty frames are drawn first, so the cropped fill regions overlay them.
                drawImage(g, Accessors.getBarFrame(), barX, barY, Graphics.TOP | Graphics.LEFT);
                drawImage(g, Accessors.getBarFrame(), barX + barWidth, barY, Graphics.TOP | Graphics.LEFT);
                drawImageRegion(g, ArrayUtil.getHealthBarImage(this), 0, 0, leftFill, barHeight, 0, barX, barY, Graphics.TOP | Graphics.LEFT);
                drawImageRegion(g, ArrayUtil.getHealthBarImage(this), 0, 0, rightFill, barHeight, 0, barX + barWidth, barY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    @Override
    public final void setSpriteId(short id) {
        hasSpriteId = true;
        spriteId = id;
    }

    /**
     * Arrays are kept by reference, and damages must be at least as long as victims. Resetting the
     * cursor starts the attack sequence from its first entry.
     */
    public final void setVictims(Palette[] newVictims, int[] newDamages, byte newAttackType) {
        victims = newVictims;
        frameCursor = 0;
        victimDamages = newDamages;
        this.attackType = newAttackType;
        state = 3;
    }

    @Override
    public final int getX() {
        return Clock.getMobX(this);
    }

    @Override
    public final int getTopY() {
        // Top edge sits 40 px above the base, matching the fixed height of 40.
        return GuardedAccessors.getMobY(this) - 40;
    }

    @Override
    public final int getWidth() {
        return 40;
    }

    @Override
    public final int getHeight() {
        return 40;
    }

    @Override
    public final void onLand() {
        // Only a walk-home state (5) is ended by landing; the sprite then idles at rest.
        if (GuardedAccessors.getMobState(this) == 5) {
            state = 2;
            moveMode = 0;
            velocityX = 0;
            velocityY = 0;
        }
    }

    @Override
    public final boolean isIdle() {
        boolean idle = true;
        // States 0 and 1 count as idle; every other state does not.
        if (GuardedAccessors.getMobState(this) == 0 || GuardedAccessors.getMobState(this) == 1) {
            idle = true;
        } else {
            idle = false;
        }
        return idle;
    }

    @Override
    public final void clearSpriteOverride() {
        hasSpriteId = false;
    }

    @Override
    public final void onRemove() {
    }

    @Override
    public final void update() {
        // Nothing updates while the mob is inactive.
        if (GameState2.isMobActive(this)) {
            byte tileSize = ArrayUtil.getTileSize();
            shadowX = Clock.getMobX(this);
            probeCount = 0;
            // looks downwards in steps of 24 for a solid tile
            groundSearch: {
                // The search runs only from a positive shadowY that is not solid. Zero tile flags
                // mark the point as off the map; otherwise the shadow resets to the sprite
                // position and the flag clears.
                if (getShadowY(this) > 0 && !GameState2.isSolid(AnimatedSprite.getShadowX(this), getShadowY(this), 2)) {
                    if (Accessors.getTileFlags(AnimatedSprite.getShadowX(this) / tileSize, getShadowY(this) / tileSize) == 0) {
                        outOfMap = true;
                    } else if (Accessors.getTileFlags(AnimatedSprite.getShadowX(this) / tileSize, getShadowY(this) / tileSize) != 0 && !GameState2.isSolid(AnimatedSprite.getShadowX(this), getShadowY(this), 2)) {
                        shadowX = Clock.getMobX(this);
                        shadowY = GuardedAccessors.getMobY(this);
                        outOfMap = false;
                    }
                    do {
                        // Leaves the search as soon as the point is on the map or 10 probes are
                        // used, and this exit also skips the rounding below.
                        if (!isOutOfMap(this) || getProbeCount(this) >= 10) break groundSearch;
                        probeCount = getProbeCount(this) + 1;
                        shadowY = getShadowY(this) + 24;
                    } while (!GameState2.isSolid(AnimatedSprite.getShadowX(this), getShadowY(this), 2));
                    // Snaps to the grid line above; for example, 100 becomes 96.
                    if (getShadowY(this) % 24 != 0) {
                        shadowY = getShadowY(this) - getShadowY(this) % 24;
                    }
                }
            }
            switch (GuardedAccessors.getMobState(this)) {
                default:
                    break;
                // Every fifth tick spawns effect 167 at a random point within ±20 px horizontally
                // and 20 to 0 px above the base. Then, as in state 2, the sprite closes a quarter
                // of the gap to home. Example: x 100 and home 140 give x 110. Once a gap is under
                // 4 px, the quotient is 0 and that axis stops changing.
                case 0:
                case 1:
                    applyFrameSequence(this, AnimatedSprite.getIdleFrames(this));
                    if (Clock.getGameTick() % 5 == 0) {
                        GameState2.spawnEffect(167, Accessors.randomBetween(Clock.getMobX(this) - 20, Clock.getMobX(this) + 20), Accessors.randomBetween(GuardedAccessors.getMobY(this) - 40 + 20, GuardedAccessors.getMobY(this) - 40 + 40), 1);
                    }
                    if (Clock.getMobX(this) == CalendarOps.getBossHomeX(this) && GuardedAccessors.getMobY(this) == CalendarOps.getBossHomeY(this)) {
                        break;
                    }
                    posX = Clock.getMobX(this) + (CalendarOps.getBossHomeX(this) - Clock.getMobX(this)) / 4;
                    posY = GuardedAccessors.getMobY(this) + (CalendarOps.getBossHomeY(this) - GuardedAccessors.getMobY(this)) / 4;
                    break;
                case 2:
                    applyFrameSequence(this, AnimatedSprite.getIdleFrames(this));
                    if (Clock.getMobX(this) == CalendarOps.getBossHomeX(this) && GuardedAccessors.getMobY(this) == CalendarOps.getBossHomeY(this)) {
                        break;
                    }
                    posX = Clock.getMobX(this) + (CalendarOps.getBossHomeX(this) - Clock.getMobX(this)) / 4;
                    posY = GuardedAccessors.getMobY(this) + (CalendarOps.getBossHomeY(this) - GuardedAccessors.getMobY(this)) / 4;
                    break;
                case 3:
                    ArrayUtil.stepAttack(this);
                    break;
                case 5:
                    idleTicks = 0;
                    ArrayUtil.updateWalkHome(this);
                    break;
                // Falling: velocity grows by 1 per tick and the new velocity is applied
                // immediately. On reaching the floor, y is pinned there and the sprite switches to
                // walking home.
                case 6:
                    idleTicks = 0;
                    velocityY = 1 + Counter2.getVelocityY(this);
                    posY = GuardedAccessors.getMobY(this) + Counter2.getVelocityY(this);
                    if (GuardedAccessors.getMobY(this) >= Counter2.getFloorY(this)) {
                        posY = Counter2.getFloorY(this);
                        velocityY = 0;
                        state = 5;
                    }
                    break;
            }
        }
    }

    @Override
    public final void onHit() {
    }

    @Override
    final boolean isSpecialType() {
        boolean special;
        // Types 58 to 65 inclusive, plus 67 and 68, are special; 66 is not.
        if (Accessors.getMobType(this) < 58 || Accessors.getMobType(this) > 65) {
            if (Accessors.getMobType(this) == 67) {
                special = true;
            } else {
                if (Accessors.getMobType(this) == 68) {
                    special = true;
                } else {
                    special = false;
                }
            }
        } else {
            special = true;
        }
        return special;
    }

    /**
     * The two attack types are independent checks. For each, the end state is set when the cursor
     * is on the last index before advancing, so the final step still plays and then wraps. After
     * advancing, cursor 8 damages every victim with the matching damage value and spawns effect
     * 102 at each victim.
     */
    @Override
    public final void updateAttack() {
        int defaultDirection = -1;
        if (AnimatedSprite.getAttackType(this) == 3) {
            if (AnimatedSprite.getFrameCursor(this) == AnimatedSprite.getAttackFrames3(this).length - 1) {
                state = 2;
            }
            int direction;
            if (Clock.getMobX(this) < CalendarOps.getEntityX(AnimatedSprite.getVictims(this)[0])) {
                direction = 1;
            } else {
                direction = -1;
            }
            facing = direction;
            applyFrameSequence(this, AnimatedSprite.getAttackFrames3(this));
            // Type 3 drifts a quarter of the remaining distance toward the first victim each tick,
            // and updates homeX to match.
            posX = Clock.getMobX(this) + (CalendarOps.getEntityX(AnimatedSprite.getVictims(this)[0]) - Clock.getMobX(this)) / 4;
            posY = GuardedAccessors.getMobY(this) + (Clock.getEntityY(AnimatedSprite.getVictims(this)[0]) - GuardedAccessors.getMobY(this)) / 4;
            homeX = Clock.getMobX(this);
            if (AnimatedSprite.getFrameCursor(this) == 8) {
                for (int i = 0; i < AnimatedSprite.getVictims(this).length; i++) {
                    ArrayUtil.damage(AnimatedSprite.getVictims(this)[i], AnimatedSprite.getVictimDamages(this)[i], 0, false, false);
                    GameState2.spawnEffect(102, CalendarOps.getEntityX(AnimatedSprite.getVictims(this)[i]), Clock.getEntityY(AnimatedSprite.getVictims(this)[i]), 1);
                }
            }
        }
        if (AnimatedSprite.getAttackType(this) == 4) {
            if (AnimatedSprite.getFrameCursor(this) == AnimatedSprite.getAttackFrames4(this).length - 1) {
                state = 2;
            }
            int direction = defaultDirection;
            if (Clock.getMobX(this) < CalendarOps.getEntityX(AnimatedSprite.getVictims(this)[0])) {
                direction = 1;
            }
            facing = direction;
            applyFrameSequence(this, AnimatedSprite.getAttackFrames4(this));
            if (AnimatedSprite.getFrameCursor(this) == 8) {
                for (int i = 0; i < AnimatedSprite.getVictims(this).length; i++) {
                    ArrayUtil.damage(AnimatedSprite.getVictims(this)[i], AnimatedSprite.getVictimDamages(this)[i], 0, false, false);
                    GameState2.spawnEffect(102, CalendarOps.getEntityX(AnimatedSprite.getVictims(this)[i]), Clock.getEntityY(AnimatedSprite.getVictims(this)[i]), 1);
                }
            }
        }
    }

    @Override
    public final void updateWalkHome() {
        int step;
        int direction;
        applyFrameSequence(this, AnimatedSprite.getWalkFrames(this));
        int x = Clock.getMobX(this);
        if (Clock.getMobX(this) < CalendarOps.getBossHomeX(this)) {
            step = 2;
        } else {
            step = -2;
        }
        this.posX = step + x;
        posY = CalendarOps.getBossHomeY(this);
        if (Clock.getMobX(this) < CalendarOps.getBossHomeX(this)) {
            direction = 1;
        } else {
            direction = -1;
        }
        facing = direction;
        if (GuardedAccessors.abs(Clock.getMobX(this) - CalendarOps.getBossHomeX(this)) <= 1) {
            posX = CalendarOps.getBossHomeX(this);
            state = 2;
        }
    }

    @Override
    public final boolean isOnScreen() {
        boolean onScreen = false;
        // Horizontal bounds include both camera edges.
        if (Clock.getMobX(this) < Counter2.getCameraX() || Clock.getMobX(this) > Counter2.getCameraX() + Clock.getScreenWidth()) {
            onScreen = false;
        } else {
            // The vertical span reaches 30 px below the screen bottom, and state 0 is never on
            // screen.
            onScreen = (GuardedAccessors.getMobY(this) >= Accessors.getCameraY() && GuardedAccessors.getMobY(this) <= Accessors.getCameraY() + CalendarOps.getScreenHeight() + 30) && GuardedAccessors.getMobState(this) != 0;
        }
        return onScreen;
    }

    @Override
    public final boolean isBusy() {
        return GuardedAccessors.getMobState(this) != 0;
    }

    @Override
    public final boolean hasActivity() {
        boolean result;
        // True for bosses, and for any mob whose hit flash is still positive.
        if (!Accessors.isBoss(this) && GuardedAccessors.getHitFlash(this) <= 0) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final void startDying() {
        hp = 0;
        hp = 0;
        state = 1;
        velocityY = -3;
        velocityX = -CalendarOps.getFacing(this);
        moveMode = 0;
    }

    @Override
    public final void clearFlash() {
        // Writes only when a flash is active.
        if (GuardedAccessors.getHitFlash(this) != 0) {
            hitFlash = 0;
        }
    }

    @Override
    public final void onActivate() {
    }

    @Override
    public final void onDeactivate() {
    }
}
