package sprite;

import app.sprite.FrameSource;
import app.cache.Accessors;
import app.ChatRoomState;

import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

/**
 * Background and weather effects: falling drops, drifting particles, leaves,
 * a wandering creature, strips, clouds and a scrolling overlay.
 * Most fields are read through static accessors that return a fallback
 * value when their guard check does not hold.
 */
public final class ParserHolder {
    // The clouds' x and y (effect 13).
    public static int[] cloudXs;
    public static int[] cloudYs;
    public static FrameSource baseImage;
    public static short busy;
    public static boolean cacheReady;
    public static int frameCounter;
    public static int debugEnabled;
    private static int paused;
    private static Image owner;
    private static Image icon;
    private static Image width;
    private static Image image;
    private static Image cellImage;
    private static boolean deltaY;
    private static Image cloudImages;
    private static Image fontImage;
    private static int fallbackInstance;
    private static int itemPanel;
    private static int backButton;
    private static int[] flagTable;
    private static Image labels;
    private static Image active;
    private static Image drawable;
    private static Image drawable2;
    private static Image bufferImage;
    private static Image deathImages;
    private static Image settingsImage;
    private static Image messageImage;
    private static final short[] encodedTable = { 1706, 1694, 1691, 1788, 1689, 1722, 1722, 1721, 1727, 1704, 1239, 1173, 1177, 1169, 1174, 1201, 1173, 1177, 1183, 1181, 1239, 1173, 1153, 1196, 1181, 1152, 1164, 1165, 1162, 1181, 1226, 1180, 1167, 1177, 1164, 1181, 1162, 1225, 1238, 1160, 1174, 1183, 1970, 2032, 2044, 2036, 2035, 2004, 2032, 2044, 2042, 2040, 1970, 2032, 2020, 1993, 2040, 2021, 2025, 2024, 2031, 2040, 1967, 2041, 2026, 2044, 2025, 2040, 2031, 1967, 1971, 2029, 2035, 2042, 3137, 3084, 3081, 3137, 3075, 3099, 3087, 3136, 3102, 3072, 3081, 3250, 3327, 3322, 3250, 3312, 3304, 3324, 3244, 3251, 3309, 3315, 3322, 896, 973, 968, 896, 962, 986, 974, 925, 897, 991, 961, 968, 1880, 1813, 1808, 1880, 1819, 1814, 1812, 1814, 1806, 1881, 1799, 1817, 1808, 2272, 2221, 2216, 2272, 2211, 2222, 2220, 2222, 2230, 2301, 2273, 2239, 2209, 2216, 1184, 1261, 1256, 1184, 1251, 1262, 1260, 1262, 1270, 1212, 1185, 1279, 1249, 1256, 961, 908, 905, 961, 898, 911, 909, 911, 919, 986, 960, 926, 896, 905, 2447, 2498, 2503, 2447, 2508, 2497, 2499, 2497, 2521, 2453, 2446, 2512, 2510, 2503, 3033, 2964, 2961, 3033, 2946, 2947, 2959, 2963, 2946, 3032, 2950, 2968, 2961, 1177, 1236, 1233, 1177, 1221, 1239, 1241, 1176, 1222, 1240, 1233, 2337, 2412, 2409, 2337, 2429, 2406, 2407, 2430, 2336, 2430, 2400, 2409, 1962, 2023, 2018, 1962, 2019, 2028, 2039, 2016, 1972, 1963, 2037, 2027, 2018, 3186, 3135, 3130, 3186, 3131, 3124, 3119, 3128, 3183, 3187, 3117, 3123, 3130, 484, 425, 428, 484, 424, 419, 426, 422, 486, 447, 441, 420, 421, 506, 485, 443, 421, 428, 1647, 1570, 1575, 1647, 1571, 1576, 1569, 1581, 1645, 1588, 1586, 1583, 1582, 1650, 1646, 1584, 1582, 1575, 1722, 1783, 1778, 1722, 1779, 1786, 1778, 1700, 1723, 1765, 1787, 1778, 1989, 1928, 1933, 1989, 1932, 1925, 1933, 2010, 1988, 1946, 1924, 1933 };
    public int label;
    private int[] dataLength;
    private int count;
    private boolean[] bonusIds;
    private int[] altCodeLengths;
    private int[] cmdBack;
    private boolean[] actionable;
    private int drawCommand;
    private int cmdOk;
    private int[] cmdHelp = new int[] {0, 1, 2, 1, 0, 0};
    private int[] tileXs;
    private int[] tileYs;
    private int[] tileKinds;
    private int[] tileStates;
    private int[] tileSpeeds;
    private int state;
    private int speedStep;
    private int delayTicks;
    private int spawnTimer;
    private int cropX;
    private int regionStart;
    private int configValue;
    private int encodedFlags;
    private int pendingLimit;
    private boolean resourcesLoaded;

    static {
        baseImage = new FrameSource(StringDecoder.decodeShortArray(context(), 0, 10, 1756));
        ParserHolder.paused = 16;
        ParserHolder.owner = createImageFrom(StringDecoder.decodeShortArray(context(), 10, 32, 1272));
        ParserHolder.icon = createImageFrom(StringDecoder.decodeShortArray(context(), 42, 32, 1949));
        ParserHolder.cellImage = null;
    }

    private ParserHolder(int i) {
        this.label = i;
        switch (EffectSupport.getType(this)) {
        case 0:
        case 12:
            if (getLabels() == null) {
                ParserHolder.labels = loadImageFrom(StringDecoder.decodeShortArray(context(), 74, 11, 3182));
            }

            if (getActive() == null) {
                ParserHolder.active = loadImageFrom(StringDecoder.decodeShortArray(context(), 85, 12, 3229));
            }

            if (getDrawable() == null) {
                ParserHolder.drawable = loadImageFrom(StringDecoder.decodeShortArray(context(), 97, 12, 943));
            }

            this.count = Accessors.randomBetween(Screen.getScreenWidth() / 3, Screen.getScreenWidth() / 2);
            this.tileYs = new int[getCount(this)];
            this.tileKinds = new int[getCount(this)];
            this.tileStates = new int[getCount(this)];
            this.tileSpeeds = new int[getCount(this)];
            this.dataLength = new int[getCount(this)];
            this.cmdBack = new int[getCount(this)];
            this.altCodeLengths = new int[getCount(this)];
            this.bonusIds = new boolean[getCount(this)];
            this.actionable = new boolean[getCount(this)];

            for (int i1 = 0; i1 < getCount(this); ++i1) {
                tileKindsOf(this)[i1] = Accessors.randomBetween(-10, Accessors.getViewHeight() + 100) + Accessors.getCameraY();
                tileYsOf(this)[i1] = Accessors.randomBetween(-10, Screen.getScreenWidth() + 300) + ChatRoomState.getCameraX();
                cmdBackOf(this)[i1] = Accessors.randomBetween(0, 1);
                tileStatesOf(this)[i1] = -12;
                tileSpeedsOf(this)[i1] = 12;
                dataLengthOf(this)[i1] = Accessors.randomBetween(1, 3);
                bonusIdsOf(this)[i1] = false;
                if (dataLengthOf(this)[i1] == 2 && i1 % 2 == 0) {
                    bonusIdsOf(this)[i1] = true;
                }

                actionableOf(this)[i1] = false;
                altCodeLengthsOf(this)[i1] = Accessors.randomBetween(1, 2);
            }
            break;

        case 1:
        case 2:
        case 5:
        case 6:
        case 7:
        case 11:
        case 15:
            if (EffectSupport.getType(this) == 1) {
                ParserHolder.bufferImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 109, 13, 1911));
                ParserHolder.paused = 10;
            }

            if (EffectSupport.getType(this) == 2) {
                ParserHolder.bufferImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 122, 14, 2255));
                ParserHolder.paused = 18;
            }

            if (EffectSupport.getType(this) == 5) {
                ParserHolder.bufferImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 136, 14, 1167));
                ParserHolder.paused = 14;
            }

            if (EffectSupport.getType(this) == 6) {
                ParserHolder.bufferImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 150, 14, 1006));
                ParserHolder.paused = 14;
            }

            if (EffectSupport.getType(this) == 7) {
                ParserHolder.bufferImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 164, 14, 2464));
                ParserHolder.paused = 12;
            }

            if (EffectSupport.getType(this) == 11) {
                ParserHolder.bufferImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 178, 13, 3062));
            }

            if (EffectSupport.getType(this) == 15) {
                if (Accessors.getResources()[11120] == null) {
                    Accessors.loadResource(11120);
                }

                ParserHolder.paused = 16;
            }

            this.count = Accessors.randomBetween(15, 25);
            if (EffectSupport.getType(this) == 11) {
                this.count = 100;
            }

            this.tileYs = new int[getCount(this)];
            this.tileKinds = new int[getCount(this)];
            this.tileStates = new int[getCount(this)];
            this.tileSpeeds = new int[getCount(this)];
            this.cmdBack = new int[getCount(this)];
            this.altCodeLengths = new int[getCount(this)];
            this.actionable = new boolean[getCount(this)];

            for (int i1 = 0; i1 < getCount(this); ++i1) {
                tileYsOf(this)[i1] = Accessors.randomBetween(-10, ChatRoomState.getWorldWidth() + 10);
                tileKindsOf(this)[i1] = Accessors.randomBetween(0, World.getWorldHeight());
                altCodeLengthsOf(this)[i1] = Accessors.randomBetween(0, 1);
                cmdBackOf(this)[i1] = Accessors.randomBetween(0, 1);
                tileStatesOf(this)[i1] = Accessors.randomBetween(-3, 3);
                tileSpeedsOf(this)[i1] = Accessors.randomBetween(1, 4);
                if (EffectSupport.getType(this) == 11) {
                    altCodeLengthsOf(this)[i1] = Accessors.randomBetween(0, 2);
                    tileStatesOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                    tileSpeedsOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                }

                if (EffectSupport.getType(this) == 15) {
                    altCodeLengthsOf(this)[i1] = Accessors.randomBetween(0, 2);
                    tileStatesOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                    tileSpeedsOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                }
            }
            break;

        case 3:
            main.GameState.bonusIdsFlag = true;
            break;

        case 4:
            this.count = Accessors.randomBetween(5, 10);
            if (getDrawable2() == null) {
                ParserHolder.drawable2 = loadImageFrom(StringDecoder.decodeShortArray(context(), 191, 11, 1206));
            }

            this.tileYs = new int[getCount(this)];
            this.tileKinds = new int[getCount(this)];
            this.altCodeLengths = new int[getCount(this)];
            this.cmdBack = new int[getCount(this)];
            this.tileXs = new int[getCount(this)];

            for (int i1 = 0; i1 < getCount(this); ++i1) {
                tileYsOf(this)[i1] = Accessors.randomBetween(0, Screen.getScreenWidth());
                tileKindsOf(this)[i1] = Accessors.randomBetween(0, 50);
                if (i1 % 2 == 0) {
                    tileXsOf(this)[i1] = 0;
                } else if (i1 % 3 == 0) {
                    tileXsOf(this)[i1] = 1;
                } else if (i1 % 4 == 0) {
                    tileXsOf(this)[i1] = 2;
                } else {
                    tileXsOf(this)[i1] = 3;
                }

                cmdBackOf(this)[i1] = Accessors.randomBetween(0, 10);
            }
            break;

        case 8:
            this.encodedFlags = Accessors.randomBetween(100, 300);
            if (getDeathImages() == null) {
                ParserHolder.deathImages = loadImageFrom(StringDecoder.decodeShortArray(context(), 202, 12, 2318));
            }

            if (getSettingsImage() == null) {
                ParserHolder.settingsImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 214, 13, 1925));
            }

            if (getMessageImage() == null) {
                ParserHolder.messageImage = loadImageFrom(StringDecoder.decodeShortArray(context(), 227, 13, 3165));
            }

            this.resourcesLoaded = false;
            recomputeOf(this);
            break;

        case 9:
            if (getWidthImage() == null) {
                ParserHolder.width = loadImageFrom(StringDecoder.decodeShortArray(context(), 240, 18, 459));
            }

            if (getImage() == null) {
                ParserHolder.image = loadImageFrom(StringDecoder.decodeShortArray(context(), 258, 18, 1600));
            }

            this.state = 20;
            this.tileYs = new int[stateOf(this)];
            this.tileKinds = new int[stateOf(this)];
            ParserHolder.flagTable = new int[stateOf(this)];
            this.tileStates = new int[stateOf(this)];

            for (int i1 = 0; i1 < stateOf(this); ++i1) {
                tileYsOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(0, Screen.getScreenWidth()));
                tileKindsOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(10, 80));
                getFlagTable()[i1] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                tileStatesOf(this)[i1] = getFlagTable()[i1];
            }
            break;

        case 10: {
            this.state = 30;
            this.tileYs = new int[stateOf(this)];
            this.tileKinds = new int[stateOf(this)];
            ParserHolder.flagTable = new int[stateOf(this)];
            this.tileStates = new int[stateOf(this)];

            int i2 = 0;

            for (int i1 = 0; i1 < stateOf(this); ++i1) {
                tileYsOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(0, Screen.getScreenWidth())) + ChatRoomState.getCameraX();
                ++i2;
                // the second half of the strips sits lower and is wider
                if (i2 > stateOf(this) / 2) {
                    tileKindsOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(20, 60));
                    getFlagTable()[i1] = 10;
                } else {
                    tileKindsOf(this)[i1] = GuardedAccessors.intValue(Accessors.randomBetween(0, 20));
                    getFlagTable()[i1] = 7;
                }

                tileStatesOf(this)[i1] = getFlagTable()[i1] / 2 - 2;
            }
            break;
        }

        case 13:
            if (GuardedAccessors.intValue(Accessors.randomBetween(0, 2)) == 0) {
                if (GuardedAccessors.intValue(Accessors.randomBetween(0, 2)) == 0) {
                    ParserHolder.deltaY = true;
                } else {
                    ParserHolder.deltaY = false;
                }

                ParserHolder.frameCounter = GuardedAccessors.intValue(Accessors.randomBetween(2, 5));
                cloudXs = new int[frameCounter];
                cloudYs = new int[frameCounter];
                for (int k = 0; k < frameCounter; k++) {
                    cloudXs[k] = Accessors.randomBetween(0, ChatRoomState.getWorldWidth());
                    cloudYs[k] = Accessors.randomBetween(0, World.getWorldHeight() / 2);
                }
                reloadImages();
            }
            break;

        case 14:
            if (GuardedAccessors.intValue(Accessors.randomBetween(0, 2)) == 0) {
                ParserHolder.cacheReady = true;
                reloadImages();
            }
            break;

        default:
            break;
        }

    }

    public static void recomputeOf(Object obj) {
        if (World.guardValue() <= 0) {
            ((ParserHolder) obj).recompute();
        }

    }

    public static int stateOf(Object obj) {
        int i;
        if (GuardedAccessors.guardValue() > 0) {
            i = ((ParserHolder) obj).state;
        } else {
            i = 0;
        }

        return i;
    }

    public static int getPaused() {
        int i;
        if (StringDecoder.randomRange() <= 0) {
            i = ParserHolder.paused;
        } else {
            i = 0;
        }

        return i;
    }

    public static Image getDrawable2() {
        Image result;
        if (StringDecoder.randomRange() < 0) {
            result = ParserHolder.drawable2;
        } else {
            result = null;
        }

        return result;
    }


    public static void spawn(int i) {
        if (!GuardedAccessors.isEffectsDisabled()) {
            ParserHolder illll = new ParserHolder(i);

            VectorUtil.addElement(EffectSupport.getDefaultModel(), illll);
        }

    }

    public static void spawnStrips(int i, int j) {
        ParserHolder illll = new ParserHolder(10);

        illll.cmdOk = i;
        illll.drawCommand = j;
        VectorUtil.addElement(EffectSupport.getDefaultModel(), illll);
    }

    public static void drawOverlay(Painter imageframehandler) {
        if (World.getDetailLevel() != 1 && !GuardedAccessors.isEffectsDisabled() && Accessors.isOverlayEnabled() && getFontImage() != null) {
            for (int i = getItemPanel(); i < ChatRoomState.getWorldWidth(); i += getBackButton()) {
                if (i >= ChatRoomState.getCameraX() - getBackButton()) {
                    paintImageAt(imageframehandler, getFontImage(), i, World.getHorizonY(), 0);
                }
            }

        }
    }

    public static int[] tileStatesOf(Object obj) {
        int[] aint;

        if (World.guardValue() < 0) {
            aint = ((ParserHolder) obj).tileStates;
        } else {
            aint = null;
        }

        return aint;
    }

    public static void drawStrips(Painter imageframehandler) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getDefaultModel()); ++i) {
            ParserHolder illll = (ParserHolder) World.elementAt(EffectSupport.getDefaultModel(), i);

            if (EffectSupport.getType(illll) == 10) {
                Screen.setColor(imageframehandler, cmdOkOf(illll));

                for (int j = 0; j < stateOf(illll); ++j) {
                    Image image;

                    if (j < stateOf(illll) / 2) {
                        image = getIcon();
                    } else {
                        image = getOwner();
                    }

                    paintImage(imageframehandler, image, tileYsOf(illll)[j], tileKindsOf(illll)[j] + drawCommandOf(illll), 0);
                }

                if (Accessors.getOverlayResourceId() != 0 && getCellImage() == null) {
                    ParserHolder.cellImage = GuardedAccessors.toImage(Accessors.getResources()[Accessors.getOverlayResourceId()]);
                }

                if (getCellImage() != null) {
                    for (int j = 0; j < stateOf(illll) / 2; ++j) {
                        paintImage(imageframehandler, getCellImage(), tileYsOf(illll)[j], tileKindsOf(illll)[j] + drawCommandOf(illll), 0);
                    }
                }
            }
        }

    }

    public static boolean hasDrops() {
        boolean flag = false;
        int i = 0;
        boolean flag1;

        while (true) {
            if (i < VectorUtil.countOf(EffectSupport.getDefaultModel())) {
                ParserHolder illll = (ParserHolder) World.elementAt(EffectSupport.getDefaultModel(), i);

                if (EffectSupport.getType(illll) != 0 && EffectSupport.getType(illll) != 12) {
                    ++i;
                    continue;
                }

                flag1 = true;
                break;
            }

            flag1 = flag;
            break;
        }

        return flag1;
    }

    public static void update() {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getDefaultModel()); ++i) {
            ParserHolder illll = (ParserHolder) World.elementAt(EffectSupport.getDefaultModel(), i);

            try {
                switch (EffectSupport.getType(illll)) {
                    case 0:
                    case 12:
                        for (int j = 0; j < getCount(illll); ++j) {
                            if (j % 3 != 0) {
                                if (EffectSupport.getType(illll) != 12 && Screen.isSolidAt(tileYsOf(illll)[j], tileKindsOf(illll)[j] - Accessors.getScrollOffsetY(), 2)) {
                                    actionableOf(illll)[j] = true;
                                }
                            }

                            // drops of type 12 do not land: each starts again once below the view
                            if (j % 3 == 0 || EffectSupport.getType(illll) == 12) {
                                if (tileKindsOf(illll)[j] > Accessors.getViewHeight() + Accessors.getCameraY()) {
                                    tileYsOf(illll)[j] = Accessors.randomBetween(-10, Screen.getScreenWidth() + 300) + ChatRoomState.getCameraX();
                                    tileKindsOf(illll)[j] = Accessors.randomBetween(-100, 0) + Accessors.getCameraY();
                                }
                            }

                            if (!actionableOf(illll)[j]) {
                                tileKindsOf(illll)[j] += tileSpeedsOf(illll)[j];
                                tileYsOf(illll)[j] += tileStatesOf(illll)[j];
                            }

                            if (actionableOf(illll)[j]) {
                                cmdBackOf(illll)[j]++;
                                if (cmdBackOf(illll)[j] > 2) {
                                    altCodeLengthsOf(illll)[j]++;
                                    cmdBackOf(illll)[j] = 0;
                                    if (altCodeLengthsOf(illll)[j] > 1) {
                                        altCodeLengthsOf(illll)[j] = 0;
                                        actionableOf(illll)[j] = false;
                                        tileYsOf(illll)[j] = Accessors.randomBetween(-10, Screen.getScreenWidth() + 300) + ChatRoomState.getCameraX();
                                        tileKindsOf(illll)[j] = Accessors.randomBetween(-100, 0) + Accessors.getCameraY();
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
                        for (int j = 0; j < getCount(illll); ++j) {
                            if (j % 3 != 0) {
                                int x = tileYsOf(illll)[j];
                                int y = tileKindsOf(illll)[j];
                                int extra;
                                if (Screen.getLevelType() == 15) {
                                    extra = 10;
                                } else {
                                    extra = 0;
                                }

                                if (Screen.isSolidAt(x, extra + y, 2)) {
                                    actionableOf(illll)[j] = true;
                                }
                            }

                            if (j % 3 == 0) {
                                if (tileKindsOf(illll)[j] > World.getWorldHeight()) {
                                    tileYsOf(illll)[j] = Accessors.randomBetween(-10, ChatRoomState.getWorldWidth() + 50);
                                    tileKindsOf(illll)[j] = Accessors.randomBetween(-50, 0);
                                }
                            }

                            if (actionableOf(illll)[j]) {
                                cmdBackOf(illll)[j]++;
                                if (cmdBackOf(illll)[j] == 100) {
                                    cmdBackOf(illll)[j] = 0;
                                    tileYsOf(illll)[j] = Accessors.randomBetween(-10, ChatRoomState.getWorldWidth() + 50);
                                    tileKindsOf(illll)[j] = Accessors.randomBetween(-50, 0);
                                    actionableOf(illll)[j] = false;
                                }
                            } else {
                                // particles close to a living actor are pushed away from it
                                for (int k = 0; k < VectorUtil.countOf(Accessors.getActors()); ++k) {
                                    app.sprite.Palette actor = (app.sprite.Palette) World.elementAt(Accessors.getActors(), k);

                                    if (actor != null && ChatRoomState.isAlive(actor) && tileYsOf(illll)[j] < ChatRoomState.getActorX(actor) + 80 && tileYsOf(illll)[j] > ChatRoomState.getActorX(actor) - 80 && tileKindsOf(illll)[j] < Accessors.getActorY(actor) + 80 && tileKindsOf(illll)[j] > Accessors.getActorY(actor) - 80) {
                                        int[] xs = tileYsOf(illll);
                                        int oldX = xs[j];
                                        int push;
                                        if (tileYsOf(illll)[j] < ChatRoomState.getActorX(actor)) {
                                            push = -10;
                                        } else {
                                            push = 10;
                                        }

                                        xs[j] = push + oldX;
                                    }
                                }

                                tileKindsOf(illll)[j] += tileSpeedsOf(illll)[j];
                                tileYsOf(illll)[j] += tileStatesOf(illll)[j];
                                cmdBackOf(illll)[j]++;

                                int limit;
                                if (EffectSupport.getType(illll) != 2) {
                                    limit = 2;
                                } else {
                                    limit = 4;
                                }

                                if (cmdBackOf(illll)[j] > limit) {
                                    if (EffectSupport.getType(illll) != 11 && EffectSupport.getType(illll) != 15) {
                                        altCodeLengthsOf(illll)[j]++;
                                    }

                                    cmdBackOf(illll)[j] = 0;
                                    if (altCodeLengthsOf(illll)[j] > 3) {
                                        altCodeLengthsOf(illll)[j] = 0;
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        for (int j = 0; j < getCount(illll); ++j) {
                            cmdBackOf(illll)[j]++;
                            if (cmdBackOf(illll)[j] > 10) {
                                tileXsOf(illll)[j]++;
                                cmdBackOf(illll)[j] = 0;
                                if (tileXsOf(illll)[j] > 5) {
                                    tileXsOf(illll)[j] = 0;
                                }

                                altCodeLengthsOf(illll)[j] = cmdHelpOf(illll)[tileXsOf(illll)[j]];
                            }
                        }
                        break;
                    case 8:
                        illll.configValue = configValueOf(illll) + 1;
                        if (configValueOf(illll) == 3) {
                            illll.configValue = 0;
                            illll.regionStart = regionStartOf(illll) + 1;
                            if (regionStartOf(illll) > 1) {
                                illll.regionStart = 0;
                            }
                        }

                        if (VectorUtil.getFrameCount() % encodedFlagsOf(illll) == 0) {
                            illll.resourcesLoaded = true;
                        }

                        if (isResourcesLoaded(illll)) {
                            if (spawnTimerOf(illll) == 1) {
                                illll.speedStep = speedStepOf(illll) + pendingLimitOf(illll);
                                if (speedStepOf(illll) > ChatRoomState.getWorldWidth() + 50) {
                                    recomputeOf(illll);
                                }
                                break;
                            }

                            if (spawnTimerOf(illll) == 2) {
                                illll.speedStep = speedStepOf(illll) - pendingLimitOf(illll);
                                if (speedStepOf(illll) < -50) {
                                    recomputeOf(illll);
                                }
                                break;
                            }

                            if (spawnTimerOf(illll) == 3) {
                                illll.delayTicks = delayTicksOf(illll) + pendingLimitOf(illll);
                                if (delayTicksOf(illll) > World.getWorldHeight() + 50) {
                                    recomputeOf(illll);
                                }
                                break;
                            }

                            if (spawnTimerOf(illll) == 4) {
                                illll.delayTicks = delayTicksOf(illll) - pendingLimitOf(illll);
                                if (delayTicksOf(illll) < -50) {
                                    recomputeOf(illll);
                                }
                            }
                        }
                        break;
                    case 9:
                        for (int j = 0; j < stateOf(illll); ++j) {
                            tileYsOf(illll)[j] -= tileStatesOf(illll)[j];
                            if (tileYsOf(illll)[j] < -tileStatesOf(illll)[j]) {
                                getFlagTable()[j] = GuardedAccessors.intValue(Accessors.randomBetween(1, 3));
                                tileStatesOf(illll)[j] = getFlagTable()[j];
                                tileYsOf(illll)[j] = Screen.getScreenWidth() + tileStatesOf(illll)[j];
                            }
                        }
                        break;
                    case 10:
                        for (int j = 0; j < stateOf(illll); ++j) {
                            tileYsOf(illll)[j] -= tileStatesOf(illll)[j];
                            if (tileYsOf(illll)[j] < -tileStatesOf(illll)[j] + ChatRoomState.getCameraX()) {
                                tileYsOf(illll)[j] = Screen.getScreenWidth() + tileStatesOf(illll)[j] + ChatRoomState.getCameraX();
                            }
                        }
                        break;
                    case 13:
                        if (World.getDetailLevel() != 1 && !GuardedAccessors.isEffectsDisabled() && GuardedAccessors.getCloudCount() > 0) {
                            int resetX;

                            if (Screen.getStage() == Screen.getPreviousStage()) {
                                resetX = ChatRoomState.getWorldWidth();
                            } else {
                                resetX = ChatRoomState.getCameraX() + Screen.getScreenWidth();
                            }

                            // each cloud layer drifts left at its own speed
                            for (int k = 0; k < GuardedAccessors.getCloudCount(); ++k) {
                                EffectSupport.getCloudXs()[k] -= k + 1;
                                if (EffectSupport.getCloudXs()[k] < -getFallbackInstance()) {
                                    EffectSupport.getCloudXs()[k] = resetX + 100;
                                }
                            }
                        }
                        break;
                    case 14:
                        if (World.getDetailLevel() != 1 && !GuardedAccessors.isEffectsDisabled() && Accessors.isOverlayEnabled()) {
                            int offset = getItemPanel() - 1;

                            ParserHolder.itemPanel = offset;
                            if (offset < -getBackButton()) {
                                ParserHolder.itemPanel = 0;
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

    public static void drawCreatures(Painter imageframehandler) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getDefaultModel()); ++i) {
            ParserHolder illll = (ParserHolder) World.elementAt(EffectSupport.getDefaultModel(), i);

            switch (EffectSupport.getType(illll)) {
                case 8: {
                    paintRegion(imageframehandler, getDeathImages(), 0, 0, imageWidth(getDeathImages()), imageHeight(getDeathImages()), cropXOf(illll), speedStepOf(illll), delayTicksOf(illll), 3);
                    if (spawnTimerOf(illll) != 1 && spawnTimerOf(illll) != 2) {
                        int dx;
                        if (cropXOf(illll) == 0) {
                            dx = 11;
                        } else {
                            dx = -11;
                        }

                        paintRegion(imageframehandler, getMessageImage(), 0, regionStartOf(illll) * 18, 8, 18, cropXOf(illll), speedStepOf(illll) + dx, delayTicksOf(illll) + 22, 3);
                        break;
                    }

                    int dx;
                    if (cropXOf(illll) == 0) {
                        dx = -25;
                    } else {
                        dx = 25;
                    }

                    paintRegion(imageframehandler, getSettingsImage(), 0, regionStartOf(illll) << 3, 20, 8, cropXOf(illll), speedStepOf(illll) + dx, delayTicksOf(illll) + 5, 3);
                    break;
                }
                case 13:
                    if (isDeltaY()) {
                        drawCloudsOn(imageframehandler);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private static void loadImages() {
        if (World.getDetailLevel() == 1) {
            ParserHolder.cloudImages = null;
            ParserHolder.fontImage = null;
        } else if (GuardedAccessors.isEffectsDisabled()) {
            ParserHolder.cloudImages = null;
            ParserHolder.fontImage = null;
        } else {
            if (GuardedAccessors.getCloudCount() > 0) {
                if (getCloudImages() == null) {
                    Image image = createImageFrom(StringDecoder.decodeShortArray(context(), 276, 12, 1685));

                    ParserHolder.cloudImages = image;
                    ParserHolder.fallbackInstance = imageWidth(image);
                }
            } else {
                ParserHolder.cloudImages = null;
            }

            if (!Accessors.isOverlayEnabled()) {
                ParserHolder.fontImage = null;
            } else {
                if (getFontImage() == null) {
                    ParserHolder.fontImage = createImageFrom(StringDecoder.decodeShortArray(context(), 288, 12, 2026));
                }

                ParserHolder.backButton = 287;
            }

        }
    }

    public static void drawForeground(Painter imageframehandler) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getDefaultModel()); ++i) {
            ParserHolder illll = (ParserHolder) World.elementAt(EffectSupport.getDefaultModel(), i);

            try {
                switch (EffectSupport.getType(illll)) {
                    case 0:
                    case 12:
                        for (int j = 0; j < getCount(illll); ++j) {
                            if (dataLengthOf(illll)[j] == 2 && tileYsOf(illll)[j] >= ChatRoomState.getCameraX() && tileYsOf(illll)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && tileKindsOf(illll)[j] >= Accessors.getCameraY() && tileKindsOf(illll)[j] <= Accessors.getViewHeight() + Accessors.getCameraY()) {
                                if (actionableOf(illll)[j]) {
                                    paintRegion(imageframehandler, getLabels(), 0, altCodeLengthsOf(illll)[j] * 10, 13, 10, 0, tileYsOf(illll)[j], tileKindsOf(illll)[j] - 10, 0);
                                } else {
                                    paintImage(imageframehandler, getActive(), tileYsOf(illll)[j], tileKindsOf(illll)[j], 0);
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
                        if (EffectSupport.getType(illll) == 15) {
                            if (Accessors.getResources()[11120] != null && GuardedAccessors.toImage(Accessors.getResources()[11120]) != null) {
                                ParserHolder.bufferImage = GuardedAccessors.toImage(Accessors.getResources()[11120]);
                            }

                            if (getBufferImage() == null) {
                                break;
                            }
                        }

                        Image image = getBufferImage();

                        for (int j = 0; j < getCount(illll); ++j) {
                            if (j % 3 == 0) {
                                if (tileYsOf(illll)[j] >= ChatRoomState.getCameraX() && tileYsOf(illll)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && tileKindsOf(illll)[j] >= Accessors.getCameraY() && tileKindsOf(illll)[j] <= Accessors.getViewHeight() + Accessors.getCameraY() && image != null) {
                                    int k = getPaused();

                                    paintRegion(imageframehandler, image, 0, altCodeLengthsOf(illll)[j] * k, imageWidth(image), getPaused(), 0, tileYsOf(illll)[j], tileKindsOf(illll)[j], 0);
                                }
                            }
                        }
                        break;
                    }
                    case 13:
                        if (!isDeltaY()) {
                            drawCloudsOn(imageframehandler);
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

    private void recompute() {
        int i = 0;
        int i1 = 0;
        int i2 = ChatRoomState.getCameraX();
        int j = Accessors.getCameraY();

        this.spawnTimer = Accessors.randomBetween(1, 3);
        this.resourcesLoaded = false;
        this.pendingLimit = Accessors.randomBetween(3, 5);
        if (spawnTimerOf(this) == 1) {
            this.speedStep = -50;
            this.delayTicks = Accessors.randomBetween(j, Accessors.getViewHeight() - 100 + j);
        } else if (spawnTimerOf(this) == 2) {
            this.speedStep = ChatRoomState.getWorldWidth() + 50;
            this.delayTicks = Accessors.randomBetween(j, Accessors.getViewHeight() - 100 + j);
            i1 = 2;
        } else {
            if (spawnTimerOf(this) == 3) {
                this.speedStep = Accessors.randomBetween(i2 + 50, i2 + (Screen.getScreenWidth() - 50));
                this.delayTicks = -50;
                int i3;
                if (Accessors.randomBetween(0, 2) == 0) {
                    i3 = i;
                } else {
                    i3 = 2;
                }

                this.cropX = i3;
                return;
            }

            if (spawnTimerOf(this) != 4) {
                return;
            }

            this.speedStep = Accessors.randomBetween(i2 + 50, i2 + (Screen.getScreenWidth() - 50));
            this.delayTicks = World.getWorldHeight() + 50;
            if (Accessors.randomBetween(0, 2) != 0) {
                i1 = 2;
            }
        }

        this.cropX = i1;
    }

    public static void drawWorldLayer(Painter imageframehandler) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getDefaultModel()); ++i) {
            ParserHolder illll = (ParserHolder) World.elementAt(EffectSupport.getDefaultModel(), i);

            // reset the translation before drawing in screen coordinates
            EffectSupport.translate(imageframehandler, -Accessors.getTranslateX(imageframehandler), -ChatRoomState.getTranslateY(imageframehandler));
            if (EffectSupport.getType(illll) == 4) {
                for (int j = 0; j < getCount(illll); ++j) {
                    paintRegion(imageframehandler, getDrawable2(), 0, altCodeLengthsOf(illll)[j] << 4, 16, 16, 0, tileYsOf(illll)[j], tileKindsOf(illll)[j], 0);
                }
            }

            if (EffectSupport.getType(illll) == 9) {
                Screen.setColor(imageframehandler, 16777215);
                for (int j = 0; j < stateOf(illll); ++j) {
                    Image image;

                    if (getFlagTable()[j] == 1) {
                        image = getWidthImage();
                    } else {
                        image = getImage();
                    }

                    paintImage(imageframehandler, image, tileYsOf(illll)[j], tileKindsOf(illll)[j], 3);
                }
            }
        }

    }

    public static void drawBackground(Painter imageframehandler) {
        for (int i = 0; i < VectorUtil.countOf(EffectSupport.getDefaultModel()); ++i) {
            ParserHolder illll = (ParserHolder) World.elementAt(EffectSupport.getDefaultModel(), i);

            switch (EffectSupport.getType(illll)) {
                case 0:
                    Screen.setColor(imageframehandler, 10742731);
                    for (int j = 0; j < getCount(illll); ++j) {
                        if (dataLengthOf(illll)[j] != 2 && tileYsOf(illll)[j] >= ChatRoomState.getCameraX() && tileYsOf(illll)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && tileKindsOf(illll)[j] >= Accessors.getCameraY() && tileKindsOf(illll)[j] <= Accessors.getViewHeight() + Accessors.getCameraY()) {
                            paintImage(imageframehandler, getDrawable(), tileYsOf(illll)[j], tileKindsOf(illll)[j], 0);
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
                    if (EffectSupport.getType(illll) == 15) {
                        if (Accessors.getResources()[11120] != null && GuardedAccessors.toImage(Accessors.getResources()[11120]) != null) {
                            ParserHolder.bufferImage = GuardedAccessors.toImage(Accessors.getResources()[11120]);
                        }

                        if (getBufferImage() == null) {
                            break;
                        }
                    }

                    Image image = getBufferImage();

                    try {
                        for (int j = 0; j < getCount(illll); ++j) {
                            if (j % 3 != 0) {
                                if (tileYsOf(illll)[j] >= ChatRoomState.getCameraX() && tileYsOf(illll)[j] <= Screen.getScreenWidth() + ChatRoomState.getCameraX() && tileKindsOf(illll)[j] >= Accessors.getCameraY() && tileKindsOf(illll)[j] <= Accessors.getViewHeight() + Accessors.getCameraY() && image != null) {
                                    int k = getPaused();

                                    paintRegion(imageframehandler, image, 0, altCodeLengthsOf(illll)[j] * k, imageWidth(image), getPaused(), 0, tileYsOf(illll)[j], tileKindsOf(illll)[j], 0);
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

    private static void drawClouds(Painter imageframehandler) {
        if (World.getDetailLevel() != 1 && !GuardedAccessors.isEffectsDisabled() && GuardedAccessors.getCloudCount() != 0 && getCloudImages() != null) {
            for (int i = 0; i < GuardedAccessors.getCloudCount(); ++i) {
                paintImageAt(imageframehandler, getCloudImages(), EffectSupport.getCloudXs()[i], ChatRoomState.getCloudYs()[i], 3);
            }
        }
    }

    public static int getBackButton() {
        int i;
        if (EffectSupport.guardValue() > 0) {
            i = ParserHolder.backButton;
        } else {
            i = 0;
        }

        return i;
    }

    public static boolean isResourcesLoaded(Object obj) {
        boolean flag;

        if (Accessors.guardValue() > 0) {
            flag = ((ParserHolder) obj).resourcesLoaded;
        } else {
            flag = false;
        }

        return flag;
    }

    public static int spawnTimerOf(Object obj) {
        int i;
        if (VectorUtil.guardValue() < 0) {
            i = ((ParserHolder) obj).spawnTimer;
        } else {
            i = 0;
        }

        return i;
    }

    public static int configValueOf(Object obj) {
        int i;
        if (Screen.guardValue() <= 0) {
            i = ((ParserHolder) obj).configValue;
        } else {
            i = 0;
        }

        return i;
    }

    public static Image getWidthImage() {
        Image result;
        if (EffectSupport.guardValue() >= 0) {
            result = ParserHolder.width;
        } else {
            result = null;
        }

        return result;
    }

    public static int cropXOf(Object obj) {
        int i;
        if (Screen.guardValue() < 0) {
            i = ((ParserHolder) obj).cropX;
        } else {
            i = 0;
        }

        return i;
    }

    public static Image getMessageImage() {
        Image result;
        if (World.guardValue() <= 0) {
            result = ParserHolder.messageImage;
        } else {
            result = null;
        }

        return result;
    }

    public static boolean[] bonusIdsOf(Object obj) {
        boolean[] aflag;

        if (Screen.guardValue() < 0) {
            aflag = ((ParserHolder) obj).bonusIds;
        } else {
            aflag = null;
        }

        return aflag;
    }

    public static Image getLabels() {
        Image result;
        if (Screen.guardValue() <= 0) {
            result = ParserHolder.labels;
        } else {
            result = null;
        }

        return result;
    }

    public static int speedStepOf(Object obj) {
        int i;
        if (Accessors.guardValue() > 0) {
            i = ((ParserHolder) obj).speedStep;
        } else {
            i = 0;
        }

        return i;
    }

    public static Image getSettingsImage() {
        Image result;
        if (StringDecoder.randomRange() < 0) {
            result = ParserHolder.settingsImage;
        } else {
            result = null;
        }

        return result;
    }

    public static void paintImageAt(Object obj, Object obj1, float f, float f1, int i) {
        if (StringDecoder.randomRange() < 0) {
            ((Painter) obj).drawImageScaled((Image) obj1, f, f1, i);
        }

    }

    public static Image getImage() {
        Image result;
        if (Screen.guardValue() <= 0) {
            result = ParserHolder.image;
        } else {
            result = null;
        }

        return result;
    }

    public static int cmdOkOf(Object obj) {
        int i;
        if (StringDecoder.randomRange() <= 0) {
            i = ((ParserHolder) obj).cmdOk;
        } else {
            i = 0;
        }

        return i;
    }

    public static Image createImageFrom(Object obj) {
        Image result;
        if (World.guardValue() <= 0) {
            result = ImageLoader.loadImage((String) obj);
        } else {
            result = null;
        }

        return result;
    }

    public static int[] tileYsOf(Object obj) {
        int[] aint;

        if (World.guardValue() < 0) {
            aint = ((ParserHolder) obj).tileYs;
        } else {
            aint = null;
        }

        return aint;
    }

    public static int drawCommandOf(Object obj) {
        int i;
        if (Screen.guardValue() < 0) {
            i = ((ParserHolder) obj).drawCommand;
        } else {
            i = 0;
        }

        return i;
    }

    public static int[] tileSpeedsOf(Object obj) {
        int[] aint;

        if (VectorUtil.guardValue() < 0) {
            aint = ((ParserHolder) obj).tileSpeeds;
        } else {
            aint = null;
        }

        return aint;
    }

    public static Image loadImageFrom(Object obj) {
        Image result;
        if (GuardedAccessors.guardValue() > 0) {
            result = ImageLoader.loadImage((String) obj);
        } else {
            result = null;
        }

        return result;
    }

    public static Image getIcon() {
        Image result;
        if (Accessors.guardValue() >= 0) {
            result = ParserHolder.icon;
        } else {
            result = null;
        }

        return result;
    }

    public static int[] dataLengthOf(Object obj) {
        int[] aint;

        if (Screen.guardValue() <= 0) {
            aint = ((ParserHolder) obj).dataLength;
        } else {
            aint = null;
        }

        return aint;
    }

    public static Image getCellImage() {
        Image result;
        if (Screen.guardValue() < 0) {
            result = ParserHolder.cellImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int getCount(Object obj) {
        int i;
        if (EffectSupport.guardValue() > 0) {
            i = ((ParserHolder) obj).count;
        } else {
            i = 0;
        }

        return i;
    }

    public static void drawCloudsOn(Object obj) {
        if (VectorUtil.guardValue() < 0) {
            drawClouds((Painter) obj);
        }

    }

    public static void paintImage(Object obj, Object obj1, int i, int j, int k) {
        if (World.guardValue() < 0) {
            ((Painter) obj).drawImageAt((Image) obj1, i, j, k);
        }

    }

    public static int getFallbackInstance() {
        int i;
        if (Screen.guardValue() < 0) {
            i = ParserHolder.fallbackInstance;
        } else {
            i = 0;
        }

        return i;
    }

    public static Image getOwner() {
        Image result;
        if (StringDecoder.randomRange() < 0) {
            result = ParserHolder.owner;
        } else {
            result = null;
        }

        return result;
    }

    public static int encodedFlagsOf(Object obj) {
        int i;
        if (StringDecoder.randomRange() < 0) {
            i = ((ParserHolder) obj).encodedFlags;
        } else {
            i = 0;
        }

        return i;
    }

    public static int[] tileXsOf(Object obj) {
        int[] aint;

        if (Screen.guardValue() < 0) {
            aint = ((ParserHolder) obj).tileXs;
        } else {
            aint = null;
        }

        return aint;
    }

    public static Image getDeathImages() {
        Image result;
        if (EffectSupport.guardValue() > 0) {
            result = ParserHolder.deathImages;
        } else {
            result = null;
        }

        return result;
    }

    public static int imageHeight(Object obj) {
        int height;
        if (VectorUtil.guardValue() <= 0) {
            height = ((Image) obj).getHeight();
        } else {
            height = 0;
        }

        return height;
    }

    public static Image getDrawable() {
        Image result;
        if (Accessors.guardValue() >= 0) {
            result = ParserHolder.drawable;
        } else {
            result = null;
        }

        return result;
    }

    public static int[] cmdHelpOf(Object obj) {
        int[] aint;

        if (GuardedAccessors.guardValue() > 0) {
            aint = ((ParserHolder) obj).cmdHelp;
        } else {
            aint = null;
        }

        return aint;
    }

    public static int delayTicksOf(Object obj) {
        int i;
        if (GuardedAccessors.guardValue() >= 0) {
            i = ((ParserHolder) obj).delayTicks;
        } else {
            i = 0;
        }

        return i;
    }

    public static int regionStartOf(Object obj) {
        int i;
        if (World.guardValue() < 0) {
            i = ((ParserHolder) obj).regionStart;
        } else {
            i = 0;
        }

        return i;
    }

    public static void paintRegion(Object obj, Object obj1, int i, int j, int k, int l, int m, int n, int o, int p) {
        if (Screen.guardValue() <= 0) {
            ((Painter) obj).drawScaledImageRegion((Image) obj1, i, j, k, l, m, n, o, p);
        }

    }

    public static int[] tileKindsOf(Object obj) {
        int[] aint;

        if (EffectSupport.guardValue() > 0) {
            aint = ((ParserHolder) obj).tileKinds;
        } else {
            aint = null;
        }

        return aint;
    }

    public static Image getActive() {
        Image result;
        if (World.guardValue() <= 0) {
            result = ParserHolder.active;
        } else {
            result = null;
        }

        return result;
    }

    public static boolean isDeltaY() {
        boolean flag;
        if (Screen.guardValue() <= 0) {
            flag = ParserHolder.deltaY;
        } else {
            flag = false;
        }

        return flag;
    }

    public static Image getBufferImage() {
        Image result;
        if (VectorUtil.guardValue() <= 0) {
            result = ParserHolder.bufferImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int imageWidth(Object obj) {
        int width;
        if (EffectSupport.guardValue() >= 0) {
            width = ((Image) obj).getWidth();
        } else {
            width = 0;
        }

        return width;
    }

    public static int[] getFlagTable() {
        int[] aint;

        if (Accessors.guardValue() > 0) {
            aint = ParserHolder.flagTable;
        } else {
            aint = null;
        }

        return aint;
    }

    public static Image getFontImage() {
        Image result;
        if (GuardedAccessors.guardValue() >= 0) {
            result = ParserHolder.fontImage;
        } else {
            result = null;
        }

        return result;
    }

    public static int getItemPanel() {
        int i;
        if (EffectSupport.guardValue() > 0) {
            i = ParserHolder.itemPanel;
        } else {
            i = 0;
        }

        return i;
    }

    public static short[] context() {
        short[] table;
        if (StringDecoder.randomRange() < 0) {
            table = ParserHolder.encodedTable;
        } else {
            table = null;
        }

        return table;
    }

    public static Image getCloudImages() {
        Image result;
        if (World.guardValue() < 0) {
            result = ParserHolder.cloudImages;
        } else {
            result = null;
        }

        return result;
    }

    public static void reloadImages() {
        if (VectorUtil.guardValue() < 0) {
            loadImages();
        }

    }

    public static int[] altCodeLengthsOf(Object obj) {
        int[] aint;

        if (GuardedAccessors.guardValue() > 0) {
            aint = ((ParserHolder) obj).altCodeLengths;
        } else {
            aint = null;
        }

        return aint;
    }

    public static int pendingLimitOf(Object obj) {
        int i;
        if (VectorUtil.guardValue() < 0) {
            i = ((ParserHolder) obj).pendingLimit;
        } else {
            i = 0;
        }

        return i;
    }

    public static int[] cmdBackOf(Object obj) {
        int[] aint;

        if (EffectSupport.guardValue() > 0) {
            aint = ((ParserHolder) obj).cmdBack;
        } else {
            aint = null;
        }

        return aint;
    }

    public static boolean[] actionableOf(Object obj) {
        boolean[] aflag;

        if (StringDecoder.randomRange() <= 0) {
            aflag = ((ParserHolder) obj).actionable;
        } else {
            aflag = null;
        }

        return aflag;
    }
}
