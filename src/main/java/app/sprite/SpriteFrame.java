/*
 * Draws a frame image through Painter, either whole or as one cell at an offset into the image.
 * Every thousandth game tick it also records Clock's frame period. The static size helpers return
 * the scaled size only when a global check is positive and return 0 otherwise. drawRegion draws
 * only while Clock.getRemaining() is zero or less.
 */
package app.sprite;

import sprite.Painter;
import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

public final class SpriteFrame {
    public Image frameImage;

    public int id;

    public int periodCount;

    public long lastDrawnPeriod;
    
    /**
     * Returns 0 unless CalendarOps.isEnabled() is positive, so draw would then pass a zero-height
     * region.
     */
    public static int scaledHeightOf(Object image) {
        return CalendarOps.isEnabled() > 0 ? Painter
                .getScaledHeight((Image) image) : 0;
    }

    public static int scaledWidthOf(Object image) {
        return GuardedAccessors.getStatusCode() > 0 ? Painter
                .getScaledWidth((Image) image) : 0;
    }

    // Draws the region of the given size at (0, srcY) of the image: frames stack downwards.
    public static void drawRegion(Object g, Object image, int srcY,
            int width, int height, int transform, int x, int y,
            int anchor) {
        if (Clock.getRemaining() <= 0) {
            ((Painter) g).drawImageRegion((Image) image,
                    srcY, width, height, transform, x, y,
                    anchor);
        }
    }

    public SpriteFrame(Image frameImage, int id) {
        this.frameImage = frameImage;
        this.id = id;
        this.periodCount = 0;
        this.lastDrawnPeriod = 0;
    }

    public final void draw(Painter g, int transform,
            int x, int y, int anchor) {

        // Draws the whole image at source offset 0, with width and height from the scaled-size
        // helpers.
        drawRegion(g, GuardedAccessors.getSpriteFrameImage(this), 0,
                scaledWidthOf(GuardedAccessors.getSpriteFrameImage(this)),
                scaledHeightOf(GuardedAccessors.getSpriteFrameImage(this)), transform,
                x, y, anchor);

        // Only ticks that are multiples of 1000 update the fields; tick 3000 updates them, tick
        // 3001 does not. periodCount becomes one more than the current Clock period.
        if (Clock.getGameTick() % 1000 == 0) {
            this.periodCount = Clock.getSpriteFramePeriod(this) + 1;
            this.lastDrawnPeriod = Clock.getSpriteFramePeriod(this);
        }

    }

    public final void draw(Painter g, int transform,
            int frame, int x, int y, int frameWidth, int frameHeight,
            int anchor) {
        // A scaled width of exactly 1 skips both the drawing and the period update.
        if (scaledWidthOf(GuardedAccessors.getSpriteFrameImage(this)) != 1) {
            // The source offset is frame * frameWidth; frame 2 with width 16 gives 32.
            drawRegion(g, GuardedAccessors.getSpriteFrameImage(this), frame
                    * frameWidth, frameWidth, frameHeight, transform, x, y,
                    anchor);
            if (Clock.getGameTick() % 1000 == 0) {
                this.periodCount = Clock.getSpriteFramePeriod(this) + 1;
                this.lastDrawnPeriod = Clock.getSpriteFramePeriod(this);
            }
        }
    }
}
