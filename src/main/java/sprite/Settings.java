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
   public static byte selectedTile;
   public static boolean mirrored;
   public static int tileId;
   public static int slotIndex;
   public static int selectedIndex;
   public static int tileCountA;
   public static int tileCountB;
   public static int mapWidth;
   public static int mapHeight;
   public static int flagOffset = 0;
   public static int tickCount;
   public static int scrollPos;
   public static int selectedRow;
   public static int[] offsets;
   public static int[] counts;
   public static Image bannerImg;
   public static byte cellSize = 24;
   public static boolean loaded = false;
   public static String title = ArrayUtil.getDefaultTitle();
   public static int backIndex;
   public static int helpIndex = -1;
   public static int frameCounter;
   public static int debugEnabled;
   public static int label;
   public static int owner = -1;
   public static byte flagByte;
   public static byte modeByte = -1;
   public static FrameSource messageList;
   public static FrameSource settingsList;
   public static FrameSource menuList;
   public static String[] labelNames;
   public static Image overlayImg;
   public static int[][] mapRows;
   public static int[][][] mapLayers;
   public static Image iconBase;
   public static int width;
   public static int paused;
   private static int loadedStateCode = -1;
   private static Image[] frameImages;
   private static Image titleImg;
   private static Image buttonImg;
   private static Image pointerImg;
   private static Image deathImg;
   private static int cursorX;
   private static int scaledCursorX;
   private static int[] availableIds;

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
      messageList = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 0, 3, 2080));
      settingsList = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 3, 7, 2594));
      menuList = new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 10, 9, 2660));
      overlayImg = loadIcon2(StringDecoder.decodeShortArray(getCodeTable(), 19, 30, 548));
      // the constructed list is not kept
      new FrameSource(StringDecoder.decodeShortArray(getCodeTable(), 49, 7, 1582));
      availableIds = new int[]{21, 22, 23, 39, 40, 41};
      iconBase = loadIcon2(StringDecoder.decodeShortArray(getCodeTable(), 56, 13, 2493));
   }

   public static final int cellAt(int x, int y) {
      int value;
      try {
         value = GameState.getFlagArray()[Clock.getConstantInt() * y + x];
      } catch (Exception e) {
         value = 1000;
      }

      return value;
   }

   public static Item3 findEntry(int id) {
      int i = 0;

      while(i < Clock.countItems(GameState.getItems())) {
         Item3 entry = (Item3)ArrayUtil.getAt(GameState.getItems(), i);
         if (GameState2.getBgItemId(entry) == id) {
            return entry;
         }
         ++i;
      }

      return null;
   }

   public static final void drawBoard(Painter g) {
      try {
         if (!CalendarOps.isMapLoading()) {
            GameState2.resetPointer();
            GuardedAccessors.renderRegion(g, 1);

            for(int row = Counter2.getBaseValue(); row < GameState.getRowCount(); ++row) {
               for(int col = ArrayUtil.startIndex(); col < GuardedAccessors.getTileRowEnd(); ++col) {
                  if (row != 0 && row != Clock.getConstantInt() - 1) {
                     int code = Counter2.getGrid()[Clock.getConstantInt() * col + row] - 1;
                     if ((GameState.getTileFlagAt(row, col) & 256) != 256) {
                        if ((GameState.getTileFlagAt(row, col) & 32) == 32) {
                           drawRegion(
                              g,
                              getTitleImage(),
                              0,
                              (Clock.getCode() % 8 >> 1) * 24,
                              24,
                              24,
                              0,
                              row * ArrayUtil.getCellSize(),
                              col * ArrayUtil.getCellSize(),
                              0
                           );
                        } else if ((GameState.getTileFlagAt(row, col) & 128) == 128) {
                           drawRegion(
                              g,
                              getButtonImage(),
                              0,
                              (Clock.getCode() % 8 >> 1) * 24,
                              24,
                              24,
                              0,
                              row * ArrayUtil.getCellSize(),
                              col * ArrayUtil.getCellSize(),
                              0
                           );
                        } else if (GameState2.getTileId() != 13 || code == -1) {
                           if (GameState2.getTileId() == 2 && (GameState.getTileFlagAt(row, col) & 512) == 512 && code != -1) {
                              drawSafe(g, code, ArrayUtil.getCellSize() * row, ArrayUtil.getCellSize() * col);
                              drawSafe(g, code, ArrayUtil.getCellSize() * row, ArrayUtil.getCellSize() * col + 1);
                           }

                           if ((GameState.getTileFlagAt(row, col) & 16) == 16) {
                              cursorX = ArrayUtil.getCellSize() * row - Counter2.getCounterValue() - ArrayUtil.getOrigin();
                              scaledCursorX = (ArrayUtil.getCellSize() - 2) * getCursorX() / ArrayUtil.getCellSize() + ArrayUtil.getOrigin();
                              drawSafe(g, code, getScaledCursorX() + Counter2.getCounterValue(), ArrayUtil.getCellSize() * col);
                           } else if ((GameState.getTileFlagAt(row, col) & 512) == 512) {
                              if (code != -1) {
                                 drawSafe(g, code, ArrayUtil.getCellSize() * row, ArrayUtil.getCellSize() * col);
                                 drawSafe(g, code, ArrayUtil.getCellSize() * row, ArrayUtil.getCellSize() * col + 1);
                              }
                           } else if (code != -1) {
                              drawMarker(g, code, row, col);
                           }
                        }
                     }
                  }
               }
            }

            if (Counter2.getCounterValue() < 24) {
               for(int col = ArrayUtil.startIndex(); col < GuardedAccessors.getTileRowEnd(); ++col) {
                  int code = Counter2.getGrid()[Clock.getConstantInt() * col + 1] - 1;
                  if (code != -1) {
                     drawMarker(g, code, 0, col);
                  }
               }
            }

            if (Counter2.getCounterValue() > Clock.getBalance()) {
               int row = Clock.getConstantInt() - 2;

               for(int col = ArrayUtil.startIndex(); col < GuardedAccessors.getTileRowEnd(); ++col) {
                  int code = Counter2.getGrid()[Clock.getConstantInt() * col + row] - 1;
                  if (code != -1) {
                     drawMarker(g, code, row + 1, col);
                  }
               }
            }
         }
      } catch (Exception e) {
      }
   }

   private static void drawTile(Painter g, int index, int tileX, int tileY) {
      try {
         if (getFrameImages() != null) {
            if (getFrameImages().length != 1) {
               drawImageSafe(g, getFrameImages()[index], ArrayUtil.getCellSize() * tileX, ArrayUtil.getCellSize() * tileY, 0);
            } else {
               Image image = getFrameImages()[0];
               byte tileSize = ArrayUtil.getCellSize();
               byte regionSize = ArrayUtil.getCellSize();
               drawRegion(g, image, 0, index * tileSize, regionSize, regionSize, 0, tileX * ArrayUtil.getCellSize(), tileY * ArrayUtil.getCellSize(), 0);
            }
         }
      } catch (Exception e) {
      }
   }

   public static boolean isSpecialKey() {
      return CalendarOps.getKeyCode() == 51
         || CalendarOps.getKeyCode() == 103
         || CalendarOps.getKeyCode() == 112
         || CalendarOps.getKeyCode() == 113
         || CalendarOps.getKeyCode() == 129
         || CalendarOps.getKeyCode() == 130;
   }

   public static final boolean hasFlag(int x, int y, int mask) {
      boolean found = false;

      try {
         int flags = GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getConstantInt() + x / ArrayUtil.getCellSize()];
         if ((flags & mask) == mask) {
            found = true;
         }
      } catch (Exception e) {
      }

      return found;
   }

   public static final int cellValue(int x, int y) {
      int value;
      try {
         value = GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getConstantInt() + x / ArrayUtil.getCellSize()];
      } catch (Exception e) {
         value = 1000;
      }

      return value;
   }

   public static final void drawCells(Painter g) {
      if (!GuardedAccessors.isActive2()) {
         try {
            for(int row = Counter2.getBaseValue(); row < GameState.getRowCount(); ++row) {
               for(int col = ArrayUtil.startIndex(); col < GuardedAccessors.getTileRowEnd(); ++col) {
                  if ((GameState.getTileFlagAt(row, col) & 64) == 64) {
                     Image image;
                     if (GameState2.getTileId() == 5) {
                        image = getPointerImage();
                     } else if (GameState2.getTileId() == 8) {
                        image = getDeathImage();
                     } else {
                        image = CalendarOps.getPanelImage();
                     }

                     if (!shouldShowTitle()) {
                        drawRegion(
                           g,
                           image,
                           0,
                           0,
                           24,
                           24,
                           0,
                           row * ArrayUtil.getCellSize(),
                           ArrayUtil.getCellSize() * col - 1,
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
                           row * ArrayUtil.getCellSize(),
                           ArrayUtil.getCellSize() * col - 3,
                           0
                        );
                     }

                     drawRegion(
                        g,
                        image,
                        0,
                        (Clock.getCode() % 8 >> 2) * 24,
                        24,
                        24,
                        0,
                        row * ArrayUtil.getCellSize(),
                        ArrayUtil.getCellSize() * col - 12,
                        0
                     );
                     if (Counter2.getMaxValue() == 0 && shouldShowTitle()) {
                        flagOffset = ArrayUtil.getCellSize() * col - 12;
                        int color = 16777215;
                        if (CalendarOps.getLevelNum() == 2) {
                           color = 10871287;
                        } else if (CalendarOps.getLevelNum() == 4) {
                           color = 8111470;
                        } else if (CalendarOps.getLevelNum() == 7) {
                           color = 5693125;
                        } else if (CalendarOps.getLevelNum() == 19) {
                           color = 16711680;
                        }

                        Counter2.fillColor(color, Counter2.getMaxValue() + 15);
                     }
                  }
               }
            }

            ArrayUtil.flushGraphics(g);
         } catch (Exception e) {
         }
      }
   }

   private static void drawTileAt(Painter g, int index, int x, int y) {
      try {
         if (getFrameImages() != null) {
            if (getFrameImages().length == 1) {
               drawRegion(g, getFrameImages()[0], 0, index * 24, 24, 24, 0, x, y, 0);
            } else {
               drawImageSafe(g, getFrameImages()[index], x, y, 0);
            }
         }
      } catch (Exception e) {
      }
   }

   public static boolean isExitKey() {
      return CalendarOps.getKeyCode() == 39 || CalendarOps.getKeyCode() == 40 || CalendarOps.getKeyCode() == 41;
   }

   public static boolean isNavKey(int key) {
      boolean result = false;
      if (key != 156
         && key != 330
         && key != 345
         && key != 334
         && CalendarOps.getKeyCode() != 54
         && CalendarOps.getKeyCode() != 55
         && CalendarOps.getKeyCode() != 56
         && CalendarOps.getKeyCode() != 57
         && CalendarOps.getKeyCode() != 58
         && CalendarOps.getKeyCode() != 59
         && CalendarOps.getKeyCode() != 103) {
         int matches = 0;

         for(int i = 0; i < Clock.countItems(Clock.getItems()); ++i) {
            if (GameState2.getBgItemId((Item3)ArrayUtil.getAt(Clock.getItems(), i)) == key) {
               ++matches;
            }
         }

         if (matches > 2) {
            result = true;
         }
      }

      return result;
   }

   public static int getScaledCursorX() {
      int value;
      if (Clock.getMode2() <= 0) {
         value = scaledCursorX;
      } else {
         value = 0;
      }

      return value;
   }

   public static void initRows(int level) {
      scrollPos = ArrayUtil.getMaxCount() * ArrayUtil.getCellSize();
      tickCount = Clock.getConstantInt() * ArrayUtil.getCellSize();
      int levelIndex = level - 1;

      try {
         for(int cell = 0; cell < Clock.getConstantInt() * ArrayUtil.getMaxCount(); ++cell) {
            for(int group = 0; group < GameState2.getTileGroupFlags()[levelIndex].length; ++group) {
               int[] codes = Counter2.getGridRow()[levelIndex][group];
               int bits = GameState2.getTileGroupFlags()[levelIndex][group];

               for(int k = 0; k < codes.length; ++k) {
                  if (Counter2.getGrid()[cell] == codes[k]) {
                     GameState.getFlagArray()[cell] |= bits;
                     break;
                  }
               }
            }
         }
      } catch (Exception e) {
         Counter2.printLine(ArrayUtil.getTitleText(), StringDecoder.decodeShortArray(getCodeTable(), 69, 14, 2987));
         GuardedAccessors.printStackTrace2(e);
         GameState2.quitMidlet(Counter2.getNamePart());
      }
   }

   public static final void markVisited(int x, int y) {
      GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getConstantInt() + x / ArrayUtil.getCellSize()] |= 512;
   }

   public static boolean hasTarget() {
      return Clock.getDefaultInstance() == null ? false : CalendarOps.getKeyCode() == Clock.getLevel2(Clock.getDefaultInstance());
   }

   public static void loadMap(int level) throws IOException {
      String path = ArrayUtil.getResourcePath(StringDecoder.decodeShortArray(getCodeTable(), 83, 7, 619), Clock.formatInt(level));
      DataInputStream dis = new DataInputStream(Clock.openResourceStream(path));
      mapWidth = (char)GameState.readChar(dis);
      mapHeight = (char)GameState.readChar(dis);
      offsets = new int[ArrayUtil.readInt(dis)];

      for(int i = 0; i < Clock.getConstantInt() * ArrayUtil.getMaxCount(); ++i) {
         Counter2.getGrid()[i] = (char)GameState.readChar(dis);
      }

      dis.close();
      counts = new int[Counter2.getGrid().length];
   }

   public static final void clearVisited(int x, int y) {
      GameState.getFlagArray()[y / ArrayUtil.getCellSize() * Clock.getConstantInt() + x / ArrayUtil.getCellSize()] &= -513;
   }

   public static boolean matchesState() {
      boolean found = false;

      for(int i = 0; i < getAvailableIds().length; ++i) {
         if (CalendarOps.getKeyCode() == getAvailableIds()[i]) {
            found = true;
            break;
         }
      }

      return found;
   }

   public static final int alignDown(int x) {
      return x / ArrayUtil.getCellSize() * ArrayUtil.getCellSize();
   }

   public static final void loadImages() {
      if (getTitleImage() == null) {
         titleImg = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 90, 15, 1679));
      }

      if (getButtonImage() == null) {
         buttonImg = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 105, 16, 475));
      }

      if (CalendarOps.getPanelImage() == null) {
         bannerImg = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 121, 15, 1610));
      }

      if (getPointerImage() == null) {
         pointerImg = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 136, 16, 636));
      }

      if (getDeathImage() == null) {
         deathImg = loadIcon(StringDecoder.decodeShortArray(getCodeTable(), 152, 17, 2428));
      }

      ArrayUtil.refresh();
   }

   public static final int alignDown2(int x) {
      return x / ArrayUtil.getCellSize() * ArrayUtil.getCellSize();
   }

   public static boolean isFireKey() {
      return CalendarOps.getKeyCode() == 45 || CalendarOps.getKeyCode() == 46 || CalendarOps.getKeyCode() == 48;
   }

   public static boolean isActionKey() {
      boolean result = false;
      if (GuardedAccessors.isActive()
         || CalendarOps.getKeyCode() == 45
         || CalendarOps.getKeyCode() == 46
         || CalendarOps.getKeyCode() == 48
         || CalendarOps.getKeyCode() == 51
         || CalendarOps.getKeyCode() == 52
         || CalendarOps.getKeyCode() == 103
         || CalendarOps.getKeyCode() == 112
         || CalendarOps.getKeyCode() == 113
         || CalendarOps.getKeyCode() == 115
         || CalendarOps.getKeyCode() == 117
         || CalendarOps.getKeyCode() == 118
         || CalendarOps.getKeyCode() == 119
         || CalendarOps.getKeyCode() == 120
         || CalendarOps.getKeyCode() == 121
         || CalendarOps.getKeyCode() == 125
         || CalendarOps.getKeyCode() == 129
         || CalendarOps.getKeyCode() == 130) {
         result = true;
      }

      return result;
   }

   public static void loadGraphics() {
      ArrayUtil.refresh();
      if (getLoadedState() != GameState2.getTileId()) {
         if (ArrayUtil.getMode() != 5 && ArrayUtil.getMode() != 3 && ArrayUtil.getMode() != 8) {
            Image image = loadIcon(
               Counter2.wrapText(
                  CalendarOps.appendText(
                     Counter2.appendInt(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 169, 3, 2011)), GameState2.getTileId()),
                     StringDecoder.decodeShortArray(getCodeTable(), 172, 6, 1258)
                  )
               )
            );
            if (image != null) {
               GuardedAccessors.printMessage(
                  Counter2.wrapText(
                     Counter2.appendInt(
                        CalendarOps.appendText(
                           Counter2.appendInt(
                              new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 178, 1, 2330)), Counter2.getImageCount()
                           ),
                           StringDecoder.decodeShortArray(getCodeTable(), 179, 1, 2758)
                        ),
                        GameState2.getTileId()
                     )
                  )
               );
               frameImages = new Image[100];

               for(int i = 0; i < getFrameImages().length; ++i) {
                  getFrameImages()[i] = loadIcon(
                     Counter2.wrapText(
                        CalendarOps.appendText(
                           Counter2.appendInt(
                              CalendarOps.appendText(
                                 Counter2.appendInt(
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
                  Counter2.wrapText(
                     CalendarOps.appendText(
                        Counter2.appendInt(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 188, 3, 1666)), GameState2.getTileId()),
                        StringDecoder.decodeShortArray(getCodeTable(), 191, 4, 1619)
                     )
                  )
               );
               if (image != null) {
                  GuardedAccessors.printMessage(StringDecoder.decodeShortArray(getCodeTable(), 195, 1, 2122));
                  frameImages = new Image[]{image};
               }
            }
         } else if (Counter2.getImageCount() == 1) {
            frameImages = new Image[]{
               loadIcon3(
                  Counter2.wrapText(
                     CalendarOps.appendText(
                        Counter2.appendInt(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 196, 3, 1328)), GameState2.getTileId()),
                        StringDecoder.decodeShortArray(getCodeTable(), 199, 4, 2568)
                     )
                  )
               )
            };
         } else {
            frameImages = new Image[100];

            for(int i = 0; i < getFrameImages().length; ++i) {
               getFrameImages()[i] = loadIcon3(
                  Counter2.wrapText(
                     CalendarOps.appendText(
                        Counter2.appendInt(
                           CalendarOps.appendText(
                              Counter2.appendInt(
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

         loadedStateCode = GameState2.getTileId();
      }
   }

   public static Image getDeathImage() {
      return GuardedAccessors.getStatusCode() > 0 ? deathImg : null;
   }

   public static Candidate findMatch() {
      int i = 0;

      while(i < Clock.countItems(Counter2.getItemsB())) {
         int typeCode = CalendarOps.getTypeCode(GuardedAccessors.getNamesB());
         int index = Clock.readIndex(GuardedAccessors.getNamesB());
         Candidate result = (Candidate)ArrayUtil.getAt(Counter2.getItemsB(), i);
         if (typeCode >= CalendarOps.getMinX(result)
            && typeCode <= GameState.getMaxX(result)
            && index >= GuardedAccessors.getShortValue(result)
            && index <= CalendarOps.getMaxY(result)) {
            return result;
         }
         ++i;
      }

      return null;
   }

   private static boolean isNotSpecialState() {
      return CalendarOps.getKeyCode() != 54
         && CalendarOps.getKeyCode() != 55
         && CalendarOps.getKeyCode() != 56
         && CalendarOps.getKeyCode() != 57
         && CalendarOps.getKeyCode() != 138
         && CalendarOps.getKeyCode() != 167;
   }

   public static boolean shouldShowTitle() {
      return StringDecoder.getMode() <= 0 ? isNotSpecialState() : false;
   }

   public static Image getButtonImage() {
      return Clock.getMode2() < 0 ? buttonImg : null;
   }

   public static void drawImageSafe(Object graphics, Object image, int x, int y, int anchor) {
      if (GameState.getTileFlagCount() > 0) {
         ((Painter)graphics).drawImageAt((Image)image, x, y, anchor);
      }
   }

   public static Image loadIcon(Object path) {
      return GameState.getTileFlagCount() > 0 ? ImageLoader.loadImage((String)path) : null;
   }

   public static Image loadIcon2(Object path) {
      return CalendarOps.getCheckValue() > 0 ? ImageLoader.loadImage((String)path) : null;
   }

   public static int getCursorX() {
      return GameState.getTileFlagCount() >= 0 ? cursorX : 0;
   }

   public static short[] getCodeTable() {
      return GuardedAccessors.getStatusCode() > 0 ? codeTable : null;
   }

   public static void drawMarker(Object graphics, int index, int tileX, int tileY) {
      if (GuardedAccessors.getStatusCode() > 0) {
         drawTile((Painter)graphics, index, tileX, tileY);
      }
   }

   public static int getLoadedState() {
      return GuardedAccessors.getStatusCode() >= 0 ? loadedStateCode : 0;
   }

   public static Image getTitleImage() {
      return GuardedAccessors.getStatusCode() > 0 ? titleImg : null;
   }

   public static Image getPointerImage() {
      return GameState.getTileFlagCount() >= 0 ? pointerImg : null;
   }

   public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
      if (Clock.getMode2() < 0) {
         ((Painter)graphics)
            .drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, destX, destY, anchor);
      }
   }

   public static void drawSafe(Object graphics, int index, int x, int y) {
      if (StringDecoder.getMode() < 0) {
         drawTileAt((Painter)graphics, index, x, y);
      }
   }

   public static Image loadIcon3(Object path) {
      return GuardedAccessors.getStatusCode() >= 0 ? ImageLoader.loadImage((String)path) : null;
   }

   public static int[] getAvailableIds() {
      return CalendarOps.getCheckValue() >= 0 ? availableIds : null;
   }

   public static Image[] getFrameImages() {
      return StringDecoder.getMode() < 0 ? frameImages : null;
   }
}
