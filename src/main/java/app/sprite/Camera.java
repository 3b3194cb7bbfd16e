/*
 * Models an item dropped on the map that hops, glides toward a target, is painted every frame and
 * removes itself after reaching the point given to flyTo. One constructor places a resting item
 * and, for orbit-type items, precomputes a ring of points around it. The other throws an item
 * toward a landing spot. update and paint run each tick and share the status, velocity, target and
 * orbit counter fields, with status choosing between hopping, moving and flying to a picker.
 * Removal happens only after flyTo has set status 2.
 */
package app.sprite;

import sprite.ImageLoader;
import sprite.Painter;
import app.cache.GameState;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class Camera
implements Sprite {

    /**
     * Encoded characters for the four image paths; the loaders below decode consecutive slices
     * starting at 0, 31, 66 and 101, each with its own final argument.
     */
    private static final short[] imagePathTable = {1512, 1450, 1446, 1454, 1449, 1422, 1450, 1446, 1440, 1442, 1512, 1450, 1470, 1427, 1442, 1471, 1459, 1458, 1461, 1442, 1525, 1443, 1441, 1451, 1446, 1461, 1442, 1513, 1463, 1449, 1440, 339, 273, 285, 277, 274, 309, 273, 285, 283, 281, 339, 273, 261, 296, 281, 260, 264, 265, 270, 281, 334, 280, 277, 264, 281, 273, 285, 265, 270, 285, 333, 338, 268, 274, 283, 600, 538, 534, 542, 537, 574, 538, 534, 528, 530, 600, 538, 526, 547, 530, 527, 515, 514, 517, 530, 581, 531, 542, 515, 530, 538, 534, 514, 517, 534, 581, 601, 519, 537, 528, 3114, 3176, 3172, 3180, 3179, 3148, 3176, 3172, 3170, 3168, 3114, 3176, 3196, 3153, 3168, 3197, 3185, 3184, 3191, 3168, 3127, 3169, 3180, 3185, 3168, 3176, 3172, 3184, 3191, 3172, 3126, 3115, 3189, 3179, 3170};
    /**
     * Loaded once at class initialisation, so every instance shares these images; loadImage can
     * return null instead of loading.
     */
    public static Image flareImage = loadImage(StringDecoder.decodeShortArray(getImagePathTable(), 0, 31, 1479));
    private static Image auraImage1 = loadImage(StringDecoder.decodeShortArray(getImagePathTable(), 31, 35, 380));
    private static Image auraImage2 = loadImage(StringDecoder.decodeShortArray(getImagePathTable(), 66, 35, 631));
    private static Image auraImage3 = loadImage(StringDecoder.decodeShortArray(getImagePathTable(), 101, 35, 3077));
    private int targetX;
    private int targetY;
    private int velocityX;
    public int x;
    public int y;
    private int velocityY;
    /**
     * Motion state: 1 after the first constructor or after a hop ends, 2 after flyTo, and zero or
     * negative while hopping, when it also serves as the upward draw offset in pixels.
     */
    private byte status;
    /**
     * Orbit parameters are set only for orbit items; the point arrays below stay null on low
     * graphics.
     */
    private int orbitRadius;
    private int centerX;
    private int centerY;
    public int ownerId;
    private int angle;
    private int angleStep;
    private int orbitSteps;
    /**
     * Per-step absolute offsets and the resulting screen points, indexed by step 0..orbitSteps-1.
     */
    private int orbitOffsetX[];
    private int orbitOffsetY[];
    private int orbitX[];
    private int orbitY[];
    /**
     * orbitIndex selects the single orbit point drawn each frame; blinkTimer cycles 0..39 and
     * chooses between images.
     */
    private int orbitIndex;
    private int blinkTimer;
    public ItemSpec template;
    public int itemId;

    /**
     * Creates an item resting at (startX, startY), already settled with status 1; orbit items also
     * get a circle of precomputed points around their position.
     */
    public Camera(int owner, short id, short templateId, int startX, int startY, short radius) {
        itemId = id;
        template = GameState2.findItemTemplate(templateId);
        targetX = startX;
        x = startX;
        targetY = startY;
        y = startY;
        status = 1;
        ownerId = owner;
        if(isOrbitItem(this)) {
            orbitRadius = radius;
            centerX = CalendarOps.getDropX(this);
            centerY = GameState2.getDropY(this);
            // 120 steps of 3 degrees each (360 / 120) cover the full circle once.
            orbitSteps = 120;
            angle = 0;
            // On low graphics the arrays are never allocated, which is why paint skips its orbit
            // loop under the same test.
            if(!GuardedAccessors.isLowGraphics()) {
                angleStep = 360 / orbitStepsOf(this);
                orbitOffsetX = new int[orbitStepsOf(this)];
                orbitOffsetY = new int[orbitStepsOf(this)];
                orbitX = new int[orbitStepsOf(this)];
                orbitY = new int[orbitStepsOf(this)];
                if(!GuardedAccessors.isLowGraphics()) {
                    // one point per step on a circle around the start position, sign chosen by quadrant
                    for(int step = 0; step < orbitOffsetYOf(this).length; step++) {
                        // Offsets are made positive and the quadrant test below restores the
                        // direction; subtracting from y puts angles 0 to 179 above the centre
                        // because screen y grows downward.
                        orbitOffsetYOf(this)[step] = GuardedAccessors.abs(orbitRadiusOf(this) * GameState.scaledSin(angleOf(this)) / 1024);
                        orbitOffsetXOf(this)[step] = GuardedAccessors.abs(orbitRadiusOf(this) * GameState2.scaledCos(angleOf(this)) / 1024);
                        if(angleOf(this) < 90) {
                            orbitXOf(this)[step] = centerXOf(this) + orbitOffsetXOf(this)[step];
                            orbitYOf(this)[step] = centerYOf(this) - orbitOffsetYOf(this)[step];
                        } else
                        if(angleOf(this) >= 90 && angleOf(this) < 180) {
                            orbitXOf(this)[step] = centerXOf(this) - orbitOffsetXOf(this)[step];
                            orbitYOf(this)[step] = centerYOf(this) - orbitOffsetYOf(this)[step];
                        } else
                        if(angleOf(this) >= 180 && angleOf(this) < 270) {
                            orbitXOf(this)[step] = centerXOf(this) - orbitOffsetXOf(this)[step];
                            orbitYOf(this)[step] = centerYOf(this) + orbitOffsetYOf(this)[step];
                        } else {
                            orbitXOf(this)[step] = centerXOf(this) + orbitOffsetXOf(this)[step];
                            orbitYOf(this)[step] = centerYOf(this) + orbitOffsetYOf(this)[step];
                        }
                        // The angle advances after the point is stored, so step k uses angle 3k
                        // (0, 3, ..., 357).
                        angle = angleOf(this) + angleStepOf(this);
                    }

                }
            }
        }
    }

    @Override
    public final int getX() {
        return CalendarOps.getDropX(this);
    }

    @Override
    public final int getTopY() {
        return GameState2.getDropY(this);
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

    /**
     * Creates an item thrown from (startX, startY) toward (endX, endY). status stays at its
     * default 0, so update plays a hop before any movement. velocityX is a quarter of the
     * horizontal distance by arithmetic shift (start 100, end 140 gives 10; a distance of -41
     * gives -11), and velocityY is a fixed 5 pixels per tick.
     */
    public Camera(short id, short templateId, int startX, int startY, int endX, int endY) {
        itemId = id;
        template = GameState2.findItemTemplate(templateId);
        x = startX;
        y = startY;
        targetX = endX;
        targetY = endY;
        velocityX = (endX - startX) >> 2;
        velocityY = 5;
    }

    /**
     * Orbit behaviour is keyed on item type 22 of this item's spec.
     */
    private boolean isOrbitType() {
        return GuardedAccessors.getItemType(ArrayUtil.getItemSpec(this)) == 22;
    }

    /**
     * Sends the item toward a picker. Each axis moves a quarter of its starting distance per tick,
     * so it arrives in about four ticks (50 to 90 moves by 10). Status 2 makes update remove the
     * item on arrival. A distance under 4 gives velocity 0, which update turns into an immediate
     * snap.
     */
    public final void flyTo(int pickerX, int pickerY) {
        targetX = pickerX;
        targetY = pickerY;
        velocityX = (pickerX - CalendarOps.getDropX(this)) >> 2;
        velocityY = (pickerY - GameState2.getDropY(this)) >> 2;
        status = 2;
    }

    /**
     * Orbit items are drawn as shadow, aura and one moving orbit point; other items as flare, icon
     * and focus marker. Positions come from getDropX/getDropY with a 3-pixel downward offset.
     */
    public final void paint(Painter g) {
        if(isOrbitItem(this)) {
            drawIcon(g, GuardedAccessors.getShadowImage(), CalendarOps.getDropX(this) + 3, GameState2.getDropY(this), Graphics.HCENTER | Graphics.VCENTER);
            // While hopping, status is zero or negative, so adding it lifts the aura; blinkTimer
            // below 10, a quarter of its 40-tick cycle, chooses the first aura image.
            if(statusOf(this) <= 0) {
                if(blinkTimerOf(this) < 10)
                    drawIcon(g, getAuraImage1(), CalendarOps.getDropX(this), GameState2.getDropY(this) + statusOf(this) + 3, Graphics.HCENTER | Graphics.BOTTOM);
                else
                    drawIcon(g, getAuraImage2(), CalendarOps.getDropX(this), GameState2.getDropY(this) + statusOf(this) + 3, Graphics.HCENTER | Graphics.BOTTOM);
            } else
            if(blinkTimerOf(this) < 10)
                drawIcon(g, getAuraImage1(), CalendarOps.getDropX(this), GameState2.getDropY(this) + 3, Graphics.HCENTER | Graphics.BOTTOM);
            else
                drawIcon(g, getAuraImage2(), CalendarOps.getDropX(this), GameState2.getDropY(this) + 3, Graphics.HCENTER | Graphics.BOTTOM);
            if(!GuardedAccessors.isLowGraphics()) {

                // Only the point at orbitIndex is drawn: as the third aura image for timer values
                // 0 to 20, and as the item icon for the rest.
                for(int step = 0; step < orbitOffsetYOf(this).length; step++)
                    if(orbitIndexOf(this) == step)
                        if(blinkTimerOf(this) <= 20)
                            drawIcon(g, getAuraImage3(), orbitXOf(this)[step], orbitYOf(this)[step] + 3, Graphics.HCENTER | Graphics.BOTTOM);
                        else
                            GameState2.drawSprite(g, CalendarOps.getItemIconId(ArrayUtil.getItemSpec(this)), orbitXOf(this)[step], orbitYOf(this)[step] + 3, 0, Graphics.HCENTER | Graphics.BOTTOM);

            }
        } else
        if(!isOrbitItem(this)) {
            // The flare blinks, shown on one tick in four, and sits 10 pixels below the icon.
            if(Clock.getGameTick() % 4 == 0)
                drawIcon(g, CalendarOps.getFlareImage(), CalendarOps.getDropX(this), GameState2.getDropY(this) + statusOf(this) + 13, Graphics.HCENTER | Graphics.BOTTOM);
            if(statusOf(this) <= 0)
                GameState2.drawSprite(g, CalendarOps.getItemIconId(ArrayUtil.getItemSpec(this)), CalendarOps.getDropX(this), GameState2.getDropY(this) + statusOf(this) + 3, 0, Graphics.HCENTER | Graphics.BOTTOM);
            else
                GameState2.drawSprite(g, CalendarOps.getItemIconId(ArrayUtil.getItemSpec(this)), CalendarOps.getDropX(this), GameState2.getDropY(this) + 3, 0, Graphics.HCENTER | Graphics.BOTTOM);
            // The marker appears only while the player focuses this item and it is not flying to a
            // picker; it is the 9x6 region at (0,24) of the mob HP image, drawn 20 pixels above
            // the item.
            if(GameState.getItemFocus(GuardedAccessors.getPlayer()) != null && ArrayUtil.isSameAs(GameState.getItemFocus(GuardedAccessors.getPlayer()), this) && statusOf(this) != 2)
                drawRegion(g, CalendarOps.getMobHpImage(), 0, 24, 9, 6, 0, CalendarOps.getDropX(this), GameState2.getDropY(this) - 20 + 3, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Advances one tick. Removal is checked before movement, so an item that reaches its picker
     * target is drawn there once more and removed on the next call.
     */
    public final void update() {
        if(!(statusOf(this) == 2 && CalendarOps.getDropX(this) == targetXOf(this) && GameState2.getDropY(this) == targetYOf(this))) {
            if(statusOf(this) > 0) {
                // A zero velocity would never reach the target, so that axis snaps to it at once.
                if(velocityXOf(this) == 0)
                    x = targetXOf(this);
                if(velocityYOf(this) == 0)
                    y = targetYOf(this);
                if(CalendarOps.getDropX(this) != targetXOf(this)) {
                    x = CalendarOps.getDropX(this) + velocityXOf(this);
                    // Clamps an overshoot: x 95 moving at velocity 10 toward 100 would reach 105
                    // and is set to 100.
                    if(velocityXOf(this) > 0 && CalendarOps.getDropX(this) > targetXOf(this) || velocityXOf(this) < 0 && CalendarOps.getDropX(this) < targetXOf(this))
                        x = targetXOf(this);
                }
                if(GameState2.getDropY(this) != targetYOf(this)) {
                    y = GameState2.getDropY(this) + velocityYOf(this);
                    if(velocityYOf(this) > 0 && GameState2.getDropY(this) > targetYOf(this) || velocityYOf(this) < 0 && GameState2.getDropY(this) < targetYOf(this))
                        y = targetYOf(this);
                }
            } else {
                // Hop: status goes 0, -4, -8, -12, -16; at -16 the item is raised 12 pixels and
                // status becomes 1, so movement starts on the next tick.
                status = (byte)(statusOf(this) - 4);
                if(statusOf(this) < -12) {
                    y = GameState2.getDropY(this) - 12;
                    status = 1;
                }
            }
            if(isOrbitItem(this)) {
                // Orbit counters advance even while hopping or moving; orbitIndex wraps at
                // orbitSteps and blinkTimer wraps at 40.
                orbitIndex = orbitIndexOf(this) + 1;
                blinkTimer = blinkTimerOf(this) + 1;
                if(blinkTimerOf(this) >= 40)
                    blinkTimer = 0;
                if(orbitIndexOf(this) >= orbitStepsOf(this))
                    orbitIndex = 0;
                // Every tenth orbit step (indices 0, 10, ..., 110) spawns effect 114 above the
                // item, except on low graphics.
                if(orbitIndexOf(this) % 10 == 0 && !GuardedAccessors.isLowGraphics())
                    GameState2.spawnEffect(114, CalendarOps.getDropX(this) - 5, GameState2.getDropY(this) - 30, 1);
            }
        } else {
            // Leaves the map list and drops the player's focus if it pointed here, so nothing
            // keeps referring to a picked-up item.
            GameState.removeElement(Clock.getMapItems(), this);
            if(GameState.getItemFocus(GuardedAccessors.getPlayer()) != null && ArrayUtil.isSameAs(GameState.getItemFocus(GuardedAccessors.getPlayer()), this))
                GuardedAccessors.getPlayer().itemFocus = null;
        }
    }

    /**
     * Each static accessor below takes Object, casts it to Camera and returns either the field or
     * a fixed default (0 or null), depending on a global state value; the logic above reads fields
     * through them.
     */
    public static boolean isOrbitItem(Object item) {
        return ArrayUtil.lockState() <= 0 && ((Camera)item).isOrbitType();
    }

    public static int targetXOf(Object item) {
        return GameState.sceneCount() <= 0 ? 0 : ((Camera)item).targetX;
    }

    /**
     * Returns the path table or null; it is read during static initialisation for the four images.
     */
    public static short[] getImagePathTable() {
        return GuardedAccessors.getStatusCode() < 0 ? null : imagePathTable;
    }

    public static int targetYOf(Object item) {
        return GameState2.getLimit() > 0 ? 0 : ((Camera)item).targetY;
    }

    public static Image getAuraImage1() {
        return ArrayUtil.lockState() >= 0 ? null : auraImage1;
    }

    /**
     * Draws only when ArrayUtil.lockState() is negative; otherwise the call does nothing.
     */
    public static void drawIcon(Object g, Object image, int x, int y, int anchor) {
        if(ArrayUtil.lockState() < 0)
            ((Painter)g).drawImageAt((Image)image, x, y, anchor);
    }

    public static int[] orbitOffsetXOf(Object item) {
        return Clock.getClockMode() < 0 ? ((Camera)item).orbitOffsetX : null;
    }

    public static int angleOf(Object item) {
        return Clock.getClockMode() <= 0 ? ((Camera)item).angle : 0;
    }

    public static int velocityXOf(Object item) {
        return StringDecoder.hashKey() < 0 ? ((Camera)item).velocityX : 0;
    }

    public static int centerXOf(Object item) {
        return GameState2.getLimit() <= 0 ? ((Camera)item).centerX : 0;
    }

    public static int velocityYOf(Object item) {
        return GameState.sceneCount() >= 0 ? ((Camera)item).velocityY : 0;
    }

    public static int orbitIndexOf(Object item) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)item).orbitIndex : 0;
    }

    /**
     * Loads the image at the decoded path when sceneCount() is positive, and returns null
     * otherwise.
     */
    public static Image loadImage(Object path) {
        return GameState.sceneCount() <= 0 ? null : ImageLoader.loadImage((String)path);
    }

    public static int[] orbitOffsetYOf(Object item) {
        return Clock.getClockMode() < 0 ? ((Camera)item).orbitOffsetY : null;
    }

    public static int[] orbitYOf(Object item) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)item).orbitY : null;
    }

    public static byte statusOf(Object item) {
        return GuardedAccessors.getStatusCode() > 0 ? ((Camera)item).status : 0;
    }

    public static int angleStepOf(Object item) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)item).angleStep : 0;
    }

    public static int[] orbitXOf(Object item) {
        return GameState.sceneCount() >= 0 ? ((Camera)item).orbitX : null;
    }

    public static Image getAuraImage3() {
        return GuardedAccessors.getStatusCode() <= 0 ? null : auraImage3;
    }

    public static Image getAuraImage2() {
        return ArrayUtil.lockState() >= 0 ? null : auraImage2;
    }

    /**
     * Draws a scaled region when CalendarOps.getLimitCode() is zero or positive, and does nothing
     * otherwise.
     */
    public static void drawRegion(Object g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        if(CalendarOps.getLimitCode() >= 0)
            ((Painter)g).drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static int orbitStepsOf(Object item) {
        return ArrayUtil.lockState() <= 0 ? ((Camera)item).orbitSteps : 0;
    }

    public static int centerYOf(Object item) {
        return CalendarOps.getLimitCode() <= 0 ? 0 : ((Camera)item).centerY;
    }

    public static int orbitRadiusOf(Object item) {
        return GuardedAccessors.getStatusCode() <= 0 ? 0 : ((Camera)item).orbitRadius;
    }

    /**
     * Returns the timer only when GameState2.getLimit() is negative; otherwise paint sees 0 and
     * always picks the first aura image and the third aura image for the orbit point.
     */
    public static int blinkTimerOf(Object item) {
        return GameState2.getLimit() >= 0 ? 0 : ((Camera)item).blinkTimer;
    }
}
