/*
 * Pairs a sprite image with usage and retry bookkeeping and the number of frames it holds.
 */
package app.sprite;

import app.Counter2;

import javax.microedition.lcdui.Image;

public final class ImageSlot {
   public Image sprite;
   public long lastUsed;
   public int retryCountdown;
   public byte frameCount;

   public ImageSlot() {
      Counter2.tick();
      this.lastUsed = -1L;
      this.retryCountdown = 0;
      this.frameCount = 1;
   }

   /**
    * Sets the same defaults as the empty constructor, then overrides them, so a slot built with an
    * image has lastUsed 0 rather than -1.
    */
   public ImageSlot(Image image, byte frameCount) {
      Counter2.tick();
      this.lastUsed = -1L;
      this.retryCountdown = 0;
      this.frameCount = 1;
      this.sprite = image;
      this.lastUsed = 0L;
      this.frameCount = frameCount;
   }
}
