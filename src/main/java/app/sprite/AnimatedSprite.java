package app.sprite;

import sprite.CacheEntryHolder;
import sprite.ImageLoader;
import sprite.Painter;
import app.cache.Accessors;
import app.Counter2;

import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class AnimatedSprite
        extends Target {
    private static final short[] shortTable =
            {1919, 1853, 1841, 1849, 1854, 1817, 1853, 1841, 1847, 1845, 1919, 1827, 1848, 1841, 1844, 1855, 1831, 1810, 1849, 1847, 1918, 1824, 1854, 1847, 2496, 2434, 2446, 2438, 2433, 2470, 2434, 2446, 2440, 2442, 2496, 2434, 2454, 2491, 2442, 2455, 2459, 2458, 2461, 2442, 2525, 2443, 2434, 2432, 2445, 2471, 2495, 2497, 2463, 2433, 2440, 460, 411, 2251, 2177, 2178, 2178, 2177, 2183, 2192, 2176, 2181, 2192, 2181, 2251, 2261, 2260, 2268, 2251, 2176, 2181, 2192, 2181, 2125, 2055, 2052, 2052, 2055, 2049, 2070, 2054, 2051, 2070, 2051, 2125, 2131, 2130, 2138, 2125, 2059, 2063, 2053, 2124, 2066, 2060, 2053};

    private int bossTimer;

    private Palette[] frameImages;

    private boolean visible2;
    public int centerX, centerY;
    private int frameCursor, frameValue;
    private int hitCount;
    private int Projectile;

    private int[] frameOffsets = {0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1};

    private int[] frameTimes;

    private int[] frameTableA = {0, 0, 0, 2, 2, 2, 3, 3, 3, 4, 4, 4};

    private int[] frameTableB = {0, 0, 0, 4, 4, 4, 5, 5, 5, 6, 6, 6};

    private int[] frameTableC = {0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10, 11, 11};

    private byte mode;

    private static CacheEntryHolder Hud;

    private boolean atEdge;

    private static Image Frame;

    static {
        Frame = loadImage(StringDecoder.decodeShortArray(getShortTable(), 0, 24, 1872));
        loadImage(StringDecoder.decodeShortArray(getShortTable(), 24, 31, 2543));
    }

    public AnimatedSprite(int resourceId, short x, short y, int h, int handlerId) {
        {
            visible2 = true;
            type = resourceId;
            posX = x + 20;
            posY = y;
            groundY = y;
            centerX = Clock.getX(this);
            centerY = GuardedAccessors.getY(this);
            spawnExtra = handlerId;
            spawnValue = h;
            radius = 71;
            health = 100;
            Counter2.register(this);
            Hud = null;
            Hud = new CacheEntryHolder();
            String resourceName = Counter2.asString(CalendarOps.append(Counter2.append(new StringBuilder(StringDecoder.decodeShortArray(getShortTable(), 55, 2, 483)), Counter2.getLevel())
                    , StringDecoder.decodeShortArray(getShortTable(), 57, 20, 2276)));
            try {
                CalendarOps.loadInto(getSharedStore(), resourceName);
                getSharedStore().baseImage = loadSharedImage(StringDecoder.decodeShortArray(getShortTable(), 77, 23, 2146));
            } catch (Exception e) {
                Counter2.println(CalendarOps.getOut(), Accessors.getType(this));
            }
            frameCount = Counter2.getFrameWidth(getSharedStore());
            frameSize = Clock.getFrameHeight(getSharedStore());
            state = 2;
        }
    }

    public static int getProjectile(Object o) {
        int projectile = 0;
        if (Accessors.guard() > 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            projectile = sprite.Projectile;
        }
        return projectile;
    }

    public static byte getMode(Object o) {
        byte mode = 0;
        if (Clock.guard() < 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            mode = sprite.mode;
        }
        return mode;
    }

    public static int[] getFrameTimes(Object o) {
        int[] frameTimes = null;
        if (Accessors.guard() > 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            frameTimes = sprite.frameTimes;
        }
        return frameTimes;
    }

    public static int getFrameCursor(Object o) {
        int frameCursor = 0;
        if (Clock.guard() <= 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            frameCursor = sprite.frameCursor;
        }
        return frameCursor;
    }

    public static int getHitCount(Object o) {
        int count = 0;
        if (Clock.guard() < 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            count = sprite.hitCount;
        }
        return count;
    }

    // moves the cursor one step through the sequence, wrapping to the start
    private void advanceFrameIndex(int[] sequence) {
        frameCursor = AnimatedSprite.getFrameCursor(this) + 1;
        if (AnimatedSprite.getFrameCursor(this) > sequence.length - 1) {
            frameCursor = 0;
        }
        frameValue = sequence[AnimatedSprite.getFrameCursor(this)];
    }

    public static Image loadSharedImage(Object o) {
        Image image = null;
        if (ArrayUtil.guard() <= 0) {
            image = ImageLoader.loadImage((String) o);
        }
        return image;
    }

    public static Image loadImage(Object object) {
        Image image;
        if (GuardedAccessors.guard() >= 0) {
            image = ImageLoader.loadImage((String) object);
        } else {
            image = null;
        }
        return image;
    }

    public static Image getFrame() {
        Image image = null;
        if (GuardedAccessors.guard() >= 0) {
            image = Frame;
        }
        return image;
    }

    public static int[] getFrameTableA(Object o) {
        int[] frameTableA = null;
        if (GameState2.guard() < 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            frameTableA = sprite.frameTableA;
        }
        return frameTableA;
    }

    public static int[] getFrameTableC(Object o) {
        int[] n = null;
        if (Accessors.guard() >= 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            n = sprite.frameTableC;
        }
        return n;
    }

    public static Palette[] getFrameImages(Object o) {
        Palette[] frameImages = null;
        if (StringDecoder.guard() < 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            frameImages = sprite.frameImages;
        }
        return frameImages;
    }

    public static int getBossTimer(Object o) {
        int n = 0;
        if (ArrayUtil.guard() <= 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            n = sprite.bossTimer;
        }
        return n;
    }

    public static int[] getFrameOffsets(Object o) {
        int[] frameOffsets = null;
        if (CalendarOps.guard() > 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            frameOffsets = sprite.frameOffsets;
        }
        return frameOffsets;
    }

    public static boolean isAtEdge(Object o) {
        boolean b = false;
        if (Accessors.guard() >= 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            b = sprite.atEdge;
        }
        return b;
    }

    public static boolean isVisible4(Object o) {
        boolean visible2 = false;
        if (Accessors.guard() > 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            visible2 = sprite.visible2;
        }
        return visible2;
    }

    public static int[] getFrameTableB(Object o) {
        int[] frameTableB = null;
        if (StringDecoder.guard() <= 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            frameTableB = sprite.frameTableB;
        }
        return frameTableB;
    }

    public static CacheEntryHolder getSharedStore() {
        CacheEntryHolder store = null;
        if (GuardedAccessors.guard() > 0) {
            store = Hud;
        }
        return store;
    }

    public static boolean isSpeedSet(Object o) {
        boolean speedSet = false;
        if (Accessors.guard() > 0) {
            Target entity = (Target) o;
            speedSet = entity.hasSpriteId;
        }
        return speedSet;
    }

    public static void drawImage(Object graphics, Object image, int x, int y, int anchor) {
        if (StringDecoder.guard() < 0) {
            Painter g = (Painter) graphics;
            g.drawImageAt((Image) image, x, y, anchor);
        }
    }

    public static int getFrameValue(Object o) {
        int frameValue = 0;
        if (ArrayUtil.guard() < 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            frameValue = sprite.frameValue;
        }
        return frameValue;
    }

    public static short getSpeed(Object o) {
        short speed = 0;
        if (StringDecoder.guard() < 0) {
            Target entity = (Target) o;
            speed = entity.spriteId;
        }
        return speed;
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

    public static void applyFrameSequence(Object o, Object sequence) {
        if (GameState2.guard() < 0) {
            AnimatedSprite sprite = (AnimatedSprite) o;
            sprite.advanceFrameIndex((int[]) sequence);
        }
    }

    public static short[] getShortTable() {
        short[] shorts = null;
        if (GameState2.guard() < 0) {
            shorts = AnimatedSprite.shortTable;
        }
        return shorts;
    }

    public static void drawImageRegion(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        if (StringDecoder.guard() < 0) {
            Painter g = (Painter) graphics;
            g.drawScaledImageRegion((Image) image, srcX, srcY, width, height, transform, x, y, anchor);
        }
    }

    @Override
    public final void chase(Palette palette) {
        this.target = palette;
        velocityY = 0;
        velocityX = 0;
        state = 3;
        frameCursor = 0;
        int i;
        if (CalendarOps.getPaletteX(palette) > Clock.getX(this)) {
            i = 1;
        } else {
            i = -1;
        }
        facing = i;
        int paletteX = CalendarOps.getPaletteX(palette);
        int paletteY = Clock.getPaletteY(palette);
        if (GuardedAccessors.abs(paletteX - Clock.getX(this)) < ArrayUtil.getWidth(this) << 1 && GuardedAccessors.abs(paletteY - GuardedAccessors.getY(this)) < Accessors.getHeight(this) << 1) {
            if (Clock.getX(this) < paletteX) {
                posX = paletteX - ArrayUtil.getWidth(this);
            } else {
                posX = paletteX + ArrayUtil.getWidth(this);
            }
            moveMode = 0;
        } else {
            moveMode = 1;
        }
    }

    @Override
    public final void moveTo(Target other) {
        target = null;
        velocityY = 0;
        int zero = 0;
        velocityX = zero;
        state = 3;
        frameCursor = 0;
        int i;
        if (Clock.getX(other) > Clock.getX(this)) {
            i = 1;
        } else {
            i = -1;
        }
        this.facing = i;
        int otherX = Clock.getX(other);
        int otherY = GuardedAccessors.getY(other);
        if (GuardedAccessors.abs(otherX - Clock.getX(this)) < ArrayUtil.getWidth(this) << 1 && GuardedAccessors.abs(otherY - GuardedAccessors.getY(this)) < Accessors.getHeight(this) << 1) {
            if (Clock.getX(this) < otherX) {
                posX = otherX - ArrayUtil.getWidth(this);
            } else {
                posX = otherX + ArrayUtil.getWidth(this);
            }
            moveMode = zero;
        } else {
            moveMode = 1;
        }
    }

    @Override
    public final void paint(Painter g) {
        if (getSharedStore() != null && !Counter2.isHidden(this)) {
            if (Counter2.isStatic(this)) {
                if (!isSpeedSet(this)) {
                    CacheEntryHolder store = getSharedStore();
                    int frame = getFrameValue(this);
                    int drawX = Accessors.getDrawX(this);
                    int drawY = ArrayUtil.getDrawY(this);
                    int flip;
                    if (CalendarOps.getDirection(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 1;
                    }
                    GuardedAccessors.drawFrame(store, g, frame, drawX, drawY, flip, 2);
                } else {
                    short s = getSpeed(this);
                    int drawX = Accessors.getDrawX(this);
                    int drawY = ArrayUtil.getDrawY(this);
                    int flip;
                    if (CalendarOps.getDirection(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 2;
                    }
                    GameState2.drawIcon(g, s, drawX, drawY, flip, 33);
                }
            } else {
                if (isVisible4(this) && GuardedAccessors.getState(this) != 0) {
                    drawImage(g, getFrame(), getBossTimer(this), Counter2.getFloorY(this), 3);
                    GuardedAccessors.setClip(g, Counter2.getCameraX(), Accessors.getCameraY() - Accessors.getOffsetY(), Clock.getScreenWidth(), CalendarOps.getScreenHeight() + (Accessors.getOffsetY() << 1));
                }
                CalendarOps.translate(g, 0, Accessors.getOffsetY());
                if (!isSpeedSet(this)) {
                    CacheEntryHolder store = getSharedStore();
                    int frame = getFrameValue(this);
                    int x = Clock.getX(this);
                    int y = GuardedAccessors.getY(this);
                    int flip;
                    if (CalendarOps.getDirection(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 1;
                    }
                    GuardedAccessors.drawFrame(store, g, frame, x, y, flip, 2);
                } else {
                    short s = getSpeed(this);
                    int x = Clock.getX(this);
                    int y = GuardedAccessors.getY(this);
                    int flip;
                    if (CalendarOps.getDirection(this) == 1) {
                        flip = 0;
                    } else {
                        flip = 2;
                    }
                    GameState2.drawIcon(g, s, x, y - 9, flip, 33);
                }
                CalendarOps.translate(g, 0, -Accessors.getOffsetY());
                // health bar made of two halves of barWidth each
                int barWidth = getImageWidth(ArrayUtil.getHealthBarImage(this));
                int barHeight = getImageHeight(ArrayUtil.getHealthBarImage(this));
                int barX = Clock.getX(this) - barWidth;
                int barY = GuardedAccessors.getY(this) - Accessors.getHeight(this) - 5;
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
                drawImage(g, Accessors.getBarFrame(), barX, barY, 20);
                drawImage(g, Accessors.getBarFrame(), barX + barWidth, barY, 20);
                drawImageRegion(g, ArrayUtil.getHealthBarImage(this), 0, 0, leftFill, barHeight, 0, barX, barY, 20);
                drawImageRegion(g, ArrayUtil.getHealthBarImage(this), 0, 0, rightFill, barHeight, 0, barX + barWidth, barY, 20);
            }
        }
    }

    @Override
    public final void setSpriteId(short s) {
        hasSpriteId = true;
        spriteId = s;
    }

    public final void setAnimationData(Palette[] targets, int[] times, byte animationMode) {
        frameImages = targets;
        frameCursor = 0;
        frameTimes = times;
        this.mode = animationMode;
        state = 3;
    }

    @Override
    public final int getX() {
        return Clock.getX(this);
    }

    @Override
    public final int getTopY() {
        return GuardedAccessors.getY(this) - 40;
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
        if (GuardedAccessors.getState(this) == 5) {
            state = 2;
            moveMode = 0;
            velocityX = 0;
            velocityY = 0;
        }
    }

    @Override
    public final boolean isIdle() {
        boolean b = true;
        if (GuardedAccessors.getState(this) == 0 || GuardedAccessors.getState(this) == 1) {
            b = true;
        } else {
            b = false;
        }
        return b;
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
        if (GameState2.isActive(this)) {
            byte tileSize = ArrayUtil.getTileSize();
            bossTimer = Clock.getX(this);
            hitCount = 0;
            // looks downwards in steps of 24 for a solid tile
            groundSearch: {
                if (getProjectile(this) > 0 && !GameState2.isSolid(AnimatedSprite.getBossTimer(this), getProjectile(this), 2)) {
                    if (Accessors.getTile(AnimatedSprite.getBossTimer(this) / tileSize, getProjectile(this) / tileSize) == 0) {
                        atEdge = true;
                    } else if (Accessors.getTile(AnimatedSprite.getBossTimer(this) / tileSize, getProjectile(this) / tileSize) != 0 && !GameState2.isSolid(AnimatedSprite.getBossTimer(this), getProjectile(this), 2)) {
                        bossTimer = Clock.getX(this);
                        Projectile = GuardedAccessors.getY(this);
                        atEdge = false;
                    }
                    do {
                        if (!isAtEdge(this) || getHitCount(this) >= 10) break groundSearch;
                        hitCount = getHitCount(this) + 1;
                        Projectile = getProjectile(this) + 24;
                    } while (!GameState2.isSolid(AnimatedSprite.getBossTimer(this), getProjectile(this), 2));
                    if (getProjectile(this) % 24 != 0) {
                        Projectile = getProjectile(this) - getProjectile(this) % 24;
                    }
                }
            }
            switch (GuardedAccessors.getState(this)) {
                default:
                    break;
                case 0:
                case 1:
                    applyFrameSequence(this, AnimatedSprite.getFrameOffsets(this));
                    if (Clock.getTicks() % 5 == 0) {
                        GameState2.spawnEffect(167, Accessors.randomRange(Clock.getX(this) - 20, Clock.getX(this) + 20), Accessors.randomRange(GuardedAccessors.getY(this) - 40 + 20, GuardedAccessors.getY(this) - 40 + 40), 1);
                    }
                    if (Clock.getX(this) == CalendarOps.getDestX(this) && GuardedAccessors.getY(this) == CalendarOps.getDestY(this)) {
                        break;
                    }
                    posX = Clock.getX(this) + (CalendarOps.getDestX(this) - Clock.getX(this)) / 4;
                    posY = GuardedAccessors.getY(this) + (CalendarOps.getDestY(this) - GuardedAccessors.getY(this)) / 4;
                    break;
                case 2:
                    applyFrameSequence(this, AnimatedSprite.getFrameOffsets(this));
                    if (Clock.getX(this) == CalendarOps.getDestX(this) && GuardedAccessors.getY(this) == CalendarOps.getDestY(this)) {
                        break;
                    }
                    posX = Clock.getX(this) + (CalendarOps.getDestX(this) - Clock.getX(this)) / 4;
                    posY = GuardedAccessors.getY(this) + (CalendarOps.getDestY(this) - GuardedAccessors.getY(this)) / 4;
                    break;
                case 3:
                    ArrayUtil.updateAttack(this);
                    break;
                case 5:
                    idleTicks = 0;
                    ArrayUtil.updateLanded(this);
                    break;
                case 6:
                    idleTicks = 0;
                    velocityY = 1 + Counter2.getVelocityY(this);
                    posY = GuardedAccessors.getY(this) + Counter2.getVelocityY(this);
                    if (GuardedAccessors.getY(this) >= Counter2.getFloorY(this)) {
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
        boolean p1;
        if (Accessors.getType(this) < 58 || Accessors.getType(this) > 65) {
            if (Accessors.getType(this) == 67) {
                p1 = true;
            } else {
                if (Accessors.getType(this) == 68) {
                    p1 = true;
                } else {
                    p1 = false;
                }
            }
        } else {
            p1 = true;
        }
        return p1;
    }

    @Override
    public final void onAnimationFrame() {
        int defaultDirection = -1;
        if (AnimatedSprite.getMode(this) == 3) {
            if (AnimatedSprite.getFrameCursor(this) == AnimatedSprite.getFrameTableB(this).length - 1) {
                state = 2;
            }
            int direction;
            if (Clock.getX(this) < CalendarOps.getPaletteX(AnimatedSprite.getFrameImages(this)[0])) {
                direction = 1;
            } else {
                direction = -1;
            }
            facing = direction;
            applyFrameSequence(this, AnimatedSprite.getFrameTableB(this));
            posX = Clock.getX(this) + (CalendarOps.getPaletteX(AnimatedSprite.getFrameImages(this)[0]) - Clock.getX(this)) / 4;
            posY = GuardedAccessors.getY(this) + (Clock.getPaletteY(AnimatedSprite.getFrameImages(this)[0]) - GuardedAccessors.getY(this)) / 4;
            centerX = Clock.getX(this);
            if (AnimatedSprite.getFrameCursor(this) == 8) {
                for (int i = 0; i < AnimatedSprite.getFrameImages(this).length; i++) {
                    ArrayUtil.applyDamage(AnimatedSprite.getFrameImages(this)[i], AnimatedSprite.getFrameTimes(this)[i], 0, false, false);
                    GameState2.spawnEffect(102, CalendarOps.getPaletteX(AnimatedSprite.getFrameImages(this)[i]), Clock.getPaletteY(AnimatedSprite.getFrameImages(this)[i]), 1);
                }
            }
        }
        if (AnimatedSprite.getMode(this) == 4) {
            if (AnimatedSprite.getFrameCursor(this) == AnimatedSprite.getFrameTableC(this).length - 1) {
                state = 2;
            }
            int direction = defaultDirection;
            if (Clock.getX(this) < CalendarOps.getPaletteX(AnimatedSprite.getFrameImages(this)[0])) {
                direction = 1;
            }
            facing = direction;
            applyFrameSequence(this, AnimatedSprite.getFrameTableC(this));
            if (AnimatedSprite.getFrameCursor(this) == 8) {
                for (int i = 0; i < AnimatedSprite.getFrameImages(this).length; i++) {
                    ArrayUtil.applyDamage(AnimatedSprite.getFrameImages(this)[i], AnimatedSprite.getFrameTimes(this)[i], 0, false, false);
                    GameState2.spawnEffect(102, CalendarOps.getPaletteX(AnimatedSprite.getFrameImages(this)[i]), Clock.getPaletteY(AnimatedSprite.getFrameImages(this)[i]), 1);
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        int step;
        int direction;
        applyFrameSequence(this, AnimatedSprite.getFrameTableA(this));
        int x = Clock.getX(this);
        if (Clock.getX(this) < CalendarOps.getDestX(this)) {
            step = 2;
        } else {
            step = -2;
        }
        this.posX = step + x;
        posY = CalendarOps.getDestY(this);
        if (Clock.getX(this) < CalendarOps.getDestX(this)) {
            direction = 1;
        } else {
            direction = -1;
        }
        facing = direction;
        if (GuardedAccessors.abs(Clock.getX(this) - CalendarOps.getDestX(this)) <= 1) {
            posX = CalendarOps.getDestX(this);
            state = 2;
        }
    }

    @Override
    public final boolean isOnScreen() {
        boolean off = false;
        if (Clock.getX(this) < Counter2.getCameraX() || Clock.getX(this) > Counter2.getCameraX() + Clock.getScreenWidth()) {
            off = false;
        } else {
            off = (GuardedAccessors.getY(this) >= Accessors.getCameraY() && GuardedAccessors.getY(this) <= Accessors.getCameraY() + CalendarOps.getScreenHeight() + 30) && GuardedAccessors.getState(this) != 0;
        }
        return off;
    }

    @Override
    public final boolean isBusy() {
        return GuardedAccessors.getState(this) != 0;
    }

    @Override
    public final boolean hasActivity() {
        boolean result;
        if (!Accessors.isHit(this) && GuardedAccessors.getHitTimer(this) <= 0) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final void knockBack() {
        spawnValue = 0;
        spawnValue = 0;
        state = 1;
        int i = -3;
        velocityY = i;
        velocityX = -CalendarOps.getDirection(this);
        moveMode = 0;
    }

    @Override
    public final void clearFlash() {
        if (GuardedAccessors.getHitTimer(this) != 0) {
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
