package sprite;

import javax.microedition.lcdui.Image;

// An image from the jar's resources, or null when the jar lacks it.
public final class ResourceLoader {
    public static Image loadImage(String name) {
        try {
            return Image.createImage(name);
        } catch (Exception e) {
            return null;
        }
    }
}
