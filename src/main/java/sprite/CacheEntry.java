package sprite;

import app.sprite.FrameSource;
import app.sprite.GameState2;
import app.sprite.Offset;
import app.sprite.Palette;
import app.cache.GameState;
import app.Counter2;

import main.StringDecoder;
import main.GuardedAccessors;

public final class CacheEntry {
    private static final short[] codeTable2 = {392, 442, 447, 428, 426, 429};

    public Instruction baseImage;

    private FrameSource frameCounter = new FrameSource(StringDecoder.decodeShortArray(codeTable(), 0, 6, 510));
    private int paused;
    private int debugEnabled;
    private Palette busy;
    private int icon;
    private int width;
    private int FrameStepper;
    private int ParticleEmitter = 0;
    private int owner;
    private int label;
    private int deltaY = 0;

    private CodecTables CacheEntryHolder;

    private boolean cloudImages = false;
    private boolean FontHolder = true;

    public CacheEntry(final Palette palette, final int index, final Instruction newPicture, final int xOffset, final int yOffset)
    {
        baseImage = newPicture;
        busy = palette;
        CacheEntryHolder = GameState2.getDartKinds()[index];
        owner = GuardedAccessors.length(CacheEntry.holderOf(this));
        icon = xOffset;
        width = yOffset;

        Object o;
        if (Clock.getNode(palette) == null)
        {
            o = GameState2.getCharFocus(palette);
        } else {
            o = Clock.getNode(palette);
        }

        final int dist = Counter2.distance(
            GameState.xOf(o) - xOffset,
            Clock.yOf(o) - yOffset
        );
        debugEnabled = dist;
        label = CacheEntry.ownerOf(this)
                * GameState2.scaledCos(dist) >> 10;
        final int speed = CacheEntry.ownerOf(this);
        paused = GameState.lookupIndex(dist)
                * speed >> 10;
    }

    public static CodecTables holderOf(final Object o)
    {
        CodecTables holder;
        if (GuardedAccessors.getStatusCode() >= 0)
        {
            holder = ((CacheEntry)o).CacheEntryHolder;
        } else {
            holder = null;
        }
        return holder;
    }

    private void initialize() {
        GameState2.resetState();
        if (!ArrayUtil.hasFlag(CacheEntry.paletteOf(this))
                && CacheEntry.iconOf(this) >= Counter2.countCaret()
                && CacheEntry.iconOf(this) <= Counter2.countCaret() + GameState2.getViewWidth()) {
            ArrayUtil.createBlankRecord();
        }
        Clock.start(CacheEntry.paletteOf(this));
        if (ArrayUtil.hasFlag(CacheEntry.paletteOf(this)))
        {
            CacheEntry.paletteOf(this).attackLock = false;
            if (Counter2.isReadyCheck(CacheEntry.paletteOf(this)) && GuardedAccessors.isReady(
                    CacheEntry.paletteOf(this)))
            {
                if (ArrayUtil.getPriority(CacheEntry.paletteOf(this)) != 14
                        && ArrayUtil.getPriority(CacheEntry.paletteOf(this)) != 5)
                {
                    CacheEntry.paletteOf(this).skillLock = false;
                }
            }

            GameState.setRange(GameState2.getEffectQueue(),
                    CacheEntry.iconOf(this), CacheEntry.widthOf(this));
        }
        CacheEntry.paletteOf(this).skillPaint = null;
        CacheEntry.paletteOf(this).pending = false;
        CacheEntry.paletteOf(this).attackData = null;
        CacheEntry.paletteOf(this).dart = null;
    }

    public static int widthOf(final Object o) {
        int i;
        if (GuardedAccessors.getStatusCode() >= 0) {
            i = ((CacheEntry)o).width;
        } else {
            i = 0;
        }
        return i;
    }

    public static boolean fontHolderOf(final Object o) {
        boolean z;
        if (ArrayUtil.guardValue() <= 0) {
            z = ((CacheEntry)o).FontHolder;
        } else {
            z = false;
        }
        return z;
    }

    public static short[] codeTable() {
        short[] codeTable;
        if (ArrayUtil.guardValue() <= 0) {
            codeTable = CacheEntry.codeTable2;
        } else {
            codeTable = null;
        }
        return codeTable;
    }

    public static int ownerOf(final Object o) {
        int i;
        if (StringDecoder.levelState() < 0) {
            i = ((CacheEntry)o).owner;
        } else {
            i = 0;
        }
        return i;
    }

    public static Palette paletteOf(final Object o) {
        Palette h;
        if (CalendarOps.sizeState() > 0) {
            h = ((CacheEntry)o).busy;
        } else {
            h = null;
        }
        return h;
    }

    public static int iconOf(final Object o) {
        int i;
        if (StringDecoder.levelState() <= 0) {
            i = ((CacheEntry)o).icon;
        } else {
            i = 0;
        }
        return i;
    }

    public static int emitterOf(final Object o) {
        int i;
        if (ArrayUtil.guardValue() <= 0) {
            i = ((CacheEntry)o).ParticleEmitter;
        } else {
            i = 0;
        }
        return i;
    }

    public static int labelOf(final Object o) {
        int i;
        if (StringDecoder.levelState() < 0) {
            i = ((CacheEntry)o).label;
        } else {
            i = 0;
        }
        return i;
    }

    public static int deltaOf(final Object o) {
        int i;
        if (StringDecoder.levelState() <= 0) {
            i = ((CacheEntry)o).deltaY;
        } else {
            i = 0;
        }
        return i;
    }

    public static FrameSource counterOf(final Object o) {
        FrameSource il;
        if (Clock.tickState() <= 0) {
            il = ((CacheEntry)o).frameCounter;
        } else {
            il = null;
        }
        return il;
    }

    public static int pausedOf(final Object o) {
        int i;
        if (CalendarOps.sizeState() > 0) {
            i = ((CacheEntry)o).paused;
        } else {
            i = 0;
        }
        return i;
    }

    public final void update() {
        int start = 0;
        if (CacheEntry.fontHolderOf(this)) {
            if (Clock.getNode(CacheEntry.paletteOf(this)) != null
                    || GameState2.getCharFocus(CacheEntry.paletteOf(this)) != null) {
                Object o;
                if (Clock.getNode(CacheEntry.paletteOf(this)) == null) {
                    o = GameState2.getCharFocus(CacheEntry.paletteOf(this));
                } else {
                    o = Clock.getNode(CacheEntry.paletteOf(this));
                }
                int step = 0;
                while (true) {
                    int k = start;
                    if (step >= CalendarOps.countItems(CacheEntry.holderOf(this))) {
                        // age the trail entries and drop those past the last frame
                        for (; k < Clock.getSize(
                                CacheEntry.counterOf(this)); k++) {
                            final Offset offset =
                                    (Offset) ArrayUtil.getItem(
                                            CacheEntry.counterOf(
                                                    this), k);
                            offset.age = GameState.countX(offset) + 1;
                            if (GameState.countX(offset) >= GuardedAccessors.getLength(CacheEntry.holderOf(this)).length) {
                                GameState.removeAt(
                                        CacheEntry.counterOf(this), k--);
                            }
                        }
                        return;
                    }
                    if (GuardedAccessors.getLength(CacheEntry.holderOf(this)).length > 0) {
                        Clock.appendItem(CacheEntry.counterOf(this),
                                new Offset(CacheEntry.iconOf(this),
                                        CacheEntry.widthOf(this)));
                    }
                    int s;
                    if (CalendarOps.getCount(CacheEntry.paletteOf(this)) > GameState.xOf(
                            o)) {
                        s = 10;
                    } else {
                        s = -10;
                    }
                    ParticleEmitter = s + GameState.xOf(o) - CacheEntry.iconOf(this);
                    deltaY = Clock.yOf(o) - CalendarOps.sizeOf(o) / 2 - CacheEntry.widthOf(this);
                    FrameStepper = CacheEntry.stepperOf(this) + 1;

                    // close enough to the target: arrive and stop
                    if (GuardedAccessors.getMaxSize(CacheEntry.emitterOf(this)) < 20 && GuardedAccessors.getMaxSize(CacheEntry.deltaOf(this)) < 20) {
                        if (GameState2.getCharFocus(CacheEntry.paletteOf(this)) != null
                                && GuardedAccessors.isReady(GameState2.getCharFocus(CacheEntry.paletteOf(this)))) {
                            ArrayUtil.applyNode(GameState2.getCharFocus(CacheEntry.paletteOf(this)),
                                    GameState2.getCharDamage(GameState2.getCharFocus(CacheEntry.paletteOf(this))),
                                    0,
                                    Counter2.nodeSize(GameState2.getCharFocus(CacheEntry.paletteOf(this))),
                                    ArrayUtil.nodeState(GameState2.getCharFocus(CacheEntry.paletteOf(this))));
                        }
                        CacheEntry.guardCheck(this);
                        return;
                    }
                    int t = Counter2.distance(CacheEntry.emitterOf(this), CacheEntry.deltaOf(this));
                    if (GameState2.absValue(t - CacheEntry.debugOf(this)) < 90 || CacheEntry.emitterOf(this) * CacheEntry.emitterOf(this) + CacheEntry.deltaOf(this) * CacheEntry.deltaOf(this) > 4096) {
                        // turn toward the target by at most 15 degrees per step
                        if (GameState2.absValue(t - CacheEntry.debugOf(this)) < 15) {
                            debugEnabled = t;
                        } else if (t - CacheEntry.debugOf(this) >= 0 && t - CacheEntry.debugOf(this) < 180
                                || t - CacheEntry.debugOf(this) < -180) {
                            debugEnabled = Clock.sizeOf(CacheEntry.debugOf(this) + 15);
                        } else {
                            debugEnabled = Clock.sizeOf(CacheEntry.debugOf(this) - 15);
                        }
                    }

                    if (CacheEntry.ownerOf(this) < 8192) {
                        owner = CacheEntry.ownerOf(this) + 1024;
                    }
                    label = CacheEntry.ownerOf(this)
                            * GameState2.scaledCos(CacheEntry.debugOf(this)) >> 10;
                    paused = CacheEntry.ownerOf(this)
                            * GameState.lookupIndex(CacheEntry.debugOf(this)) >> 10;
                    // positions are kept in 1/1024 units; carry whole units into icon/width
                    ParticleEmitter = CacheEntry.emitterOf(this) + CacheEntry.labelOf(this);
                    icon = (CacheEntry.emitterOf(this) >> 10) + CacheEntry.iconOf(this);
                    ParticleEmitter = CacheEntry.emitterOf(this) & 0x3ff;
                    deltaY = CacheEntry.deltaOf(this) + CacheEntry.pausedOf(this);
                    width = (CacheEntry.deltaOf(this) >> 10) + CacheEntry.widthOf(this);
                    deltaY = CacheEntry.deltaOf(this) & 0x3ff;

                    step++;
                }
            }
            CacheEntry.guardCheck(this);
        }
    }

    public final void draw(final Painter painter)
    {
        if (CacheEntry.fontHolderOf(this)) {
            int row = ArrayUtil.rowIndex(360 -
                    CacheEntry.debugOf(this));
            byte dir = ArrayUtil.getDirs()[row];
            int coded = GameState.stepTable()[row];

            int i3 = (Clock.getSize(CacheEntry.counterOf(this)) / 2);
            while (i3 < Clock.getSize(CacheEntry.counterOf(this))) {
                final Offset offset = (Offset)ArrayUtil.getItem(CacheEntry.counterOf(this), i3);
                GameState2.drawSprite(
                        painter,
                    Counter2.getImages(CacheEntry.holderOf(this))[GameState.countX(offset)],
                    ArrayUtil.getBaseX(offset), Clock.getDeltaY(offset), 0, 3
                );
                i3++;
            }

            int imgidx = Clock.getCodes() % Clock.getImageArray(CacheEntry.holderOf(this)).length;
            GameState2.drawSprite(
                painter,
                Clock.getImageArray(CacheEntry.holderOf(this))[imgidx][dir],
                CacheEntry.iconOf(this), CacheEntry.widthOf(this),
                coded,
                3
            );

            for (int j = 0; j < Clock.getSize(CacheEntry.counterOf(this)); ++j) {
                final Offset offset = (Offset) ArrayUtil.getItem(CacheEntry.counterOf(this), j);
                GameState2.drawSprite(painter, GuardedAccessors.getLength(CacheEntry.holderOf(this))[GameState.countX(offset)], ArrayUtil.getBaseX(offset), Clock.getDeltaY(offset), 0, 3);
            }

            GameState2.drawSprite(
                painter,
                ArrayUtil.getAltImage(CacheEntry.holderOf(this))[imgidx][dir],
                CacheEntry.iconOf(this), CacheEntry.widthOf(this),
                coded,
                3
            );
            for (int j = 0; j < Clock.getSize(CacheEntry.counterOf(this)); ++j) {
                final Offset offset = (Offset) ArrayUtil.getItem(CacheEntry.counterOf(this), j);

                if (GuardedAccessors.getMaxSize(Counter2.getRandomValue(GameState2.getRandomSource(), 100))
                        < GameState2.getSparklePercent(CacheEntry.holderOf(this)))
                {
                    short code;
                    if (Clock.getCodes() % 2 == 0)
                    {
                        code = GameState.getShortArray(CacheEntry.holderOf(this))[GameState.countX(offset)];
                    } else {
                        code = Clock.getCodes2(CacheEntry.holderOf(this))[GameState.countX(offset)];
                    }
                    GameState2.drawSprite(painter, code, ArrayUtil.getBaseX(offset), Clock.getDeltaY(offset), 0, 3);
                }
            }
            GameState2.useColor(painter, 16711680);
        }
    }

    public static int debugOf(final Object o) {
        int i;
        if (GameState.guardState() >= 0) {
            i = ((CacheEntry)o).debugEnabled;
        } else {
            i = 0;
        }
        return i;
    }

    public static void guardCheck(final Object o) {
        if (Clock.tickState() < 0)
        {
            ((CacheEntry)o).initialize();
        }
    }

    public static int stepperOf(final Object o) {
        int i;
        if (GameState.guardState() >= 0) {
            i = ((CacheEntry)o).FrameStepper;
        } else {
            i = 0;
        }
        return i;
    }
}
