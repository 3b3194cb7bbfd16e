/*
 * Mutable holder for start and end coordinates plus speed, delay and looping settings, which set
 * fills in one call.
 */
package app.sprite;

public final class Slice {
   public int startX;
   public int startY;
   public int endX;
   public int endY;
   public int speed;
   public int delay;
   public int loops;
   public boolean looping;

   public Slice() {
      this.looping = false;
   }

   /**
    * Overwrites every field except loops, which keeps its earlier value.
    */
   public final void set(int startX, int startY, int endX, int endY, int speed, int delay, boolean looping) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.speed = speed;
      this.delay = delay;
      this.looping = looping;
   }
}
