/*
 * A clickable menu button that keeps a caption, a position and size, an optional button and focus
 * image, and an action id with an optional listener. Each frame tryActivate tests the pointer
 * against the button's box, sets focused while the pointer is held inside, and returns true on a
 * click released inside. The caller then runs performAction, which sends the action id and param
 * to the listener or, if there is none, to Clock.performAction with the world screen. paint draws
 * either the button image with a focus overlay and a centred caption, or a framed bar 76 or 160
 * pixels wide built from the static cap and tile images. The static helpers return a field, image
 * or size, or forward a draw call, only when their guard check holds, and otherwise return null or
 * 0 or draw nothing.
 */
package sprite;

import app.sprite.InputState;
import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class MenuItem {
    // Encoded image paths; each image below decodes its own slice with its own key.
    private static final short[] codeTable = new short[]{2760, 2698, 2694, 2702, 2697, 2734, 2698, 2694, 2688, 2690, 2760, 2693, 2707, 2697, 2775, 2699, 2690, 2689, 2707, 2761, 2711, 2697, 2688, 2612, 2678, 2682, 2674, 2677, 2642, 2678, 2682, 2684, 2686, 2612, 2681, 2671, 2677, 2603, 2678, 2674, 2687, 2613, 2667, 2677, 2684, 1339, 1401, 1397, 1405, 1402, 1373, 1401, 1397, 1395, 1393, 1339, 1398, 1376, 1402, 1316, 1382, 1405, 1395, 1404, 1376, 1338, 1380, 1402, 1395, 327, 261, 265, 257, 262, 289, 261, 265, 271, 269, 327, 266, 284, 262, 345, 260, 269, 270, 284, 326, 280, 262, 271, 1597, 1663, 1651, 1659, 1660, 1627, 1663, 1651, 1653, 1655, 1597, 1648, 1638, 1660, 1571, 1663, 1659, 1654, 1596, 1634, 1660, 1653, 394, 456, 452, 460, 459, 492, 456, 452, 450, 448, 394, 455, 465, 459, 404, 471, 460, 450, 461, 465, 395, 469, 459, 450};
    /**
     * Static fields initialise in source order, so codeTable must stay declared above these image
     * fields, or codeTable() would hand the decoder null while the class loads.
     */
    private static Image barLeft = loadImage(StringDecoder.decodeShortArray(codeTable(), 0, 23, 2791));
    private static Image barMiddle = loadImage(StringDecoder.decodeShortArray(codeTable(), 23, 22, 2587));
    private static Image barRight = loadImage(StringDecoder.decodeShortArray(codeTable(), 45, 24, 1300));
    private static Image focusedBarLeft = loadImage(StringDecoder.decodeShortArray(codeTable(), 69, 23, 360));
    private static Image focusedBarMiddle = loadImage(StringDecoder.decodeShortArray(codeTable(), 92, 22, 1554));
    private static Image focusedBarRight = loadImage(StringDecoder.decodeShortArray(codeTable(), 114, 24, 421));
    /**
     * When null, performAction sends the action to Clock.performAction instead of to a listener.
     */
    private IndexConsumer actionListener;
    /**
     * Horizontal offset of the caption centre inside a wide bar; only setWideBar sets it, to 80.
     */
    private int halfWidth;
    public int left = 0;
    public int top = 0;
    public String secondCaption = ArrayUtil.emptyString();
    public int height;
    public boolean closesPanel;
    public boolean selected;
    public boolean focused;
    public Image buttonImage;
    /**
     * 1 selects the 160-pixel bar and halfWidth caption offset in paint; any other value gives the
     * 76-pixel bar with its caption at x+38.
     */
    private int barType;
    public int actionId;
    public String caption;
    public String[] subCaptions;
    public Object param;
    public boolean playsClickSound;
    public int width;
    public Image focusImage;

    /**
     * Positions the item with actionId 0, so performAction dispatches nothing for it; width and
     * height start from the shared command width and button height.
     */
    public MenuItem(String caption, int left, int top) {
        this.selected = false;
        this.playsClickSound = true;
        this.height = Clock.getButtonHeight();
        this.focused = false;
        this.width = Counter2.getCommandWidth();
        this.caption = caption;
        this.actionId = 0;
        this.left = left;
        this.top = top;
    }

    /**
     * Leaves left and top at 0, so the owner must place the item before it is drawn or hit-tested.
     */
    public MenuItem(String caption, int actionId, Object param) {
        this.selected = false;
        this.playsClickSound = true;
        this.height = Clock.getButtonHeight();
        this.focused = false;
        this.width = Counter2.getCommandWidth();
        this.caption = caption;
        this.actionId = actionId;
        this.param = param;
    }

    /**
     * Ties the action to this listener; performAction passes it actionId and param.
     */
    public MenuItem(String caption, IndexConsumer listener, int actionId, Object param) {
        this.selected = false;
        this.playsClickSound = true;
        this.height = Clock.getButtonHeight();
        this.focused = false;
        this.width = Counter2.getCommandWidth();
        this.caption = caption;
        this.actionId = actionId;
        this.actionListener = listener;
        this.param = param;
    }

    /**
     * Sets the position directly and leaves param null, so the listener receives null as its
     * parameter.
     */
    public MenuItem(String caption, IndexConsumer listener, int actionId, int left, int top) {
        this.selected = false;
        this.playsClickSound = true;
        this.height = Clock.getButtonHeight();
        this.focused = false;
        this.width = Counter2.getCommandWidth();
        this.caption = caption;
        this.actionId = actionId;
        this.actionListener = listener;
        this.param = null;
        this.left = left;
        this.top = top;
    }

    /**
     * Only caption and actionId are set; position stays at 0,0 and there is no listener or param.
     */
    public MenuItem(String caption, int actionId) {
        this.selected = false;
        this.playsClickSound = true;
        this.height = Clock.getButtonHeight();
        this.focused = false;
        this.width = Counter2.getCommandWidth();
        this.caption = caption;
        this.actionId = actionId;
    }

    // Draws a bar of the given width: left cap, repeated 10px middle tiles, a partial tile and a right cap.
    private static void drawFramedBar(Image leftCap, Image middleTile, Image rightCap, int x, int y, int barWidth, Painter painter) {
        // Full tiles start after the 10-pixel left cap and stop while a whole tile still fits
        // before the right cap; for width 76 they land at offsets 10 to 50 and cover pixels 10 to
        // 59.
        for(int offset = 10; offset <= barWidth - 20; offset += 10) {
            drawImage(painter, middleTile, x + offset, y, 0);
        }

        // The remainder fills the gap the whole tiles leave; for width 76 it is 6, so a 6-pixel
        // slice goes at offset 60 and ends where the right cap starts at 66. For width 160 it is 0
        // and tiles reach the cap exactly.
        int rest = barWidth % 10;
        if (rest > 0) {
            // Copies only the leftmost rest pixels of the tile, 24 rows high, and places them just
            // left of the right cap.
            drawRegion(painter, middleTile, 0, 0, rest, 24, 0, x + barWidth - 10 - rest, y, 0);
        }

        // The caps go down last so they sit on top of any tile that overlaps their edge.
        drawImage(painter, leftCap, x, y, 0);
        drawImage(painter, rightCap, x + barWidth - 10, y, 0);
    }

    public static Image focusedBarMiddleImage() {
        return GuardedAccessors.getStatusCode() > 0 ? focusedBarMiddle : null;
    }

    /**
     * Draws only when GameState2.getLevel() is zero or below; otherwise the call does nothing.
     */
    public static void drawImage(Object painter, Object image, int x, int y, int anchor) {
        if (GameState2.getLevel() <= 0) {
            ((Painter)painter).drawImageAt((Image)image, x, y, anchor);
        }

    }

    public static Image focusedBarRightImage() {
        return StringDecoder.hashKey() < 0 ? focusedBarRight : null;
    }

    public static Image focusedBarLeftImage() {
        return CalendarOps.commandGuard() > 0 ? focusedBarLeft : null;
    }

    public static void drawRegion(Object painter, Object image, int srcX, int srcY, int srcWidth, int srcHeight, int transform, int x, int y, int anchor) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((Painter)painter).drawScaledImageRegion((Image)image, srcX, srcY, srcWidth, srcHeight, transform, x, y, anchor);
        }

    }

    public static int halfWidthOf(Object item) {
        return GameState2.getLevel() <= 0 ? ((MenuItem)item).halfWidth : 0;
    }

    public static int barTypeOf(Object item) {
        return StringDecoder.hashKey() < 0 ? ((MenuItem)item).barType : 0;
    }

    public static int imageHeightOf(Object image) {
        return GuardedAccessors.getStatusCode() > 0 ? Painter.getScaledHeight((Image)image) : 0;
    }

    /**
     * Returns null, not a loaded image, unless GameState2.getLevel() is negative.
     */
    public static Image loadImage(Object path) {
        return GameState2.getLevel() < 0 ? ImageLoader.loadImage((String)path) : null;
    }

    public static Image barRightImage() {
        return ArrayUtil.commandGuard() <= 0 ? barRight : null;
    }

    public static short[] codeTable() {
        return StringDecoder.hashKey() <= 0 ? codeTable : null;
    }

    public static Image barMiddleImage() {
        return GameState2.getLevel() < 0 ? barMiddle : null;
    }

    public static IndexConsumer listenerOf(Object item) {
        return ArrayUtil.commandGuard() < 0 ? ((MenuItem)item).actionListener : null;
    }

    /**
     * Draws nothing unless GameState.mode() is positive.
     */
    public static void drawFramed(Object leftCap, Object middleTile, Object rightCap, int x, int y, int barWidth, Object painter) {
        if (GameState.mode() > 0) {
            drawFramedBar((Image)leftCap, (Image)middleTile, (Image)rightCap, x, y, barWidth, (Painter)painter);
        }

    }

    public static Image barLeftImage() {
        return ArrayUtil.commandGuard() <= 0 ? barLeft : null;
    }

    public static int imageWidthOf(Object image) {
        return ArrayUtil.commandGuard() < 0 ? Painter.getScaledWidth((Image)image) : 0;
    }

    /**
     * Resets the pointer first, then dispatches only when the action id is above zero; an id of 0,
     * as from the position-only constructor, makes this a no-op.
     */
    public final void performAction() {
        GameState2.resetPointer();
        if (ArrayUtil.playsClickSound(this) && (GameState.getCommandCaption(this) != null && !GameState.equalsValue(GameState.getCommandCaption(this), ArrayUtil.emptyString()) && !GameState.equalsValue(GameState.getCommandCaption(this), ArrayUtil.emptyString()) || CalendarOps.getCommandImage(this) != null)) {
            ArrayUtil.noOp();
        }

        if (GameState.getCommandActionId(this) > 0) {
            // A listener on the item takes priority; Clock.performAction with the world screen is
            // the fallback route.
            if (listenerOf(this) != null) {
                ArrayUtil.performAction(listenerOf(this), GameState.getCommandActionId(this), Clock.getCommandParam(this));
            } else {
                Clock.performAction(GameState2.getWorldScreen(), GameState.getCommandActionId(this), Clock.getCommandParam(this));
            }
        }

    }

    /**
     * Image buttons draw the image, then a focus overlay, then the caption; buttons without an
     * image draw a framed bar when the caption is not the shared empty string, then the caption.
     */
    public final void paint(Painter painter) {
        if (CalendarOps.getCommandImage(this) != null) {
            Painter target = painter;
            drawImage(target, CalendarOps.getCommandImage(this), GuardedAccessors.getCommandX(this), GameState.getCommandY(this), 0);
            if (GameState2.isCommandFocused(this)) {
                // Without a custom focus image the shared flare image marks focus.
                if (ArrayUtil.getFocusImage(this) == null) {
                    int x;
                    Image image;
                    // Items that close their panel get the flare centred on the point 8 pixels
                    // right of and below the item's corner.
                    if (GameState2.closesPanel(this)) {
                        target = painter;
                        drawImage(target, CalendarOps.getFlareImage(), GuardedAccessors.getCommandX(this) + 8, GameState.getCommandY(this) + 8, Graphics.HCENTER | Graphics.VCENTER);
                    } else {
                        target = painter;
                        image = CalendarOps.getFlareImage();
                        x = GuardedAccessors.getCommandX(this);
                        int shift;
                        // The wide button image takes the flare 10 pixels further left than other
                        // images.
                        if (ArrayUtil.areEqual(CalendarOps.getCommandImage(this), GameState2.wideButtonImage())) {
                            shift = 10;
                        } else {
                            shift = 0;
                        }

                        drawImage(target, image, x - shift, GameState.getCommandY(this), 0);
                    }
                } else {
                    target = painter;
                    Image image = ArrayUtil.getFocusImage(this);
                    int x = GuardedAccessors.getCommandX(this);
                    drawImage(target, image, x, GameState.getCommandY(this), 0);
                }
            }

            // The caption is centred horizontally on the image and drawn 5 pixels above its
            // vertical middle; the font changes with focus.
            if (GameState.getCommandCaption(this) != ArrayUtil.emptyString() && GameState.getCommandCaption(this) != null) {
                if (!GameState2.isCommandFocused(this)) {
                    InputState font = Counter2.getBoldBrownFont();
                    String text = GameState.getCommandCaption(this);
                    int x = GuardedAccessors.getCommandX(this);
                    GameState.drawText(font, target, text, imageWidthOf(CalendarOps.getCommandImage(this)) / 2 + x, GameState.getCommandY(this) + imageHeightOf(CalendarOps.getCommandImage(this)) / 2 - 5, 2);
                } else {
                    InputState font = CalendarOps.getBoldFocusedFont();
                    String text = GameState.getCommandCaption(this);
                    int x = GuardedAccessors.getCommandX(this);
                    GameState.drawText(font, target, text, imageWidthOf(CalendarOps.getCommandImage(this)) / 2 + x, GameState.getCommandY(this) + imageHeightOf(CalendarOps.getCommandImage(this)) / 2 - 5, 2);
                }
            }
        } else {
            // This compares references with the shared empty string, so a caption equal to it but
            // held in another string object still gets a bar.
            if (GameState.getCommandCaption(this) != ArrayUtil.emptyString()) {
                // Bar width follows barType: 160 after setWideBar, else 76; the focused state
                // swaps in the focused cap and tile images.
                if (barTypeOf(this) == 1) {
                    if (!GameState2.isCommandFocused(this)) {
                        drawFramed(barLeftImage(), barMiddleImage(), barRightImage(), GuardedAccessors.getCommandX(this), GameState.getCommandY(this), 160, painter);
                    } else {
                        drawFramed(focusedBarLeftImage(), focusedBarMiddleImage(), focusedBarRightImage(), GuardedAccessors.getCommandX(this), GameState.getCommandY(this), 160, painter);
                    }
                } else if (!GameState2.isCommandFocused(this)) {
                    drawFramed(barLeftImage(), barMiddleImage(), barRightImage(), GuardedAccessors.getCommandX(this), GameState.getCommandY(this), 76, painter);
                } else {
                    drawFramed(focusedBarLeftImage(), focusedBarMiddleImage(), focusedBarRightImage(), GuardedAccessors.getCommandX(this), GameState.getCommandY(this), 76, painter);
                }
            }

            // Caption x is the bar centre: x+80 for a wide bar via halfWidth, or x+38, half of the
            // 76-pixel bar.
            int textX;
            if (barTypeOf(this) == 1) {
                textX = GuardedAccessors.getCommandX(this) + halfWidthOf(this);
            } else {
                textX = GuardedAccessors.getCommandX(this) + 38;
            }

            if (!GameState2.isCommandFocused(this)) {
                GameState.drawText(Counter2.getBoldBrownFont(), painter, GameState.getCommandCaption(this), textX, GameState.getCommandY(this) + 7, 2);
            } else {
                GameState.drawText(CalendarOps.getBoldFocusedFont(), painter, GameState.getCommandCaption(this), textX, GameState.getCommandY(this) + 7, 2);
            }
        }

    }

    /**
     * Keeps barType, width and halfWidth in step, so the drawn 160-pixel bar, its centred caption
     * and the hit box read through getCommandWidth all agree.
     */
    public final void setWideBar() {
        this.barType = 1;
        this.width = 160;
        this.halfWidth = 80;
    }

    /**
     * Returns true only in the frame where a click is released inside the item's box; the caller
     * decides whether to call performAction.
     */
    public final boolean tryActivate() {
        boolean activated = false;
        // Cleared on every call, so focus lasts only while the pointer is held down inside the box
        // and drops as soon as it leaves or lifts.
        this.focused = false;
        if (GameState2.isPointerWithin(GuardedAccessors.getCommandX(this), GameState.getCommandY(this), ArrayUtil.getCommandWidth(this), ArrayUtil.getCommandHeight(this))) {
            if (Counter2.isPointerDown()) {
                this.focused = true;
            }

            // Activation needs both a just-released pointer and a click, both read while the
            // pointer is inside the box.
            if (ArrayUtil.isPointerJustReleased()) {
                if (GameState.isPointerClick()) {
                    activated = true;
                }
            }
        }

        return activated;
    }
}
