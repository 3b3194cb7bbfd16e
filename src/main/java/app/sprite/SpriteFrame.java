package app.sprite;

import sprite.Painter;
import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

public final class SpriteFrame {
    public Image baseImage;

    public int index;

    public int nextUpdate;

    public long lastUpdate;
    
    public static int scaledHeightOf(Object image) {
        return CalendarOps.isEnabled() > 0 ? Painter
                .getScaledHeight((Image) image) : 0;
    }

    public static int scaledWidthOf(Object image) {
        return GuardedAccessors.getStatusCode() > 0 ? Painter
                .getScaledWidth((Image) image) : 0;
    }

    // Draws a horizontal strip of the image starting at src_x.
    public static void drawRegion(Object g, Object image, int src_x,
            int width, int height, int transform, int x_dest, int y_dest,
            int anchor) {
        if (Clock.getRemaining() <= 0) {
            ((Painter) g).drawImageRegion((Image) image,
                    src_x, width, height, transform, x_dest, y_dest,
                    anchor);
        }
    }

    public SpriteFrame(Image baseImage, int index) {
        this.baseImage = baseImage;
        this.index = index;
        this.nextUpdate = 0;
        this.lastUpdate = 0;
    }

    public final void draw(Painter g, int transform,
            int x, int y, int anchor) {

        drawRegion(g, GuardedAccessors.readImage(this), 0,
                scaledWidthOf(GuardedAccessors.readImage(this)),
                scaledHeightOf(GuardedAccessors.readImage(this)), transform,
                x, y, anchor);

        if (Clock.getCode() % 1000 == 0) {
            this.nextUpdate = Clock.getFrameCount(this) + 1;
            this.lastUpdate = Clock.getFrameCount(this);
        }

    }

    public final void draw(Painter g, int transform,
            int frame, int x, int y, int frameWidth, int frameHeight,
            int anchor) {
        if (scaledWidthOf(GuardedAccessors.readImage(this)) != 1) {
            drawRegion(g, GuardedAccessors.readImage(this), frame
                    * frameWidth, frameWidth, frameHeight, transform, x, y,
                    anchor);
            if (Clock.getCode() % 1000 == 0) {
                this.nextUpdate = Clock.getFrameCount(this) + 1;
                this.lastUpdate = Clock.getFrameCount(this);
            }
        }
    }
}
