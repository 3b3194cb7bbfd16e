package app.sprite;

import sprite.Painter;
import app.Counter2;
import app.cache.Anchor;
import app.cache.GameState;
import main.GuardedAccessors;

public final class Courier extends Effect {
   private Anchor template;
   private int index;
   private int column;
   private int row;
   private short remaining = 0;
   private long timestamp = 0L;

   public static void spawn(int templateNumber, int column, int row) {
      Courier courier = new Courier();
      // template numbers start at 1
      courier.template = GuardedAccessors.getSlotArray()[templateNumber - 1];
      courier.column = column;
      courier.row = row;
      courier.remaining = (short)2;
      FieldAccessKt.appendItem(ValueAccessor.getQueue(), courier);
   }

   public static short getRemaining(Object target) {
      return ValueAccessor.getMode() <= 0 ? ((Courier) target).remaining : 0;
   }

   public static int getIndex(Object target) {
      return FieldAccessKt.getPhase() < 0 ? ((Courier) target).index : 0;
   }

   public static int getColumn(Object target) {
      return FieldAccessKt.getPhase() < 0 ? ((Courier) target).column : 0;
   }

   public static Anchor getTemplate(Object target) {
      return GameState.getLevel() >= 0 ? ((Courier) target).template : null;
   }

   public static int getRow(Object target) {
      return ValueAccessor.getMode() < 0 ? ((Courier) target).row : 0;
   }

   @Override
   public final void advance() {
      this.index = this.getIndex(this) + 1;
      // after the last frame, restart until the repeat count runs out
      if (this.getIndex(this) >= ValueAccessor.getItems(Courier.getTemplate(this)).length) {
         this.remaining = (short)((short)(this.getRemaining(this) - 1));
         if (this.getRemaining(this) <= 0) {
            GameState.retire(ValueAccessor.getQueue(), this);
         } else {
            this.index = 0;
         }
      }
   }

   @Override
   public final void render(Painter painter) {
      if (Counter2.getDefaultCount() == 1) {
         ItemPanel.frameCounter = GuardedAccessors.getDefaultCount2() + 1;
      }

      if (GuardedAccessors.getDefaultCount2() < 8) {
         int column = this.getColumn(this);
         int offsetX = GameState.itemX(ValueAccessor.getItems(Courier.getTemplate(this))[this.getIndex(this)]);
         int row = this.getRow(this);
         int offsetY = Accessors.readIndexField(ValueAccessor.getItems(Courier.getTemplate(this))[this.getIndex(this)]);
         ValueAccessor.drawTile(painter, Accessors.getLineCount(ValueAccessor.getItems(Courier.getTemplate(this))[this.getIndex(this)]), column + offsetX,
                 row + offsetY, 0, 3);
      }
   }
}
