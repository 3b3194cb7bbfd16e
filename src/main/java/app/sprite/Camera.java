package app.sprite;

import sprite.ImageLoader;
import sprite.Painter;
import app.cache.GameState;

import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class Camera
implements Sprite {

    private static final short[] codeTable2 = {1512, 1450, 1446, 1454, 1449, 1422, 1450, 1446, 1440, 1442, 1512, 1450, 1470, 1427, 1442, 1471, 1459, 1458, 1461, 1442, 1525, 1443, 1441, 1451, 1446, 1461, 1442, 1513, 1463, 1449, 1440, 339, 273, 285, 277, 274, 309, 273, 285, 283, 281, 339, 273, 261, 296, 281, 260, 264, 265, 270, 281, 334, 280, 277, 264, 281, 273, 285, 265, 270, 285, 333, 338, 268, 274, 283, 600, 538, 534, 542, 537, 574, 538, 534, 528, 530, 600, 538, 526, 547, 530, 527, 515, 514, 517, 530, 581, 531, 542, 515, 530, 538, 534, 514, 517, 534, 581, 601, 519, 537, 528, 3114, 3176, 3172, 3180, 3179, 3148, 3176, 3172, 3170, 3168, 3114, 3176, 3196, 3153, 3168, 3197, 3185, 3184, 3191, 3168, 3127, 3169, 3180, 3185, 3168, 3176, 3172, 3184, 3191, 3172, 3126, 3115, 3189, 3179, 3170};
    public static Image baseImage = loadImage(StringDecoder.decodeShortArray(codeTable(), 0, 31, 1479));
    private static Image paused = loadImage(StringDecoder.decodeShortArray(codeTable(), 31, 35, 380));
    private static Image owner = loadImage(StringDecoder.decodeShortArray(codeTable(), 66, 35, 631));
    private static Image icon = loadImage(StringDecoder.decodeShortArray(codeTable(), 101, 35, 3077));
    private int width;
    private int FrameStepper;
    private int ParticleEmitter;
    public int busy;
    public int CacheEntryHolder;
    private int deltaY;
    private byte cloudImages;
    private int FontHolder;
    private int fallbackInstance;
    private int ItemPanel;
    public int frameCounter;
    private int backButton;
    private int FlagHolder;
    private int labels;
    private int active[];
    private int Drawable[];
    private int Drawable2[];
    private int BufferHolder[];
    private int deathImages;
    private int SettingsScreen;
    public ItemSpec label;
    public int debugEnabled;

    public Camera(int j, short a, short w2, int k, int l, short type) {
        int j1 = 0;
        debugEnabled = a;
        label = GameState2.toLabel(w2);
        width = k;
        busy = k;
        FrameStepper = l;
        CacheEntryHolder = l;
        cloudImages = 1;
        frameCounter = j;
        if(canRun(this)) {
            FontHolder = type;
            fallbackInstance = CalendarOps.getX(this);
            ItemPanel = GameState2.readOffsetField(this);
            labels = 120;
            backButton = 0;
            if(!GuardedAccessors.isLocked()) {
                FlagHolder = 360 / labelCount(this);
                active = new int[labelCount(this)];
                Drawable = new int[labelCount(this)];
                Drawable2 = new int[labelCount(this)];
                BufferHolder = new int[labelCount(this)];
                if(!GuardedAccessors.isLocked()) {
                    // one point per step on a circle around the start position, sign chosen by quadrant
                    for(int j2 = j1; j2 < drawableOf(this).length; j2++) {
                        drawableOf(this)[j2] = GuardedAccessors.convertIndex(fontOf(this) * GameState.lookupIndex(backButtonOf(this)) / 1024);
                        activeBuf(this)[j2] = GuardedAccessors.convertIndex(fontOf(this) * GameState2.sinLookup(backButtonOf(this)) / 1024);
                        if(backButtonOf(this) < 90) {
                            drawable2Of(this)[j2] = fallbackOf(this) + activeBuf(this)[j2];
                            bufferOf(this)[j2] = itemPanelOf(this) - drawableOf(this)[j2];
                        } else
                        if(backButtonOf(this) >= 90 && backButtonOf(this) < 180) {
                            drawable2Of(this)[j2] = fallbackOf(this) - activeBuf(this)[j2];
                            bufferOf(this)[j2] = itemPanelOf(this) - drawableOf(this)[j2];
                        } else
                        if(backButtonOf(this) >= 180 && backButtonOf(this) < 270) {
                            drawable2Of(this)[j2] = fallbackOf(this) - activeBuf(this)[j2];
                            bufferOf(this)[j2] = itemPanelOf(this) + drawableOf(this)[j2];
                        } else {
                            drawable2Of(this)[j2] = fallbackOf(this) + activeBuf(this)[j2];
                            bufferOf(this)[j2] = itemPanelOf(this) + drawableOf(this)[j2];
                        }
                        backButton = backButtonOf(this) + flagsOf(this);
                    }

                }
            }
        }
    }

    @Override
    public final int getX() {
        return CalendarOps.getX(this);
    }

    @Override
    public final int getTopY() {
        return GameState2.readOffsetField(this);
    }

    @Override
    public final int getWidth() {
        return 20;
    }

    @Override
    public final int getHeight() {
        return 20;
    }

    @Override
    public final void onLand() {
    }

    @Override
    public final boolean isIdle() {
        return false;
    }

    public Camera(short w, short e, int j, int k, int l, int f) {
        debugEnabled = w;
        label = GameState2.toLabel(e);
        busy = j;
        CacheEntryHolder = k;
        width = l;
        FrameStepper = f;
        ParticleEmitter = (l - j) >> 2;
        deltaY = 5;
    }

    private boolean isSpecialState() {
        return GuardedAccessors.getLevel(ArrayUtil.getFlagsOf(this)) == 22;
    }

    public final void setOrigin(int j, int k) {
        width = j;
        FrameStepper = k;
        ParticleEmitter = (j - CalendarOps.getX(this)) >> 2;
        deltaY = (k - GameState2.readOffsetField(this)) >> 2;
        cloudImages = 2;
    }

    public final void paint(Painter g) {
        if(canRun(this)) {
            drawIcon(g, GuardedAccessors.getIcon2(), CalendarOps.getX(this) + 3, GameState2.readOffsetField(this), 3);
            if(modeOf(this) <= 0) {
                if(settingsOf(this) < 10)
                    drawIcon(g, pausedImage(), CalendarOps.getX(this), GameState2.readOffsetField(this) + modeOf(this) + 3, 33);
                else
                    drawIcon(g, ownerImage(), CalendarOps.getX(this), GameState2.readOffsetField(this) + modeOf(this) + 3, 33);
            } else
            if(settingsOf(this) < 10)
                drawIcon(g, pausedImage(), CalendarOps.getX(this), GameState2.readOffsetField(this) + 3, 33);
            else
                drawIcon(g, ownerImage(), CalendarOps.getX(this), GameState2.readOffsetField(this) + 3, 33);
            if(!GuardedAccessors.isLocked()) {

                for(int j1 = 0; j1 < drawableOf(this).length; j1++)
                    if(deathOf(this) == j1)
                        if(settingsOf(this) <= 20)
                            drawIcon(g, iconImage(), drawable2Of(this)[j1], bufferOf(this)[j1] + 3, 33);
                        else
                            GameState2.drawString(g, CalendarOps.getShortCode(ArrayUtil.getFlagsOf(this)), drawable2Of(this)[j1], bufferOf(this)[j1] + 3, 0, 33);

            }
        } else
        if(!canRun(this)) {
            if(Clock.getFrameCount() % 4 == 0)
                drawIcon(g, CalendarOps.getIconFrame(), CalendarOps.getX(this), GameState2.readOffsetField(this) + modeOf(this) + 13, 33);
            if(modeOf(this) <= 0)
                GameState2.drawString(g, CalendarOps.getShortCode(ArrayUtil.getFlagsOf(this)), CalendarOps.getX(this), GameState2.readOffsetField(this) + modeOf(this) + 3, 0, 33);
            else
                GameState2.drawString(g, CalendarOps.getShortCode(ArrayUtil.getFlagsOf(this)), CalendarOps.getX(this), GameState2.readOffsetField(this) + 3, 0, 33);
            if(GameState.activeEntry(GuardedAccessors.getNestedHolderB()) != null && ArrayUtil.isSameAs(GameState.activeEntry(GuardedAccessors.getNestedHolderB()), this) && modeOf(this) != 2)
                drawRegion(g, CalendarOps.getFrameImage(), 0, 24, 9, 6, 0, CalendarOps.getX(this), GameState2.readOffsetField(this) - 20 + 3, 3);
        }
    }

    public final void update() {
        if(!(modeOf(this) == 2 && CalendarOps.getX(this) == widthOf(this) && GameState2.readOffsetField(this) == heightOf(this))) {
            if(modeOf(this) > 0) {
                if(emitterOf(this) == 0)
                    busy = widthOf(this);
                if(deltaYOf(this) == 0)
                    CacheEntryHolder = heightOf(this);
                if(CalendarOps.getX(this) != widthOf(this)) {
                    busy = CalendarOps.getX(this) + emitterOf(this);
                    if(emitterOf(this) > 0 && CalendarOps.getX(this) > widthOf(this) || emitterOf(this) < 0 && CalendarOps.getX(this) < widthOf(this))
                        busy = widthOf(this);
                }
                if(GameState2.readOffsetField(this) != heightOf(this)) {
                    CacheEntryHolder = GameState2.readOffsetField(this) + deltaYOf(this);
                    if(deltaYOf(this) > 0 && GameState2.readOffsetField(this) > heightOf(this) || deltaYOf(this) < 0 && GameState2.readOffsetField(this) < heightOf(this))
                        CacheEntryHolder = heightOf(this);
                }
            } else {
                cloudImages = (byte)(modeOf(this) - 4);
                if(modeOf(this) < -12) {
                    CacheEntryHolder = GameState2.readOffsetField(this) - 12;
                    cloudImages = 1;
                }
            }
            if(canRun(this)) {
                deathImages = deathOf(this) + 1;
                SettingsScreen = settingsOf(this) + 1;
                if(settingsOf(this) >= 40)
                    SettingsScreen = 0;
                if(deathOf(this) >= labelCount(this))
                    deathImages = 0;
                if(deathOf(this) % 10 == 0 && !GuardedAccessors.isLocked())
                    GameState2.playSound(114, CalendarOps.getX(this) - 5, GameState2.readOffsetField(this) - 30, 1);
            }
        } else {
            GameState.recordEvent(Clock.getFallbackHandler(), this);
            if(GameState.activeEntry(GuardedAccessors.getNestedHolderB()) != null && ArrayUtil.isSameAs(GameState.activeEntry(GuardedAccessors.getNestedHolderB()), this))
                GuardedAccessors.getNestedHolderB().camera = null;
        }
    }

    public static boolean canRun(Object obj) {
        return ArrayUtil.lockState() <= 0 && ((Camera)obj).isSpecialState();
    }

    public static int widthOf(Object obj) {
        return GameState.sceneCount() <= 0 ? 0 : ((Camera)obj).width;
    }

    public static short[] codeTable() {
        return GuardedAccessors.getStatusCode() < 0 ? null : codeTable2;
    }

    public static int heightOf(Object obj) {
        return GameState2.getLimit() > 0 ? 0 : ((Camera)obj).FrameStepper;
    }

    public static Image pausedImage() {
        return ArrayUtil.lockState() >= 0 ? null : paused;
    }

    public static void drawIcon(Object obj, Object obj1, int i, int j, int k) {
        if(ArrayUtil.lockState() < 0)
            ((Painter)obj).drawImageAt((Image)obj1, i, j, k);
    }

    public static int[] activeBuf(Object obj) {
        return Clock.getClockMode() < 0 ? ((Camera)obj).active : null;
    }

    public static int backButtonOf(Object obj) {
        return Clock.getClockMode() <= 0 ? ((Camera)obj).backButton : 0;
    }

    public static int emitterOf(Object obj) {
        return StringDecoder.hashKey() < 0 ? ((Camera)obj).ParticleEmitter : 0;
    }

    public static int fallbackOf(Object obj) {
        return GameState2.getLimit() <= 0 ? ((Camera)obj).fallbackInstance : 0;
    }

    public static int deltaYOf(Object obj) {
        return GameState.sceneCount() >= 0 ? ((Camera)obj).deltaY : 0;
    }

    public static int deathOf(Object obj) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)obj).deathImages : 0;
    }

    public static Image loadImage(Object obj) {
        return GameState.sceneCount() <= 0 ? null : ImageLoader.loadImage((String)obj);
    }

    public static int[] drawableOf(Object obj) {
        return Clock.getClockMode() < 0 ? ((Camera)obj).Drawable : null;
    }

    public static int[] bufferOf(Object obj) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)obj).BufferHolder : null;
    }

    public static byte modeOf(Object obj) {
        return GuardedAccessors.getStatusCode() > 0 ? ((Camera)obj).cloudImages : 0;
    }

    public static int flagsOf(Object obj) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)obj).FlagHolder : 0;
    }

    public static int[] drawable2Of(Object obj) {
        return GameState.sceneCount() >= 0 ? ((Camera)obj).Drawable2 : null;
    }

    public static Image iconImage() {
        return GuardedAccessors.getStatusCode() <= 0 ? null : icon;
    }

    public static Image ownerImage() {
        return ArrayUtil.lockState() >= 0 ? null : owner;
    }

    public static void drawRegion(Object obj, Object obj1, int i, int j, int k, int l, int i1, int j1, int k1, int l1) {
        if(CalendarOps.getLimitCode() >= 0)
            ((Painter)obj).drawScaledImageRegion((Image)obj1, i, j, k, l, i1, j1, k1, l1);
    }

    public static int labelCount(Object obj) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)obj).labels : 0;
    }

    public static int itemPanelOf(Object obj) {
        return CalendarOps.getLimitCode() <= 0 ? 0 : ((Camera)obj).ItemPanel;
    }

    public static int fontOf(Object obj) {
        return GuardedAccessors.getStatusCode() <= 0 ? 0 : ((Camera)obj).FontHolder;
    }

    public static int settingsOf(Object obj) {
        return GameState2.getLimit() >= 0 ? 0 : ((Camera)obj).SettingsScreen;
    }
}
