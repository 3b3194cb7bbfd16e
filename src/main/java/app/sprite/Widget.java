/*
 * Holds an item's screen bounds, option links and display fields, and answers questions about its
 * template type and its options. The type checks read one item type from the item template and
 * test it against fixed ranges and values. The option checks walk the option array and compare
 * each option template's id, or its label prefix, with fixed ids. The bounds start at -1 until
 * setBounds fills them.
 */
package app.sprite;

import app.cache.Accessors;
import app.ChatRoomState;

import main.StringDecoder;
import main.GuardedAccessors;

public final class Widget {
   private static final short[] shortTable = new short[]{(short)2102};
   public int left;
   public int top;
   public int right;
   public int bottom;
   public PageLink[] options;
   public ItemSpec template;
   public String name;
   public FrameSource owner;
   public int width;
   public int quantity;
   public boolean visible;
   public int column;
   public int offset;
   public int row;
   public long timestamp;
   public boolean active;
   public int margin;
   public int padding;
   public int gap;
   public int spacing;
   public int indent;
   public int stride;
   public int tileWidth;
   public int tileHeight;
   public int lineHeight;
   public short ratio = -1;
   public byte mode = -1;
   public int selection;
   public boolean blendEnabled;
   public boolean locked = false;
   public String title = ArrayUtil.emptyString();
   public int anchor;
   public byte direction;
   public boolean enabled;

   public Widget() {
      this.left = -1;
      this.top = -1;
      this.right = -1;
      this.bottom = -1;
      this.name = ArrayUtil.emptyString();
   }

   /**
    * Hands out the static table only while hashKey is negative, and null otherwise.
    */
   public static short[] getShortTable() {
      short[] table;
      if(StringDecoder.hashKey() < 0) {
         table = shortTable;
      } else {
         table = null;
      }

      return table;
   }

   public final void refresh() {
      GuardedAccessors.noOp();
      // Caches the anchor that ChatRoomState reports for this item.
      this.anchor = ChatRoomState.getItemAnchor(this);
   }

   public final void setBounds(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public final boolean hasOption(int optionId) {
      boolean found = false;

      // Stops at the first non-null option whose template id equals optionId, and returns false
      // for an empty array.
      for(int index = 0; index < ChatRoomState.getItemOptions(this).length; ++index) {
         PageLink option = ChatRoomState.getItemOptions(this)[index];
         if(option != null && ChatRoomState.getOptionTemplateId(CalendarOps.getOptionTemplate(option)) == optionId) {
            found = true;
            break;
         }
      }

      return found;
   }

   public final boolean isBodyType() {
      // True for types 0 to 5, 11, 23, 32 and 35; for example type 5 passes and type 6 fails.
      return GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) >= 0 && GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) < 6 || GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) == 32 || GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) == 35 || GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) == 11 || GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) == 23;
   }

   public final boolean isGearType() {
      // Accepts types 0 to 4, which is a subset of the types isBodyType accepts.
      return GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) >= 0 && GuardedAccessors.getItemType(Accessors.getItemTemplate(this)) < 5;
   }

   public final boolean hasSpecialOption() {
      boolean initial = false;
      boolean result = initial;
      // A null option array leaves the result false.
      if(ChatRoomState.getItemOptions(this) != null) {
         int index = 0;

         while(true) {
            if(index >= ChatRoomState.getItemOptions(this).length) {
               result = initial;
               break;
            }

            // Matches on a label prefix built from the short table, or on a template id from 127
            // to 135 inclusive.
            if(Accessors.startsWithPrefix(ArrayUtil.optionTemplateLabelOf(CalendarOps.getOptionTemplate(ChatRoomState.getItemOptions(this)[index])), StringDecoder.decodeShortArray(getShortTable(), 0, 1, 2066)) || ChatRoomState.getOptionTemplateId(CalendarOps.getOptionTemplate(ChatRoomState.getItemOptions(this)[index])) >= 127 && ChatRoomState.getOptionTemplateId(CalendarOps.getOptionTemplate(ChatRoomState.getItemOptions(this)[index])) <= 135) {
               result = true;
               break;
            }

            ++index;
         }
      }

      return result;
   }

   public final boolean hasListedOption() {
      boolean result;
      // True if any of these six option ids is present; the short-circuit stops at the first hit.
      if(!Clock.hasItemOption(this, 102) && !Clock.hasItemOption(this, 107) && !Clock.hasItemOption(this, 86) && !Clock.hasItemOption(this, 87) && !Clock.hasItemOption(this, 206) && !Clock.hasItemOption(this, 207)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
