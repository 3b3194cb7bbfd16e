package app.sprite;

import app.Counter2;

import javax.microedition.lcdui.Image;

public final class ImageSlot {
   public Image sprite;
   public long timestamp;
   public int counter;
   public byte priority;

   public ImageSlot() {
      Counter2.tick();
      this.timestamp = -1L;
      this.counter = 0;
      this.priority = 1;
   }

   public ImageSlot(Image image, byte priority) {
      Counter2.tick();
      this.timestamp = -1L;
      this.counter = 0;
      this.priority = 1;
      this.sprite = image;
      this.timestamp = 0L;
      this.priority = (byte)priority;
   }
}
