/*
 * Runs a ball-picking screen where balls circle on a precomputed orbit, the player drops some of
 * them to the ground by tapping them or pressing keys 1 to 7, and then confirms to launch the rest
 * upward and ask Gateway.crackBall for results. Tickets are spent first; each ball beyond the
 * ticket count costs price in coins or gems. start seeds the orbit points, balls and counters and
 * activates the screen. update then runs a state machine once per tick: 0 orbit, 1 picking, 2
 * launch and wait, 3 reveal animation, 4 and 5 send balls to the player while the result panel
 * slides in. setResults must be called to move from state 2 to 3, and paint draws everything from
 * the same fields.
 */
package game;

import app.sprite.BaseScreen;
import app.sprite.Effect;
import sprite.IndexConsumer;
import app.sprite.ImageStrip;
import sprite.ImageLoader;
import sprite.Painter;
import core.Access;
import core.util.Shared;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Hub;
import main.Support;
import main.StringDecoder;

public final class GameScreen2
extends BaseScreen
implements IndexConsumer {
    /**
     * Assigned by getInstance when Shared reports no screen yet; getInstance returns Shared's
     * value, not this field.
     */
    public static GameScreen2 instance;
    /**
     * Shared top edge of both on-screen buttons, 41 px above the screen bottom; buttonX holds
     * their left edges.
     */
    private static int buttonY;
    /**
     * Index 0 is the confirm/replay button at x 16 and index 1 is the close button 40 px from the
     * right edge; handleKeys passes the index to pressButton.
     */
    private static int[] buttonX;
    /**
     * Tiled in a row to the left of the player while showSprites is set.
     */
    private static ImageStrip smallSprite;
    /**
     * Drawn once just left of the player while showSprites is set, using the same frame as
     * smallSprite.
     */
    private static ImageStrip largeSprite;
    private static Image closeButtonImage;
    private static Image replayButtonImage;
    /**
     * Read only through StringDecoder.decodeShortArray by offset, count and key: slices 0 to 51
     * give loadImage names, 52 to 54 text pieces, and 55 to 80 the paint and update log prefixes.
     */
    private static final short[] codeTable = {1012, 958, 1012, 958, 900, 1002, 1013, 939, 949, 956, 655, 709, 655, 709, 767, 656, 654, 720, 718, 711, 1546, 1600, 1546, 1600, 1658, 1559, 1547, 1621, 1611, 1602, 812, 870, 812, 877, 886, 887, 817, 813, 883, 877, 868, 1582, 1636, 1582, 1647, 1652, 1653, 1586, 1583, 1649, 1647, 1638, 1626, 880, 438, 2722, 2815, 2798, 2790, 2785, 2811, 2722, 2722, 2785, 2810, 2787, 2787, 2741, 2735, 2729, 2801, 2804, 2784, 2729, 2729, 2794, 2801, 2792, 2792, 2750, 2724};
    /**
     * Orbiting continues until this time, set roughly 1 to 2 s after start; after it, state 0
     * turns into 1.
     */
    private long orbitEndTime;
    /**
     * Earliest time at which state 2 may send the result request; set by pressButton 2 to 3 s
     * ahead.
     */
    private long resultDelayEnd;
    /**
     * True from the end of the player animation in state 2 until the reveal finishes in state 3.
     */
    private boolean showSprites;
    private boolean anyLanded;
    private Item[] balls;
    /**
     * Keeps the state-2 result request to a single call per round.
     */
    private boolean resultRequested;
    private short ticketItemId;
    /**
     * Player animation frames for state 2; the index stops on the last entry, 20.
     */
    private byte[] playerFrames;
    /**
     * Strip frames: state 2 loops entries 0 to 5 (frames 0 and 1), and state 3 plays entries 6 to
     * 11 (frames 2 and 3).
     */
    private byte[] spriteFrames;
    /**
     * 0 orbit, 1 picking, 2 launched and waiting, 3 revealing, 4 send balls to the player, 5 panel
     * and balls moving.
     */
    private byte state = 0;
    /**
     * 0 means coins; any other value means gems, both for the balance check and the cost icon.
     */
    private byte currency;
    private int orbitRadius;
    private int orbitCenterX;
    private int orbitCenterY;
    private int angle;
    private int angleStep;
    /**
     * Number of precomputed orbit points; ball orbit indexes wrap back to 0 at this value.
     */
    private int pointCount;
    /**
     * Ground line for dropped balls, 10 px above the player's y; each drop adds a small random
     * jitter.
     */
    private int groundBaseY;
    /**
     * -1 until a ball is picked; it is then the last ball picked.
     */
    private int selectedIndex;
    /**
     * Index of the last button pressed, or -1; paint draws the focus image over it.
     */
    private int pressedButton;
    /**
     * Quantity of the ticket item in the inventory, refreshed every tick; only this many landed
     * balls are free.
     */
    private int ticketCount;
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    private int price;
    /**
     * price times extraCount, recomputed at the start of every update.
     */
    private int totalCost;
    private int playerFrameIndex = 0;
    private int spriteFrameIndex = 0;
    private int spriteFrame;
    /**
     * Grows by 1 each state-5 tick, so the panel slides faster the longer it moves.
     */
    private int panelSpeed;
    /**
     * offsetX and offsetY hold unsigned distances from the orbit center; pointX and pointY hold
     * the signed screen points that balls snap to.
     */
    private int[] offsetX;
    private int[] offsetY;
    private int[] pointX;
    private int[] pointY;
    /**
     * Item ids passed to setResults, handed in order to landed, unrevealed balls in state 3 and
     * drawn on the panel.
     */
    private short[] results;

    /**
     * Loads images once and sets fixed layout; per-round values are set by start.
     */
    public GameScreen2() {
        playerFrames = new byte[]{19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 20};
        spriteFrames = new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        int[] positions = new int[2];
        buttonX = positions;
        positions[0] = 16;
        // Both buttons share this y, 41 px above the bottom, so the 36 px hit box ends 5 px above
        // the edge.
        buttonY = Shared.getScreenHeight() - 41;
        getButtonX()[1] = Relay.getScreenWidth() - 40;
        // Each strip is cut from the named image into frames of the given width and height (30 by
        // 30 here, 68 by 65 next).
        smallSprite = new ImageStrip(loadImage(StringDecoder.decodeShortArray(getCodeTable(), 0, 10, 987)), 30, 30);
        largeSprite = new ImageStrip(loadImage(StringDecoder.decodeShortArray(getCodeTable(), 10, 10, 672)), 68, 65);
        new ImageStrip(loadImage(StringDecoder.decodeShortArray(getCodeTable(), 20, 10, 1573)), 66, 70);
        replayButtonImage = loadImage(StringDecoder.decodeShortArray(getCodeTable(), 30, 11, 771));
        closeButtonImage = loadImage(StringDecoder.decodeShortArray(getCodeTable(), 41, 11, 1537));
        panelWidth = 230;
        // Centers the 230 px panel horizontally on Link.getCenterX().
        panelX = Link.getCenterX() - getPanelWidth(this) / 2;
        panelHeight = 40;
        // Starts the panel one full height above the screen top so state 5 can slide it in.
        panelY = -getPanelHeight(this);
    }

    /**
     * Like every static get/call helper below, returns the field or calls the method only when its
     * guard check passes, and otherwise yields null, 0 or false (or does nothing).
     */
    public static ImageStrip getLargeSprite() {
        ImageStrip sprite;
        if (Hub.guard() > 0) {
            sprite = largeSprite;
        } else {
            sprite = null;
        }
        return sprite;
    }

    public static byte[] getSpriteFrames(Object o) {
        byte[] frames;
        if (Relay.guard() <= 0) {
            frames = ((GameScreen2) o).spriteFrames;
        } else {
            frames = null;
        }
        return frames;
    }

    public static void callPressButton(Object o, int button) {
        if (Support.guard() < 0) {
            ((GameScreen2) o).pressButton(button);
        }
    }

    public static int getGroundBaseY(Object o) {
        int value;
        if (Support.guard() <= 0) {
            value = ((GameScreen2) o).groundBaseY;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Creates a screen only while Shared reports none, then returns Shared's screen.
     */
    public static GameScreen2 getInstance() {
        if (Shared.getGameScreen2() == null) {
            instance = new GameScreen2();
        }
        return Shared.getGameScreen2();
    }

    /**
     * Drops ball index to the ground unless it has already landed. When every ticket is already
     * used by landed balls and the chosen balance cannot cover totalCost plus one more price, a
     * message is shown instead. Picking a ball that is falling but not yet landed just rerolls its
     * ground line.
     */
    private void pickBall(int index) {
        if (!Access.isBallLanded(getBalls(this)[index])) {
            Bridge.playSound();
            long balance;
            // Currency 0 checks coins; any other value checks gems.
            if (getCurrency(this) == 0) {
                balance = Gateway.getCoins(Hub.getPlayer());
            } else {
                balance = Bridge.getGems(Hub.getPlayer());
            }
            // Example: 2 tickets, 3 landed balls, price 50: freeCount is 2, totalCost is 50, so
            // the pick needs a balance of at least 100.
            if (callFreeCount(this) >= getTicketCount(this)
                    && balance < getTotalCost(this) + getPrice(this)) {
                // Message is the not-enough text, a decoded separator and the currency name.
                StringBuilder builder = Gateway.append(Gateway.append(new StringBuilder(),
                        Gateway.getNotEnoughText()), StringDecoder.decodeShortArray(getCodeTable(), 52, 1, 1658));
                String currencyName;
                if (getCurrency(this) == 0) {
                    currencyName = Gateway.getCoinName();
                } else {
                    currencyName = Access.getGemName();
                }
                String message = Access.asString(Gateway.append(builder, currencyName));
                Link.showMessage(Hub.messageBox(), message, 0);
            } else {
                selectedIndex = index;
                // Setting groundY away from the -999 marker is what lets update start this ball's
                // fall in state 1.
                getBalls(this)[getSelectedIndex(this)].groundY = getGroundBaseY(this) + Shared.randomInt(-3, 3);
            }
        }
    }

    /**
     * Counts landed balls but never more than ticketCount, giving the number of balls paid by
     * tickets.
     */
    private byte freeCount() {
        byte count = 0;
        for (int i = 0; i < getBalls(this).length; ++i) {
            if (Access.isBallLanded(getBalls(this)[i])) {
                ++count;
            }
        }
        if (count > getTicketCount(this)) {
            count = (byte) getTicketCount(this);
        }
        return count;
    }

    /**
     * Button 0 launches the round while picking, or requests a replay once the result panel has
     * settled; any other button closes this screen and returns to the game screen.
     */
    private void pressButton(int button) {
        pressedButton = button;
        if (button == 0) {
            // Launch only when at least one ball has landed; with none, the press is only recorded
            // in pressedButton.
            if (getState(this) < 2) {
                if (callFreeCount(this) + callExtraCount(this) > 0) {
                    state = 2;
                    Bridge.playSound();
                    Bridge.play(Hub.getPlayer(), Bridge.getSoundIds()[13], 0);
                    // Results are requested no earlier than this time, 2 to 3 s from now.
                    resultDelayEnd = Bridge.now() + Shared.randomInt(2000, 3000);
                }
            } else if (getPanelY(this) == Gateway.getScreenHeight() / 3) {
                // Same request as the state-2 call, but with the currency as the first byte and 0
                // as the count.
                Gateway.crackBall(Gateway.getService(), getCurrency(this), (byte) 0);
            }
        } else {
            // Clears the flag that activate set, so the game screen is no longer marked covered.
            Relay.getGameScreen().covered = false;
            Bridge.activateScreen(Relay.getGameScreen());
        }
    }

    /**
     * Landed balls beyond the free ones, floored at 0. Example: 5 landed, 2 tickets gives 5 - 2 =
     * 3; with 0 landed and 2 tickets, freeCount is 0 and the result is 0.
     */
    private byte extraCount() {
        byte landed = 0;
        for (int i = 0; i < getBalls(this).length; ++i) {
            if (Access.isBallLanded(getBalls(this)[i])) {
                ++landed;
            }
        }
        byte extra = (byte) (landed - callFreeCount(this));
        return extra <= 0 ? 0 : extra;
    }

    /**
     * Takes the quantity from the first inventory slot whose item template matches ticketItemId.
     * If no slot matches, ticketCount keeps its previous value; start sets it to 0 first.
     */
    private void updateTicketCount() {
        for (int i = 0; i < Relay.getInventory(Hub.getPlayer()).length; i++) {
            if (Relay.getInventory(Hub.getPlayer())[i] != null
                    && Shared.getItemTemplateId(Shared.getItemTemplate(Relay.getInventory(Hub.getPlayer())[i])) == getTicketItemId(this)) {
                ticketCount = Hub.getItemQuantity(Relay.getInventory(Hub.getPlayer())[i]);
                break;
            }
        }
    }

    public static int getAngleStep(Object o) {
        int value;
        if (Gateway.guard() >= 0) {
            value = ((GameScreen2) o).angleStep;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Source of every decoded name and message in this class.
     */
    public static short[] getCodeTable() {
        short[] table;
        if (Shared.guard() >= 0) {
            table = GameScreen2.codeTable;
        } else {
            table = null;
        }
        return table;
    }

    public static long getResultDelayEnd(Object o) {
        long value;
        if (Bridge.guard() <= 0) {
            value = ((GameScreen2) o).resultDelayEnd;
        } else {
            value = 0L;
        }
        return value;
    }

    public static int[] getPointY(Object o) {
        int[] values;
        if (Gateway.guard() > 0) {
            values = ((GameScreen2) o).pointY;
        } else {
            values = null;
        }
        return values;
    }

    public static int getPressedButton(Object o) {
        int value;
        if (Relay.guard() <= 0) {
            value = ((GameScreen2) o).pressedButton;
        } else {
            value = 0;
        }
        return value;
    }

    public static byte[] getPlayerFrames(Object o) {
        byte[] frames;
        if (Relay.guard() < 0) {
            frames = ((GameScreen2) o).playerFrames;
        } else {
            frames = null;
        }
        return frames;
    }

    public static byte callExtraCount(Object o) {
        byte value;
        if (Hub.guard() > 0) {
            value = ((GameScreen2) o).extraCount();
        } else {
            value = 0;
        }
        return value;
    }

    public static void callUpdateTicketCount(Object o) {
        if (Bridge.guard() < 0) {
            ((GameScreen2) o).updateTicketCount();
        }
    }

    public static int getPanelSpeed(Object o) {
        int value;
        if (Link.guard() < 0) {
            value = ((GameScreen2) o).panelSpeed;
        } else {
            value = 0;
        }
        return value;
    }

    public static Image getReplayButtonImage() {
        Image image;
        if (Shared.guard() > 0) {
            image = replayButtonImage;
        } else {
            image = null;
        }
        return image;
    }

    public static byte getCurrency(Object o) {
        byte value;
        if (Relay.guard() < 0) {
            value = ((GameScreen2) o).currency;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getOrbitCenterX(Object o) {
        int value;
        if (Shared.guard() >= 0) {
            value = ((GameScreen2) o).orbitCenterX;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getPanelX(Object o) {
        int value;
        if (Support.guard() <= 0) {
            value = ((GameScreen2) o).panelX;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getOrbitCenterY(Object o) {
        int value;
        if (Relay.guard() <= 0) {
            value = ((GameScreen2) o).orbitCenterY;
        } else {
            value = 0;
        }
        return value;
    }

    public static short[] getResults(Object o) {
        short[] values;
        if (Relay.guard() < 0) {
            values = ((GameScreen2) o).results;
        } else {
            values = null;
        }
        return values;
    }

    public static int getOrbitRadius(Object o) {
        int value;
        if (Relay.guard() <= 0) {
            value = ((GameScreen2) o).orbitRadius;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getSpriteFrameIndex(Object o) {
        int value;
        if (Bridge.guard() <= 0) {
            value = ((GameScreen2) o).spriteFrameIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static ImageStrip getSmallSprite() {
        ImageStrip sprite;
        if (Shared.guard() >= 0) {
            sprite = smallSprite;
        } else {
            sprite = null;
        }
        return sprite;
    }

    public static int getSpriteFrame(Object o) {
        int value;
        if (Hub.guard() > 0) {
            value = ((GameScreen2) o).spriteFrame;
        } else {
            value = 0;
        }
        return value;
    }

    public static boolean isAnyLanded(Object o) {
        boolean value;
        if (Shared.guard() > 0) {
            value = ((GameScreen2) o).anyLanded;
        } else {
            value = false;
        }
        return value;
    }

    public static int getPanelHeight(Object o) {
        int value;
        if (Link.guard() <= 0) {
            value = ((GameScreen2) o).panelHeight;
        } else {
            value = 0;
        }
        return value;
    }

    public static int[] getPointX(Object o) {
        int[] values;
        if (Shared.guard() > 0) {
            values = ((GameScreen2) o).pointX;
        } else {
            values = null;
        }
        return values;
    }

    public static int[] getButtonX() {
        int[] values;
        if (Link.guard() <= 0) {
            values = buttonX;
        } else {
            values = null;
        }
        return values;
    }

    public static boolean isResultRequested(Object o) {
        boolean value;
        if (Support.guard() < 0) {
            value = ((GameScreen2) o).resultRequested;
        } else {
            value = false;
        }
        return value;
    }

    public static void callPickBall(Object o, int index) {
        if (Bridge.guard() <= 0) {
            ((GameScreen2) o).pickBall(index);
        }
    }

    public static int getButtonY() {
        int value;
        if (Shared.guard() >= 0) {
            value = buttonY;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Used both for cost checks and for the count sent with the result request.
     */
    public static byte callFreeCount(Object o) {
        byte value;
        if (Bridge.guard() <= 0) {
            value = ((GameScreen2) o).freeCount();
        } else {
            value = 0;
        }
        return value;
    }

    public static byte getState(Object o) {
        byte value;
        if (Relay.guard() <= 0) {
            value = ((GameScreen2) o).state;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * name must be a String; it is cast before loading.
     */
    public static Image loadImage(Object name) {
        Image image;
        if (Relay.guard() <= 0) {
            image = ImageLoader.loadImage((String) name);
        } else {
            image = null;
        }
        return image;
    }

    public static int[] getOffsetX(Object o) {
        int[] values;
        if (Hub.guard() > 0) {
            values = ((GameScreen2) o).offsetX;
        } else {
            values = null;
        }
        return values;
    }

    public static Image getCloseButtonImage() {
        Image image;
        if (Bridge.guard() <= 0) {
            image = closeButtonImage;
        } else {
            image = null;
        }
        return image;
    }

    public static int getTotalCost(Object o) {
        int value;
        if (Link.guard() <= 0) {
            value = ((GameScreen2) o).totalCost;
        } else {
            value = 0;
        }
        return value;
    }

    public static long getOrbitEndTime(Object o) {
        long value;
        if (Link.guard() <= 0) {
            value = ((GameScreen2) o).orbitEndTime;
        } else {
            value = 0L;
        }
        return value;
    }

    public static int getPanelY(Object o) {
        int value;
        if (Bridge.guard() <= 0) {
            value = ((GameScreen2) o).panelY;
        } else {
            value = 0;
        }
        return value;
    }

    public static boolean isShowSprites(Object o) {
        boolean value;
        if (Support.guard() <= 0) {
            value = ((GameScreen2) o).showSprites;
        } else {
            value = false;
        }
        return value;
    }

    public static int getPrice(Object o) {
        int value;
        if (Bridge.guard() <= 0) {
            value = ((GameScreen2) o).price;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * g must be a Painter and image an Image.
     */
    public static void drawImage(Object g, Object image, int x, int y, int anchor) {
        if (Link.guard() < 0) {
            ((Painter) g).drawImageAt((Image) image, x, y, anchor);
        }
    }

    public static int getAngle(Object o) {
        int value;
        if (Bridge.guard() <= 0) {
            value = ((GameScreen2) o).angle;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getPointCount(Object o) {
        int value;
        if (Relay.guard() <= 0) {
            value = ((GameScreen2) o).pointCount;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getTicketCount(Object o) {
        int value;
        if (Hub.guard() > 0) {
            value = ((GameScreen2) o).ticketCount;
        } else {
            value = 0;
        }
        return value;
    }

    public static Item[] getBalls(Object o) {
        Item[] items;
        if (Support.guard() <= 0) {
            items = ((GameScreen2) o).balls;
        } else {
            items = null;
        }
        return items;
    }

    public static int getSelectedIndex(Object o) {
        int value;
        if (Relay.guard() < 0) {
            value = ((GameScreen2) o).selectedIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static int[] getOffsetY(Object o) {
        int[] values;
        if (Relay.guard() <= 0) {
            values = ((GameScreen2) o).offsetY;
        } else {
            values = null;
        }
        return values;
    }

    public static int getPlayerFrameIndex(Object o) {
        int value;
        if (Hub.guard() > 0) {
            value = ((GameScreen2) o).playerFrameIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static short getTicketItemId(Object o) {
        short value;
        if (Relay.guard() < 0) {
            value = ((GameScreen2) o).ticketItemId;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getPanelWidth(Object o) {
        int value;
        if (Bridge.guard() <= 0) {
            value = ((GameScreen2) o).panelWidth;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Ignores every callback it receives.
     */
    @Override
    public final void accept(final int id, final Object param) {
    }

    /**
     * Stores the result ids and moves to state 3, even if called from another state.
     */
    public final void setResults(short[] values) {
        state = 3;
        results = values;
    }

    /**
     * Sets up a new round and activates this screen; an empty ids array leaves everything
     * unchanged and the screen inactive. currency, price and ticketItemId apply to every pick in
     * the round.
     */
    public final void start(short[] ids, byte currency, int price, short ticketItemId) {
        if (ids.length > 0) {
            groundBaseY = Link.getPlayerY(Hub.getPlayer()) - 10;
            // Example: screen height 240 gives 240/3 + 10 = 90, which the cap below cuts to 50.
            orbitRadius = Gateway.getScreenHeight() / 3 + 10;
            if (getOrbitRadius(this) > 50) {
                orbitRadius = 50;
            }
            // The orbit center x is fixed at 360 regardless of screen width.
            orbitCenterX = 360;
            GlobalState.centerX = Link.getViewWidth() / 2;
            // Orbit center y follows the camera, so the orbit is placed a third of the way down
            // the visible screen plus 30 px.
            orbitCenterY = Shared.getCameraY() + Gateway.getScreenHeight() / 3 + 30;
            pointCount = 175;
            angle = 0;
            // Integer division: 360 / 175 = 2, so the points cover angles 0, 2, ..., 348 and leave
            // a 12-degree gap before wrapping.
            angleStep = 360 / getPointCount(this);
            offsetX = new int[getPointCount(this)];
            offsetY = new int[getPointCount(this)];
            pointX = new int[getPointCount(this)];
            pointY = new int[getPointCount(this)];
            // When Hub.flag() is true the loop is skipped and all four point arrays stay zero.
            if (!Hub.flag()) {
                // Precompute the orbit points, one per angle step, quadrant by quadrant.
                for (int i = 0; i < getOffsetY(this).length; i++) {
                    // Offsets are the absolute radius times sine or cosine divided by 1024; the
                    // quadrant test below chooses their signs.
                    getOffsetY(this)[i] = Hub.abs(getOrbitRadius(this) * Shared.sin(getAngle(this)) / 1024);
                    getOffsetX(this)[i] = Hub.abs(getOrbitRadius(this) * Relay.cos(getAngle(this)) / 1024);
                    // Screen y grows downward, so angles below 180 subtract the y offset to place
                    // points above the center. Example at angle 120 with radius 50: points go left
                    // of and above the center.
                    if (getAngle(this) < 90) {
                        getPointX(this)[i] = getOrbitCenterX(this) + getOffsetX(this)[i];
                        getPointY(this)[i] = getOrbitCenterY(this) - getOffsetY(this)[i];
                    } else if (getAngle(this) >= 90 && getAngle(this) < 180) {
                        getPointX(this)[i] = getOrbitCenterX(this) - getOffsetX(this)[i];
                        getPointY(this)[i] = getOrbitCenterY(this) - getOffsetY(this)[i];
                    } else if (getAngle(this) >= 180 && getAngle(this) < 270) {
                        getPointX(this)[i] = getOrbitCenterX(this) - getOffsetX(this)[i];
                        getPointY(this)[i] = getOrbitCenterY(this) + getOffsetY(this)[i];
                    } else {
                        getPointX(this)[i] = getOrbitCenterX(this) + getOffsetX(this)[i];
                        getPointY(this)[i] = getOrbitCenterY(this) + getOffsetY(this)[i];
                    }
                    angle = getAngle(this) + getAngleStep(this);
                }
            }
            balls = new Item[ids.length];
            for (int i = 0; i < getBalls(this).length; i++) {
                getBalls(this)[i] = new Item();
                getBalls(this)[i].id = ids[i];
                // Spaces balls 25 points apart along the orbit; the seventh ball starts at index
                // 150 of 175.
                getBalls(this)[i].orbitIndex = i * 25;
                // -999 marks a ball not yet picked; update skips falling until pickBall replaces
                // it.
                getBalls(this)[i].groundY = -999;
                getBalls(this)[i].speedX = Shared.randomInt(2, 5);
                // Multiplies speedX in state 2, so a 0 here makes the ball rise straight up.
                getBalls(this)[i].direction = Shared.randomInt(-1, 2);
                Item ball = getBalls(this)[i];
                ball.motion = new Motion();
                // Trail fields are set per ball here; the -1 coordinates stay as set in this
                // method.
                Link.getBallMotion(ball).offset = Shared.randomInt(-999, -800);
                Link.getBallMotion(ball).startX = -1;
                Link.getBallMotion(ball).startY = -1;
                Link.getBallMotion(ball).endX = -1;
                Link.getBallMotion(ball).endY = -1;
                Link.getBallMotion(ball).color = Bridge.defaultColor();
                Motion motion = Link.getBallMotion(ball);
                Link.getBallMotion(ball).width = 20;
                motion.height = 20;
            }
            anyLanded = false;
            showSprites = false;
            resultRequested = false;
            // Orbiting phase length, roughly 1 to 2 s from now.
            orbitEndTime = Bridge.now() + Shared.randomInt(1000, 2000);
            state = 0;
            selectedIndex = -1;
            pressedButton = -1;
            this.currency = currency;
            this.price = price;
            totalCost = 0;
            // Places the player at a fixed spot (470, 408) and switches its view mode and layer
            // for this screen.
            Shared.placePlayer(Hub.getPlayer(), 470, 408, 1);
            Hub.getPlayer().viewMode = 2;
            Hub.getPlayer().viewLayer = 1;
            playerFrameIndex = 0;
            spriteFrameIndex = 0;
            spriteFrame = 0;
            panelSpeed = 0;
            // Hides the result panel again for a new round.
            panelY = -getPanelHeight(this);
            this.ticketItemId = ticketItemId;
            ticketCount = 0;
            // Refreshes tickets right away so the first frame shows the current count.
            callUpdateTicketCount(this);
            Bridge.activateScreen(this);
            Bridge.playSound();
        }
    }

    /**
     * Draws the game screen underneath, then world-space balls and strips, then screen-space bars,
     * buttons and the result panel. Any exception is logged with a decoded prefix instead of being
     * thrown.
     */
    @Override
    public final void paint(final Painter g) {
        try {
            Shared.paintScreen(Relay.getGameScreen(), g);
            // Shifts by the camera and scroll so ball and player world coordinates land on screen;
            // resetTranslation below undoes it before the HUD.
            Gateway.translate(g, -Access.getCameraX(), -Shared.getCameraY());
            Gateway.translate(g, 0, Shared.getScrollY());
            for (int i = 0; i < getBalls(this).length; ++i) {
                // A ball gets a shadow only within 20 px above its ground line, so orbiting and
                // rising balls draw none.
                if (Access.isBallVisible(getBalls(this)[i]) && Access.getBallY(getBalls(this)[i]) > Hub.getBallGroundY(getBalls(this)[i]) - 20) {
                    drawImage(g, Hub.getShadowImage(), Gateway.getBallX(getBalls(this)[i]), Hub.getBallGroundY(getBalls(this)[i]) + 7, Graphics.HCENTER | Graphics.VCENTER);
                }
            }
            for (int i = 0; i < getBalls(this).length; ++i) {
                if (Access.isBallVisible(getBalls(this)[i])) {
                    Relay.drawIcon(g, Bridge.getBallId(getBalls(this)[i]), Gateway.getBallX(getBalls(this)[i]), Access.getBallY(getBalls(this)[i]), 0, Graphics.HCENTER | Graphics.VCENTER);
                }
            }
            if (isShowSprites(this)) {
                if (getSmallSprite() != null) {
                    final int playerX = Gateway.getPlayerX(Hub.getPlayer());
                    final int frameWidth = Access.getStripFrameWidth(getSmallSprite());
                    // Tiles enough copies to cover the screen width, each shifted one pixel less
                    // than a frame width to the left. Example: width 240, frames 30 wide gives
                    // 240/30 + 1 = 9 copies, 29 px apart.
                    for (int j = 0; j < Relay.getScreenWidth() / Access.getStripFrameWidth(getSmallSprite()) + 1; ++j) {
                        Access.drawStripFrame(getSmallSprite(), getSpriteFrame(this), playerX - frameWidth - 28 - (Access.getStripFrameWidth(getSmallSprite()) - 1) * j, Link.getPlayerY(Hub.getPlayer()) - Shared.getStripFrameHeight(getSmallSprite()) / 2 - 12 + 2, 0, 0, g);
                    }
                }
                if (getLargeSprite() != null) {
                    final int playerX = Gateway.getPlayerX(Hub.getPlayer());
                    final int frameWidth = Access.getStripFrameWidth(getLargeSprite());
                    // The large strip sits 15 px left of the player's x minus its frame width,
                    // centered 12 px above the player's y.
                    Access.drawStripFrame(getLargeSprite(), getSpriteFrame(this), playerX - frameWidth - 10 - 5, Link.getPlayerY(Hub.getPlayer()) - Shared.getStripFrameHeight(getLargeSprite()) / 2 - 12, 0, 0, g);
                }
            }
            Gateway.resetTranslation(g);
            // Top bar is 240 px wide and 15 px tall, aligned to the right edge, with coin, gem,
            // premium and ticket values.
            final int barX = Relay.getScreenWidth() - 240;
            Relay.setColor(g, 13524492);
            Relay.fillRect(g, barX, 0, 240, 15);
            drawImage(g, Relay.getCoinIcon(), barX + 11, 8, Graphics.HCENTER | Graphics.VCENTER);
            drawImage(g, Access.getGemIcon(), barX + 90, 7, Graphics.HCENTER | Graphics.VCENTER);
            Hub.drawTextWithShadow(Hub.getPlainWhiteFont(), g, Shared.getCoinText(Hub.getPlayer()), barX + 24, 2, 0, Shared.getPlainGreyFont());
            Hub.drawTextWithShadow(Hub.getPlainWhiteFont(), g, Shared.getGemText(Hub.getPlayer()), barX + 100, 2, 0, Shared.getPlainGreyFont());
            drawImage(g, Access.getPremiumIcon(), barX + 150, 8, Graphics.HCENTER | Graphics.VCENTER);
            Hub.drawTextWithShadow(Hub.getPlainWhiteFont(), g, Shared.getPremiumText(Hub.getPlayer()), barX + 160, 2, 0, Shared.getPlainGreyFont());
            drawImage(g, Gateway.getTicketIcon(), barX + 200, 8, Graphics.HCENTER | Graphics.VCENTER);
            Hub.drawTextWithShadow(Hub.getPlainWhiteFont(), g, Link.toText(getTicketCount(this)), barX + 210, 2, 0, Shared.getPlainGreyFont());
            // Cost box under the bar, showing the round's currency icon, totalCost and the free
            // count, is shown only until balls head to the player.
            if (getState(this) < 4) {
                final int boxX = Relay.getScreenWidth() - 140;
                Relay.setColor(g, 11837316);
                Relay.fillRect(g, boxX, 15, 140, 15);
                if (getCurrency(this) == 0) {
                    drawImage(g, Relay.getCoinIcon(), boxX + 21, 23, Graphics.HCENTER | Graphics.VCENTER);
                }
                else {
                    drawImage(g, Access.getPremiumIcon(), boxX + 21, 22, Graphics.HCENTER | Graphics.VCENTER);
                    drawImage(g, Access.getGemIcon(), boxX + 18, 22, Graphics.HCENTER | Graphics.VCENTER);
                }
                Hub.drawTextWithShadow(Shared.getBoldWhiteFont(), g, Access.asString(Access.append(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 53, 1, 861)), getTotalCost(this))), boxX + 30, 17, 0, Shared.getPlainGreyFont());
                drawImage(g, Gateway.getTicketIcon(), boxX + 80, 22, Graphics.HCENTER | Graphics.VCENTER);
                Hub.drawTextWithShadow(Shared.getBoldWhiteFont(), g, Access.asString(Access.append(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 54, 1, 411)), callFreeCount(this))), boxX + 90, 17, 0, Shared.getPlainGreyFont());
            }
            drawImage(g, Gateway.getButtonImage(), getButtonX()[0], getButtonY(), 0);
            if (getPressedButton(this) == 0) {
                drawImage(g, Gateway.getButtonFocusImage(), getButtonX()[0], getButtonY(), 0);
            }
            // Before the reveal, button 0 shows icon 540; from state 3 on it shows the replay
            // image, matching pressButton's replay branch.
            if (getState(this) < 3) {
                Relay.drawIcon(g, 540, getButtonX()[0] + 14, getButtonY() + 14, 0, Access.centerAnchor());
            }
            else {
                drawImage(g, getReplayButtonImage(), getButtonX()[0] + 14 - 10, getButtonY() + 14 - 10, 0);
            }
            drawImage(g, Gateway.getButtonImage(), getButtonX()[1], getButtonY(), 0);
            if (getPressedButton(this) == 1) {
                drawImage(g, Gateway.getButtonFocusImage(), getButtonX()[1], getButtonY(), 0);
            }
            drawImage(g, getCloseButtonImage(), getButtonX()[1] + 14 - 10, getButtonY() + 14 - 10, 0);
            // The panel is drawn only in states 4 and 5, while it slides toward a third of the
            // screen height.
            if (getState(this) > 3) {
                Shared.drawPanel(getPanelX(this), getPanelY(this), getPanelWidth(this), getPanelHeight(this), g);
                final int centerX = Link.getCenterX();
                // Icons are 30 px apart, centered on the screen center. Example: 4 results give a
                // half-row of 60, so icons sit at center - 55, -25, +5 and +35.
                final int halfRow = getResults(this).length * 30 / 2;
                for (int resultIndex = 0; resultIndex < getResults(this).length; ++resultIndex) {
                    Relay.drawIcon(g, getResults(this)[resultIndex], centerX - halfRow + 5 + resultIndex * 30, getPanelY(this) + 10, 0, 0);
                }
            }
        }
        catch (Exception ex) {
            Access.log(Bridge.getLogTag(), Access.asString(Gateway.append(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 55, 14, 2703)), Shared.describe(ex))));
        }
    }

    /**
     * Marks the game screen as covered and sets the global refresh flag before the base activation
     * runs.
     */
    @Override
    public final void activate() {
        GlobalState.refresh = true;
        Relay.getGameScreen().covered = true;
        super.activate();
    }

    /**
     * Runs one tick: refreshes cost and tickets, updates the game screen underneath, then moves
     * balls on the orbit until orbitEndTime and after that steps the state machine. Several state
     * blocks can run in the same tick because each tests the state again. Exceptions are logged,
     * not thrown.
     */
    @Override
    public final void update() {
        try {
            // Recomputed each tick, so cost follows landed balls and ticket changes at once.
            totalCost = getPrice(this) * callExtraCount(this);
            callUpdateTicketCount(this);
            Relay.updateScreen(Relay.getGameScreen());
            // While orbiting, every ball moves 2 points per tick and snaps to the precomputed
            // point.
            if (getOrbitEndTime(this) - Bridge.now() > 0L) {
                for (int i = 0; i < getBalls(this).length; ++i) {
                    final Item ball = getBalls(this)[i];
                    ball.orbitIndex = Access.getBallOrbitIndex(ball) + 2;
                    // Wraps to 0 rather than subtracting 175. Example: a ball starting at 25
                    // reaches 173, then 175, which becomes 0.
                    if (Access.getBallOrbitIndex(getBalls(this)[i]) >= getPointCount(this)) {
                        getBalls(this)[i].orbitIndex = 0;
                    }
                    getBalls(this)[i].x = getPointX(this)[Access.getBallOrbitIndex(getBalls(this)[i])];
                    getBalls(this)[i].y = getPointY(this)[Access.getBallOrbitIndex(getBalls(this)[i])];
                }
            }
            else {
                // The orbit has just ended; the same tick carries on into picking.
                if (getState(this) == 0) {
                    state = 1;
                }
                if (getState(this) == 1) {
                    for (int i = 0; i < getBalls(this).length; ++i) {
                        // Only balls that were picked (ground line set) and have not landed yet
                        // fall.
                        if (Hub.getBallGroundY(getBalls(this)[i]) != -999 && !Access.isBallLanded(getBalls(this)[i])) {
                            // Above the ground line: downward speed grows by 1 per tick and the
                            // step is clamped so the ball stops exactly on the line.
                            if (Access.getBallY(getBalls(this)[i]) < Hub.getBallGroundY(getBalls(this)[i])) {
                                if (Gateway.getBallSpeedY(getBalls(this)[i]) < 0) {
                                    getBalls(this)[i].speedY = 0;
                                }
                                if (Access.getBallY(getBalls(this)[i]) + Gateway.getBallSpeedY(getBalls(this)[i]) > Hub.getBallGroundY(getBalls(this)[i])) {
                                    getBalls(this)[i].y = Hub.getBallGroundY(getBalls(this)[i]);
                                }
                                else {
                                    final Item ball = getBalls(this)[i];
                                    ball.y = Access.getBallY(ball) + Gateway.getBallSpeedY(getBalls(this)[i]);
                                }
                                final Item ball = getBalls(this)[i];
                                ball.speedY = Gateway.getBallSpeedY(ball) + 1;
                            }
                            else {
                                if (Gateway.getBallSpeedY(getBalls(this)[i]) > 0) {
                                    getBalls(this)[i].speedY = 0;
                                }
                                final Item ballForY = getBalls(this)[i];
                                ballForY.y = Access.getBallY(ballForY) + Gateway.getBallSpeedY(getBalls(this)[i]);
                                final Item ballForSpeedY = getBalls(this)[i];
                                ballForSpeedY.speedY = Gateway.getBallSpeedY(ballForSpeedY) - 1;
                            }
                            // Landing needs y exactly on the line, which the clamp above ensures;
                            // it spawns an effect, plays a sound and marks the ball landed.
                            if (Access.getBallY(getBalls(this)[i]) == Hub.getBallGroundY(getBalls(this)[i])) {
                                Hub.addEffect(new Effect(19, Gateway.getBallX(getBalls(this)[i]) - 5, Access.getBallY(getBalls(this)[i]) + 25, 2, 1, -1));
                                Bridge.playSound();
                                getBalls(this)[i].landed = true;
                                if (!isAnyLanded(this)) {
                                    anyLanded = true;
                                }
                            }
                        }
                    }
                }
                // Unpicked and unlanded balls fly up and sideways while the player animation
                // plays.
                if (getState(this) == 2) {
                    for (int i = 0; i < getBalls(this).length; ++i) {
                        if (!Access.isBallLanded(getBalls(this)[i])) {
                            // Upward speed grows by 1 per tick; sideways speed drops by 3 per tick
                            // times direction, so the ball drifts one way and then reverses.
                            if (Access.getBallY(getBalls(this)[i]) > -10) {
                                if (Gateway.getBallSpeedY(getBalls(this)[i]) > 0) {
                                    getBalls(this)[i].speedY = 0;
                                }
                                final Item ballForY = getBalls(this)[i];
                                ballForY.y = Access.getBallY(ballForY) + Gateway.getBallSpeedY(getBalls(this)[i]);
                                final Item ballForSpeedY = getBalls(this)[i];
                                ballForSpeedY.speedY = Gateway.getBallSpeedY(ballForSpeedY) - 1;
                                final Item ballForX = getBalls(this)[i];
                                ballForX.x = Gateway.getBallX(ballForX) + Hub.getBallSpeedX(getBalls(this)[i]) * Gateway.getBallDirection(getBalls(this)[i]);
                                final Item ballForSpeedX = getBalls(this)[i];
                                ballForSpeedX.speedX = Hub.getBallSpeedX(ballForSpeedX) - 3;
                            }
                            // Hidden only when y equals -10 exactly.
                            if (Access.getBallY(getBalls(this)[i]) == -10) {
                                getBalls(this)[i].visible = false;
                            }
                        }
                    }
                    // Advances the player animation and holds it on its last frame; from then on
                    // each tick plays a sound and shows the strips.
                    playerFrameIndex = getPlayerFrameIndex(this) + 1;
                    if (getPlayerFrameIndex(this) > getPlayerFrames(this).length - 1) {
                        playerFrameIndex = getPlayerFrames(this).length - 1;
                        showSprites = true;
                        Bridge.playSound();
                        // Requests results once, after the player animation has finished and
                        // resultDelayEnd has passed, with the total landed count.
                        if (!isResultRequested(this) && getResultDelayEnd(this) - Bridge.now() < 0L) {
                            Gateway.crackBall(Gateway.getService(), (byte) 2, (byte) (callFreeCount(this) + callExtraCount(this)));
                            resultRequested = true;
                        }
                    }
                    Hub.getPlayer().frame = getPlayerFrames(this)[getPlayerFrameIndex(this)];
                    // Loops strip entries 0 to 5 while waiting.
                    spriteFrameIndex = getSpriteFrameIndex(this) + 1;
                    if (getSpriteFrameIndex(this) > 5) {
                        spriteFrameIndex = 0;
                    }
                    spriteFrame = getSpriteFrames(this)[getSpriteFrameIndex(this)];
                }
                // Jumps to entry 6 on the first tick, then plays 6 to 11 (frames 2, 2, 2, 3, 3, 3)
                // one per tick; after 11 it moves to state 4.
                if (getState(this) == 3) {
                    if (getSpriteFrameIndex(this) <= 5) {
                        spriteFrameIndex = 5;
                    }
                    spriteFrameIndex = getSpriteFrameIndex(this) + 1;
                    if (getSpriteFrameIndex(this) > getSpriteFrames(this).length - 1) {
                        spriteFrameIndex = getSpriteFrames(this).length - 1;
                        state = 4;
                        showSprites = false;
                        // Gives results in order to each landed, unrevealed ball; results needs at
                        // least that many entries or the index exception is logged by the catch
                        // below.
                        int resultIndex = 0;
                        for (int ballIndex = 0; ballIndex < getBalls(this).length; ++ballIndex) {
                            if (Access.isBallLanded(getBalls(this)[ballIndex]) && !Hub.isBallRevealed(getBalls(this)[ballIndex])) {
                                getBalls(this)[ballIndex].id = getResults(this)[resultIndex];
                                getBalls(this)[ballIndex].revealed = true;
                                ++resultIndex;
                            }
                        }
                    }
                    spriteFrame = getSpriteFrames(this)[getSpriteFrameIndex(this)];
                }
                // Entered in the same tick state 3 ends; it sets the targets and falls straight
                // through to state 5.
                if (getState(this) == 4) {
                    for (int i = 0; i < getBalls(this).length; ++i) {
                        if (Access.isBallVisible(getBalls(this)[i])) {
                            getBalls(this)[i].targetX = Gateway.getPlayerX(Hub.getPlayer());
                        }
                    }
                    state = 5;
                }
                if (getState(this) == 5) {
                    // Example: screen height 300 gives a target of 100. From -40 the panel moves
                    // 1, 2, 3, ... px; after 16 ticks it is at 96, and the 17th step is clamped to
                    // 100.
                    panelSpeed = getPanelSpeed(this) + 1;
                    if (getPanelY(this) < Gateway.getScreenHeight() / 3) {
                        if (getPanelY(this) + getPanelSpeed(this) > Gateway.getScreenHeight() / 3) {
                            panelY = Gateway.getScreenHeight() / 3;
                        }
                        else {
                            panelY = getPanelY(this) + getPanelSpeed(this);
                        }
                    }
                    for (int i = 0; i < getBalls(this).length; ++i) {
                        if (Access.isBallVisible(getBalls(this)[i])) {
                            // Left of the target: speed grows by 1 toward it and the step is
                            // clamped onto targetX. Right of it: the ball moves left with growing
                            // speed.
                            if (Gateway.getBallX(getBalls(this)[i]) < Hub.getBallTargetX(getBalls(this)[i])) {
                                if (Hub.getBallSpeedX(getBalls(this)[i]) < 0) {
                                    getBalls(this)[i].speedX = 0;
                                }
                                if (Gateway.getBallX(getBalls(this)[i]) + Hub.getBallSpeedX(getBalls(this)[i]) > Hub.getBallTargetX(getBalls(this)[i])) {
                                    getBalls(this)[i].x = Hub.getBallTargetX(getBalls(this)[i]);
                                }
                                else {
                                    final Item ball = getBalls(this)[i];
                                    ball.x = Gateway.getBallX(ball) + Hub.getBallSpeedX(getBalls(this)[i]);
                                }
                                final Item ball = getBalls(this)[i];
                                ball.speedX = Hub.getBallSpeedX(ball) + 1;
                            }
                            else {
                                if (Hub.getBallSpeedX(getBalls(this)[i]) > 0) {
                                    getBalls(this)[i].speedX = 0;
                                }
                                final Item ballForX = getBalls(this)[i];
                                ballForX.x = Gateway.getBallX(ballForX) + Hub.getBallSpeedX(getBalls(this)[i]);
                                final Item ballForSpeedX = getBalls(this)[i];
                                ballForSpeedX.speedX = Hub.getBallSpeedX(ballForSpeedX) - 1;
                            }
                            // Reaching targetX exactly hides the ball.
                            if (Gateway.getBallX(getBalls(this)[i]) == Hub.getBallTargetX(getBalls(this)[i])) {
                                getBalls(this)[i].visible = false;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            Access.log(Bridge.getLogTag(), Access.asString(Gateway.append(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 69, 12, 2692)), Shared.describe(ex))));
        }
    }

    /**
     * Handles input unless Gateway reports busy. Pointer input is ignored while a dialog or menu
     * is open; it picks balls in state 1 and presses buttons in any state. Key states 1 to 7 pick
     * balls 0 to 6 in any state, and 12 and 13 press buttons 0 and 1; each key is cleared once
     * handled.
     */
    @Override
    public final void handleKeys() {
        if (!Gateway.isBusy()) {
            if (Gateway.hasPointer() && !Access.isOpen(Link.getCurrentDialog()) && !Hub.isOpen(Hub.getMenu())) {
                if (getState(this) == 1 && Shared.isPointerClick()) {
                    for (int i = 0; i < getBalls(this).length; ++i) {
                        // Hit box is 30 by 30 px, starting 20 px left and 10 px above the ball's
                        // position after subtracting the camera offset.
                        if (Relay.isPointerIn(Gateway.getBallX(getBalls(this)[i]) - 20 - Access.getCameraX(), Access.getBallY(getBalls(this)[i]) - 10 - Shared.getCameraY(), 30, 30) && Shared.isPointerClick() && Bridge.consumePointer()) {
                            callPickBall(this, i);
                        }
                    }
                }
                if (Shared.isPointerClick()) {
                    for (int i = 0; i < getButtonX().length; ++i) {
                        // Each button's hit box is 36 by 36 px from its top-left corner.
                        if (Relay.isPointerIn(getButtonX()[i], getButtonY(), 36, 36) && Shared.isPointerClick() && Bridge.consumePointer()) {
                            callPressButton(this, i);
                        }
                    }
                }
            }
            for (int i = 1; i < 8; ++i) {
                if (Bridge.getKeyStates()[i]) {
                    Bridge.getKeyStates()[i] = false;
                    callPickBall(this, i - 1);
                }
            }
            if (Bridge.getKeyStates()[12]) {
                Bridge.getKeyStates()[12] = false;
                callPressButton(this, 0);
            }
            if (Bridge.getKeyStates()[13]) {
                Bridge.getKeyStates()[13] = false;
                callPressButton(this, 1);
            }
            // Clears the remaining key states so unhandled keys do not carry over to the next
            // tick.
            Bridge.clearKeys();
        }
    }
}
