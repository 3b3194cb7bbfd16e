package app.sprite;

import javax.microedition.lcdui.Image;

import sprite.ImageLoader;

// The image of a frame strip by its index (ImageStrip(int)): /e/e_<index>.png.
public final class FrameStepper {
    public static Image getImage(int index) {
        return ImageLoader.loadImage("/e/e_" + index + ".png");
    }
}
