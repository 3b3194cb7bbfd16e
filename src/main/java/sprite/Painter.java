/*
 * Wraps a MIDP Graphics so callers can draw in logical coordinates. Coordinates are multiplied by
 * the factor from Counter2.getZoom() before they reach the device, and device readings such as
 * image sizes or the translation are divided by it. Instance methods fetch their Graphics through
 * GuardedAccessors.getGraphics(this) and pass it to static wrappers. Each wrapper makes the
 * underlying Graphics or Image call only when its own guard value has the sign it tests for;
 * otherwise draws are skipped and reads return 0. Color is state kept by the Graphics, so
 * rectangle and line fills use whatever color was last applied.
 */
package sprite;

import app.sprite.ValueAccessor;

import app.Counter2;
import app.cache.GameState;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GuardedAccessors;
import main.StringDecoder;

public final class Painter {
    public static int zoom = 1;
    /**
     * Instance methods do not read this field directly; they obtain their target through
     * GuardedAccessors.getGraphics(this).
     */
    public Graphics graphics;

    // Darkens a color to 40% of each channel, always fully opaque.
    public static int shadeColor(int color) {
        ValueAccessor.reset();
        float red = (color >> 16) & 0xff;
        float green = (color >> 8) & 0xff;
        float blue = color & 0xff;
        red *= 0.4f;
        green *= 0.4f;
        blue *= 0.4f;
        if (red > 255.0f) {
            red = 255.0f;
        }
        if (red < 0.0f) {
            red = 0.0f;
        }
        if (green > 255.0f) {
            green = 255.0f;
        }
        if (green < 0.0f) {
            green = 0.0f;
        }
        if (blue < 0.0f) {
            blue = 0.0f;
        }
        if (blue > 255.0f) {
            blue = 255.0f;
        }
        // The masks drop any input alpha and the -16777216 constant sets it to 0xFF. For example,
        // 0x00FF8040 gives red 102, green 51.2 truncated to 51 and blue 25.6 truncated to 25, so
        // the result is 0xFF663319.
        return (((int) red) << 16) | (-16777216) | (((int) blue) & 0xff) | (((int) green) << 8);
    }

    /**
     * Converts a device width back to logical units with integer division, so a 101-pixel image at
     * zoom 2 reports 50. A zoom of zero would throw ArithmeticException.
     */
    public static int getScaledWidth(Image image) {
        return readImageWidth(image) / Counter2.getZoom();
    }

    public static int getScaledHeight(Image image) {
        return readImageHeight(image) / Counter2.getZoom();
    }

    public static int getImageWidth(Image image) {
        return readImageWidth(image);
    }

    public static int getImageHeight(Image image) {
        return readImageHeight(image);
    }

    // The static wrappers below only forward to the graphics call when their guard value allows it.
    public static int getGraphicsTranslateX(Object graphics) {
        int translateX;
        if (StringDecoder.stateFlag() < 0) {
            translateX = ((Graphics) graphics).getTranslateX();
        } else {
            translateX = 0;
        }
        return translateX;
    }

    public static void translateGraphics(Object graphics, int x, int y) {
        if (ValueAccessor.checkFlag() < 0) {
            ((Graphics) graphics).translate(x, y);
        }
    }

    /**
     * Returns 0 instead of the real height when the StringDecoder guard is non-negative, so the
     * scaled size getters then report 0 as well.
     */
    public static int readImageHeight(Object image) {
        int height;
        if (StringDecoder.stateFlag() < 0) {
            height = ((Image) image).getHeight();
        } else {
            height = 0;
        }
        return height;
    }

    public static void drawLine(Object graphics, int x1, int y1, int x2, int y2) {
        if (GuardedAccessors.statusFlag() > 0) {
            ((Graphics) graphics).drawLine(x1, y1, x2, y2);
        }
    }

    public static void setGraphicsColor(Object graphics, int color) {
        if (StringDecoder.stateFlag() <= 0) {
            ((Graphics) graphics).setColor(color);
        }
    }

    public static void fillGraphicsRect(Object graphics, int x, int y, int w, int h) {
        if (GuardedAccessors.statusFlag() > 0) {
            ((Graphics) graphics).fillRect(x, y, w, h);
        }
    }

    /**
     * Unlike the height reader, this method is gated by GameState.readyFlag() being positive.
     */
    public static int readImageWidth(Object image) {
        int width;
        if (GameState.readyFlag() > 0) {
            width = ((Image) image).getWidth();
        } else {
            width = 0;
        }
        return width;
    }

    /**
     * Takes the Painter as an Object and, when RenderGuard allows it, delegates to
     * drawScaledImageRegion. Scaling therefore happens inside the instance method, not here.
     */
    public static void drawImageRegionTo(Object painter, Object image, int srcX, int srcY, int w, int h, int transform,
            int x, int y, int anchor) {
        if (RenderGuard.flag() <= 0) {
            ((Painter) painter).drawScaledImageRegion((Image) image, srcX, srcY, w, h, transform, x, y, anchor);
        }
    }

    public static void drawGraphicsImage(Object graphics, Object image, int x, int y, int anchor) {
        if (DrawGuard.flag() <= 0) {
            ((Graphics) graphics).drawImage((Image) image, x, y, anchor);
        }
    }

    public static void setGraphicsClip(Object graphics, int x, int y, int w, int h) {
        if (DrawGuard.flag() <= 0) {
            ((Graphics) graphics).setClip(x, y, w, h);
        }
    }

    public static void drawGraphicsRegion(Object graphics, Object image, int dx, int dy, int dw, int dh,
            int transform, int x, int y, int anchor) {
        // This check requires a strictly negative flag, while drawImageRegionTo accepts zero. A
        // region drawn through that path therefore needs both conditions to hold.
        if (RenderGuard.flag() < 0) {
            ((Graphics) graphics).drawRegion((Image) image, dx, dy, dw, dh, transform, x, y, anchor);
        }
    }

    public static int getGraphicsTranslateY(Object graphics) {
        int translateY;
        if (ValueAccessor.checkFlag() <= 0) {
            translateY = ((Graphics) graphics).getTranslateY();
        } else {
            translateY = 0;
        }
        return translateY;
    }

    public final int getScaledTranslateX() {
        // If the translate read is blocked, the result is 0 / zoom, which is 0.
        return getGraphicsTranslateX(GuardedAccessors.getGraphics(this)) / Counter2.getZoom();
    }

    /**
     * Offsets are given in logical units, so with zoom 2 a call with (5, 3) shifts the device
     * origin by (10, 6).
     */
    public final void translateScaled(int x, int y) {
        int scaleX = Counter2.getZoom();
        int scaleY = Counter2.getZoom();
        translateGraphics(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY);
    }

    public final void drawScaledLine(int x1, int y1, int x2, int y2) {
        int scaleX = Counter2.getZoom();
        int scaleY = Counter2.getZoom();
        int scaleX2 = Counter2.getZoom();
        int scaleY2 = Counter2.getZoom();
        drawLine(GuardedAccessors.getGraphics(this), x1 * scaleX, y1 * scaleY, x2 * scaleX2, y2 * scaleY2);
    }

    /**
     * The color is set on the Graphics and stays there after this call, so a later fillScaledRect
     * or drawScaledLine reuses it.
     */
    public final void fillColorRect(int x, int y, int w, int h, int color) {
        int scaleX = Counter2.getZoom();
        int scaleY = Counter2.getZoom();
        int scaleW = Counter2.getZoom();
        int scaleH = Counter2.getZoom();
        setGraphicsColor(GuardedAccessors.getGraphics(this), color);
        fillGraphicsRect(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY, w * scaleW, h * scaleH);
    }

    /**
     * Draws four one-unit strips through ValueAccessor.fillRect. The bottom strip is w + 1 wide so
     * that it also covers the corner at (x + w, y + h). For x = 0, y = 0, w = 4, h = 3, the side
     * strips cover rows 0 to 2 at columns 0 and 4, the top covers columns 0 to 3 on row 0, and the
     * bottom covers columns 0 to 4 on row 3.
     */
    public final void drawScaledBorder(int x, int y, int w, int h) {
        ValueAccessor.fillRect(this, x, y, 1, h);
        ValueAccessor.fillRect(this, x + w, y, 1, h);
        ValueAccessor.fillRect(this, x, y, w, 1);
        ValueAccessor.fillRect(this, x, y + h, w + 1, 1);
    }

    /**
     * The float products are cast to int, which truncates toward zero, so x = 2.7 at zoom 2
     * becomes 5.4 and then 5.
     */
    public final void drawImageScaled(Image image, float x, float y, int anchor) {
        if (image != null) {
            float scaleX = Counter2.getZoom();
            float scaleY = Counter2.getZoom();
            drawGraphicsImage(GuardedAccessors.getGraphics(this), image, (int) (x * scaleX), (int) (y * scaleY), anchor);
        }
    }

    public final void drawImageAt(Image image, int x, int y, int anchor) {
        if (image != null) {
            int scaleX = Counter2.getZoom();
            int scaleY = Counter2.getZoom();
            drawGraphicsImage(GuardedAccessors.getGraphics(this), image, x * scaleX, y * scaleY, anchor);
        }
    }

    /**
     * The source x is always 0. Routing through drawImageRegionTo applies both the RenderGuard
     * check and the zoom scaling of drawScaledImageRegion.
     */
    public final void drawImageRegion(Image image, int srcY, int regionWidth, int regionHeight,
            int transform, int x, int y, int anchor) {
        if (image != null) {
            drawImageRegionTo(this, image, 0, srcY, regionWidth, regionHeight, transform, x, y, anchor);
        }
    }

    /**
     * The source rectangle is scaled along with the destination, so the region is read from the
     * image in device pixels. At zoom 3, for example, sx = 2 and sw = 4 read from pixel 6 with a
     * width of 12. The transform and anchor are passed through unscaled.
     */
    public final void drawScaledImageRegion(Image image, int sx, int sy, int sw, int sh,
            int transform, int x, int y, int anchor) {
        if (image != null) {
            int scaleX = Counter2.getZoom();
            int scaleY = Counter2.getZoom();
            int scaleSrcX = Counter2.getZoom();
            int scaleSrcY = Counter2.getZoom();
            int scaleW = Counter2.getZoom();
            int scaleH = Counter2.getZoom();
            drawGraphicsRegion(GuardedAccessors.getGraphics(this), image, scaleSrcX * sx, scaleSrcY * sy, scaleW * sw, scaleH * sh, transform, x * scaleX, y * scaleY, anchor);
        }
    }

    public final int getScaledTranslateY() {
        return getGraphicsTranslateY(GuardedAccessors.getGraphics(this)) / Counter2.getZoom();
    }

    public final void applyColor(int color) {
        setGraphicsColor(GuardedAccessors.getGraphics(this), color);
    }

    /**
     * Forwards the rectangle unchanged to ValueAccessor.fillRect, the same helper the border
     * strips use.
     */
    public final void setRegion(int x, int y, int w, int h) {
        ValueAccessor.fillRect(this, x, y, w, h);
    }

    /**
     * Fills with the color currently held by the Graphics. Call applyColor or fillColorRect first
     * to choose the color.
     */
    public final void fillScaledRect(int x, int y, int w, int h) {
        int scaleX = Counter2.getZoom();
        int scaleY = Counter2.getZoom();
        int scaleW = Counter2.getZoom();
        int scaleH = Counter2.getZoom();
        fillGraphicsRect(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY, w * scaleW, h * scaleH);
    }

    /**
     * The clip is set in device pixels after scaling and replaces the previous clip on the shared
     * Graphics.
     */
    public final void setScaledClip(int x, int y, int w, int h) {
        int scaleX = Counter2.getZoom();
        int scaleY = Counter2.getZoom();
        int scaleW = Counter2.getZoom();
        int scaleH = Counter2.getZoom();
        setGraphicsClip(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY, w * scaleW, h * scaleH);
    }
}
