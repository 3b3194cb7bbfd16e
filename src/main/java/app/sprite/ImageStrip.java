/*
 * Wraps an image whose frames are stacked vertically and draws one frame at a time by cutting the
 * matching row band out of it. Size data comes either from a row of a short table indexed by
 * resource number, or from the caller's width and height.
 */
package app.sprite;

import sprite.Painter;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

public final class ImageStrip {
	public Image image;
	public int frameWidth;
	public int frameHeight;
	public int frameCount;

	public ImageStrip(int index) {
		Image img = loadImage(index);
		// When no image loads, every field keeps its default null or zero.
		if (img != null) {
			image = img;
			frameWidth = GameState2.getShortTable()[index][0];
			// The table row holds width, total height and frame count, so a row of 16, 64, 4 gives
			// 16-pixel frames, four of them.
			frameHeight = GameState2.getShortTable()[index][1] / GameState2.getShortTable()[index][2];
			frameCount = GameState2.getShortTable()[index][2];
		}
	}

	public ImageStrip(Image img, int width, int height) {
		if (img != null) {
			image = img;
			frameWidth = width;
			frameHeight = height;
			frameCount = (imageHeight(img) / height);
			// A 10-pixel image with height 16 yields 0 frames and is bumped to 1.
			if (CalendarOps.getStripFrameCount(this) <= 0)
				frameCount = 1;
		}
	}

	public final void drawFrame(int frame, int x, int y, int transform, int anchor, Painter g) {
		// Any failure while drawing is swallowed, so nothing is drawn.
		try {
			if (Counter2.getStripImage(this) != null) {
				int drawnFrame = frame;
				// Frames beyond the count are clamped down to it.
				if (frame > CalendarOps.getStripFrameCount(this))
					drawnFrame = CalendarOps.getStripFrameCount(this);
				// Source y is frame times frame height, e.g. frame 2 at height 16 reads rows 32 to
				// 47.
				drawFrameOn(g, Counter2.getStripImage(this), 0, drawnFrame * GameState.getStripFrameHeight(this), Counter2.getStripFrameWidth(this), GameState.getStripFrameHeight(this), transform, x, y, anchor);
			}
		} catch (Exception exception) {
		}
	}

	public static void drawFrameOn(Object g, Object image, int srcX, int srcY, int srcWidth, int srcHeight, int transform, int x, int y, int anchor) {
		if (GuardedAccessors.getStatusCode() >= 0)
			((Painter)g).drawScaledImageRegion((Image)image, srcX, srcY, srcWidth, srcHeight, transform, x, y, anchor);
	}

	public static Image loadImage(int resourceIndex) {
		return (GuardedAccessors.getStatusCode() > 0 ? FrameStepper.getImage(resourceIndex) : null);

	}

	public static int imageHeight(Object image) {
		return (Clock.getStatus() <= 0 ? ((Image)image).getHeight() : 0);

	}

}
