/*
 * A short-lived animated effect at a fixed point. spawn builds one from an effect template and
 * appends it to the shared effects list. advance steps through the template's frames and removes
 * the effect once its repeats are used up. render draws the current frame, offset by that frame's
 * own dx and dy.
 */
package app.sprite;

import javax.microedition.lcdui.Graphics;

import sprite.Painter;
import app.Counter2;
import app.cache.Anchor;
import app.cache.GameState;
import main.GuardedAccessors;

public final class Courier extends Effect {
   private Anchor template;
   private int frame;
   private int x;
   private int y;
   private short loopsLeft = 0;
   private long timestamp = 0L;

   public static void spawn(int templateNumber, int x, int y) {
      Courier courier = new Courier();
      // template numbers start at 1
      courier.template = GuardedAccessors.getEffectTemplates()[templateNumber - 1];
      courier.x = x;
      courier.y = y;
      // Two passes: with a three-frame template, frames 0 to 2 are shown twice, and the sixth
      // advance removes the effect.
      courier.loopsLeft = (short)2;
      FieldAccessKt.appendItem(ValueAccessor.getEffects(), courier);
   }

   public static short getLoopsLeft(Object courier) {
      return ValueAccessor.getMode() <= 0 ? ((Courier) courier).loopsLeft : 0;
   }

   public static int getFrame(Object courier) {
      return FieldAccessKt.getPhase() < 0 ? ((Courier) courier).frame : 0;
   }

   public static int getX(Object courier) {
      return FieldAccessKt.getPhase() < 0 ? ((Courier) courier).x : 0;
   }

   public static Anchor getTemplate(Object courier) {
      return GameState.getLevel() >= 0 ? ((Courier) courier).template : null;
   }

   public static int getY(Object courier) {
      return ValueAccessor.getMode() < 0 ? ((Courier) courier).y : 0;
   }

   @Override
   public final void advance() {
      this.frame = this.getFrame(this) + 1;
      // after the last frame, restart until the repeat count runs out
      if (this.getFrame(this) >= ValueAccessor.getTemplateFrames(Courier.getTemplate(this)).length) {
         this.loopsLeft = (short)(this.getLoopsLeft(this) - 1);
         if (this.getLoopsLeft(this) <= 0) {
            GameState.removeElement(ValueAccessor.getEffects(), this);
         } else {
            this.frame = 0;
         }
      }
   }

   @Override
   public final void render(Painter painter) {
      // At zoom 1, every render bumps the shared drawn-effects count, storing the value read by
      // getEffectsDrawn plus one into ItemPanel.effectsDrawn. Once that count reaches 8, drawing
      // is skipped.
      if (Counter2.getZoom() == 1) {
         ItemPanel.effectsDrawn = GuardedAccessors.getEffectsDrawn() + 1;
      }

      if (GuardedAccessors.getEffectsDrawn() < 8) {
         int x = this.getX(this);
         int offsetX = GameState.getFrameDx(ValueAccessor.getTemplateFrames(Courier.getTemplate(this))[this.getFrame(this)]);
         int y = this.getY(this);
         int offsetY = Accessors.getFrameDy(ValueAccessor.getTemplateFrames(Courier.getTemplate(this))[this.getFrame(this)]);
         // The frame's image is centred on the effect point shifted by that frame's dx and dy; for
         // example, x 40 with dx -3 draws centred at 37.
         ValueAccessor.drawSmallImage(painter, Accessors.getFrameImageId(ValueAccessor.getTemplateFrames(Courier.getTemplate(this))[this.getFrame(this)]), x + offsetX,
                 y + offsetY, 0, Graphics.HCENTER | Graphics.VCENTER);
      }
   }
}
