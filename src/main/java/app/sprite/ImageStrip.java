package app.sprite;

import sprite.Painter;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

public final class ImageStrip {
	public Image image;
	public int srcX;
	public int frameHeight;
	public int frameCount;

	public ImageStrip(int shortIndex) {
		Image img = loadImage(shortIndex);
		if (img != null) {
			image = img;
			srcX = GameState2.getShortTable()[shortIndex][0];
			frameHeight = GameState2.getShortTable()[shortIndex][1] / GameState2.getShortTable()[shortIndex][2];
			frameCount = GameState2.getShortTable()[shortIndex][2];
		}
	}

	public ImageStrip(Image img, int param1, int param2) {
		if (img != null) {
			image = img;
			srcX = param1;
			frameHeight = param2;
			frameCount = (imageHeight(img) / param2);
			if (CalendarOps.getRank2(this) <= 0)
				frameCount = 1;
		}
	}

	public final void drawFrame(int frame, int y, int w, int x, int h, Painter g) {
		try {
			if (Counter2.getIconFrom(this) != null) {
				int f = frame;
				if (frame > CalendarOps.getRank2(this))
					f = CalendarOps.getRank2(this);
				drawFrameOn(g, Counter2.getIconFrom(this), 0, f * GameState.getStride(this), Counter2.getCount(this), GameState.getStride(this), x, y, w, h);
			}
		} catch (Exception exception) {
		}
	}

	public static void drawFrameOn(Object g, Object img, int src_x, int src_y, int src_width, int src_height, int dst_x, int dst_y, int dst_width, int dst_height) {
		if (GuardedAccessors.getStatusCode() >= 0)
			((Painter)g).drawScaledImageRegion((Image)img, src_x, src_y, src_width, src_height, dst_x, dst_y, dst_width, dst_height);
	}

	public static Image loadImage(int resourceIndex) {
		return (GuardedAccessors.getStatusCode() > 0 ? FrameStepper.getImage(resourceIndex) : null);

	}

	public static int imageHeight(Object obj) {
		return (Clock.getStatus() <= 0 ? ((Image)obj).getHeight() : 0);

	}

}
