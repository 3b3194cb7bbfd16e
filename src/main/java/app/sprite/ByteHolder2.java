/*
 * Carries one entry's display data (image, codes, texts, size, position) and maps an index to one
 * of several text sources.
 */
package app.sprite;

import main.GuardedAccessors;

public final class ByteHolder2 {
   public int baseImage;
   public short code;

   /**
    * Index 0 and 2 read from GuardedAccessors, 1 from Clock, and any other value, negatives
    * included, falls back to ArrayUtil.emptyString().
    */
   public static String textFor(int index) {
      String text;
      if (index == 0) {
         text = GuardedAccessors.textZero();
      } else if (index == 1) {
         text = Clock.emptyText();
      } else if (index == 2) {
         text = GuardedAccessors.textTwo();
      } else {
         text = ArrayUtil.emptyString();
      }

      return text;
   }

   /**
    * Starts at -1, while code starts at 0.
    */
   public short lastCode = -1;
   public short flags;
   public short mode;
   public String title;
   public byte level;
   public String hint;
   public int width;
   public int height;
   public int x;
   public int y;
   public String label;
}
