package sprite;

import app.sprite.BufferWriter;
import app.sprite.BaseScreen;
import app.sprite.GameState2;
import app.cache.Accessors;
import app.Counter2;

import main.StringDecoder;
import main.GuardedAccessors;

/** Dialog box with wrapped text lines, a list of selectable entries and two buttons. */
public final class ButtonDialog extends BaseScreen implements IndexConsumer {

    // placement
    private int width;
    private int frameCounter;
    private int FrameStepper;
    private int CacheEntryHolder;
    private int debugEnabled;
    private int label;

    private String owner;
    private String[] paused; // lines
    public Menu[] baseImage;
    private Codec icon;

    private static ButtonDialog busy;

    // singleton
    public static ButtonDialog getInstance() {
        if (getBusy() == null) {
            busy = new ButtonDialog();
        }
        return (getBusy());
    }

    // guarded field accessors
    public static int readDebugEnabled(Object o) {
        int i;
        if (GameState2.getState() <= 0) {
            i = ((ButtonDialog) o).debugEnabled;
        } else {
            i = 0;
        }
        return i;
    }

    public static int readWidth(Object o) {
        int i;
        if (CalendarOps.getTimeLeft() >= 0) {
            i = ((ButtonDialog) o).width;
        } else {
            i = 0;
        }
        return i;
    }

    public static int readFrameStepper(Object o) {
        int i;
        if (GameState.getLives() > 0) {
            i = ((ButtonDialog) o).FrameStepper;
        } else {
            i = 0;
        }
        return i;
    }

    public static ButtonDialog getBusy() {
        ButtonDialog instance;
        if (CalendarOps.getTimeLeft() > 0) {
            instance = busy;
        } else {
            instance = null;
        }
        return instance;
    }

    public static String readOwner(Object o) {
        String s;
        if (ArrayUtil.getMode() <= 0) {
            s = ((ButtonDialog) o).owner;
        } else {
            s = null;
        }
        return s;
    }

    public static void writeArrayIfReady(Object o, Object o1) {
        if (ArrayUtil.getMode() < 0) {
            ((BufferWriter) o).answerQuestion((Menu[]) o1);
        }
    }

    public static int readLabel(Object o) {
        int i;
        if (StringDecoder.hashKey() <= 0) {
            i = ((ButtonDialog) o).label;
        } else {
            i = 0;
        }
        return i;
    }

    public static int readCacheEntryHolder(Object o) {
        int i;
        if (StringDecoder.hashKey() <= 0) {
            i = ((ButtonDialog) o).CacheEntryHolder;
        } else {
            i = 0;
        }
        return i;
    }

    public static int readFrameCounter(Object o) {
        int i;
        if (Clock.getTicks() <= 0) {
            i = ((ButtonDialog) o).frameCounter;
        } else {
            i = 0;
        }
        return i;
    }

    public static String[] readPaused(Object o) {
        String[] ss;
        if (ArrayUtil.getMode() <= 0) {
            ss = ((ButtonDialog) o).paused;
        } else {
            ss = null;
        }
        return ss;
    }

    public static Codec readIcon(Object o) {
        Codec il;
        if (GuardedAccessors.getStatusCode() >= 0) {
            il = ((ButtonDialog) o).icon;
        } else {
            il = null;
        }
        return il;
    }

    //listeners

    @Override
    public final void accept(int event, Object arg) {
        int start = 0;
        // close the dialog
        if (event == 1) {
            ArrayUtil.flush(GameState2.getWorldScreen());
            busy = null;
        }

        // confirm: every entry needs a value before it is stored
        if (event == 2) {
            if ((ArrayUtil.getCount() == 5 && GameState2.getDialogFields(this).length == 1)
                    || (ArrayUtil.getCount() == 3 && GameState2.getDialogFields(this).length == 1)) {
                if (Clock.getTextValue(Counter2.getIconField(readIcon(this))) != null
                        && !Accessors.equalsValue(Clock.getTextValue(Counter2.getIconField(readIcon(this))),
                        ArrayUtil.getDefaultIcon())) {
                    ArrayUtil.setOwnerText(GameState2.getDialogFields(this)[start],
                            Clock.getTextValue(Counter2.getIconField(readIcon(this))));
                    writeArrayIfReady(CalendarOps.getTarget(),
                            GameState2.getDialogFields(this));
                    ArrayUtil.flush(GameState2.getWorldScreen());
                } else {
                    Clock.applyRange(Clock.getDefaultText());
                }
            } else {
                while (start < GameState2.getDialogFields(this).length) {
                    if (Clock.getTextValue(GameState2.getDialogFields(this)[start]) == null
                            || Accessors.equalsValue(Clock.getTextValue(GameState2.getDialogFields(this)[start]),
                            ArrayUtil.getDefaultIcon())) {
                        Clock.applyRange(Clock.getDefaultText());
                        return;
                    }
                    start++;
                }
                // store the entries
                writeArrayIfReady(CalendarOps.getTarget(),
                        GameState2.getDialogFields(this));
                ArrayUtil.flush(GameState2.getWorldScreen());
            }
        }
    }

    public final void setOwner(int i, String s) {

        this.FrameStepper = i;
        this.owner = s;
        debugEnabled = GameState2.getScreenWidth() - 20;
        if (readDebugEnabled(this) > 320) {
            debugEnabled = 320;
        }

        GameState2.resetPointer();
        this.paused = Clock.findStrings(Counter2.getFont(), s,
                readDebugEnabled(this) - 20);
        CacheEntryHolder = (GameState2.getScreenWidth() - readDebugEnabled(this)) / 2;
        baseImage = new Menu[readFrameStepper(this)];
        label = GameState2.getDialogFields(this).length * 35 + (readPaused(this).length - 1)
                * 20 + 40;
        frameCounter = Accessors.getScreenHeight() - readLabel(this) - 40
                - (readPaused(this).length - 1) * 20;
        for (int i1 = 0; i1 < GameState2.getDialogFields(this).length; i1++) {
            GameState2.getDialogFields(this)[i1] = new Menu();
            GameState2.getDialogFields(this)[i1].label = ArrayUtil.getDefaultIcon();
            GameState2.getDialogFields(this)[i1].x = readCacheEntryHolder(this) + 10;
            GameState2.getDialogFields(this)[i1].y = readFrameCounter(this) + 35
                    + (readPaused(this).length - 1) * 20 + i1 * 35;
            GameState2.getDialogFields(this)[i1].width = readDebugEnabled(this) - 20;
            GameState2.getDialogFields(this)[i1].height = ArrayUtil.getMinCount() + 2;
            if (CalendarOps.isReady()) {
                GameState2.getDialogFields(this)[0].focused = false;
            } else {
                GameState2.getDialogFields(this)[0].focused = true;
            }
            if (!CalendarOps.isReady()) {
                rightCommand = Accessors.getItemLabel(GameState2.getDialogFields(this)[0]);
            }
        }

        leftCommand = new MenuItem(Clock.getOffset(), this, 1, null);
        centerCommand = new MenuItem(Clock.getMaxLevelLabel(), this, 2, null);

        if (CalendarOps.isReady()) {
            // place both buttons side by side below the box
            GuardedAccessors.getCachedValue(this).owner = GameState2.getScreenWidth() / 2 + 18;
            CalendarOps.getCounterValue(this).owner = GameState2.getScreenWidth() / 2 - 85;
            MenuItem rightButton = GuardedAccessors.getCachedValue(this);
            MenuItem leftButton = CalendarOps.getCounterValue(this);
            int i1 = readFrameCounter(this) + readLabel(this) + 5;
            leftButton.icon = i1;
            rightButton.icon = i1;
        }

        ArrayUtil.flush(this);
    }

    @Override
    public final void onKeyPressed(int i) {
        for (int i1 = 0; i1 < GameState2.getDialogFields(this).length; i1++) {
            if (CalendarOps.isVisible3(GameState2.getDialogFields(this)[i1])) {
                CalendarOps.setLevel(GameState2.getDialogFields(this)[i1], i);
                break;
            }
        }
    super.onKeyPressed(i);
    }

    @Override
    public final void paint(Painter painter) {
        // background box
        Accessors.applyTo(GameState2.getGameScreen(), painter);
        GuardedAccessors.drawRegion(painter, readCacheEntryHolder(this), readFrameCounter(this),
                readDebugEnabled(this), readLabel(this), -1, true);

        // text lines, centred, 20 px apart
        for (int i = 0; i < readPaused(this).length; i++) {
            Accessors.applyStyle(CalendarOps.getAnchor(), painter, readPaused(this)[i],
                    GameState2.getScreenWidth() / 2, readFrameCounter(this) + 15 + i * 20, 2);
        }

        // entries
        for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
            GameState2.paintField(GameState2.getDialogFields(this)[i], painter);
        }
        super.paint(painter);
    }

    @Override
    public final void activate() {
        if ((ArrayUtil.getCount() == 5 && GameState2.getDialogFields(this).length == 1)
                || (ArrayUtil.getCount() == 3 && GameState2.getDialogFields(this).length == 1)) {
            icon = new Codec();
            readIcon(this).owner = readOwner(this);
            Counter2.getIconField(readIcon(this)).label =
                    ArrayUtil.getIconOf(GameState2.getDialogFields(this)[0]);
            readIcon(this).defaultIcon = ArrayUtil.getDefaultIcon();
            readIcon(this).busy = true;
            Accessors.setLevel(Counter2.getIconField(readIcon(this)), 0);
            CalendarOps.isReady();
        } else {
            width = 0;
            super.activate();
        }
    }

    @Override
    public final void update() {
        GameState2.updateScreen(GameState2.getGameScreen());
        for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
            Accessors.refresh(GameState2.getDialogFields(this)[i]);
        }
    }


    //keyboard input
    @Override
    public final void handleKeys() {

        if (ArrayUtil.getBundle()[2]) {
            width = readWidth(this) - 1;
            if (readWidth(this) < 0) {
                width = GameState2.getDialogFields(this).length - 1;
            }
        } else if (ArrayUtil.getBundle()[8]) {
            width = readWidth(this) + 1;
            if (readWidth(this) > (GameState2.getDialogFields(this).length - 1)) {
                width = 0;
            }
        }

        if (ArrayUtil.getBundle()[2] || ArrayUtil.getBundle()[8]) {
            ArrayUtil.resetBundle();
            for (int i = 0; i < GameState2.getDialogFields(this).length; i++) {
                if (readWidth(this) == i) {
                    GameState2.getDialogFields(this)[i].focused = true;
                    if (!CalendarOps.isReady()) {
                        rightCommand = Accessors.getItemLabel(GameState2.getDialogFields(this)[i]);
                    }
                } else {
                    GameState2.getDialogFields(this)[i].focused = false;
                }
                if (ArrayUtil.isEnabled()
                        && GameState2.isWithin(CalendarOps.getIconField(GameState2.getDialogFields(this)[i]),
                        GameState2.getFieldY(GameState2.getDialogFields(this)[i]),
                        GameState2.getFieldWidth(GameState2.getDialogFields(this)[i]),
                        Clock.getAnchor(GameState2.getDialogFields(this)[i]))) {
                    width = i;
                    break;
                }
            }
        }
        super.handleKeys();
        ArrayUtil.resetBundle();
    }
}
