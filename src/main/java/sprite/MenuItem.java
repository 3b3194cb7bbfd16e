package sprite;

import app.sprite.InputState;
import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class MenuItem {
    // Encoded image paths; each image below decodes its own slice with its own key.
    private static final short[] codeTable2 = new short[]{2760, 2698, 2694, 2702, 2697, 2734, 2698, 2694, 2688, 2690, 2760, 2693, 2707, 2697, 2775, 2699, 2690, 2689, 2707, 2761, 2711, 2697, 2688, 2612, 2678, 2682, 2674, 2677, 2642, 2678, 2682, 2684, 2686, 2612, 2681, 2671, 2677, 2603, 2678, 2674, 2687, 2613, 2667, 2677, 2684, 1339, 1401, 1397, 1405, 1402, 1373, 1401, 1397, 1395, 1393, 1339, 1398, 1376, 1402, 1316, 1382, 1405, 1395, 1404, 1376, 1338, 1380, 1402, 1395, 327, 261, 265, 257, 262, 289, 261, 265, 271, 269, 327, 266, 284, 262, 345, 260, 269, 270, 284, 326, 280, 262, 271, 1597, 1663, 1651, 1659, 1660, 1627, 1663, 1651, 1653, 1655, 1597, 1648, 1638, 1660, 1571, 1663, 1659, 1654, 1596, 1634, 1660, 1653, 394, 456, 452, 460, 459, 492, 456, 452, 450, 448, 394, 455, 465, 459, 404, 471, 460, 450, 461, 465, 395, 469, 459, 450};
    private static Image fallbackInstance = loadImage(StringDecoder.decodeShortArray(codeTable(), 0, 23, 2791));
    private static Image ItemPanel = loadImage(StringDecoder.decodeShortArray(codeTable(), 23, 22, 2587));
    private static Image backButton = loadImage(StringDecoder.decodeShortArray(codeTable(), 45, 24, 1300));
    private static Image FlagHolder = loadImage(StringDecoder.decodeShortArray(codeTable(), 69, 23, 360));
    private static Image labels = loadImage(StringDecoder.decodeShortArray(codeTable(), 92, 22, 1554));
    private static Image active = loadImage(StringDecoder.decodeShortArray(codeTable(), 114, 24, 421));
    private IndexConsumer Drawable;
    private int Drawable2;
    public int owner = 0;
    public int icon = 0;
    public String cloudImages = ArrayUtil.emptyString();
    public int FrameStepper;
    public boolean FontHolder;
    public boolean baseImage;
    public boolean ParticleEmitter;
    public Image paused;
    private int BufferHolder;
    public int frameCounter;
    public String busy;
    public String[] CacheEntryHolder;
    public Object deltaY;
    public boolean debugEnabled;
    public int width;
    public Image label;

    public MenuItem(String name, int owner, int icon) {
        this.baseImage = false;
        this.debugEnabled = true;
        this.FrameStepper = Clock.defaultLevel();
        this.ParticleEmitter = false;
        this.width = Counter2.nextCandidate();
        this.busy = name;
        this.frameCounter = 0;
        this.owner = owner;
        this.icon = icon;
    }

    public MenuItem(String name, int frame, Object data) {
        this.baseImage = false;
        this.debugEnabled = true;
        this.FrameStepper = Clock.defaultLevel();
        this.ParticleEmitter = false;
        this.width = Counter2.nextCandidate();
        this.busy = name;
        this.frameCounter = frame;
        this.deltaY = data;
    }

    public MenuItem(String name, IndexConsumer listener, int frame, Object data) {
        this.baseImage = false;
        this.debugEnabled = true;
        this.FrameStepper = Clock.defaultLevel();
        this.ParticleEmitter = false;
        this.width = Counter2.nextCandidate();
        this.busy = name;
        this.frameCounter = frame;
        this.Drawable = listener;
        this.deltaY = data;
    }

    public MenuItem(String name, IndexConsumer listener, int frame, int owner, int icon) {
        this.baseImage = false;
        this.debugEnabled = true;
        this.FrameStepper = Clock.defaultLevel();
        this.ParticleEmitter = false;
        this.width = Counter2.nextCandidate();
        this.busy = name;
        this.frameCounter = frame;
        this.Drawable = listener;
        this.deltaY = null;
        this.owner = owner;
        this.icon = icon;
    }

    public MenuItem(String name, int frame) {
        this.baseImage = false;
        this.debugEnabled = true;
        this.FrameStepper = Clock.defaultLevel();
        this.ParticleEmitter = false;
        this.width = Counter2.nextCandidate();
        this.busy = name;
        this.frameCounter = frame;
    }

    // Draws a bar of the given width: left cap, repeated 10px middle tiles, a partial tile and a right cap.
    private static void drawFramedBar(Image left, Image middle, Image right, int x, int y, int barWidth, Painter painter) {
        for(int offset = 10; offset <= barWidth - 20; offset += 10) {
            drawImage(painter, middle, x + offset, y, 0);
        }

        int rest = barWidth % 10;
        if (rest > 0) {
            drawRegion(painter, middle, 0, 0, rest, 24, 0, x + barWidth - 10 - rest, y, 0);
        }

        drawImage(painter, left, x, y, 0);
        drawImage(painter, right, x + barWidth - 10, y, 0);
    }

    public static Image labelsImage() {
        return GuardedAccessors.getStatusCode() > 0 ? labels : null;
    }

    public static void drawImage(Object painter, Object image, int x, int y, int anchor) {
        if (GameState2.getLevel() <= 0) {
            ((Painter)painter).drawImageAt((Image)image, x, y, anchor);
        }

    }

    public static Image selectActiveImage() {
        return StringDecoder.hashKey() < 0 ? active : null;
    }

    public static Image flagImage() {
        return CalendarOps.count() > 0 ? FlagHolder : null;
    }

    public static void drawRegion(Object painter, Object image, int srcX, int srcY, int srcWidth, int srcHeight, int transform, int x, int y, int anchor) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((Painter)painter).drawScaledImageRegion((Image)image, srcX, srcY, srcWidth, srcHeight, transform, x, y, anchor);
        }

    }

    public static int drawable2Of(Object item) {
        return GameState2.getLevel() <= 0 ? ((MenuItem)item).Drawable2 : 0;
    }

    public static int bufferHolderOf(Object item) {
        return StringDecoder.hashKey() < 0 ? ((MenuItem)item).BufferHolder : 0;
    }

    public static int imageHeightOf(Object image) {
        return GuardedAccessors.getStatusCode() > 0 ? Painter.getScaledHeight((Image)image) : 0;
    }

    public static Image loadImage(Object path) {
        return GameState2.getLevel() < 0 ? ImageLoader.loadImage((String)path) : null;
    }

    public static Image backButtonImage() {
        return ArrayUtil.count() <= 0 ? backButton : null;
    }

    public static short[] codeTable() {
        return StringDecoder.hashKey() <= 0 ? codeTable2 : null;
    }

    public static Image itemPanelImage() {
        return GameState2.getLevel() < 0 ? ItemPanel : null;
    }

    public static IndexConsumer getDrawable(Object item) {
        return ArrayUtil.count() < 0 ? ((MenuItem)item).Drawable : null;
    }

    public static void drawFramed(Object left, Object middle, Object right, int x, int y, int barWidth, Object painter) {
        if (GameState.mode() > 0) {
            drawFramedBar((Image)left, (Image)middle, (Image)right, x, y, barWidth, (Painter)painter);
        }

    }

    public static Image fallbackImage() {
        return ArrayUtil.count() <= 0 ? fallbackInstance : null;
    }

    public static int imageWidthOf(Object image) {
        return ArrayUtil.count() < 0 ? Painter.getScaledWidth((Image)image) : 0;
    }

    public final void layout() {
        GameState2.resetPointer();
        if (ArrayUtil.needsRefresh(this) && (GameState.readLabel(this) != null && !GameState.equalsValue(GameState.readLabel(this), ArrayUtil.emptyString()) && !GameState.equalsValue(GameState.readLabel(this), ArrayUtil.defaultText()) || CalendarOps.imageOf(this) != null)) {
            ArrayUtil.createBlankRecord();
        }

        if (GameState.readHeight(this) > 0) {
            if (getDrawable(this) != null) {
                ArrayUtil.applyIndexedValue(getDrawable(this), GameState.readHeight(this), Clock.dataOf(this));
            } else {
                Clock.dispatchWithArg(GameState2.defaultListener(), GameState.readHeight(this), Clock.dataOf(this));
            }
        }

    }

    public final void paint(Painter painter) {
        if (CalendarOps.imageOf(this) != null) {
            Painter target = painter;
            drawImage(target, CalendarOps.imageOf(this), GuardedAccessors.readIntFieldG(this), GameState.getHeight(this), 0);
            if (GameState2.isCommandFocused(this)) {
                if (ArrayUtil.currentItem(this) == null) {
                    int x;
                    Image image;
                    if (GameState2.closesPanel(this)) {
                        target = painter;
                        drawImage(target, CalendarOps.markerImage(), GuardedAccessors.readIntFieldG(this) + 8, GameState.getHeight(this) + 8, 3);
                    } else {
                        target = painter;
                        image = CalendarOps.markerImage();
                        x = GuardedAccessors.readIntFieldG(this);
                        int shift;
                        if (ArrayUtil.isSameAs(CalendarOps.imageOf(this), GameState2.wideButtonImage())) {
                            shift = 10;
                        } else {
                            shift = 0;
                        }

                        drawImage(target, image, x - shift, GameState.getHeight(this), 0);
                    }
                } else {
                    target = painter;
                    Image image = ArrayUtil.currentItem(this);
                    int x = GuardedAccessors.readIntFieldG(this);
                    drawImage(target, image, x, GameState.getHeight(this), 0);
                }
            }

            if (GameState.readLabel(this) != ArrayUtil.emptyString() && GameState.readLabel(this) != null) {
                if (!GameState2.isCommandFocused(this)) {
                    InputState font = Counter2.fontInstance();
                    String text = GameState.readLabel(this);
                    int x = GuardedAccessors.readIntFieldG(this);
                    GameState.applyStyle(font, target, text, imageWidthOf(CalendarOps.imageOf(this)) / 2 + x, GameState.getHeight(this) + imageHeightOf(CalendarOps.imageOf(this)) / 2 - 5, 2);
                } else {
                    InputState font = CalendarOps.altFont();
                    String text = GameState.readLabel(this);
                    int x = GuardedAccessors.readIntFieldG(this);
                    GameState.applyStyle(font, target, text, imageWidthOf(CalendarOps.imageOf(this)) / 2 + x, GameState.getHeight(this) + imageHeightOf(CalendarOps.imageOf(this)) / 2 - 5, 2);
                }
            }
        } else {
            if (GameState.readLabel(this) != ArrayUtil.emptyString()) {
                if (bufferHolderOf(this) == 1) {
                    if (!GameState2.isCommandFocused(this)) {
                        MenuItem item = this;
                        drawFramed(fallbackImage(), itemPanelImage(), backButtonImage(), GuardedAccessors.readIntFieldG(item), GameState.getHeight(item), 160, painter);
                    } else {
                        MenuItem item = this;
                        drawFramed(flagImage(), labelsImage(), selectActiveImage(), GuardedAccessors.readIntFieldG(item), GameState.getHeight(item), 160, painter);
                    }
                } else if (!GameState2.isCommandFocused(this)) {
                    MenuItem item = this;
                    drawFramed(fallbackImage(), itemPanelImage(), backButtonImage(), GuardedAccessors.readIntFieldG(item), GameState.getHeight(item), 76, painter);
                } else {
                    MenuItem item = this;
                    drawFramed(flagImage(), labelsImage(), selectActiveImage(), GuardedAccessors.readIntFieldG(item), GameState.getHeight(item), 76, painter);
                }
            }

            int textX;
            if (bufferHolderOf(this) == 1) {
                MenuItem item = this;
                textX = GuardedAccessors.readIntFieldG(item) + drawable2Of(item);
            } else {
                textX = GuardedAccessors.readIntFieldG(this) + 38;
            }

            if (!GameState2.isCommandFocused(this)) {
                GameState.applyStyle(Counter2.fontInstance(), painter, GameState.readLabel(this), textX, GameState.getHeight(this) + 7, 2);
            } else {
                GameState.applyStyle(CalendarOps.altFont(), painter, GameState.readLabel(this), textX, GameState.getHeight(this) + 7, 2);
            }
        }

    }

    public final void resetState() {
        this.BufferHolder = 1;
        this.width = 160;
        this.Drawable2 = 80;
    }

    public final boolean tryActivate() {
        boolean activated = false;
        this.ParticleEmitter = false;
        if (GameState2.isPointerWithin(GuardedAccessors.readIntFieldG(this), GameState.getHeight(this), ArrayUtil.widthOf(this), ArrayUtil.heightOf(this))) {
            if (Counter2.isReady()) {
                this.ParticleEmitter = true;
            }

            if (ArrayUtil.isEnabled()) {
                if (GameState.isReady()) {
                    activated = true;
                }
            }
        }

        return activated;
    }
}
