/*
 * Keeps a per-instance list of short-lived animated projectiles and draws them on each update.
 * updateEntries refills the list with one to five new projectiles when it is empty. It counts each
 * projectile's age up to its delay, then picks a strip frame from the game tick and either removes
 * the projectile or draws it at its position shifted by the given offsets. findEntry scans any
 * FrameSource for the first entry whose effect id matches.
 */
package app.sprite;

import sprite.Painter;
import app.cache.Accessors;
import app.ChatRoomState;

public final class Tile2 {
   public byte originX;
   public byte originY;
   public byte heading;
   public byte speed;
   public int age;
   public int timer;
   public int lifetime;
   public String label;
   public byte id;
   public byte shade;
   public Target renderer;
   int[] weights = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
   int ticks = 0;
   long seed;
   public Buffer tileSet;
   private FrameSource sparkles = new FrameSource(ArrayUtil.emptyString());

   /**
    * Linear scan that returns the first non-null entry with the matching effect id, or null when
    * the source is null or nothing matches.
    */
   public static Tile2 findEntry(FrameSource source, int id) {
      if(source != null) {
         for(int index = 0; index < Clock.countItems(source); ++index) {
            Tile2 entry = (Tile2)ArrayUtil.getAt(source, index);
            if(entry != null && ArrayUtil.getSparkleEffectId(entry) == id) {
               return entry;
            }
         }
      }

      return null;
   }

   /**
    * Gives the projectile list only while CalendarOps reports a positive capacity, otherwise null.
    */
   public static FrameSource getSparkles(Object effect) {
      FrameSource result;
      if(CalendarOps.getCapacity() > 0) {
         result = ((Tile2)effect).sparkles;
      } else {
         result = null;
      }

      return result;
   }

   public final void updateEntries(Painter painter, int offsetX, int offsetY) {
      CalendarOps.prepare(this);
      Clock.countTick(this);
      // Spawn a fresh batch of projectiles once the list is empty
      if(Clock.countItems(getSparkles(this)) == 0) {
         int spawnCount = Accessors.randomBetween(1, 5);

         for(int i = 0; i < spawnCount; ++i) {
            Projectile projectile = new Projectile();
            projectile.originX = Accessors.randomBetween(5, 25);
            projectile.originY = Accessors.randomBetween(5, 25);
            // The delay grows with the projectile's position in the batch, so later ones tend to
            // start later; with i = 3 and a roll of 2 the delay is 6.
            projectile.delay = Accessors.randomBetween(0, 8) * i;
            projectile.age = 0;
            projectile.frame = -1;
            Clock.appendItem(getSparkles(this), projectile);
         }
      }

      for(int index = 0; index < Clock.countItems(getSparkles(this)); ++index) {
         Projectile projectile = (Projectile)ArrayUtil.getAt(getSparkles(this), index);
         if(projectile != null) {
            // Age only climbs until it equals the delay, so it stays at that value afterwards.
            if(Clock.getSparkleAge(projectile) < ChatRoomState.getSparkleDelay(projectile)) {
               projectile.age = Clock.getSparkleAge(projectile) + 1;
            }

            if(Clock.getSparkleAge(projectile) >= ChatRoomState.getSparkleDelay(projectile)) {
               // The frame advances every three ticks and wraps over frameCount + 1 values; with
               // tick 30 and frame count 4 it is 10 % 5 = 0, and a value equal to the frame count
               // means the strip is finished.
               projectile.frame = Clock.getGameTick() / 3 % (CalendarOps.getFrameCount(Accessors.getTileEffect()) + 1);
               if(ChatRoomState.getSparkleFrame(projectile) >= CalendarOps.getFrameCount(Accessors.getTileEffect())) {
                  Accessors.removeAt(getSparkles(this), index);
                  // Step back so the entry shifted into this slot by the removal is not skipped.
                  --index;
               } else {
                  ChatRoomState.drawStripFrame(Accessors.getTileEffect(), ChatRoomState.getSparkleFrame(projectile), Clock.getSparkleX(projectile) + offsetX, Clock.getSparkleY(projectile) + offsetY, 0, 3, painter);
               }
            }
         }
      }

   }
}
