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
   public byte colorIndex;
   public byte shade;
   public Target renderer;
   int[] weights = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
   int count = 0;
   long seed;
   public Buffer tileSet;
   private FrameSource cells = new FrameSource(ArrayUtil.newList());

   public static Tile2 findEntry(FrameSource source, int mode) {
      if(source != null) {
         for(int index = 0; index < Clock.countItems(source); ++index) {
            Tile2 entry = (Tile2)ArrayUtil.getAt(source, index);
            if(entry != null && ArrayUtil.getMode(entry) == mode) {
               return entry;
            }
         }
      }

      return null;
   }

   public static FrameSource getCells(Object owner) {
      FrameSource result;
      if(CalendarOps.getCapacity() > 0) {
         result = ((Tile2)owner).cells;
      } else {
         result = null;
      }

      return result;
   }

   public final void updateEntries(Painter painter, int offsetX, int offsetY) {
      CalendarOps.prepare(this);
      Clock.tick(this);
      // Spawn a fresh batch of projectiles once the list is empty
      if(Clock.countItems(getCells(this)) == 0) {
         int spawnCount = Accessors.combine(1, 5);

         for(int i = 0; i < spawnCount; ++i) {
            Projectile projectile = new Projectile();
            projectile.originX = Accessors.combine(5, 25);
            projectile.originY = Accessors.combine(5, 25);
            projectile.speed = Accessors.combine(0, 8) * i;
            projectile.age = 0;
            projectile.heading = -1;
            Clock.appendItem(getCells(this), projectile);
         }
      }

      for(int index = 0; index < Clock.countItems(getCells(this)); ++index) {
         Projectile projectile = (Projectile)ArrayUtil.getAt(getCells(this), index);
         if(projectile != null) {
            if(Clock.getLevel3(projectile) < ChatRoomState.getQuantity(projectile)) {
               projectile.age = Clock.getLevel3(projectile) + 1;
            }

            if(Clock.getLevel3(projectile) >= ChatRoomState.getQuantity(projectile)) {
               projectile.heading = Clock.getCode() / 3 % (CalendarOps.getLimit(Accessors.getSettings()) + 1);
               if(ChatRoomState.unwrapIntIfNotPositive(projectile) >= CalendarOps.getLimit(Accessors.getSettings())) {
                  Accessors.removeAt(getCells(this), index);
                  --index;
               } else {
                  ChatRoomState.forwardLayout(Accessors.getSettings(), ChatRoomState.unwrapIntIfNotPositive(projectile), Clock.getHeightField(projectile) + offsetX, Clock.getWidthField(projectile) + offsetY, 0, 3, painter);
               }
            }
         }
      }

   }
}
