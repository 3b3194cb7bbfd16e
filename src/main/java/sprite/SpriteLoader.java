/*
 * Loads and draws small sprite images, either as regions of a few shared atlas images or as
 * separately loaded images kept in a sprite-frame cache, and clears cached frames that have gone
 * unused. The constructor reads a region table from a resource, and loadImages fills the atlas
 * images once. The drawSmallImage overloads choose between an atlas region and a cached
 * SpriteFrame; on a cache miss they call Accessors.loadSmallImage and draw nothing that call.
 * loadSmallImage tries resources named from the sprite id, checks a length checksum, and falls
 * back to the placeholder that init builds. update runs the eviction every 1000 ticks.
 */
package sprite;

import app.sprite.Palette;
import app.sprite.SpriteFrame;
import app.sprite.FrameSource;
import app.sprite.GameState2;
import app.ChatRoomState;
import app.cache.Accessors;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;
import main.StringDecoder;

public final class SpriteLoader {
   /**
    * Encoded text: each use passes a start index, a length and a key to
    * StringDecoder.decodeShortArray, and the slices used are 0–4, 5–12, four 13-entry slices from
    * 13, then 65–81, 82–85, 86–102, 103–106 and 107–111.
    */
   private static final short[] codeTable = new short[]{2692, 2745, 2711, 2699, 2689, 1888, 1916, 1905, 1863, 1859, 1871, 1865, 1867, 2121, 2063, 2059, 2049, 2121, 2084, 2063, 2049, 2134, 2120, 2070, 2056, 2049, 819, 885, 881, 891, 819, 862, 885, 891, 813, 818, 876, 882, 891, 1884, 1818, 1822, 1812, 1884, 1841, 1818, 1812, 1857, 1885, 1795, 1821, 1812, 1068, 1130, 1134, 1124, 1068, 1089, 1130, 1124, 1072, 1069, 1139, 1133, 1124, 427, 471, 489, 485, 488, 488, 461, 489, 485, 483, 481, 427, 471, 489, 485, 488, 488, 2093, 2163, 2157, 2148, 1709, 1745, 1775, 1763, 1774, 1774, 1739, 1775, 1763, 1765, 1767, 1709, 1745, 1775, 1763, 1774, 1774, 1187, 1277, 1251, 1258, 557, 531, 543, 530, 530};
   public static FrameSource fadeActive;
   public static byte[] imageChecksums;
   /**
    * Rows of five ints: the atlas image index, then source x, source y, width and height, in the
    * order drawScaled receives them.
    */
   public static int[][] atlasRegions;
   /**
    * Replaced by a fresh array in update when many frames are cached in low-graphics mode.
    */
   public static SpriteFrame[] smallImages;
   public static short cacheSize;
   /**
    * Four entries from loadImages; any of them may be null if its resource failed to load.
    */
   public static Image[] atlasImages;
   /**
    * Stays null until init runs, so a fallback frame made before then carries a null image.
    */
   private static Image placeholderImage;
   /**
    * Counts each non-null cache slot visited by update, summed over all runs.
    */
   private static int checkedCount;

   static {
      fadeActive = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 0, 5, 2802));
      placeholderImage = null;
   }

   public SpriteLoader() {
      super();
      try {
         // The stream holds a short count, then for each entry one byte and four shorts, read in
         // that order below.
         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(ArrayUtil.readBytes(StringDecoder.decodeShortArray(getCodeTable(), 5, 8, 1838))));
         short count = GameState2.readShort(stream);
         // CalendarOps.newArray receives the dimensions {count, 5}, one row per entry.
         atlasRegions = (int[][])CalendarOps.newArray(Accessors.getIntArrayClass(), new int[]{count, 5});

         for(int index = 0; index < count; ++index) {
            // The byte picks the atlas image; a value of 4 is never drawn from an atlas and always
            // uses the sprite's own frame.
            GameState2.getAtlasRegions()[index][0] = GameState2.readByte(stream);
            GameState2.getAtlasRegions()[index][1] = GameState2.readShort(stream);
            GameState2.getAtlasRegions()[index][2] = GameState2.readShort(stream);
            GameState2.getAtlasRegions()[index][3] = GameState2.readShort(stream);
            GameState2.getAtlasRegions()[index][4] = GameState2.readShort(stream);
            // outside the listed index ranges, entries with a value of 256 or more are dropped
            if ((index < 84 || index > 90) && (index < 372 || index > 384) && (index < 371 || index > 377) && (GameState2.getAtlasRegions()[index][1] >= 256 || GameState2.getAtlasRegions()[index][3] >= 256 || GameState2.getAtlasRegions()[index][2] >= 256 || GameState2.getAtlasRegions()[index][4] >= 256)) {
               // A null row makes the draw methods use the cached per-sprite frame for this id;
               // since the last two ranges overlap, ids 84–90 and 371–384 are never dropped.
               GameState2.getAtlasRegions()[index] = null;
            }
         }
      } catch (Exception e) {
         // Any read failure, such as a missing resource or a short stream, is printed, and the
         // rows filled so far stay in place.
         GuardedAccessors.printStackTrace(e);
      }

   }

   /**
    * Runs only while Clock reports no atlas images, so later calls leave the loaded set alone.
    */
   public static void loadImages() {
      if (Clock.getAtlasImages() == null) {
         atlasImages = new Image[]{loadImageQuiet(StringDecoder.decodeShortArray(getCodeTable(), 13, 13, 2150)), loadImageQuiet(StringDecoder.decodeShortArray(getCodeTable(), 26, 13, 796)), loadImageQuiet(StringDecoder.decodeShortArray(getCodeTable(), 39, 13, 1907)), loadImageQuiet(StringDecoder.decodeShortArray(getCodeTable(), 52, 13, 1027))};
         ArrayUtil.collectGarbage();
      }
   }

   /**
    * At zoom 1 only a single named resource is tried; at other zooms a byte resource checked
    * against the checksum table is tried next. Whenever no image is produced, the slot gets a
    * placeholder frame and the icon is requested from the service, so the slot is never left null.
    */
   public static void loadSmallImage(int id) {
      if (ChatRoomState.getZoom() == 1) {
         Image image = loadImage(ChatRoomState.builderToString(CalendarOps.append(ChatRoomState.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 65, 17, 388)), id), StringDecoder.decodeShortArray(getCodeTable(), 82, 4, 2051))));
         if (image != null) {
            Accessors.getSpriteFrames()[id] = new SpriteFrame(image, id);
         } else {
            Accessors.getSpriteFrames()[id] = new SpriteFrame(getPlaceholderImage(), id);
            GuardedAccessors.requestIcon(CalendarOps.getService(), id);
         }
      } else {
         Image image = loadImage(ChatRoomState.builderToString(CalendarOps.append(ChatRoomState.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 86, 17, 1666)), id), StringDecoder.decodeShortArray(getCodeTable(), 103, 4, 1165))));
         if (image != null) {
            Accessors.getSpriteFrames()[id] = new SpriteFrame(image, id);
         } else {
            byte[] bytes = ArrayUtil.readBytes(ChatRoomState.builderToString(ChatRoomState.appendNumber(CalendarOps.append(ChatRoomState.appendNumber(new StringBuilder(), ChatRoomState.getZoom()), StringDecoder.decodeShortArray(getCodeTable(), 107, 5, 638)), id)));
            boolean mismatch = false;
            // Starts as failed, so a missing byte resource or a checksum mismatch falls through to
            // the placeholder.
            byte failed = 1;
            if (bytes != null) {
               // the stored value must match the data length modulo 127
               if (GuardedAccessors.getImageChecksums() != null && bytes.length % 127 != GuardedAccessors.getImageChecksums()[id]) {
                  mismatch = true;
               }

               if (!mismatch) {
                  failed = 0;
                  Image decoded;
                  // A null result means the bytes did not decode, which restores the failed flag.
                  if ((decoded = createImageFromBytes(bytes, 0, bytes.length)) != null) {
                     Accessors.getSpriteFrames()[id] = new SpriteFrame(decoded, id);
                  } else {
                     failed = 1;
                  }
               }
            }

            if (failed != 0) {
               Accessors.getSpriteFrames()[id] = new SpriteFrame(getPlaceholderImage(), id);
               GuardedAccessors.requestIcon(CalendarOps.getService(), id);
            }
         }
      }

   }

   /**
    * Same as the transform variant with transform 0.
    */
   public static void drawSmallImage(Painter painter, int id, int x, int y, int anchor) {
      GameState2.drawSprite(painter, id, x, y, 0, anchor);
   }

   /**
    * Three modes: without atlas images the whole cached frame is drawn; with atlas images and a
    * region table, a usable region is drawn from its atlas; with atlas images but no table, frames
    * are drawn only while GameState2's limit differs from its checked-image count. Exceptions,
    * including an id outside the cache array, are swallowed, so such a call draws nothing.
    */
   public static void drawSmallImage(Painter painter, int id, int x, int y, int transform, int anchor) {
      try {
         if (Clock.getAtlasImages() == null) {
            SpriteFrame frame;
            if ((frame = Accessors.getSpriteFrames()[id]) == null) {
               Accessors.loadSmallImage(id);
            } else {
               drawScaled(painter, GuardedAccessors.getSpriteFrameImage(frame), 0, 0, getWidth(GuardedAccessors.getSpriteFrameImage(frame)), getHeight(GuardedAccessors.getSpriteFrameImage(frame)), transform, x, y, anchor);
            }
         } else if (GameState2.getAtlasRegions() != null) {
            // Ids past the table, dropped rows and rows with any field of 256 or more fall back to
            // the cached frame.
            if (id < GameState2.getAtlasRegions().length && GameState2.getAtlasRegions()[id] != null && GameState2.getAtlasRegions()[id][1] < 256 && GameState2.getAtlasRegions()[id][3] < 256 && GameState2.getAtlasRegions()[id][2] < 256 && GameState2.getAtlasRegions()[id][4] < 256) {
               // A null atlas image also falls back to the cached frame, so one atlas that fails
               // to load only affects the sprites on it.
               if (GameState2.getAtlasRegions()[id][0] != 4 && Clock.getAtlasImages()[GameState2.getAtlasRegions()[id][0]] != null) {
                  drawScaled(painter, Clock.getAtlasImages()[GameState2.getAtlasRegions()[id][0]], GameState2.getAtlasRegions()[id][1], GameState2.getAtlasRegions()[id][2], GameState2.getAtlasRegions()[id][3], GameState2.getAtlasRegions()[id][4], transform, x, y, anchor);
               } else {
                  SpriteFrame frame;
                  if ((frame = Accessors.getSpriteFrames()[id]) == null) {
                     Accessors.loadSmallImage(id);
                  } else {
                     GameState2.drawSpriteFrame(frame, painter, transform, x, y, anchor);
                  }
               }
            } else {
               SpriteFrame frame;
               if ((frame = Accessors.getSpriteFrames()[id]) == null) {
                  Accessors.loadSmallImage(id);
               } else {
                  GameState2.drawSpriteFrame(frame, painter, transform, x, y, anchor);
               }
            }
         } else if (GameState2.getLimit() != GameState2.getCheckedImageCount()) {
            SpriteFrame frame;
            if ((frame = Accessors.getSpriteFrames()[id]) == null) {
               Accessors.loadSmallImage(id);
            } else {
               GameState2.drawSpriteFrame(frame, painter, transform, x, y, anchor);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Draws one cell of a vertical strip: the cell's source y is frameNumber * frameSize, and
    * frameSize is also the cell width. Example: frameNumber 2, frameSize 16, frameHeight 20 reads
    * a 16×20 cell starting 32 pixels down.
    */
   public static void drawSmallImage(Painter painter, int id, int frameNumber, int x, int y, int frameSize, int frameHeight, int transform, int anchor) {
      try {
         if (Clock.getAtlasImages() == null) {
            SpriteFrame frame;
            if ((frame = Accessors.getSpriteFrames()[id]) == null) {
               Accessors.loadSmallImage(id);
            } else {
               drawScaled(painter, GuardedAccessors.getSpriteFrameImage(frame), 0, frameNumber * frameSize, frameSize, frameHeight, transform, x, y, anchor);
            }
         } else if (GameState2.getAtlasRegions() != null) {
            if (id < GameState2.getAtlasRegions().length && GameState2.getAtlasRegions()[id] != null && GameState2.getAtlasRegions()[id][1] < 256 && GameState2.getAtlasRegions()[id][3] < 256 && GameState2.getAtlasRegions()[id][2] < 256 && GameState2.getAtlasRegions()[id][4] < 256) {
               if (GameState2.getAtlasRegions()[id][0] != 4 && Clock.getAtlasImages()[GameState2.getAtlasRegions()[id][0]] != null) {
                  // The cell offset is added to the region's own source y inside the atlas.
                  drawScaled(painter, Clock.getAtlasImages()[GameState2.getAtlasRegions()[id][0]], GameState2.getAtlasRegions()[id][1], GameState2.getAtlasRegions()[id][2] + frameNumber * frameSize, frameSize, frameHeight, transform, x, y, anchor);
               } else {
                  SpriteFrame frame;
                  if ((frame = Accessors.getSpriteFrames()[id]) == null) {
                     Accessors.loadSmallImage(id);
                  } else {
                     ChatRoomState.drawSpriteFrameCell(frame, painter, transform, frameNumber, x, y, frameSize, frameHeight, anchor);
                  }
               }
            } else {
               SpriteFrame frame;
               if ((frame = Accessors.getSpriteFrames()[id]) == null) {
                  Accessors.loadSmallImage(id);
               } else {
                  ChatRoomState.drawSpriteFrameCell(frame, painter, transform, frameNumber, x, y, frameSize, frameHeight, anchor);
               }
            }
         } else if (GameState2.getLimit() != GameState2.getCheckedImageCount()) {
            SpriteFrame frame;
            if ((frame = Accessors.getSpriteFrames()[id]) == null) {
               Accessors.loadSmallImage(id);
            } else {
               ChatRoomState.drawSpriteFrameCell(frame, painter, transform, frameNumber, x, y, frameSize, frameHeight, anchor);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Must run before loadSmallImage needs a fallback, since that path reads placeholderImage.
    */
   public static void init() {
      ArrayUtil.collectGarbage();
      // 1x1 translucent placeholder used when a sprite cannot be loaded
      placeholderImage = createImage(new int[]{-2013265920}, 1, 1, true);
   }

   /**
    * The constructor fills the region table as a side effect; the instance itself is discarded.
    */
   public static void create() {
      new SpriteLoader();
   }

   /**
    * Per cached frame: the period counter goes up by one, and a frame whose last draw is more than
    * one period old is cleared unless a grid cell still refers to it.
    */
   public static void update() {
      if (Clock.getGameTick() % 1000 == 0) {
         int loaded = 0;

         for(int index = 0; index < Accessors.getSpriteFrames().length; ++index) {
            if (Accessors.getSpriteFrames()[index] != null) {
               ++loaded;
               SpriteFrame frame;
               (frame = Accessors.getSpriteFrames()[index]).periodCount = ArrayUtil.getSpriteFramePeriod(frame) + 1;
               // Example: period 5 after increment with last draw at 3 gives 2 > 1, so the frame
               // is checked; last draw at 4 keeps it without a check.
               if (ArrayUtil.getSpriteFramePeriod(frame) - Clock.getSpriteFrameLastDrawn(frame) > 1) {
                  Palette palette = GuardedAccessors.getPlayer();
                  int frameIndex = GameState2.getSpriteFrameId(frame);
                  Bounds firstBounds = GuardedAccessors.getPartBounds()[CalendarOps.getHeadPart(palette)];
                  Bounds secondBounds = GuardedAccessors.getPartBounds()[CalendarOps.getLegPart(palette)];
                  Bounds thirdBounds = GuardedAccessors.getPartBounds()[Clock.getLegPart(palette)];
                  int cell = 0;

                  // keep the frame only if one of the grid cells still refers to it
                  boolean referenced;
                  // For each cell, [cell][0][0], [cell][1][0] and [cell][2][0] index the frames of
                  // the three part bounds in turn; the first match stops the search.
                  while(true) {
                     if (cell < CalendarOps.getCharInfo().length) {
                        if (frameIndex != ArrayUtil.getPartImageId(ArrayUtil.getPartFrames(firstBounds)[CalendarOps.getCharInfo()[cell][0][0]])) {
                           if (frameIndex != ArrayUtil.getPartImageId(ArrayUtil.getPartFrames(secondBounds)[CalendarOps.getCharInfo()[cell][1][0]])) {
                              if (frameIndex != ArrayUtil.getPartImageId(ArrayUtil.getPartFrames(thirdBounds)[CalendarOps.getCharInfo()[cell][2][0]])) {
                                 ++cell;
                                 continue;
                              }

                              referenced = true;
                              break;
                           }

                           referenced = true;
                           break;
                        }

                        referenced = true;
                        break;
                     }

                     referenced = false;
                     break;
                  }

                  if (!referenced) {
                     // The slot is cleared by the frame's stored id, not by the loop index.
                     Accessors.getSpriteFrames()[GameState2.getSpriteFrameId(frame)] = null;
                  }
               }

               checkedCount = getCheckedCount() + 1;
            }
         }

         // loaded counts frames seen before any eviction in this run, so it can exceed what
         // remains cached.
         if (loaded > 200 && GuardedAccessors.isLowGraphics()) {
            smallImages = new SpriteFrame[ArrayUtil.getSmallImageCacheSize()];
         }
      }

   }

   /**
    * Returns an image only while GameState2.getCode() is negative, otherwise null, which callers
    * treat as a failed load.
    */
   public static Image loadImage(Object name) {
      return GameState2.getCode() < 0 ? ImageLoader.loadImage((String)name) : null;
   }

   /**
    * Returns null unless spriteLoaderGuard is non-negative; loadImages stores the result either
    * way.
    */
   public static Image loadImageQuiet(Object name) {
      return GuardedAccessors.spriteLoaderGuard() >= 0 ? ImageLoader.loadImageQuiet((String)name) : null;
   }

   public static Image createImage(Object rgb, int width, int height, boolean processAlpha) {
      // Returns null while sharedGuard is positive, which would leave init with a null
      // placeholder.
      return ArrayUtil.sharedGuard() > 0 ? null : Image.createRGBImage((int[])rgb, width, height, processAlpha);
   }

   public static void drawScaled(Object painter, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
      // Draws only while the code is zero or below; otherwise the call does nothing.
      if (GameState2.getCode() <= 0) {
         ((Painter)painter).drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, x, y, anchor);
      }
   }

   public static Image createImageFromBytes(Object data, int offset, int length) {
      // Decodes only while CalendarOps' guard is positive; a null return makes loadSmallImage use
      // the placeholder.
      return CalendarOps.spriteLoaderGuard() > 0 ? Image.createImage((byte[])data, offset, length) : null;
   }

   public static short[] getCodeTable() {
      // A null result here makes every decode call in this class receive no table.
      return GuardedAccessors.spriteLoaderGuard() >= 0 ? codeTable : null;
   }

   public static int getCheckedCount() {
      return GuardedAccessors.spriteLoaderGuard() > 0 ? checkedCount : 0;
   }

   public static Image getPlaceholderImage() {
      return ArrayUtil.sharedGuard() > 0 ? null : placeholderImage;
   }

   public static int getWidth(Object image) {
      // Width and height go through Painter's scaled sizes, so the whole-frame draw uses scaled
      // dimensions; either one is 0 when its guard fails.
      return CalendarOps.spriteLoaderGuard() >= 0 ? Painter.getScaledWidth((Image)image) : 0;
   }

   public static int getHeight(Object image) {
      return ArrayUtil.sharedGuard() < 0 ? Painter.getScaledHeight((Image)image) : 0;
   }
}
