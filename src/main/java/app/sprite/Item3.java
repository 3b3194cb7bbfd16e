/*
 * Holds one background map item and draws it each frame behind guarded static helpers. paint finds
 * the item's image by its formatted image id, updates the stored parallax offsets from the camera
 * position, and draws the image only when its box overlaps the view. Item 11 also gets a two-frame
 * animated strip beneath it. On mirrored maps, qualifying items get a second copy reflected across
 * the world width. The static block builds the shared key sources from the name table and fills
 * the list of parallax image ids.
 */
package app.sprite;

import sprite.Painter;
import app.cache.GameState;
import app.ChatRoomState;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;
import main.StringDecoder;

public final class Item3 {
    public int id;
    public int imageTransform;
    public short imageId;
    public int mapX;
    public int mapY;
    public int dx;
    public int dy;
    public byte layer;
    public static byte[] frameCounter;
    public static FrameSource newKeys;
    public static FrameSource lastKeys;
    private static final short[] nameTable = new short[]{2913, 2908, 2930, 2926, 2905, 2930, 2912, 2916, 1830, 1819, 1845, 1833, 1820, 1841, 1827, 1828};
    /**
     * Kept between frames: when no parallax rule in paint matches, the last value set stays in use
     * (starting at 0).
     */
    private int parallaxX = 0;
    private int parallaxY = 0;
    /**
     * Image ids that use the slow two-axis parallax in paint; filled once by the static block.
     */
    private static int[] parallaxImageIds;
    public int[] cloudImages;
    public int[] deltaY;
    public static BufferRecord images;

    /**
     * Empties the item image cache, the item name list and the item list, in that order.
     */
    public static void clearAll() {
        FieldAccessKt.clearCollection(ChatRoomState.getItemImages());
        FieldAccessKt.clearItems(FieldAccessKt.getItemNames());
        FieldAccessKt.clearItems(ValueAccessor.getItemList());
    }

    /**
     * Linear scan that returns true at the first name equal to value; an empty list gives false.
     */
    public static boolean hasNewKey(String value) {
        boolean found = false;

        for(int i = 0; i < FieldAccessKt.countItems(FieldAccessKt.getItemNames()); ++i) {
            if (GameState.equalsValue((String)FieldAccessors.getElementAt(FieldAccessKt.getItemNames(), i), value)) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Gives the table only while the limit value is negative, otherwise null, so the static
     * block's decoding depends on that state at class load.
     */
    public static short[] getNameTable() {
        return ValueAccessor.getLimitValue() < 0 ? nameTable : null;
    }

    /**
     * This and the helpers below fall back to 0, null or no drawing when their status check fails.
     */
    public static int scaledWidthOf(Object image) {
        return GuardedAccessors.getStatusCode() > 0 ? Painter.getScaledWidth((Image)image) : 0;
    }

    public static int getParallaxX(Object item) {
        return (GuardedAccessors.getStatusCode() >= 0 ? ((Item3)item).parallaxX : 0);
    }

    public static int imageWidth(Object image) {
        return (Accessors.getWidthStatus() >= 0 ? ((Image)image).getWidth() : 0);
    }

    public static int imageHeight(Object image) {
        return (GameState.getMinStatus() >= 0 ? ((Image)image).getHeight() : 0);
    }

    public static int[] getParallaxImageIds() {
        return (GameState.getMinStatus() >= 0 ? parallaxImageIds : null);
    }

    public static int getParallaxY(Object item) {
        return (GameState.getMinStatus() >= 0 ? ((Item3)item).parallaxY : 0);
    }

    public static int scaledHeightOf(Object image) {
        return GameState.getMinStatus() > 0 ? Painter.getScaledHeight((Image)image) : 0;
    }

    public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        if (GameState.getMinStatus() >= 0) {
            ((Painter)graphics).drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, x, y, anchor);
        }

    }

    /**
     * Nothing is drawn while a map loads, or for image 279 once the map id is 110 or more.
     */
    public final void paint(Painter graphics) {
        if (!Accessors.isLoadingMap() && (GuardedAccessors.getBgItemImageId(this) != 279 || FieldAccessors.toMapId(ValueAccessor.getMapId()) < 110)) {
            int viewX = ChatRoomState.getCameraX();
            int viewY = GameState.getCameraY();
            Image image = (Image)GameState.find(ChatRoomState.getItemImages(), FieldAccessKt.formatInt(GuardedAccessors.getBgItemImageId(this)));
            // A missing image or image id 96 skips all drawing, including the mirrored copy.
            if (image != null && GuardedAccessors.getBgItemImageId(this) != 96) {
                if (FieldAccessors.getBgItemLayer(this) == 4) {
                    // Half-speed scroll; for example viewX 400 gives -400 / 2 + 100 = -100.
                    this.parallaxX = -viewX / 2 + 100;
                }

                if (GuardedAccessors.getBgItemImageId(this) == 28 && FieldAccessors.getBgItemLayer(this) == 3) {
                    // Third-speed scroll; for example viewX 300 gives -100 + 200 = 100.
                    this.parallaxX = -viewX / 3 + 200;
                }

                if ((GuardedAccessors.getBgItemImageId(this) == 67 || GuardedAccessors.getBgItemImageId(this) == 68 || GuardedAccessors.getBgItemImageId(this) == 69 || GuardedAccessors.getBgItemImageId(this) == 70) && FieldAccessors.getBgItemLayer(this) == 3) {
                    this.parallaxX = -viewX / 3 + 200;
                }

                boolean listed = false;
                for(int index = 0; index < getParallaxImageIds().length; ++index) {
                    if (GuardedAccessors.getBgItemImageId(this) == getParallaxImageIds()[index]) {
                        listed = true;
                        break;
                    }
                }

                // Listed ids on layers below 4 scroll at 1/16 horizontally and 1/32 vertically;
                // viewX 320 and viewY 320 give 50 - 20 = 30 and 10 - 15 = -5.
                if (listed && FieldAccessors.getBgItemLayer(this) < 4) {
                    this.parallaxX = -(viewX >> 4) + 50;
                    this.parallaxY = (viewY >> 5) - 15;
                }

                int drawX = GameState.getBgItemX(this) + ValueAccessor.getBgItemDx(this) + getParallaxX(this);
                int drawY = ValueAccessor.getBgItemY(this) + ValueAccessor.getBgItemDy(this) + getParallaxY(this);
                // Draws only when the item's box overlaps the view rectangle, using unscaled width
                // and height for the test.
                if (GameState.getBgItemX(this) + ValueAccessor.getBgItemDx(this) + imageWidth(image) + getParallaxX(this) >= viewX && GameState.getBgItemX(this) + ValueAccessor.getBgItemDx(this) + getParallaxX(this) <= viewX + ValueAccessor.getScreenWidth() && ValueAccessor.getBgItemY(this) + ValueAccessor.getBgItemDy(this) + getParallaxY(this) + imageHeight(image) >= viewY && ValueAccessor.getBgItemY(this) + ValueAccessor.getBgItemDy(this) + getParallaxY(this) <= viewY + GameState.getScreenHeight()) {
                    int regionWidth = scaledWidthOf(image);
                    int regionHeight = scaledHeightOf(image);
                    int transform = GuardedAccessors.getBgItemTransform(this);
                    drawRegion(graphics, image, 0, 0, regionWidth, regionHeight, transform, GameState.getBgItemX(this) + ValueAccessor.getBgItemDx(this) + getParallaxX(this), ValueAccessor.getBgItemY(this) + ValueAccessor.getBgItemDy(this) + getParallaxY(this), 0);
                    if (GuardedAccessors.getBgItemImageId(this) == 11 && Accessors.getMapId() != 122) {
                        // Clips to a 48 by 14 strip 24 pixels below the item, so only the top 14
                        // rows of each 24-pixel frame appear.
                        GuardedAccessors.setClip(graphics, drawX, drawY + 24, 48, 14);

                        // two animated icons below the sprite
                        for(int column = 0; column < 2; ++column) {
                            // The source row alternates every 4 ticks; tick 5 gives (5 % 8) >> 2 =
                            // 1, so srcY is 24.
                            drawRegion(graphics, Accessors.getWaterfallImage(), 0, (FieldAccessKt.getGameTick() % 8 >> 2) * 24, 24, 24, 0, drawX + column * 24, drawY + 24, 0);
                        }

                        // Puts the clip back to the full camera view so later drawing is not cut
                        // to the strip.
                        GuardedAccessors.setClip(graphics, ChatRoomState.getCameraX(), GameState.getCameraY(), FieldAccessKt.getScreenWidth(), Accessors.getScreenHeight());
                    }
                }

                // mirrored copy on the opposite side
                if (FieldAccessKt.isMapMirrored() && GuardedAccessors.getBgItemImageId(this) > 137 && GuardedAccessors.getBgItemImageId(this) != 156 && GuardedAccessors.getBgItemImageId(this) != 159 && GuardedAccessors.getBgItemImageId(this) != 157 && GuardedAccessors.getBgItemImageId(this) != 165 && GuardedAccessors.getBgItemImageId(this) != 167 && GuardedAccessors.getBgItemImageId(this) != 168 && GuardedAccessors.getBgItemImageId(this) != 169 && GuardedAccessors.getBgItemImageId(this) != 170 && GuardedAccessors.getBgItemImageId(this) != 238 && ChatRoomState.getWorldWidth() - (GameState.getBgItemX(this) + ValueAccessor.getBgItemDx(this) + getParallaxX(this)) >= viewX && ChatRoomState.getWorldWidth() - (GameState.getBgItemX(this) + ValueAccessor.getBgItemDx(this) + getParallaxX(this) + imageWidth(image)) <= viewX + ValueAccessor.getScreenWidth() && ValueAccessor.getBgItemY(this) + ValueAccessor.getBgItemDy(this) + getParallaxY(this) + imageHeight(image) >= viewY && ValueAccessor.getBgItemY(this) + ValueAccessor.getBgItemDy(this) + getParallaxY(this) <= viewY + GameState.getScreenHeight() && (GuardedAccessors.getBgItemImageId(this) < 241 || GuardedAccessors.getBgItemImageId(this) >= 266)) {
                    // Reflects the x position across the world width with transform 2; worldWidth
                    // 1000, x 100 and width 40 give 1000 - 100 - 40 = 860.
                    drawRegion(graphics, image, 0, 0, scaledWidthOf(image), scaledHeightOf(image), 2, ChatRoomState.getWorldWidth() - (GameState.getBgItemX(this) + ValueAccessor.getBgItemDx(this) + getParallaxX(this)) - scaledWidthOf(image), ValueAccessor.getBgItemY(this) + ValueAccessor.getBgItemDy(this) + getParallaxY(this), 0);
                }

            }
        }
    }

    static {
        // newKeys and lastKeys come from separate 8-entry halves of the name table, each decoded
        // with its own key.
        images = new BufferRecord();
        newKeys = new FrameSource(StringDecoder.decodeShortArray(getNameTable(), 0, 8, 2839));
        lastKeys = new FrameSource(StringDecoder.decodeShortArray(getNameTable(), 8, 8, 1872));
        parallaxImageIds = new int[]{79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108};
    }
}
