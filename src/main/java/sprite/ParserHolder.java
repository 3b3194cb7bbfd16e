/*
 * Runs the scene's weather and background effects: falling drops, drifting leaves and particles,
 * twinkling stars, a passing ship, scrolling dots and strips, clouds and a scrolling fog band.
 * spawn and spawnStrips build one instance per effect, and its constructor sizes and seeds
 * per-particle arrays for its type before the instance is appended to the list from
 * EffectSupport.getActiveEffects(). Each frame, update advances every listed effect, and
 * drawBackground, drawFarLayer, drawForeground, drawStrips, drawScreenLayer and drawFog each paint
 * a different subset of them. Images, speed classes, the leaf frame height, the cloud layout and
 * the fog offset are static, so every instance shares them and a later effect can replace values
 * an earlier one set. Most field reads go through static accessors that return the field only when
 * a guard check holds and return 0, false or null otherwise.
 */
package sprite;

import app.sprite.FrameSource;
import app.cache.Accessors;
import app.ChatRoomState;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import main.StringDecoder;
import main.GuardedAccessors;

/**
 * Background and weather effects: falling drops, drifting particles, leaves,
 * a ship, strips, clouds and a scrolling fog.
 * Most fields are read through static accessors that return a fallback
 * value when their guard check does not hold.
 */
public final class ParserHolder {
    // The clouds' x and y (effect 13).
    public static int[] cloudXs;
    /**
     * Filled only when a type 13 effect's roll comes up zero, with each y drawn from 0 to half the
     * world height; its length equals cloudCount at that time.
     */
    public static int[] cloudYs;
    /**
     * Built once in the static initializer from the first slice of encodedTable.
     */
    public static FrameSource effects;
    public static short stripOverlayImageId;
    /**
     * Set to true only by a type 14 effect whose random roll comes up zero; nothing in this class
     * sets it back to false.
     */
    public static boolean fogEnabled;
    /**
     * Drawn from the range 2 to 5 when a type 13 effect's roll passes, and used as the length of
     * cloudXs and cloudYs.
     */
    public static int cloudCount;
    public static int fogY;
    /**
     * Height in pixels of one animation row in the leaf sheet; the source y of a frame is frame
     * index times this value. It is static, starts at 16, and is overwritten when a type 1, 2, 5,
     * 6, 7 or 15 effect is built, while type 11 keeps whatever value was set last.
     */
    private static int leafFrameHeight;
    /**
     * Both strip images load once on class load and are shared by every type 10 effect; the upper
     * image is used for the first half of the strips and the lower image for the second half.
     */
    private static Image lowerStripImage;
    private static Image upperStripImage;
    /**
     * Dot images for type 9: speed class 1 uses the slow image and classes 2 and 3 use the fast
     * one.
     */
    private static Image slowDotImage;
    private static Image fastDotImage;
    /**
     * Fetched from the sprite frame cache the first time drawStrips finds a nonzero overlay id
     * while this field is still null; after that it is reused.
     */
    private static Image stripOverlayImage;
    /**
     * Chooses the pass for the clouds: when true drawFarLayer paints them, and when false
     * drawForeground does.
     */
    private static boolean cloudsBehind;
    private static Image cloudImage;
    private static Image fogImage;
    /**
     * Measured from the cloud image when it loads; a cloud wraps once its x falls below minus this
     * width.
     */
    private static int cloudWidth;
    /**
     * Start x of the first fog tile. Each type 14 update lowers it by one, and it returns to 0
     * once it drops below minus fogWidth, so the tiling start stays within one tile width of zero.
     */
    private static int fogX;
    /**
     * Tile step for the fog band, set to 287 by loadImages whenever fog is enabled.
     */
    private static int fogWidth;
    /**
     * One entry per drift index, shared by all instances. For type 9 it holds 1 to 3, which picks
     * the dot image and serves as the leftward speed. For type 10 it holds 7 or 10 and yields the
     * strip speed. Building another type 9 or 10 effect replaces the array.
     */
    private static int[] speedClasses;
    private static Image splashImage;
    private static Image frontDropImage;
    private static Image backDropImage;
    private static Image starImage;
    private static Image leafImage;
    private static Image shipImage;
    private static Image horizontalFlameImage;
    private static Image verticalFlameImage;
    /**
     * Encoded text for resource paths. Each decodeShortArray call passes this table with a start
     * index, a length and a key, and the slices follow one another from index 0 to 300.
     */
    private static final short[] encodedTable = { 1706, 1694, 1691, 1788, 1689, 1722, 1722, 1721, 1727, 1704, 1239, 1173, 1177, 1169, 1174, 1201, 1173, 1177, 1183, 1181, 1239, 1173, 1153, 1196, 1181, 1152, 1164, 1165, 1162, 1181, 1226, 1180, 1167, 1177, 1164, 1181, 1162, 1225, 1238, 1160, 1174, 1183, 1970, 2032, 2044, 2036, 2035, 2004, 2032, 2044, 2042, 2040, 1970, 2032, 2020, 1993, 2040, 2021, 2025, 2024, 2031, 2040, 1967, 2041, 2026, 2044, 2025, 2040, 2031, 1967, 1971, 2029, 2035, 2042, 3137, 3084, 3081, 3137, 3075, 3099, 3087, 3136, 3102, 3072, 3081, 3250, 3327, 3322, 3250, 3312, 3304, 3324, 3244, 3251, 3309, 3315, 3322, 896, 973, 968, 896, 962, 986, 974, 925, 897, 991, 961, 968, 1880, 1813, 1808, 1880, 1819, 1814, 1812, 1814, 1806, 1881, 1799, 1817, 1808, 2272, 2221, 2216, 2272, 2211, 2222, 2220, 2222, 2230, 2301, 2273, 2239, 2209, 2216, 1184, 1261, 1256, 1184, 1251, 1262, 1260, 1262, 1270, 1212, 1185, 1279, 1249, 1256, 961, 908, 905, 961, 898, 911, 909, 911, 919, 986, 960, 926, 896, 905, 2447, 2498, 2503, 2447, 2508, 2497, 2499, 2497, 2521, 2453, 2446, 2512, 2510, 2503, 3033, 2964, 2961, 3033, 2946, 2947, 2959, 2963, 2946, 3032, 2950, 2968, 2961, 1177, 1236, 1233, 1177, 1221, 1239, 1241, 1176, 1222, 1240, 1233, 2337, 2412, 2409, 2337, 2429, 2406, 2407, 2430, 2336, 2430, 2400, 2409, 1962, 2023, 2018, 1962, 2019, 2028, 2039, 2016, 1972, 1963, 2037, 2027, 2018, 3186, 3135, 3130, 3186, 3131, 3124, 3119, 3128, 3183, 3187, 3117, 3123, 3130, 484, 425, 428, 484, 424, 419, 426, 422, 486, 447, 441, 420, 421, 506, 485, 443, 421, 428, 1647, 1570, 1575, 1647, 1571, 1576, 1569, 1581, 1645, 1588, 1586, 1583, 1582, 1650, 1646, 1584, 1582, 1575, 1722, 1783, 1778, 1722, 1779, 1786, 1778, 1700, 1723, 1765, 1787, 1778, 1989, 1928, 1933, 1989, 1932, 1925, 1933, 2010, 1988, 1946, 1924, 1933 };
    /**
     * Selects the behaviour of this instance in every switch; it is read back through
     * EffectSupport.getType.
     */
    public int type;
    /**
     * Depth layer of each drop, from 1 to 3: drawForeground paints layer 2 drops, and
     * drawBackground paints the other layers only for type 0.
     */
    private int[] dropLayers;
    /**
     * Number of particles for drop, leaf and star effects, and the length of their arrays; types
     * without particles leave it at 0, so loops over them run zero times.
     */
    private int count;
    /**
     * Set only for drops on layer 2 with an even index.
     */
    private boolean[] bonusIds;
    /**
     * Current animation frame of each particle; multiplying it by the frame height gives the
     * source row in the sheet.
     */
    private int[] frames;
    /**
     * Per-particle counter that drives frame changes, splash timing, the rest time of landed
     * leaves and the star twinkle.
     */
    private int[] ticks;
    /**
     * True while a drop shows its splash or a leaf rests on a solid tile; while it is set,
     * movement is skipped.
     */
    private boolean[] landed;
    /**
     * Vertical offset added to every strip's y when drawn; spawnStrips sets it.
     */
    private int stripY;
    private int stripColor;
    /**
     * Star frame for each twinkle step: steps 0 to 5 map to frames 0, 1, 2, 1, 0, 0, so a star
     * brightens, dims and then holds for two steps.
     */
    private int[] twinkleFrames = new int[] {0, 1, 2, 1, 0, 0};
    /**
     * Index into twinkleFrames for each star, cycling from 0 to 5.
     */
    private int[] twinkleSteps;
    /**
     * Positions are world coordinates for drops, leaves, strips and the ship's effects, and screen
     * coordinates for stars and dots, which drawScreenLayer draws after clearing the translation.
     */
    private int[] xPositions;
    private int[] yPositions;
    private int[] xSpeeds;
    private int[] ySpeeds;
    /**
     * Length of the arrays for type 9 (20 dots) and type 10 (30 strips); drawStrips and the
     * constructor split the strips at half of this value.
     */
    private int driftCount;
    private int shipX;
    private int shipY;
    /**
     * Direction of flight: 1 moves right, 2 left, 3 down and 4 up, each by shipSpeed per update.
     */
    private int shipDirection;
    /**
     * Sprite transform for the ship and its flame, either TRANS_NONE or TRANS_MIRROR; it also
     * decides which side the flame sits on.
     */
    private int shipTransform;
    /**
     * Flame animation row, alternating between 0 and 1; flameTicks counts updates toward the next
     * change.
     */
    private int flameFrame;
    private int flameTicks;
    /**
     * The ship launches on frames whose global frame count is a multiple of this value.
     */
    private int shipInterval;
    private int shipSpeed;
    /**
     * False while the ship waits off screen; update sets it when the launch interval divides the
     * frame count, and resetShip clears it.
     */
    private boolean shipFlying;

    static {
        // Runs once when the class loads: it builds effects and the two strip images that all type
        // 10 effects share, and leaves the overlay null so drawStrips can fetch it later.
        effects = new FrameSource(StringDecoder.decodeShortArray(getEncodedTable(), 0, 10, 1756));
        ParserHolder.leafFrameHeight = 16;
        ParserHolder.lowerStripImage = createImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 10, 32, 1272));
        ParserHolder.upperStripImage = createImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 42, 32, 1949));
        ParserHolder.stripOverlayImage = null;
    }

    /**
     * Private, so spawn and spawnStrips are the only ways to create an effect. The switch
     * allocates only the arrays its type uses, and any array it leaves unallocated stays null.
     */
    private ParserHolder(int type) {
        this.type = type;
        switch (EffectSupport.getType(this)) {
        case 0:
        case 12:
            // Drop images are static and load only while their getter returns null, so later drop
            // effects reuse the first load.
            if (getSplashImage() == null) {
                ParserHolder.splashImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 74, 11, 3182));
            }

            if (getFrontDropImage() == null) {
                ParserHolder.frontDropImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 85, 12, 3229));
            }

            if (getBackDropImage() == null) {
                ParserHolder.backDropImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 97, 12, 943));
            }

            // Scales the drop count with the screen: a screen 240 pixels wide gives about 80 to
            // 120 drops.
            this.count = Accessors.randomBetween(Screen.getScreenWidth() / 3, Screen.getScreenWidth() / 2);
            this.xPositions = new int[getCount(this)];
            this.yPositions = new int[getCount(this)];
            this.xSpeeds = new int[getCount(this)];
            this.ySpeeds = new int[getCount(this)];
            this.dropLayers = new int[getCount(this)];
            this.ticks = new int[getCount(this)];
            this.frames = new int[getCount(this)];
            this.bonusIds = new boolean[getCount(this)];
            this.landed = new boolean[getCount(this)];

            for (int index = 0; index < getCount(this); ++index) {
                // Seeds drops over an area larger than the view, from 10 pixels above to 100 below
                // it and up to 300 pixels past its right edge, offset by the camera; because the
                // drops fall leftward, those to the right drift into view.
                yPositionsOf(this)[index] = Accessors.randomBetween(-10, Accessors.getScreenHeight() + 100) + Accessors.getCameraY();
                xPositionsOf(this)[index] = Accessors.randomBetween(-10, Screen.getScreenWidth() + 300) + ChatRoomState.getCameraX();
                ticksOf(this)[index] = Accessors.randomBetween(0, 1);
                // Every drop moves 12 pixels left and 12 down per update, a fixed 45 degree slant.
                xSpeedsOf(this)[index] = -12;
                ySpeedsOf(this)[index] = 12;
                dropLayersOf(this)[index] = Accessors.randomBetween(1, 3);
                bonusIdsOf(this)[index] = false;
                // For example, index 4 on layer 2 gets the flag, while index 3 on layer 2 and
                // index 4 on layer 1 do not.
                if (dropLayersOf(this)[index] == 2 && index % 2 == 0) {
                    bonusIdsOf(this)[index] = true;
                }

                landedOf(this)[index] = false;
                framesOf(this)[index] = Accessors.randomBetween(1, 2);
            }
            break;

        case 1:
        case 2:
        case 5:
        case 6:
        case 7:
        case 11:
        case 15:
            // The type picks the leaf sheet and its frame height. Both are static, so building a
            // new leaf effect changes the sheet and row height that every leaf effect already in
            // the list draws with.
            if (EffectSupport.getType(this) == 1) {
                ParserHolder.leafImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 109, 13, 1911));
                ParserHolder.leafFrameHeight = 10;
            }

            if (EffectSupport.getType(this) == 2) {
                ParserHolder.leafImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 122, 14, 2255));
                ParserHolder.leafFrameHeight = 18;
            }

            if (EffectSupport.getType(this) == 5) {
                ParserHolder.leafImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 136, 14, 1167));
                ParserHolder.leafFrameHeight = 14;
            }

            if (EffectSupport.getType(this) == 6) {
                ParserHolder.leafImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 150, 14, 1006));
                ParserHolder.leafFrameHeight = 14;
            }

            if (EffectSupport.getType(this) == 7) {
                ParserHolder.leafImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 164, 14, 2464));
                ParserHolder.leafFrameHeight = 12;
            }

            // Type 11 loads its own sheet but leaves leafFrameHeight at its last value, which is
            // 16 if no other leaf type has been built.
            if (EffectSupport.getType(this) == 11) {
                ParserHolder.leafImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 178, 13, 3062));
            }

            // Type 15 takes its sheet from frame 11120 of the shared sprite frame cache, loading
            // that frame if it is absent; the drawing passes copy it into leafImage once it is
            // available.
            if (EffectSupport.getType(this) == 15) {
                if (Accessors.getSpriteFrames()[11120] == null) {
                    Accessors.loadSmallImage(11120);
                }

                ParserHolder.leafFrameHeight = 16;
            }

            // Between 15 and 25 particles; type 11 always uses 100.
            this.count = Accessors.randomBetween(15, 25);
            if (EffectSupport.getType(this) == 11) {
                this.count = 100;
            }

            this.xPositions = new int[getCount(this)];
            this.yPositions = new int[getCount(this)];
            this.xSpeeds = new int[getCount(this)];
            this.ySpeeds = new int[getCount(this)];
            this.ticks = new int[getCount(this)];
            this.frames = new int[getCount(this)];
            this.landed = new boolean[getCount(this)];

            for (int index = 0; index < getCount(this); ++index) {
                // Seeded across the whole world rather than relative to the camera, because leaves
                // stay spread over the level.
                xPositionsOf(this)[index] = Accessors.randomBetween(-10, ChatRoomState.getWorldWidth() + 10);
                yPositionsOf(this)[index] = Accessors.randomBetween(0, World.getWorldHeight());
                framesOf(this)[index] = Accessors.randomBetween(0, 1);
                ticksOf(this)[index] = Accessors.randomBetween(0, 1);
                // Default leaves drift left or right by up to 3 pixels and fall 1 to 4 pixels per
                // update.
                xSpeedsOf(this)[index] = Accessors.randomBetween(-3, 3);
                ySpeedsOf(this)[index] = Accessors.randomBetween(1, 4);
                // Types 11 and 15 get a fixed frame from 0 to 2 and positive speeds, so they move
                // right and down; update never advances their frame.
                if (EffectSupport.getType(this) == 11) {
                    framesOf(this)[index] = Accessors.randomBetween(0, 2);
                    xSpeedsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                    ySpeedsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                }

                if (EffectSupport.getType(this) == 15) {
                    framesOf(this)[index] = Accessors.randomBetween(0, 2);
                    xSpeedsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                    ySpeedsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                }
            }
            break;

        case 3:
            // Type 3 holds no particles; building it only sets a flag in main.GameState, and
            // update and every drawing pass fall to their default case for it.
            main.GameState.bonusIdsFlag = true;
            break;

        case 4:
            // Stars use screen coordinates, spread across the width and 0 to 50 pixels from the
            // top, because drawScreenLayer draws them with the translation cleared.
            this.count = Accessors.randomBetween(5, 10);
            if (getStarImage() == null) {
                ParserHolder.starImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 191, 11, 1206));
            }

            this.xPositions = new int[getCount(this)];
            this.yPositions = new int[getCount(this)];
            this.frames = new int[getCount(this)];
            this.ticks = new int[getCount(this)];
            this.twinkleSteps = new int[getCount(this)];

            for (int index = 0; index < getCount(this); ++index) {
                xPositionsOf(this)[index] = Accessors.randomBetween(0, Screen.getScreenWidth());
                yPositionsOf(this)[index] = Accessors.randomBetween(0, 50);
                // The starting twinkle step depends on the index: index 0 gets step 0, index 3
                // gets 1, index 9 gets 1, and index 5 gets 3.
                if (index % 2 == 0) {
                    twinkleStepsOf(this)[index] = 0;
                } else if (index % 3 == 0) {
                    twinkleStepsOf(this)[index] = 1;
                } else if (index % 4 == 0) {
                    twinkleStepsOf(this)[index] = 2;
                } else {
                    twinkleStepsOf(this)[index] = 3;
                }

                // A random tick phase from 0 to 10 staggers when each star advances its twinkle.
                ticksOf(this)[index] = Accessors.randomBetween(0, 10);
            }
            break;

        case 8:
            // Launch interval of 100 to 300 frames, checked against the global frame count in
            // update.
            this.shipInterval = Accessors.randomBetween(100, 300);
            if (getShipImage() == null) {
                ParserHolder.shipImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 202, 12, 2318));
            }

            if (getHorizontalFlameImage() == null) {
                ParserHolder.horizontalFlameImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 214, 13, 1925));
            }

            if (getVerticalFlameImage() == null) {
                ParserHolder.verticalFlameImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 227, 13, 3165));
            }

            this.shipFlying = false;
            // Picks the first course and speed; the ship stays grounded until the first launch
            // frame.
            resetShipOf(this);
            break;

        case 9:
            if (getSlowDotImage() == null) {
                ParserHolder.slowDotImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 240, 18, 459));
            }

            if (getFastDotImage() == null) {
                ParserHolder.fastDotImage = loadImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 258, 18, 1600));
            }

            // Twenty dots in screen coordinates, 10 to 80 pixels from the top; each speed class
            // from 1 to 3 is also its leftward speed in pixels per update.
            this.driftCount = 20;
            this.xPositions = new int[driftCountOf(this)];
            this.yPositions = new int[driftCountOf(this)];
            ParserHolder.speedClasses = new int[driftCountOf(this)];
            this.xSpeeds = new int[driftCountOf(this)];

            for (int index = 0; index < driftCountOf(this); ++index) {
                xPositionsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(0, Screen.getScreenWidth()));
                yPositionsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(10, 80));
                getSpeedClasses()[index] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                xSpeedsOf(this)[index] = getSpeedClasses()[index];
            }
            break;

        case 10: {
            this.driftCount = 30;
            this.xPositions = new int[driftCountOf(this)];
            this.yPositions = new int[driftCountOf(this)];
            ParserHolder.speedClasses = new int[driftCountOf(this)];
            this.xSpeeds = new int[driftCountOf(this)];

            // Counts from 1, so with 30 strips indices 0 to 14 get the upper settings and 15 to 29
            // the lower ones, which matches the image split in drawStrips.
            int stripNumber = 0;

            for (int index = 0; index < driftCountOf(this); ++index) {
                xPositionsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(0, Screen.getScreenWidth())) + ChatRoomState.getCameraX();
                ++stripNumber;
                // the second half of the strips sits lower and is wider
                if (stripNumber > driftCountOf(this) / 2) {
                    yPositionsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(20, 60));
                    getSpeedClasses()[index] = 10;
                } else {
                    yPositionsOf(this)[index] = GuardedAccessors.intValue(Accessors.randomBetween(0, 20));
                    getSpeedClasses()[index] = 7;
                }

                // Integer halving gives the speed: class 7 gives 7/2-2 = 1 pixel per update, and
                // class 10 gives 10/2-2 = 3, so the lower strips move faster.
                xSpeedsOf(this)[index] = getSpeedClasses()[index] / 2 - 2;
            }
            break;
        }

        case 13:
            // Clouds are built only when this roll comes up zero; otherwise the effect stays in
            // the list with no layout of its own.
            if (GuardedAccessors.intValue(Accessors.randomBetween(0, 2)) == 0) {
                if (GuardedAccessors.intValue(Accessors.randomBetween(0, 2)) == 0) {
                    ParserHolder.cloudsBehind = true;
                } else {
                    ParserHolder.cloudsBehind = false;
                }

                // The cloud count comes from a second roll that also sets cloudsBehind; each cloud
                // gets a world x and a y in the upper half of the world.
                ParserHolder.cloudCount = GuardedAccessors.intValue(Accessors.randomBetween(2, 5));
                cloudXs = new int[cloudCount];
                cloudYs = new int[cloudCount];
                for (int k = 0; k < cloudCount; k++) {
                    cloudXs[k] = Accessors.randomBetween(0, ChatRoomState.getWorldWidth());
                    cloudYs[k] = Accessors.randomBetween(0, World.getWorldHeight() / 2);
                }
                // Loads the cloud image and records its width now that cloudCount is set.
                reloadImages();
            }
            break;

        case 14:
            // Fog turns on only when this roll comes up zero; reloadImages then loads the fog
            // image and sets its tile width.
            if (GuardedAccessors.intValue(Accessors.randomBetween(0, 2)) == 0) {
                ParserHolder.fogEnabled = true;
                reloadImages();
            }
            break;

        default:
            break;
        }

    }

    /**
     * Forwards to the instance's resetShip only when its guard check holds; otherwise the ship
     * keeps its current course and position.
     */
    public static void resetShipOf(Object effect) {
        if (World.guardValue() <= 0) {
            ((ParserHolder) effect).resetShip();
        }

    }

    /**
     * Like the other accessors ending in Of, this reads the instance field only when its guard
     * check holds. The fallback of 0 makes callers' loops over the drift arrays run zero times.
     */
    public static int driftCountOf(Object effect) {
        int value;
        if (GuardedAccessors.guardValue() > 0) {
            value = ((ParserHolder) effect).driftCount;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * A fallback of 0 gives every leaf source region zero height.
     */
    public static int getLeafFrameHeight() {
        int value;
        if (StringDecoder.randomRange() <= 0) {
            value = ParserHolder.leafFrameHeight;
        } else {
            value = 0;
        }

        return value;
    }

    public static Image getStarImage() {
        Image result;
        if (StringDecoder.randomRange() < 0) {
            result = ParserHolder.starImage;
        } else {
            result = null;
        }

        return result;
    }


    /**
     * Does nothing in low graphics mode, so the constructor's side effects, such as shared image
     * loads and static flags, happen only when the effect is actually added.
     */
    public static void spawn(int type) {
        if (!GuardedAccessors.isLowGraphics()) {
            ParserHolder effect = new ParserHolder(type);

            VectorUtil.addElement(EffectSupport.getActiveEffects(), effect);
        }

    }

    /**
     * Unlike spawn, this is not gated by low graphics mode. Color and offset are set after
     * construction because the constructor takes only the type.
     */
    public static void spawnStrips(int color, int y) {
        ParserHolder effect = new ParserHolder(10);

        effect.stripColor = color;
        effect.stripY = y;
        VectorUtil.addElement(EffectSupport.getActiveEffects(), effect);
    }

    /**
     * Draws only when the zoom level is not 1, low graphics mode is off, fog is enabled and its
     * image is loaded. Tiles run from fogX to the world width in steps of fogWidth, and tiles
     * wholly left of the camera are skipped: with fogX -100, width 287 and camera x 500, the first
     * tile drawn is at 474, the first x not below 213.
     */
    public static void drawFog(Painter g) {
        if (World.getZoomLevel() != 1 && !GuardedAccessors.isLowGraphics() && Accessors.isFogEnabled() && getFogImage() != null) {
            for (int x = getFogX(); x < ChatRoomState.getWorldWidth(); x += getFogWidth()) {
                if (x >= ChatRoomState.getCameraX() - getFogWidth()) {
                    paintImageAt(g, getFogImage(), x, World.getFogY(), 0);
                }
            }

        }
    }

    /**
     * The fallback is null, so a caller that indexes the result when the guard fails throws, and
     * the try blocks around update and drawForeground catch that for the effect.
     */
    public static int[] xSpeedsOf(Object effect) {
        int[] values;

        if (World.guardValue() < 0) {
            values = ((ParserHolder) effect).xSpeeds;
        } else {
            values = null;
        }

        return values;
    }

    /**
     * Paints each type 10 effect in its strip color, using the upper image for the first half of
     * the strips and the lower image for the rest, all shifted down by stripY. The overlay is then
     * drawn over the first half only.
     */
    public static void drawStrips(Painter g) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getActiveEffects()); ++i) {
            ParserHolder effect = (ParserHolder) World.elementAt(EffectSupport.getActiveEffects(), i);

            if (EffectSupport.getType(effect) == 10) {
                Screen.setColor(g, stripColorOf(effect));

                for (int j = 0; j < driftCountOf(effect); ++j) {
                    Image image;

                    if (j < driftCountOf(effect) / 2) {
                        image = getUpperStripImage();
                    } else {
                        image = getLowerStripImage();
                    }

                    paintImage(g, image, xPositionsOf(effect)[j], yPositionsOf(effect)[j] + stripYOf(effect), 0);
                }

                // The overlay is fetched from the sprite frame cache once a nonzero id is set and
                // the image is still missing; after that the loaded image is reused.
                if (Accessors.getStripOverlayImageId() != 0 && getStripOverlayImage() == null) {
                    ParserHolder.stripOverlayImage = GuardedAccessors.getSpriteFrameImage(Accessors.getSpriteFrames()[Accessors.getStripOverlayImageId()]);
                }

                if (getStripOverlayImage() != null) {
                    for (int j = 0; j < driftCountOf(effect) / 2; ++j) {
                        paintImage(g, getStripOverlayImage(), xPositionsOf(effect)[j], yPositionsOf(effect)[j] + stripYOf(effect), 0);
                    }
                }
            }
        }

    }

    /**
     * Scans the active list and returns true as soon as one effect is type 0 or 12; an empty list
     * or one with no drop effects returns false.
     */
    public static boolean hasDrops() {
        boolean flag = false;
        int i = 0;
        boolean found;

        while (true) {
            if (i < VectorUtil.countOf(EffectSupport.getActiveEffects())) {
                ParserHolder effect = (ParserHolder) World.elementAt(EffectSupport.getActiveEffects(), i);

                if (EffectSupport.getType(effect) != 0 && EffectSupport.getType(effect) != 12) {
                    ++i;
                    continue;
                }

                found = true;
                break;
            }

            found = flag;
            break;
        }

        return found;
    }

    /**
     * Advances every active effect by one frame. Each effect runs inside its own try, so an
     * exception skips only the rest of that effect's particles for this frame, and later effects
     * still update.
     */
    public static void update() {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getActiveEffects()); ++i) {
            ParserHolder effect = (ParserHolder) World.elementAt(EffectSupport.getActiveEffects(), i);

            try {
                switch (EffectSupport.getType(effect)) {
                    case 0:
                    case 12:
                        for (int j = 0; j < getCount(effect); ++j) {
                            if (j % 3 != 0) {
                                // Only drops whose index is not a multiple of 3 can land, when a
                                // solid tile lies at their position with the y offset removed;
                                // drops of type 12 never land.
                                if (EffectSupport.getType(effect) != 12 && Screen.isSolidAt(xPositionsOf(effect)[j], yPositionsOf(effect)[j] - Accessors.getOffsetY(), 2)) {
                                    landedOf(effect)[j] = true;
                                }
                            }

                            // drops of type 12 do not land: each starts again once below the view
                            if (j % 3 == 0 || EffectSupport.getType(effect) == 12) {
                                // A drop that falls below the view reappears up to 100 pixels
                                // above it, between 10 pixels left of the camera and 300 pixels
                                // past the right edge.
                                if (yPositionsOf(effect)[j] > Accessors.getScreenHeight() + Accessors.getCameraY()) {
                                    xPositionsOf(effect)[j] = Accessors.randomBetween(-10, Screen.getScreenWidth() + 300) + ChatRoomState.getCameraX();
                                    yPositionsOf(effect)[j] = Accessors.randomBetween(-100, 0) + Accessors.getCameraY();
                                }
                            }

                            // Landed drops stand still while their splash plays.
                            if (!landedOf(effect)[j]) {
                                yPositionsOf(effect)[j] += ySpeedsOf(effect)[j];
                                xPositionsOf(effect)[j] += xSpeedsOf(effect)[j];
                            }

                            // The splash advances one frame every 3 updates; once the frame passes
                            // 1 the drop clears its landed flag and respawns above the view. A
                            // drop landing at frame 0 therefore splashes for 6 updates.
                            if (landedOf(effect)[j]) {
                                ticksOf(effect)[j]++;
                                if (ticksOf(effect)[j] > 2) {
                                    framesOf(effect)[j]++;
                                    ticksOf(effect)[j] = 0;
                                    if (framesOf(effect)[j] > 1) {
                                        framesOf(effect)[j] = 0;
                                        landedOf(effect)[j] = false;
                                        xPositionsOf(effect)[j] = Accessors.randomBetween(-10, Screen.getScreenWidth() + 300) + ChatRoomState.getCameraX();
                                        yPositionsOf(effect)[j] = Accessors.randomBetween(-100, 0) + Accessors.getCameraY();
                                    }
                                }
                            }
                        }
                        break;
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                    case 11:
                    case 15:
                        for (int j = 0; j < getCount(effect); ++j) {
                            if (j % 3 != 0) {
                                int x = xPositionsOf(effect)[j];
                                int y = yPositionsOf(effect)[j];
                                int extra;
                                // On tile 15 the solidity probe sits 10 pixels lower, so leaves
                                // land 10 pixels sooner.
                                if (Screen.getTileId() == 15) {
                                    extra = 10;
                                } else {
                                    extra = 0;
                                }

                                if (Screen.isSolidAt(x, extra + y, 2)) {
                                    landedOf(effect)[j] = true;
                                }
                            }

                            // Every third leaf never lands; once it falls below the world height
                            // it returns 0 to 50 pixels above the top at a new x.
                            if (j % 3 == 0) {
                                if (yPositionsOf(effect)[j] > World.getWorldHeight()) {
                                    xPositionsOf(effect)[j] = Accessors.randomBetween(-10, ChatRoomState.getWorldWidth() + 50);
                                    yPositionsOf(effect)[j] = Accessors.randomBetween(-50, 0);
                                }
                            }

                            // Ticks are not cleared on landing, so a leaf rests for at most 100
                            // updates, counting from its current tick, before it respawns at the
                            // top.
                            if (landedOf(effect)[j]) {
                                ticksOf(effect)[j]++;
                                if (ticksOf(effect)[j] == 100) {
                                    ticksOf(effect)[j] = 0;
                                    xPositionsOf(effect)[j] = Accessors.randomBetween(-10, ChatRoomState.getWorldWidth() + 50);
                                    yPositionsOf(effect)[j] = Accessors.randomBetween(-50, 0);
                                    landedOf(effect)[j] = false;
                                }
                            } else {
                                // particles close to a living actor are pushed away from it
                                for (int k = 0; k < VectorUtil.countOf(Accessors.getActors()); ++k) {
                                    app.sprite.Palette actor = (app.sprite.Palette) World.elementAt(Accessors.getActors(), k);

                                    // A leaf inside an 80 pixel box around an active actor, in
                                    // both axes, is shoved 10 pixels away horizontally. The check
                                    // repeats for each actor, so two nearby actors can push a leaf
                                    // twice in one update.
                                    if (actor != null && ChatRoomState.isActorActive(actor) && xPositionsOf(effect)[j] < ChatRoomState.getActorX(actor) + 80 && xPositionsOf(effect)[j] > ChatRoomState.getActorX(actor) - 80 && yPositionsOf(effect)[j] < Accessors.getActorY(actor) + 80 && yPositionsOf(effect)[j] > Accessors.getActorY(actor) - 80) {
                                        int[] xs = xPositionsOf(effect);
                                        int oldX = xs[j];
                                        int push;
                                        // A leaf at exactly the actor's x is pushed right.
                                        if (xPositionsOf(effect)[j] < ChatRoomState.getActorX(actor)) {
                                            push = -10;
                                        } else {
                                            push = 10;
                                        }

                                        xs[j] = push + oldX;
                                    }
                                }

                                yPositionsOf(effect)[j] += ySpeedsOf(effect)[j];
                                xPositionsOf(effect)[j] += xSpeedsOf(effect)[j];
                                ticksOf(effect)[j]++;

                                // Leaves change frame every 3 updates, and type 2 every 5 updates,
                                // cycling through frames 0 to 3.
                                int limit;
                                if (EffectSupport.getType(effect) != 2) {
                                    limit = 2;
                                } else {
                                    limit = 4;
                                }

                                if (ticksOf(effect)[j] > limit) {
                                    if (EffectSupport.getType(effect) != 11 && EffectSupport.getType(effect) != 15) {
                                        framesOf(effect)[j]++;
                                    }

                                    ticksOf(effect)[j] = 0;
                                    if (framesOf(effect)[j] > 3) {
                                        framesOf(effect)[j] = 0;
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        // Each star advances its twinkle step every 11 updates and wraps after
                        // step 5; its frame stays at 0 until the first step change.
                        for (int j = 0; j < getCount(effect); ++j) {
                            ticksOf(effect)[j]++;
                            if (ticksOf(effect)[j] > 10) {
                                twinkleStepsOf(effect)[j]++;
                                ticksOf(effect)[j] = 0;
                                if (twinkleStepsOf(effect)[j] > 5) {
                                    twinkleStepsOf(effect)[j] = 0;
                                }

                                framesOf(effect)[j] = twinkleFramesOf(effect)[twinkleStepsOf(effect)[j]];
                            }
                        }
                        break;
                    case 8:
                        // The flame alternates between rows 0 and 1 every 3 updates.
                        effect.flameTicks = flameTicksOf(effect) + 1;
                        if (flameTicksOf(effect) == 3) {
                            effect.flameTicks = 0;
                            effect.flameFrame = flameFrameOf(effect) + 1;
                            if (flameFrameOf(effect) > 1) {
                                effect.flameFrame = 0;
                            }
                        }

                        // With an interval of 150 the ship launches on frames 150, 300 and so on.
                        // A guard fallback of 0 makes the modulo throw, and the surrounding try
                        // catches that.
                        if (VectorUtil.getFrameCount() % shipIntervalOf(effect) == 0) {
                            effect.shipFlying = true;
                        }

                        // Only a flying ship moves. Each direction moves the ship by shipSpeed
                        // until it is 50 pixels past the far edge of the world, and then resetShip
                        // picks a new course and grounds it until the next launch frame.
                        if (isShipFlying(effect)) {
                            if (shipDirectionOf(effect) == 1) {
                                effect.shipX = shipXOf(effect) + shipSpeedOf(effect);
                                if (shipXOf(effect) > ChatRoomState.getWorldWidth() + 50) {
                                    resetShipOf(effect);
                                }
                                break;
                            }

                            if (shipDirectionOf(effect) == 2) {
                                effect.shipX = shipXOf(effect) - shipSpeedOf(effect);
                                if (shipXOf(effect) < -50) {
                                    resetShipOf(effect);
                                }
                                break;
                            }

                            if (shipDirectionOf(effect) == 3) {
                                effect.shipY = shipYOf(effect) + shipSpeedOf(effect);
                                if (shipYOf(effect) > World.getWorldHeight() + 50) {
                                    resetShipOf(effect);
                                }
                                break;
                            }

                            if (shipDirectionOf(effect) == 4) {
                                effect.shipY = shipYOf(effect) - shipSpeedOf(effect);
                                if (shipYOf(effect) < -50) {
                                    resetShipOf(effect);
                                }
                            }
                        }
                        break;
                    case 9:
                        // Dots scroll left by their speed and, once x falls below minus that
                        // speed, return past the right screen edge with a newly rolled class. At
                        // speed 2, a dot at 1 goes to -1 and stays, and one at -1 goes to -3 and
                        // wraps.
                        for (int j = 0; j < driftCountOf(effect); ++j) {
                            xPositionsOf(effect)[j] -= xSpeedsOf(effect)[j];
                            if (xPositionsOf(effect)[j] < -xSpeedsOf(effect)[j]) {
                                getSpeedClasses()[j] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                                xSpeedsOf(effect)[j] = getSpeedClasses()[j];
                                xPositionsOf(effect)[j] = Screen.getScreenWidth() + xSpeedsOf(effect)[j];
                            }
                        }
                        break;
                    case 10:
                        // Strips wrap relative to the camera: once x falls below cameraX minus the
                        // speed, the strip moves to cameraX plus the screen width plus the speed.
                        // Its speed does not change.
                        for (int j = 0; j < driftCountOf(effect); ++j) {
                            xPositionsOf(effect)[j] -= xSpeedsOf(effect)[j];
                            if (xPositionsOf(effect)[j] < -xSpeedsOf(effect)[j] + ChatRoomState.getCameraX()) {
                                xPositionsOf(effect)[j] = Screen.getScreenWidth() + xSpeedsOf(effect)[j] + ChatRoomState.getCameraX();
                            }
                        }
                        break;
                    case 13:
                        if (World.getZoomLevel() != 1 && !GuardedAccessors.isLowGraphics() && GuardedAccessors.getCloudCount() > 0) {
                            int resetX;

                            // When the camera is at its maximum x, clouds restart from the world's
                            // right edge; otherwise they restart from the view's right edge.
                            if (Screen.getCameraX() == Screen.getMaxCameraX()) {
                                resetX = ChatRoomState.getWorldWidth();
                            } else {
                                resetX = ChatRoomState.getCameraX() + Screen.getScreenWidth();
                            }

                            // each cloud layer drifts left at its own speed
                            for (int k = 0; k < GuardedAccessors.getCloudCount(); ++k) {
                                // Cloud 0 moves 1 pixel per update and cloud 3 moves 4; a cloud
                                // that passes minus the cloud width returns 100 pixels beyond the
                                // restart x.
                                EffectSupport.getCloudXs()[k] -= k + 1;
                                if (EffectSupport.getCloudXs()[k] < -getCloudWidth()) {
                                    EffectSupport.getCloudXs()[k] = resetX + 100;
                                }
                            }
                        }
                        break;
                    case 14:
                        if (World.getZoomLevel() != 1 && !GuardedAccessors.isLowGraphics() && Accessors.isFogEnabled()) {
                            // With fogWidth 287, fogX goes from -287 to -288 and then resets to 0.
                            int offset = getFogX() - 1;

                            ParserHolder.fogX = offset;
                            if (offset < -getFogWidth()) {
                                ParserHolder.fogX = 0;
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception exception) {
                // a failing effect skips the rest of its update for this frame
            }
        }

    }

    /**
     * Paints the ship, with its flame, and the clouds that sit behind the scene, before the
     * foreground pass.
     */
    public static void drawFarLayer(Painter g) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getActiveEffects()); ++i) {
            ParserHolder effect = (ParserHolder) World.elementAt(EffectSupport.getActiveEffects(), i);

            switch (EffectSupport.getType(effect)) {
                case 8: {
                    // The whole ship image is drawn centred on the ship's position, with its
                    // transform.
                    paintRegion(g, getShipImage(), 0, 0, imageWidth(getShipImage()), imageHeight(getShipImage()), shipTransformOf(effect), shipXOf(effect), shipYOf(effect), Graphics.HCENTER | Graphics.VCENTER);
                    // Ships moving up or down get the vertical flame, from 8 by 18 pixel frames
                    // drawn 22 pixels below the centre and 11 pixels to the side, with the side
                    // flipped when mirrored.
                    if (shipDirectionOf(effect) != 1 && shipDirectionOf(effect) != 2) {
                        int dx;
                        if (shipTransformOf(effect) == Sprite.TRANS_NONE) {
                            dx = 11;
                        } else {
                            dx = -11;
                        }

                        paintRegion(g, getVerticalFlameImage(), 0, flameFrameOf(effect) * 18, 8, 18, shipTransformOf(effect), shipXOf(effect) + dx, shipYOf(effect) + 22, Graphics.HCENTER | Graphics.VCENTER);
                        break;
                    }

                    int dx;
                    // Horizontal flights use 20 by 8 pixel frames, chosen by flameFrame times 8.
                    // An unmirrored ship flying right gets its flame 25 pixels to the left, behind
                    // it, and a mirrored ship gets it on the right.
                    if (shipTransformOf(effect) == Sprite.TRANS_NONE) {
                        dx = -25;
                    } else {
                        dx = 25;
                    }

                    paintRegion(g, getHorizontalFlameImage(), 0, flameFrameOf(effect) << 3, 20, 8, shipTransformOf(effect), shipXOf(effect) + dx, shipYOf(effect) + 5, Graphics.HCENTER | Graphics.VCENTER);
                    break;
                }
                case 13:
                    if (areCloudsBehind()) {
                        drawCloudsOn(g);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Clears the cloud and fog images at zoom level 1 or in low graphics mode. Otherwise it loads
     * each image only when it is needed and still missing, and clears the cloud image when there
     * are no clouds and the fog image when fog is off.
     */
    private static void loadImages() {
        if (World.getZoomLevel() == 1) {
            ParserHolder.cloudImage = null;
            ParserHolder.fogImage = null;
        } else if (GuardedAccessors.isLowGraphics()) {
            ParserHolder.cloudImage = null;
            ParserHolder.fogImage = null;
        } else {
            if (GuardedAccessors.getCloudCount() > 0) {
                if (getCloudImage() == null) {
                    Image image = createImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 276, 12, 1685));

                    ParserHolder.cloudImage = image;
                    // Cloud width is measured from the image, and update uses it as the wrap
                    // point.
                    ParserHolder.cloudWidth = imageWidth(image);
                }
            } else {
                ParserHolder.cloudImage = null;
            }

            if (!Accessors.isFogEnabled()) {
                ParserHolder.fogImage = null;
            } else {
                if (getFogImage() == null) {
                    ParserHolder.fogImage = createImageFrom(StringDecoder.decodeShortArray(getEncodedTable(), 288, 12, 2026));
                }

                // The fog tile step is a fixed 287 rather than the image width, and it is set even
                // when the image was already loaded.
                ParserHolder.fogWidth = 287;
            }

        }
    }

    /**
     * Paints foreground layers: layer 2 drops, every third leaf and the clouds in front. Each
     * effect sits in its own try, so a failure skips only that effect.
     */
    public static void drawForeground(Painter g) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getActiveEffects()); ++i) {
            ParserHolder effect = (ParserHolder) World.elementAt(EffectSupport.getActiveEffects(), i);

            try {
                switch (EffectSupport.getType(effect)) {
                    case 0:
                    case 12:
                        for (int j = 0; j < getCount(effect); ++j) {
                            if (dropLayersOf(effect)[j] == 2 && xPositionsOf(effect)[j] >= ChatRoomState.getCameraX() && xPositionsOf(effect)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && yPositionsOf(effect)[j] >= Accessors.getCameraY() && yPositionsOf(effect)[j] <= Accessors.getScreenHeight() + Accessors.getCameraY()) {
                                if (landedOf(effect)[j]) {
                                    // A landed drop shows its splash from 13 by 10 pixel rows,
                                    // drawn 10 pixels above its position; a falling drop shows the
                                    // front image.
                                    paintRegion(g, getSplashImage(), 0, framesOf(effect)[j] * 10, 13, 10, 0, xPositionsOf(effect)[j], yPositionsOf(effect)[j] - 10, 0);
                                } else {
                                    paintImage(g, getFrontDropImage(), xPositionsOf(effect)[j], yPositionsOf(effect)[j], 0);
                                }
                            }
                        }
                        break;
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                    case 11:
                    case 15: {
                        // The type 15 sheet is copied from the sprite frame cache on each draw; if
                        // it is still unavailable, the effect is skipped for this frame.
                        if (EffectSupport.getType(effect) == 15) {
                            if (Accessors.getSpriteFrames()[11120] != null && GuardedAccessors.getSpriteFrameImage(Accessors.getSpriteFrames()[11120]) != null) {
                                ParserHolder.leafImage = GuardedAccessors.getSpriteFrameImage(Accessors.getSpriteFrames()[11120]);
                            }

                            if (getLeafImage() == null) {
                                break;
                            }
                        }

                        Image image = getLeafImage();

                        for (int j = 0; j < getCount(effect); ++j) {
                            // Only leaves whose index is a multiple of 3 are drawn here;
                            // drawBackground paints the rest, so one leaf effect spans both
                            // passes.
                            if (j % 3 == 0) {
                                // Particles outside the camera rectangle, or drawn with a missing
                                // sheet, are skipped.
                                if (xPositionsOf(effect)[j] >= ChatRoomState.getCameraX() && xPositionsOf(effect)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && yPositionsOf(effect)[j] >= Accessors.getCameraY() && yPositionsOf(effect)[j] <= Accessors.getScreenHeight() + Accessors.getCameraY() && image != null) {
                                    int frameHeight = getLeafFrameHeight();

                                    paintRegion(g, image, 0, framesOf(effect)[j] * frameHeight, imageWidth(image), getLeafFrameHeight(), 0, xPositionsOf(effect)[j], yPositionsOf(effect)[j], 0);
                                }
                            }
                        }
                        break;
                    }
                    case 13:
                        if (!areCloudsBehind()) {
                            drawCloudsOn(g);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception exception) {
                // a failing effect is skipped for this frame
            }
        }

    }

    /**
     * Picks a new direction and a speed from 3 to 5, places the ship 50 pixels outside the world
     * on the side it enters from, and grounds it. Horizontal flights start within the view's
     * height, leaving 100 pixels clear at the bottom, and vertical flights start within the view's
     * width with 50 pixel margins.
     */
    private void resetShip() {
        int noTransform = Sprite.TRANS_NONE;
        int transform = Sprite.TRANS_NONE;
        int cameraX = ChatRoomState.getCameraX();
        int cameraY = Accessors.getCameraY();

        // The direction roll also decides the transform: rightward flight is unmirrored, leftward
        // flight is mirrored, and vertical flights mirror at random.
        this.shipDirection = Accessors.randomBetween(1, 3);
        this.shipFlying = false;
        this.shipSpeed = Accessors.randomBetween(3, 5);
        if (shipDirectionOf(this) == 1) {
            this.shipX = -50;
            this.shipY = Accessors.randomBetween(cameraY, Accessors.getScreenHeight() - 100 + cameraY);
        } else if (shipDirectionOf(this) == 2) {
            this.shipX = ChatRoomState.getWorldWidth() + 50;
            this.shipY = Accessors.randomBetween(cameraY, Accessors.getScreenHeight() - 100 + cameraY);
            transform = Sprite.TRANS_MIRROR;
        } else {
            // Direction 3 sets its transform and returns early, so it does not reach the shared
            // assignment at the end.
            if (shipDirectionOf(this) == 3) {
                this.shipX = Accessors.randomBetween(cameraX + 50, cameraX + (Screen.getScreenWidth() - 50));
                this.shipY = -50;
                int downTransform;
                if (Accessors.randomBetween(0, 2) == 0) {
                    downTransform = noTransform;
                } else {
                    downTransform = Sprite.TRANS_MIRROR;
                }

                this.shipTransform = downTransform;
                return;
            }

            // Any direction other than 1 to 4 leaves position and transform as they were.
            if (shipDirectionOf(this) != 4) {
                return;
            }

            this.shipX = Accessors.randomBetween(cameraX + 50, cameraX + (Screen.getScreenWidth() - 50));
            this.shipY = World.getWorldHeight() + 50;
            if (Accessors.randomBetween(0, 2) != 0) {
                transform = Sprite.TRANS_MIRROR;
            }
        }

        this.shipTransform = transform;
    }

    /**
     * Draws stars and dots in screen space. The translation is cleared for each effect in the
     * list, before any type check.
     */
    public static void drawScreenLayer(Painter g) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getActiveEffects()); ++i) {
            ParserHolder effect = (ParserHolder) World.elementAt(EffectSupport.getActiveEffects(), i);

            // reset the translation before drawing in screen coordinates
            EffectSupport.translate(g, -Accessors.getTranslateX(g), -ChatRoomState.getTranslateY(g));
            if (EffectSupport.getType(effect) == 4) {
                for (int j = 0; j < getCount(effect); ++j) {
                    // Star frames are 16 by 16 pixel rows, and frame times 16 gives the source y.
                    paintRegion(g, getStarImage(), 0, framesOf(effect)[j] << 4, 16, 16, 0, xPositionsOf(effect)[j], yPositionsOf(effect)[j], 0);
                }
            }

            if (EffectSupport.getType(effect) == 9) {
                // Dots are drawn centred, with the slow image for speed class 1 and the fast image
                // for classes 2 and 3.
                Screen.setColor(g, 16777215);
                for (int j = 0; j < driftCountOf(effect); ++j) {
                    Image image;

                    if (getSpeedClasses()[j] == 1) {
                        image = getSlowDotImage();
                    } else {
                        image = getFastDotImage();
                    }

                    paintImage(g, image, xPositionsOf(effect)[j], yPositionsOf(effect)[j], Graphics.HCENTER | Graphics.VCENTER);
                }
            }
        }

    }

    /**
     * Paints background layers: drops not on layer 2, for type 0 effects only, and leaves whose
     * index is not a multiple of 3.
     */
    public static void drawBackground(Painter g) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getActiveEffects()); ++i) {
            ParserHolder effect = (ParserHolder) World.elementAt(EffectSupport.getActiveEffects(), i);

            switch (EffectSupport.getType(effect)) {
                case 0:
                    Screen.setColor(g, 10742731);
                    for (int j = 0; j < getCount(effect); ++j) {
                        if (dropLayersOf(effect)[j] != 2 && xPositionsOf(effect)[j] >= ChatRoomState.getCameraX() && xPositionsOf(effect)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && yPositionsOf(effect)[j] >= Accessors.getCameraY() && yPositionsOf(effect)[j] <= Accessors.getScreenHeight() + Accessors.getCameraY()) {
                            paintImage(g, getBackDropImage(), xPositionsOf(effect)[j], yPositionsOf(effect)[j], 0);
                        }
                    }
                    break;
                case 1:
                case 2:
                case 5:
                case 6:
                case 7:
                case 11:
                case 15: {
                    // As in drawForeground, the type 15 sheet comes from the frame cache, and the
                    // effect is skipped while it is unavailable.
                    if (EffectSupport.getType(effect) == 15) {
                        if (Accessors.getSpriteFrames()[11120] != null && GuardedAccessors.getSpriteFrameImage(Accessors.getSpriteFrames()[11120]) != null) {
                            ParserHolder.leafImage = GuardedAccessors.getSpriteFrameImage(Accessors.getSpriteFrames()[11120]);
                        }

                        if (getLeafImage() == null) {
                            break;
                        }
                    }

                    Image image = getLeafImage();

                    // The try covers only the leaf loop, so an exception here skips the rest of
                    // this effect and the pass moves on to the next one.
                    try {
                        for (int j = 0; j < getCount(effect); ++j) {
                            if (j % 3 != 0) {
                                if (xPositionsOf(effect)[j] >= ChatRoomState.getCameraX() && xPositionsOf(effect)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && yPositionsOf(effect)[j] >= Accessors.getCameraY() && yPositionsOf(effect)[j] <= Accessors.getScreenHeight() + Accessors.getCameraY() && image != null) {
                                    int frameHeight = getLeafFrameHeight();

                                    paintRegion(g, image, 0, framesOf(effect)[j] * frameHeight, imageWidth(image), getLeafFrameHeight(), 0, xPositionsOf(effect)[j], yPositionsOf(effect)[j], 0);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // stop drawing this effect for the frame
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Uses the same gate as the cloud update and draws each cloud centred at its stored x and y.
     */
    private static void drawClouds(Painter g) {
        if (World.getZoomLevel() != 1 && !GuardedAccessors.isLowGraphics() && GuardedAccessors.getCloudCount() != 0 && getCloudImage() != null) {
            for (int i = 0; i < GuardedAccessors.getCloudCount(); ++i) {
                paintImageAt(g, getCloudImage(), EffectSupport.getCloudXs()[i], ChatRoomState.getCloudYs()[i], Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    /**
     * A fallback width of 0 stops the fog from wrapping in update.
     */
    public static int getFogWidth() {
        int value;
        if (EffectSupport.guardValue() > 0) {
            value = ParserHolder.fogWidth;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * A false fallback keeps the ship from moving in update.
     */
    public static boolean isShipFlying(Object effect) {
        boolean flag;

        if (Accessors.guardValue() > 0) {
            flag = ((ParserHolder) effect).shipFlying;
        } else {
            flag = false;
        }

        return flag;
    }

    public static int shipDirectionOf(Object effect) {
        int value;
        if (VectorUtil.guardValue() < 0) {
            value = ((ParserHolder) effect).shipDirection;
        } else {
            value = 0;
        }

        return value;
    }

    public static int flameTicksOf(Object effect) {
        int value;
        if (Screen.guardValue() <= 0) {
            value = ((ParserHolder) effect).flameTicks;
        } else {
            value = 0;
        }

        return value;
    }

    public static Image getSlowDotImage() {
        Image result;
        if (EffectSupport.guardValue() >= 0) {
            result = ParserHolder.slowDotImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int shipTransformOf(Object effect) {
        int value;
        if (Screen.guardValue() < 0) {
            value = ((ParserHolder) effect).shipTransform;
        } else {
            value = 0;
        }

        return value;
    }

    public static Image getVerticalFlameImage() {
        Image result;
        if (World.guardValue() <= 0) {
            result = ParserHolder.verticalFlameImage;
        } else {
            result = null;
        }

        return result;
    }

    public static boolean[] bonusIdsOf(Object effect) {
        boolean[] flags;

        if (Screen.guardValue() < 0) {
            flags = ((ParserHolder) effect).bonusIds;
        } else {
            flags = null;
        }

        return flags;
    }

    public static Image getSplashImage() {
        Image result;
        if (Screen.guardValue() <= 0) {
            result = ParserHolder.splashImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int shipXOf(Object effect) {
        int value;
        if (Accessors.guardValue() > 0) {
            value = ((ParserHolder) effect).shipX;
        } else {
            value = 0;
        }

        return value;
    }

    public static Image getHorizontalFlameImage() {
        Image result;
        if (StringDecoder.randomRange() < 0) {
            result = ParserHolder.horizontalFlameImage;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Draws the image scaled at a float position only when the guard holds; otherwise nothing is
     * painted.
     */
    public static void paintImageAt(Object g, Object image, float x, float y, int anchor) {
        if (StringDecoder.randomRange() < 0) {
            ((Painter) g).drawImageScaled((Image) image, x, y, anchor);
        }

    }

    public static Image getFastDotImage() {
        Image result;
        if (Screen.guardValue() <= 0) {
            result = ParserHolder.fastDotImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int stripColorOf(Object effect) {
        int value;
        if (StringDecoder.randomRange() <= 0) {
            value = ((ParserHolder) effect).stripColor;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Loads an image from a decoded path. The static initializer and loadImages use this, while
     * the constructor uses loadImageFrom, which differs only in its guard check.
     */
    public static Image createImageFrom(Object path) {
        Image result;
        if (World.guardValue() <= 0) {
            result = ImageLoader.loadImage((String) path);
        } else {
            result = null;
        }

        return result;
    }

    public static int[] xPositionsOf(Object effect) {
        int[] values;

        if (World.guardValue() < 0) {
            values = ((ParserHolder) effect).xPositions;
        } else {
            values = null;
        }

        return values;
    }

    public static int stripYOf(Object effect) {
        int value;
        if (Screen.guardValue() < 0) {
            value = ((ParserHolder) effect).stripY;
        } else {
            value = 0;
        }

        return value;
    }

    public static int[] ySpeedsOf(Object effect) {
        int[] values;

        if (VectorUtil.guardValue() < 0) {
            values = ((ParserHolder) effect).ySpeeds;
        } else {
            values = null;
        }

        return values;
    }

    public static Image loadImageFrom(Object path) {
        Image result;
        if (GuardedAccessors.guardValue() > 0) {
            result = ImageLoader.loadImage((String) path);
        } else {
            result = null;
        }

        return result;
    }

    public static Image getUpperStripImage() {
        Image result;
        if (Accessors.guardValue() >= 0) {
            result = ParserHolder.upperStripImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int[] dropLayersOf(Object effect) {
        int[] values;

        if (Screen.guardValue() <= 0) {
            values = ((ParserHolder) effect).dropLayers;
        } else {
            values = null;
        }

        return values;
    }

    public static Image getStripOverlayImage() {
        Image result;
        if (Screen.guardValue() < 0) {
            result = ParserHolder.stripOverlayImage;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * A fallback of 0 makes every per-particle loop skip the effect.
     */
    public static int getCount(Object effect) {
        int value;
        if (EffectSupport.guardValue() > 0) {
            value = ((ParserHolder) effect).count;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Delegates to drawClouds when its guard holds; the far and foreground passes call this rather
     * than drawClouds.
     */
    public static void drawCloudsOn(Object g) {
        if (VectorUtil.guardValue() < 0) {
            drawClouds((Painter) g);
        }

    }

    /**
     * Unscaled draw at an integer position, used for drops, strips and dots.
     */
    public static void paintImage(Object g, Object image, int x, int y, int anchor) {
        if (World.guardValue() < 0) {
            ((Painter) g).drawImageAt((Image) image, x, y, anchor);
        }

    }

    public static int getCloudWidth() {
        int value;
        if (Screen.guardValue() < 0) {
            value = ParserHolder.cloudWidth;
        } else {
            value = 0;
        }

        return value;
    }

    public static Image getLowerStripImage() {
        Image result;
        if (StringDecoder.randomRange() < 0) {
            result = ParserHolder.lowerStripImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int shipIntervalOf(Object effect) {
        int value;
        if (StringDecoder.randomRange() < 0) {
            value = ((ParserHolder) effect).shipInterval;
        } else {
            value = 0;
        }

        return value;
    }

    public static int[] twinkleStepsOf(Object effect) {
        int[] values;

        if (Screen.guardValue() < 0) {
            values = ((ParserHolder) effect).twinkleSteps;
        } else {
            values = null;
        }

        return values;
    }

    public static Image getShipImage() {
        Image result;
        if (EffectSupport.guardValue() > 0) {
            result = ParserHolder.shipImage;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Both image size helpers return 0 when their guard fails, which gives the drawn region zero
     * size.
     */
    public static int imageHeight(Object image) {
        int height;
        if (VectorUtil.guardValue() <= 0) {
            height = ((Image) image).getHeight();
        } else {
            height = 0;
        }

        return height;
    }

    public static Image getBackDropImage() {
        Image result;
        if (Accessors.guardValue() >= 0) {
            result = ParserHolder.backDropImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int[] twinkleFramesOf(Object effect) {
        int[] values;

        if (GuardedAccessors.guardValue() > 0) {
            values = ((ParserHolder) effect).twinkleFrames;
        } else {
            values = null;
        }

        return values;
    }

    public static int shipYOf(Object effect) {
        int value;
        if (GuardedAccessors.guardValue() >= 0) {
            value = ((ParserHolder) effect).shipY;
        } else {
            value = 0;
        }

        return value;
    }

    public static int flameFrameOf(Object effect) {
        int value;
        if (World.guardValue() < 0) {
            value = ((ParserHolder) effect).flameFrame;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Draws a source rectangle of the image with the given transform and anchor; every frame-based
     * sprite in this class goes through it.
     */
    public static void paintRegion(Object g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        if (Screen.guardValue() <= 0) {
            ((Painter) g).drawScaledImageRegion((Image) image, srcX, srcY, width, height, transform, x, y, anchor);
        }

    }

    public static int[] yPositionsOf(Object effect) {
        int[] values;

        if (EffectSupport.guardValue() > 0) {
            values = ((ParserHolder) effect).yPositions;
        } else {
            values = null;
        }

        return values;
    }

    public static Image getFrontDropImage() {
        Image result;
        if (World.guardValue() <= 0) {
            result = ParserHolder.frontDropImage;
        } else {
            result = null;
        }

        return result;
    }

    public static boolean areCloudsBehind() {
        boolean flag;
        if (Screen.guardValue() <= 0) {
            flag = ParserHolder.cloudsBehind;
        } else {
            flag = false;
        }

        return flag;
    }

    public static Image getLeafImage() {
        Image result;
        if (VectorUtil.guardValue() <= 0) {
            result = ParserHolder.leafImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int imageWidth(Object image) {
        int width;
        if (EffectSupport.guardValue() >= 0) {
            width = ((Image) image).getWidth();
        } else {
            width = 0;
        }

        return width;
    }

    public static int[] getSpeedClasses() {
        int[] values;

        if (Accessors.guardValue() > 0) {
            values = ParserHolder.speedClasses;
        } else {
            values = null;
        }

        return values;
    }

    public static Image getFogImage() {
        Image result;
        if (GuardedAccessors.guardValue() >= 0) {
            result = ParserHolder.fogImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int getFogX() {
        int value;
        if (EffectSupport.guardValue() > 0) {
            value = ParserHolder.fogX;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * A null fallback is passed straight to the decoder by every image load.
     */
    public static short[] getEncodedTable() {
        short[] table;
        if (StringDecoder.randomRange() < 0) {
            table = ParserHolder.encodedTable;
        } else {
            table = null;
        }

        return table;
    }

    public static Image getCloudImage() {
        Image result;
        if (World.guardValue() < 0) {
            result = ParserHolder.cloudImage;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Guarded entry to loadImages, called after clouds or fog are switched on in the constructor.
     */
    public static void reloadImages() {
        if (VectorUtil.guardValue() < 0) {
            loadImages();
        }

    }

    /**
     * Returns null on a failed guard, and a caller that indexes it then throws inside its try.
     */
    public static int[] framesOf(Object effect) {
        int[] values;

        if (GuardedAccessors.guardValue() > 0) {
            values = ((ParserHolder) effect).frames;
        } else {
            values = null;
        }

        return values;
    }

    public static int shipSpeedOf(Object effect) {
        int value;
        if (VectorUtil.guardValue() < 0) {
            value = ((ParserHolder) effect).shipSpeed;
        } else {
            value = 0;
        }

        return value;
    }

    public static int[] ticksOf(Object effect) {
        int[] values;

        if (EffectSupport.guardValue() > 0) {
            values = ((ParserHolder) effect).ticks;
        } else {
            values = null;
        }

        return values;
    }

    /**
     * Returns null on a failed guard, and a caller that indexes it then throws inside its try.
     */
    public static boolean[] landedOf(Object effect) {
        boolean[] flags;

        if (StringDecoder.randomRange() <= 0) {
            flags = ((ParserHolder) effect).landed;
        } else {
            flags = null;
        }

        return flags;
    }
}
