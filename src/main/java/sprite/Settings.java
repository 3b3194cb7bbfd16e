/*
 * Holds the map and tile state for a board screen as public static fields, and loads, flags and
 * draws that board. loadMap reads a map's size and tile codes from a resource stream.
 * initTileFlags ORs per-tileset group bits into each cell's flag word, and loadTileImages and
 * loadWaterImages fetch the images. drawBoard and drawWater then walk the visible columns and
 * rows, and each cell's flag bits pick how it is drawn. Several accessors return their field only
 * while an outside status value passes a check, so the drawing and loading paths go through these
 * checks.
 */
package sprite;

import app.sprite.Item3;
import app.sprite.FrameSource;
import app.sprite.GameState2;
import app.Counter2;
import app.cache.GameState;
import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Image;
import main.GuardedAccessors;
import main.StringDecoder;

public final class Settings {
   public static byte backgroundId;
   public static boolean mirrored;
   public static int tileId;
   public static int slotIndex;
   public static int selectedIndex;
   public static int tileCountA;
   public static int tileCountB;
   public static int mapWidth;
   public static int mapHeight;
   public static int waterY = 0;
   public static int pixelWidth;
   public static int pixelHeight;
   public static int selectedRow;
   /**
    * Per-cell tile codes, row-major with width mapWidth, filled by loadMap; the draw code
    * subtracts one from a stored code, so a stored 0 means an empty cell.
    */
   public static int[] tileCodes;
   /**
    * Per-cell flag words, allocated by loadMap with the same length as the tile code array.
    */
   public static int[] tileFlags;
   public static Image waterImage;
   /**
    * Edge length in pixels of one map cell; the 24 here matches the fixed 24-pixel regions that
    * the water, waterfall and drawTileAt code copies from source images.
    */
   public static byte cellSize = 24;
   public static boolean loadingMap = false;
   public static String title = ArrayUtil.emptyString();
   public static int backIndex;
   public static int helpIndex = -1;
   public static int frameCounter;
   public static int mapId;
   public static int backgroundType;
   public static int owner = -1;
   public static byte flagByte;
   public static byte modeByte = -1;
   public static FrameSource waypoints;
   public static FrameSource itemTemplates;
   public static FrameSource backgroundItems;
   public static String[] labelNames;
   public static Image shadowImage;
   public static int[][] tileGroupFlags;
   public static int[][][] tileGroupCodes;
   public static Image lightImage;
   public static int width;
   public static int paused;
   /**
    * Starts at -1, so the first loadTileImages call loads images unless the current tile ID is
    * also -1.
    */
   private static int loadedTileId = -1;
   /**
    * Either one image holding every tile stacked vertically, one cell tall each, or an array of
    * 100 separate images indexed by tile code; drawTile and drawTileAt pick between these by the
    * array length.
    */
   private static Image[] tileImages;
   private static Image waterfallImage;
   private static Image waterfallTopImage;
   private static Image tileset5WaterImage;
   private static Image tileset8WaterImage;
   /**
    * Scratch value that drawBoard writes for each parallax cell before computing parallaxX from
    * it.
    */
   private static int parallaxOffset;
   private static int parallaxX;
   /**
    * Map IDs that isOfflineMap searches.
    */
   private static int[] offlineMapIds;

   // encoded string data
   private static final short[] codeTable = new short[]{
      2134, 2151, 2159, 2644, 2667, 2646, 2631, 2639, 2656, 2629, 2578, 2599, 2577,
      2582, 2582, 2605, 2576, 2561, 2569, 523, 585, 581, 589, 586, 621, 585, 581, 579, 577, 523, 585, 605, 624,
      577, 604, 592, 593, 598, 577, 534, 576, 582, 587, 586, 579, 522, 596, 586, 579, 1624, 1633, 1612, 1604,
      1611, 1613, 1626, 2450, 2527, 2522, 2450, 2513, 2516, 2522, 2517, 2505, 2451, 2509, 2515, 2522, 3054, 3033,
      3033, 3012, 3033, 2955, 3047, 3012, 3018, 3023, 2955, 3046, 3018, 3035, 580, 518, 530, 518, 522, 539, 580,
      1696, 1787, 1752, 1774, 1787, 1770, 1789, 1696, 1784, 1787, 1769, 1697, 1791, 1761, 1768, 500, 431, 396,
      442, 431, 446, 425, 500, 431, 428, 431, 445, 501, 427, 437, 444, 1637, 1598, 1565, 1579, 1598, 1583, 1592,
      1637, 1597, 1598, 1593, 1636, 1594, 1572, 1581, 595, 520, 555, 541, 520, 537, 526, 595, 523, 520, 527, 562,
      594, 524, 530, 539, 2387, 2312, 2347, 2333, 2312, 2329, 2318, 2387, 2315, 2312, 2319, 2354, 2382, 2386,
      2316, 2322, 2331, 2036, 1967, 2036, 1230, 1243, 1220, 1178, 1156, 1165, 2402, 2738, 2372, 2335, 2372, 385,
      2968, 3014, 3032, 3025, 1709, 1782, 1709, 1661, 1571, 1597, 1588, 2158, 1311, 1348, 1311, 2598, 2680, 2662,
      2671, 1403, 1312, 1403, 2996, 402, 460, 466, 475
   };

   static {
      // Runs when the class is first used: it builds three frame lists and loads the shadow and
      // light images from strings decoded out of codeTable, each call taking a start offset, a
      // length and a key.
      waypoints = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 0, 3, 2080));
      itemTemplates = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 3, 7, 2594));
      backgroundItems = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 10, 9, 2660));
      shadowImage = loadIcon2(StringDecoder.decodeShortArray(getCodeTable(), 19, 30, 548));
      // the constructed list is not kept
      new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 49, 7, 1582));
      // isOfflineMap reads this table.
      offlineMapIds = new int[]{21, 22, 23, 39, 40, 41};
      lightImage = loadIcon2(StringDecoder.decodeShortArray(getCodeTable(), 56, 13, 2493));
   }

   /**
    * Takes a cell column and row, not pixels, and reads index mapWidth*y+x from the flag array;
    * any exception, such as an index out of range, gives 1000 instead.
    */
   public static final int tileFlagsAt(int x, int y) {
      int value;
      try {
         value = GameState.getFlagArray()[Clock.getMapWidth() * y + x];
      } catch (Exception e) {
         value = 1000;
      }

      return value;
   }

   /**
    * Linear search that returns the first template whose background item ID equals id, or null
    * when none does.
    */
   public static Item3 findItemTemplate(int id) {
      int i = 0;

      while(i < Clock.countItems(GameState.getItemTemplates())) {
         Item3 entry = (Item3)ArrayUtil.getAt(GameState.getItemTemplates(), i);
         if (GameState2.getBgItemId(entry) == id) {
            return entry;
         }
         ++i;
      }

      return null;
   }

   /**
    * Draws every visible cell of the board; the whole body is skipped while a map is loading, and
    * any exception quietly ends the pass. The flag bits of each cell pick the drawing: 256 skips
    * it, 32 and 128 draw the two waterfall animations, 16 draws with parallax, 512 draws the tile
    * twice one pixel apart, and otherwise the plain tile is drawn.
    */
   public static final void drawBoard(Painter g) {
      try {
         if (!CalendarOps.isMapLoading()) {
            GameState2.resetPointer();
            GuardedAccessors.drawItemLayer(g, 1);

            for(int tileX = Counter2.getFirstVisibleColumn(); tileX < GameState.getTileColumnEnd(); ++tileX) {
               for(int tileY = ArrayUtil.getTileRowStart(); tileY < GuardedAccessors.getTileRowEnd(); ++tileY) {
                  // The first and last columns are skipped here; the two loops after this one fill
                  // them with copies of their inner neighbours.
                  if (tileX != 0 && tileX != Clock.getMapWidth() - 1) {
                     int code = Counter2.getTileCodes()[Clock.getMapWidth() * tileY + tileX] - 1;
                     if ((GameState.getTileFlagAt(tileX, tileY) & 256) != 256) {
                        if ((GameState.getTileFlagAt(tileX, tileY) & 32) == 32) {
                           // (tick % 8 >> 1) * 24 steps the source row through 0, 24, 48 and 72,
                           // two ticks per frame; for example tick 5 gives 5 >> 1 = 2, so srcY 48.
                           drawRegion(
                              g,
                              getWaterfallImage(),
                              0,
                              (Clock.getGameTick() % 8 >> 1) * 24,
                              24,
                              24,
                              0,
                              tileX * ArrayUtil.getCellSize(),
                              tileY * ArrayUtil.getCellSize(),
                              0
                           );
                        } else if ((GameState.getTileFlagAt(tileX, tileY) & 128) == 128) {
                           drawRegion(
                              g,
                              getWaterfallTopImage(),
                              0,
                              (Clock.getGameTick() % 8 >> 1) * 24,
                              24,
                              24,
                              0,
                              tileX * ArrayUtil.getCellSize(),
                              tileY * ArrayUtil.getCellSize(),
                              0
                           );
                        } else if (GameState2.getTileId() != 13 || code == -1) {
                           // For tile ID 2, a cell with bit 512 is drawn here at y and y+1, and
                           // then drawn again by the bit 512 branch below.
                           if (GameState2.getTileId() == 2 && (GameState.getTileFlagAt(tileX, tileY) & 512) == 512 && code != -1) {
                              drawTileAtPixel(g, code, ArrayUtil.getCellSize() * tileX, ArrayUtil.getCellSize() * tileY);
                              drawTileAtPixel(g, code, ArrayUtil.getCellSize() * tileX, ArrayUtil.getCellSize() * tileY + 1);
                           }

                           if ((GameState.getTileFlagAt(tileX, tileY) & 16) == 16) {
                              // The cell's x distance from the screen centre is scaled by
                              // (cell-2)/cell and added back to the centre. With cell 24, tileX
                              // 10, camera 100 and half-width 120: offset 240-100-120=20,
                              // parallaxX 22*20/24+120 = 138, so the tile is drawn at 238 instead
                              // of 240.
                              parallaxOffset = ArrayUtil.getCellSize() * tileX - Counter2.getCameraX() - ArrayUtil.getHalfScreenWidth();
                              parallaxX = (ArrayUtil.getCellSize() - 2) * getParallaxOffset() / ArrayUtil.getCellSize() + ArrayUtil.getHalfScreenWidth();
                              drawTileAtPixel(g, code, getParallaxX() + Counter2.getCameraX(), ArrayUtil.getCellSize() * tileY);
                           } else if ((GameState.getTileFlagAt(tileX, tileY) & 512) == 512) {
                              if (code != -1) {
                                 drawTileAtPixel(g, code, ArrayUtil.getCellSize() * tileX, ArrayUtil.getCellSize() * tileY);
                                 drawTileAtPixel(g, code, ArrayUtil.getCellSize() * tileX, ArrayUtil.getCellSize() * tileY + 1);
                              }
                           } else if (code != -1) {
                              drawTileInCell(g, code, tileX, tileY);
                           }
                        }
                     }
                  }
               }
            }

            // Near the left edge, column 0 is drawn with the code from column 1.
            if (Counter2.getCameraX() < 24) {
               for(int tileY = ArrayUtil.getTileRowStart(); tileY < GuardedAccessors.getTileRowEnd(); ++tileY) {
                  int code = Counter2.getTileCodes()[Clock.getMapWidth() * tileY + 1] - 1;
                  if (code != -1) {
                     drawTileInCell(g, code, 0, tileY);
                  }
               }
            }

            // Past the maximum camera x, the last column is drawn with the code from column
            // mapWidth-2.
            if (Counter2.getCameraX() > Clock.getMaxCameraX()) {
               int tileX = Clock.getMapWidth() - 2;

               for(int tileY = ArrayUtil.getTileRowStart(); tileY < GuardedAccessors.getTileRowEnd(); ++tileY) {
                  int code = Counter2.getTileCodes()[Clock.getMapWidth() * tileY + tileX] - 1;
                  if (code != -1) {
                     drawTileInCell(g, code, tileX + 1, tileY);
                  }
               }
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * With a single strip image, the tile is the cell-sized region at srcY index*cellSize;
    * otherwise element index of the array is drawn whole. Exceptions such as a bad index are
    * swallowed, so nothing is drawn.
    */
   private static void drawTile(Painter g, int index, int tileX, int tileY) {
      try {
         if (getTileImages() != null) {
            if (getTileImages().length != 1) {
               drawImageSafe(g, getTileImages()[index], ArrayUtil.getCellSize() * tileX, ArrayUtil.getCellSize() * tileY, 0);
            } else {
               Image image = getTileImages()[0];
               byte tileSize = ArrayUtil.getCellSize();
               byte regionSize = ArrayUtil.getCellSize();
               drawRegion(g, image, 0, index * tileSize, regionSize, regionSize, 0, tileX * ArrayUtil.getCellSize(), tileY * ArrayUtil.getCellSize(), 0);
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * True only for map IDs 51, 103, 112, 113, 129 and 130.
    */
   public static boolean isArenaMap() {
      return CalendarOps.getMapId() == 51
         || CalendarOps.getMapId() == 103
         || CalendarOps.getMapId() == 112
         || CalendarOps.getMapId() == 113
         || CalendarOps.getMapId() == 129
         || CalendarOps.getMapId() == 130;
   }

   /**
    * Converts pixel coordinates to a cell and tests that every bit of mask is set; a lookup that
    * throws gives false. With cell 24, pixel (50, 30) reads cell index mapWidth*1+2.
    */
   public static final boolean hasFlag(int x, int y, int mask) {
      boolean found = false;

      try {
         int flags = GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getMapWidth() + x / ArrayUtil.getCellSize()];
         if ((flags & mask) == mask) {
            found = true;
         }
      } catch (Exception e) {
      }

      return found;
   }

   /**
    * Pixel version of tileFlagsAt: both coordinates are divided by the cell size before the
    * lookup, and a failed lookup gives 1000.
    */
   public static final int tileFlagsAtPixel(int x, int y) {
      int value;
      try {
         value = GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getMapWidth() + x / ArrayUtil.getCellSize()];
      } catch (Exception e) {
         value = 1000;
      }

      return value;
   }

   /**
    * Draws each visible cell that has flag bit 64. The image comes from the tileset 5 water image,
    * the tileset 8 water image, or the shared water image otherwise.
    */
   public static final void drawWater(Painter g) {
      if (!GuardedAccessors.isLoadingMap()) {
         try {
            for(int tileX = Counter2.getFirstVisibleColumn(); tileX < GameState.getTileColumnEnd(); ++tileX) {
               for(int tileY = ArrayUtil.getTileRowStart(); tileY < GuardedAccessors.getTileRowEnd(); ++tileY) {
                  if ((GameState.getTileFlagAt(tileX, tileY) & 64) == 64) {
                     Image image;
                     if (GameState2.getTileId() == 5) {
                        image = getTileset5WaterImage();
                     } else if (GameState2.getTileId() == 8) {
                        image = getTileset8WaterImage();
                     } else {
                        image = CalendarOps.getWaterImage();
                     }

                     // Without water strips, two fixed frames are drawn at y-1 and y-3 underneath
                     // the animated frame.
                     if (!hasWaterStrips()) {
                        drawRegion(
                           g,
                           image,
                           0,
                           0,
                           24,
                           24,
                           0,
                           tileX * ArrayUtil.getCellSize(),
                           ArrayUtil.getCellSize() * tileY - 1,
                           0
                        );
                        drawRegion(
                           g,
                           image,
                           0,
                           0,
                           24,
                           24,
                           0,
                           tileX * ArrayUtil.getCellSize(),
                           ArrayUtil.getCellSize() * tileY - 3,
                           0
                        );
                     }

                     // (tick % 8 >> 2) * 24 gives srcY 0 for ticks 0 to 3 and 24 for ticks 4 to 7,
                     // a two-frame cycle drawn 12 pixels above the cell top.
                     drawRegion(
                        g,
                        image,
                        0,
                        (Clock.getGameTick() % 8 >> 2) * 24,
                        24,
                        24,
                        0,
                        tileX * ArrayUtil.getCellSize(),
                        ArrayUtil.getCellSize() * tileY - 12,
                        0
                     );
                     // Only while Counter2 reports a water line of 0: the line is set to the
                     // cell's top minus 12, and strips are spawned 15 pixels below the reported
                     // line, in a colour chosen by background types 2, 4, 7 and 19.
                     if (Counter2.getWaterY() == 0 && hasWaterStrips()) {
                        waterY = ArrayUtil.getCellSize() * tileY - 12;
                        int color = 16777215;
                        if (CalendarOps.getBackgroundType() == 2) {
                           color = 10871287;
                        } else if (CalendarOps.getBackgroundType() == 4) {
                           color = 8111470;
                        } else if (CalendarOps.getBackgroundType() == 7) {
                           color = 5693125;
                        } else if (CalendarOps.getBackgroundType() == 19) {
                           color = 16711680;
                        }

                        Counter2.spawnWaterStrips(color, Counter2.getWaterY() + 15);
                     }
                  }
               }
            }

            ArrayUtil.flushGraphics(g);
         } catch (Exception e) {
         }
      }
   }

   /**
    * Same as drawTile, but takes pixel coordinates and always cuts a fixed 24-pixel region from a
    * strip, whatever the cell size.
    */
   private static void drawTileAt(Painter g, int index, int x, int y) {
      try {
         if (getTileImages() != null) {
            if (getTileImages().length == 1) {
               drawRegion(g, getTileImages()[0], 0, index * 24, 24, 24, 0, x, y, 0);
            } else {
               drawImageSafe(g, getTileImages()[index], x, y, 0);
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * True only for map IDs 39, 40 and 41.
    */
   public static boolean isTrainingMap() {
      return CalendarOps.getMapId() == 39 || CalendarOps.getMapId() == 40 || CalendarOps.getMapId() == 41;
   }

   /**
    * Always false for item IDs 156, 330, 345 and 334 and on maps 54 to 59 and 103. Otherwise it
    * counts the map items with this background item ID and returns true at three or more, so two
    * matches give false.
    */
   public static boolean occursMoreThanTwice(int itemId) {
      boolean result = false;
      if (itemId != 156
         && itemId != 330
         && itemId != 345
         && itemId != 334
         && CalendarOps.getMapId() != 54
         && CalendarOps.getMapId() != 55
         && CalendarOps.getMapId() != 56
         && CalendarOps.getMapId() != 57
         && CalendarOps.getMapId() != 58
         && CalendarOps.getMapId() != 59
         && CalendarOps.getMapId() != 103) {
         int matches = 0;

         for(int i = 0; i < Clock.countItems(Clock.getMapItems()); ++i) {
            if (GameState2.getBgItemId((Item3)ArrayUtil.getAt(Clock.getMapItems(), i)) == itemId) {
               ++matches;
            }
         }

         if (matches > 2) {
            result = true;
         }
      }

      return result;
   }

   /**
    * Returns the last computed parallax x, or 0 whenever Clock.mapGuard() is positive.
    */
   public static int getParallaxX() {
      int value;
      if (Clock.mapGuard() <= 0) {
         value = parallaxX;
      } else {
         value = 0;
      }

      return value;
   }

   /**
    * Needs tile codes already loaded. The table index is tileId-1, so tile ID 1 uses row 0. For
    * each cell and each group, if the cell's code is in the group's code list, the group's bits
    * are ORed into the cell's flag. For example, code 7 in a group listing {5, 7} with bits 64
    * sets bit 64.
    */
   public static void initTileFlags(int tileId) {
      // Pixel size of the whole map, cells times cell size on each axis.
      pixelHeight = ArrayUtil.getMapHeight() * ArrayUtil.getCellSize();
      pixelWidth = Clock.getMapWidth() * ArrayUtil.getCellSize();
      int tableIndex = tileId - 1;

      try {
         for(int cell = 0; cell < Clock.getMapWidth() * ArrayUtil.getMapHeight(); ++cell) {
            for(int group = 0; group < GameState2.getTileGroupFlags()[tableIndex].length; ++group) {
               int[] codes = Counter2.getTileGroupCodes()[tableIndex][group];
               int bits = GameState2.getTileGroupFlags()[tableIndex][group];

               for(int k = 0; k < codes.length; ++k) {
                  if (Counter2.getTileCodes()[cell] == codes[k]) {
                     GameState.getFlagArray()[cell] |= bits;
                     // Only the scan of this group's codes stops; later groups are still checked,
                     // so one cell can collect bits from several groups.
                     break;
                  }
               }
            }
         }
      } catch (Exception e) {
         // Any failure, such as tileId 0 giving index -1, prints a decoded message and the stack
         // trace, then quits the MIDlet.
         Counter2.printLine(ArrayUtil.systemOut(), StringDecoder.decodeShortArray(getCodeTable(), 69, 14, 2987));
         GuardedAccessors.printStackTrace(e);
         GameState2.quitMidlet(Counter2.getMidletInstance());
      }
   }

   /**
    * Sets bit 512 on the cell containing pixel (x, y), which makes drawBoard draw that cell twice,
    * one pixel apart.
    */
   public static final void markVisited(int x, int y) {
      GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getMapWidth() + x / ArrayUtil.getCellSize()] |= 512;
   }

   /**
    * False when no target map ID is set; otherwise it compares the current map ID with the target
    * parsed as an int.
    */
   public static boolean hasTarget() {
      return Clock.getTargetMapId() == null ? false : CalendarOps.getMapId() == Clock.intValueOf(Clock.getTargetMapId());
   }

   /**
    * Reads width and height as values from 0 to 65535, then reads width*height tile codes; the
    * array gets the length that available() reports right after the header. Open and read failures
    * pass to the caller as IOException.
    */
   public static void loadMap(int mapId) throws IOException {
      String path = ArrayUtil.concat(StringDecoder.decodeShortArray(getCodeTable(), 83, 7, 619), Clock.formatInt(mapId));
      DataInputStream dis = new DataInputStream(Clock.openResourceStream(path));
      mapWidth = (char)GameState.read(dis);
      mapHeight = (char)GameState.read(dis);
      tileCodes = new int[ArrayUtil.available(dis)];

      for(int i = 0; i < Clock.getMapWidth() * ArrayUtil.getMapHeight(); ++i) {
         Counter2.getTileCodes()[i] = (char)GameState.read(dis);
      }

      dis.close();
      // Flag array sized to the tile code array, all zero until initTileFlags fills it.
      tileFlags = new int[Counter2.getTileCodes().length];
   }

   /**
    * ANDing with -513 (every bit except 512) clears only bit 512 of the cell at pixel (x, y).
    */
   public static final void clearVisited(int x, int y) {
      GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getMapWidth() + x / ArrayUtil.getCellSize()] &= -513;
   }

   /**
    * Linear search of the offline map ID table for the current map ID.
    */
   public static boolean isOfflineMap() {
      boolean found = false;

      for(int i = 0; i < getOfflineMapIds().length; ++i) {
         if (CalendarOps.getMapId() == getOfflineMapIds()[i]) {
            found = true;
            break;
         }
      }

      return found;
   }

   /**
    * Rounds x down to a cell boundary: with cell 24, 50 gives 48. Division truncates toward zero,
    * so -5 gives 0.
    */
   public static final int alignDown(int x) {
      return x / ArrayUtil.getCellSize() * ArrayUtil.getCellSize();
   }

   /**
    * Loads each water and waterfall image only while its getter returns null, so images already
    * loaded are kept, then asks for garbage collection.
    */
   public static final void loadWaterImages() {
      if (getWaterfallImage() == null) {
         waterfallImage = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 90, 15, 1679));
      }

      if (getWaterfallTopImage() == null) {
         waterfallTopImage = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 105, 16, 475));
      }

      if (CalendarOps.getWaterImage() == null) {
         waterImage = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 121, 15, 1610));
      }

      if (getTileset5WaterImage() == null) {
         tileset5WaterImage = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 136, 16, 636));
      }

      if (getTileset8WaterImage() == null) {
         tileset8WaterImage = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 152, 17, 2428));
      }

      ArrayUtil.collectGarbage();
   }

   /**
    * Same arithmetic as alignDown.
    */
   public static final int alignDown2(int x) {
      return x / ArrayUtil.getCellSize() * ArrayUtil.getCellSize();
   }

   /**
    * True only for map IDs 45, 46 and 48.
    */
   public static boolean isInAirMap() {
      return CalendarOps.getMapId() == 45 || CalendarOps.getMapId() == 46 || CalendarOps.getMapId() == 48;
   }

   /**
    * True when GuardedAccessors.isActive() holds or the current map is in the listed set.
    */
   public static boolean isActionKey() {
      boolean result = false;
      if (GuardedAccessors.isActive()
         || CalendarOps.getMapId() == 45
         || CalendarOps.getMapId() == 46
         || CalendarOps.getMapId() == 48
         || CalendarOps.getMapId() == 51
         || CalendarOps.getMapId() == 52
         || CalendarOps.getMapId() == 103
         || CalendarOps.getMapId() == 112
         || CalendarOps.getMapId() == 113
         || CalendarOps.getMapId() == 115
         || CalendarOps.getMapId() == 117
         || CalendarOps.getMapId() == 118
         || CalendarOps.getMapId() == 119
         || CalendarOps.getMapId() == 120
         || CalendarOps.getMapId() == 121
         || CalendarOps.getMapId() == 125
         || CalendarOps.getMapId() == 129
         || CalendarOps.getMapId() == 130) {
         result = true;
      }

      return result;
   }

   /**
    * Does nothing while loadedTileId equals the current tile ID. One path, taken when the guard
    * value is not 5, 3 or 8, tests a first image path: if it loads, 100 separate images follow; if
    * not, a second path can give a single strip. The other path loads one strip at zoom 1 and 100
    * separate images otherwise.
    */
   public static void loadTileImages() {
      ArrayUtil.collectGarbage();
      if (getLoadedTileId() != GameState2.getTileId()) {
         if (ArrayUtil.sharedGuard() != 5 && ArrayUtil.sharedGuard() != 3 && ArrayUtil.sharedGuard() != 8) {
            Image image = loadIcon(
               Counter2.toText(
                  CalendarOps.append(
                     Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 169, 3, 2011)), GameState2.getTileId()),
                     StringDecoder.decodeShortArray(getCodeTable(), 172, 6, 1258)
                  )
               )
            );
            if (image != null) {
               GuardedAccessors.printMessage(
                  Counter2.toText(
                     Counter2.appendNumber(
                        CalendarOps.append(
                           Counter2.appendNumber(
                              new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 178, 1, 2330)), Counter2.getZoom()
                           ),
                           StringDecoder.decodeShortArray(getCodeTable(), 179, 1, 2758)
                        ),
                        GameState2.getTileId()
                     )
                  )
               );
               // Separate images are numbered from i+1, so tile code 0 uses image 1.
               tileImages = new Image[100];

               for(int i = 0; i < getTileImages().length; ++i) {
                  getTileImages()[i] = loadIcon(
                     Counter2.toText(
                        CalendarOps.append(
                           Counter2.appendNumber(
                              CalendarOps.append(
                                 Counter2.appendNumber(
                                    new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 180, 3, 2411)), GameState2.getTileId()
                                 ),
                                 StringDecoder.decodeShortArray(getCodeTable(), 183, 1, 421)
                              ),
                              i + 1
                           ),
                           StringDecoder.decodeShortArray(getCodeTable(), 184, 4, 2998)
                        )
                     )
                  );
               }
            } else {
               image = loadIcon(
                  Counter2.toText(
                     CalendarOps.append(
                        Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 188, 3, 1666)), GameState2.getTileId()),
                        StringDecoder.decodeShortArray(getCodeTable(), 191, 4, 1619)
                     )
                  )
               );
               if (image != null) {
                  GuardedAccessors.printMessage(StringDecoder.decodeShortArray(getCodeTable(), 195, 1, 2122));
                  // A single-element array marks strip mode for drawTile and drawTileAt.
                  tileImages = new Image[]{image};
               }
            }
         } else if (Counter2.getZoom() == 1) {
            tileImages = new Image[]{
               loadIcon3(
                  Counter2.toText(
                     CalendarOps.append(
                        Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 196, 3, 1328)), GameState2.getTileId()),
                        StringDecoder.decodeShortArray(getCodeTable(), 199, 4, 2568)
                     )
                  )
               )
            };
         } else {
            tileImages = new Image[100];

            for(int i = 0; i < getTileImages().length; ++i) {
               getTileImages()[i] = loadIcon3(
                  Counter2.toText(
                     CalendarOps.append(
                        Counter2.appendNumber(
                           CalendarOps.append(
                              Counter2.appendNumber(
                                 new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 203, 3, 1364)), GameState2.getTileId()
                              ),
                              StringDecoder.decodeShortArray(getCodeTable(), 206, 1, 2971)
                           ),
                           i + 1
                        ),
                        StringDecoder.decodeShortArray(getCodeTable(), 207, 4, 444)
                     )
                  )
               );
            }
         }

         // Set even when neither probe image loaded, which leaves tileImages as it was until the
         // tile ID changes.
         loadedTileId = GameState2.getTileId();
      }
   }

   /**
    * Returns the tileset 8 water image only while the status code is positive, and null otherwise.
    */
   public static Image getTileset8WaterImage() {
      return GuardedAccessors.getStatusCode() > 0 ? tileset8WaterImage : null;
   }

   /**
    * Returns the first waypoint whose inclusive rectangle holds the player's position, or null
    * when none does; the position is read again on each pass.
    */
   public static Candidate findWaypoint() {
      int i = 0;

      while(i < Clock.countItems(Counter2.getWaypoints())) {
         int playerX = CalendarOps.getCharX(GuardedAccessors.getPlayer());
         int playerY = Clock.getPlayerY(GuardedAccessors.getPlayer());
         Candidate waypoint = (Candidate)ArrayUtil.getAt(Counter2.getWaypoints(), i);
         if (playerX >= CalendarOps.getWaypointMinX(waypoint)
            && playerX <= GameState.getWaypointMaxX(waypoint)
            && playerY >= GuardedAccessors.getWaypointMinY(waypoint)
            && playerY <= CalendarOps.getWaypointMaxY(waypoint)) {
            return waypoint;
         }
         ++i;
      }

      return null;
   }

   /**
    * True except on map IDs 54, 55, 56, 57, 138 and 167.
    */
   private static boolean isStripWaterMap() {
      return CalendarOps.getMapId() != 54
         && CalendarOps.getMapId() != 55
         && CalendarOps.getMapId() != 56
         && CalendarOps.getMapId() != 57
         && CalendarOps.getMapId() != 138
         && CalendarOps.getMapId() != 167;
   }

   /**
    * Strips are used only while the decoder mode is 0 or below and the map is not excluded.
    */
   public static boolean hasWaterStrips() {
      return StringDecoder.getMode() <= 0 ? isStripWaterMap() : false;
   }

   /**
    * Returns the waterfall top image only while Clock.mapGuard() is negative.
    */
   public static Image getWaterfallTopImage() {
      return Clock.mapGuard() < 0 ? waterfallTopImage : null;
   }

   /**
    * Draws only while the tile flag count is positive.
    */
   public static void drawImageSafe(Object graphics, Object image, int x, int y, int anchor) {
      if (GameState.getTileFlagCount() > 0) {
         ((Painter)graphics).drawImageAt((Image)image, x, y, anchor);
      }
   }

   /**
    * Loads the image only while the tile flag count is positive, and returns null otherwise.
    */
   public static Image loadIcon(Object path) {
      return GameState.getTileFlagCount() > 0 ? ImageLoader.loadImage((String)path) : null;
   }

   /**
    * Loads the image only while the check value is positive.
    */
   public static Image loadIcon2(Object path) {
      return CalendarOps.getCheckValue() > 0 ? ImageLoader.loadImage((String)path) : null;
   }

   /**
    * Returns the stored offset while the tile flag count is not negative, and 0 otherwise.
    */
   public static int getParallaxOffset() {
      return GameState.getTileFlagCount() >= 0 ? parallaxOffset : 0;
   }

   /**
    * Every decoded string reads this table, so it gives null, and decoding cannot run on it,
    * unless the status code is positive.
    */
   public static short[] getCodeTable() {
      return GuardedAccessors.getStatusCode() > 0 ? codeTable : null;
   }

   /**
    * Delegates to drawTile only while the status code is positive.
    */
   public static void drawTileInCell(Object graphics, int index, int tileX, int tileY) {
      if (GuardedAccessors.getStatusCode() > 0) {
         drawTile((Painter)graphics, index, tileX, tileY);
      }
   }

   /**
    * Returns 0 in place of the loaded tile ID whenever the status code is negative.
    */
   public static int getLoadedTileId() {
      return GuardedAccessors.getStatusCode() >= 0 ? loadedTileId : 0;
   }

   /**
    * Returns the waterfall image only while the status code is positive.
    */
   public static Image getWaterfallImage() {
      return GuardedAccessors.getStatusCode() > 0 ? waterfallImage : null;
   }

   /**
    * Returns the tileset 5 water image while the tile flag count is not negative.
    */
   public static Image getTileset5WaterImage() {
      return GameState.getTileFlagCount() >= 0 ? tileset5WaterImage : null;
   }

   /**
    * Every region draw in this class goes through here and happens only while Clock.mapGuard() is
    * negative.
    */
   public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
      if (Clock.mapGuard() < 0) {
         ((Painter)graphics)
            .drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, destX, destY, anchor);
      }
   }

   /**
    * Delegates to drawTileAt only while the decoder mode is negative.
    */
   public static void drawTileAtPixel(Object graphics, int index, int x, int y) {
      if (StringDecoder.getMode() < 0) {
         drawTileAt((Painter)graphics, index, x, y);
      }
   }

   /**
    * Loads the image while the status code is not negative, and returns null otherwise.
    */
   public static Image loadIcon3(Object path) {
      return GuardedAccessors.getStatusCode() >= 0 ? ImageLoader.loadImage((String)path) : null;
   }

   /**
    * Returns the offline map ID table while the check value is not negative, and null otherwise.
    */
   public static int[] getOfflineMapIds() {
      return CalendarOps.getCheckValue() >= 0 ? offlineMapIds : null;
   }

   /**
    * The tile image array is visible only while the decoder mode is negative; otherwise it is
    * null, and the draw methods skip tiles.
    */
   public static Image[] getTileImages() {
      return StringDecoder.getMode() < 0 ? tileImages : null;
   }
}
