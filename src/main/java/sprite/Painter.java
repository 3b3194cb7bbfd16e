package sprite;

import app.sprite.ValueAccessor;

import app.Counter2;
import app.cache.GameState;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GuardedAccessors;
import main.StringDecoder;

public final class Painter {
    public static int baseImage = 1;
    public Graphics graphics;

    // Darkens a color to 40% of each channel, always fully opaque.
    public static int shadeColor(int color) {
        ValueAccessor.reset();
        float col_r = (color >> 16) & 0xff;
        float col_g = (color >> 8) & 0xff;
        float col_b = color & 0xff;
        col_r *= 0.4f;
        col_g *= 0.4f;
        col_b *= 0.4f;
        if (col_r > 255.0f) {
            col_r = 255.0f;
        }
        if (col_r < 0.0f) {
            col_r = 0.0f;
        }
        if (col_g > 255.0f) {
            col_g = 255.0f;
        }
        if (col_g < 0.0f) {
            col_g = 0.0f;
        }
        if (col_b < 0.0f) {
            col_b = 0.0f;
        }
        if (col_b > 255.0f) {
            col_b = 255.0f;
        }
        return (((int) col_r) << 16) | (-16777216) | (((int) col_b) & 0xff) | (((int) col_g) << 8);
    }

    public static int getScaledWidth(Image image) {
        return readImageWidth(image) / Counter2.getDefaultCount();
    }

    public static int getScaledHeight(Image image) {
        return readImageHeight(image) / Counter2.getDefaultCount();
    }

    public static int getImageWidth(Image image) {
        return readImageWidth(image);
    }

    public static int getImageHeight(Image image) {
        return readImageHeight(image);
    }

    // The static wrappers below only forward to the graphics call when their guard value allows it.
    public static int getTranslateX2(Object obj) {
        int translateX;
        if (StringDecoder.stateFlag() < 0) {
            translateX = ((Graphics) obj).getTranslateX();
        } else {
            translateX = 0;
        }
        return translateX;
    }

    public static void translateGraphics(Object obj, int x, int y) {
        if (ValueAccessor.checkFlag() < 0) {
            ((Graphics) obj).translate(x, y);
        }
    }

    public static int readImageHeight(Object obj) {
        int height;
        if (StringDecoder.stateFlag() < 0) {
            height = ((Image) obj).getHeight();
        } else {
            height = 0;
        }
        return height;
    }

    public static void drawLine(Object obj, int x1, int y1, int x2, int y2) {
        if (GuardedAccessors.statusFlag() > 0) {
            ((Graphics) obj).drawLine(x1, y1, x2, y2);
        }
    }

    public static void setColor2(Object obj, int color) {
        if (StringDecoder.stateFlag() <= 0) {
            ((Graphics) obj).setColor(color);
        }
    }

    public static void fillRect2(Object obj, int x, int y, int w, int h) {
        if (GuardedAccessors.statusFlag() > 0) {
            ((Graphics) obj).fillRect(x, y, w, h);
        }
    }

    public static int readImageWidth(Object obj) {
        int width;
        if (GameState.readyFlag() > 0) {
            width = ((Image) obj).getWidth();
        } else {
            width = 0;
        }
        return width;
    }

    public static void drawImageRegionTo(Object obj, Object img, int srcX, int srcY, int w, int h, int transform,
            int x, int y, int anchor) {
        if (RenderGuard.flag() <= 0) {
            ((Painter) obj).drawScaledImageRegion((Image) img, srcX, srcY, w, h, transform, x, y, anchor);
        }
    }

    public static void drawImage3(Object obj, Object img, int x, int y, int anchor) {
        if (DrawGuard.flag() <= 0) {
            ((Graphics) obj).drawImage((Image) img, x, y, anchor);
        }
    }

    public static void setClip2(Object obj, int x, int y, int w, int h) {
        if (DrawGuard.flag() <= 0) {
            ((Graphics) obj).setClip(x, y, w, h);
        }
    }

    public static void drawRegion2(Object obj, Object image, int dx, int dy, int dw, int dh,
            int transform, int x, int y, int anchor) {
        if (RenderGuard.flag() < 0) {
            ((Graphics) obj).drawRegion((Image) image, dx, dy, dw, dh, transform, x, y, anchor);
        }
    }

    public static int getTranslateY2(Object obj) {
        int translateY;
        if (ValueAccessor.checkFlag() <= 0) {
            translateY = ((Graphics) obj).getTranslateY();
        } else {
            translateY = 0;
        }
        return translateY;
    }

    public final int getScaledTranslateX() {
        return getTranslateX2(GuardedAccessors.getGraphics(this)) / Counter2.getDefaultCount();
    }

    public final void translateScaled(int x, int y) {
        int scaleX = Counter2.getDefaultCount();
        int scaleY = Counter2.getDefaultCount();
        translateGraphics(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY);
    }

    public final void drawScaledLine(int x1, int y1, int x2, int y2) {
        int scaleX = Counter2.getDefaultCount();
        int scaleY = Counter2.getDefaultCount();
        int scaleX2 = Counter2.getDefaultCount();
        int scaleY2 = Counter2.getDefaultCount();
        drawLine(GuardedAccessors.getGraphics(this), x1 * scaleX, y1 * scaleY, x2 * scaleX2, y2 * scaleY2);
    }

    public final void fillColorRect(int x, int y, int w, int h, int color) {
        int scaleX = Counter2.getDefaultCount();
        int scaleY = Counter2.getDefaultCount();
        int scaleX2 = Counter2.getDefaultCount();
        int scaleY2 = Counter2.getDefaultCount();
        setColor2(GuardedAccessors.getGraphics(this), color);
        fillRect2(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY, w * scaleX2, h * scaleY2);
    }

    public final void drawScaledBorder(int x, int y, int w, int h) {
        ValueAccessor.fillRect(this, x, y, 1, h);
        ValueAccessor.fillRect(this, x + w, y, 1, h);
        ValueAccessor.fillRect(this, x, y, w, 1);
        ValueAccessor.fillRect(this, x, y + h, w + 1, 1);
    }

    public final void drawImageScaled(Image image, float x, float y, int anchor) {
        if (image != null) {
            float scaleX = (float) Counter2.getDefaultCount();
            float scaleY = (float) Counter2.getDefaultCount();
            drawImage3(GuardedAccessors.getGraphics(this), image, (int) (x * scaleX), (int) (y * scaleY), anchor);
        }
    }

    public final void drawImageAt(Image image, int x, int y, int anchor) {
        if (image != null) {
            int scaleX = Counter2.getDefaultCount();
            int scaleY = Counter2.getDefaultCount();
            drawImage3(GuardedAccessors.getGraphics(this), image, x * scaleX, y * scaleY, anchor);
        }
    }

    public final void drawImageRegion(Image image, int srcY, int regionWidth, int regionHeight,
            int transform, int x, int y, int anchor) {
        if (image != null) {
            drawImageRegionTo(this, image, 0, srcY, regionWidth, regionHeight, transform, x, y, anchor);
        }
    }

    public final void drawScaledImageRegion(Image image, int sx, int sy, int sw, int sh,
            int transform, int x, int y, int anchor) {
        if (image != null) {
            int scaleX = Counter2.getDefaultCount();
            int scaleY = Counter2.getDefaultCount();
            int scaleX2 = Counter2.getDefaultCount();
            int scaleY2 = Counter2.getDefaultCount();
            int scaleX3 = Counter2.getDefaultCount();
            int scaleY3 = Counter2.getDefaultCount();
            drawRegion2(GuardedAccessors.getGraphics(this), image, scaleX2 * sx, scaleY2 * sy, scaleX3 * sw, scaleY3 * sh, transform, x * scaleX, y * scaleY, anchor);
        }
    }

    public final int getScaledTranslateY() {
        return getTranslateY2(GuardedAccessors.getGraphics(this)) / Counter2.getDefaultCount();
    }

    public final void applyColor(int color) {
        setColor2(GuardedAccessors.getGraphics(this), color);
    }

    public final void setRegion(int x, int y, int w, int h) {
        ValueAccessor.fillRect(this, x, y, w, h);
    }

    public final void fillScaledRect(int x, int y, int w, int h) {
        int scaleX = Counter2.getDefaultCount();
        int scaleY = Counter2.getDefaultCount();
        int scaleX2 = Counter2.getDefaultCount();
        int scaleY2 = Counter2.getDefaultCount();
        fillRect2(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY, w * scaleX2, h * scaleY2);
    }

    public final void setScaledClip(int x, int y, int w, int h) {
        int scaleX = Counter2.getDefaultCount();
        int scaleY = Counter2.getDefaultCount();
        int scaleX2 = Counter2.getDefaultCount();
        int scaleY2 = Counter2.getDefaultCount();
        setClip2(GuardedAccessors.getGraphics(this), x * scaleX, y * scaleY, w * scaleX2, h * scaleY2);
    }
}
