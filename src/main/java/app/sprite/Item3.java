package app.sprite;

import sprite.Painter;
import app.cache.GameState;
import app.ChatRoomState;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

import main.StringDecoder;
public final class Item3 {
    public int icon;
    public int label;
    public short paused;
    public int width;
    public int stepper;
    public int owner;
    public int debugEnabled;
    public byte emitter;
    public static byte[] frameCounter;
    public static FrameSource busy;
    public static FrameSource cacheEntryHolder;
    private static final short[] codeTable2 = new short[]{2913, 2908, 2930, 2926, 2905, 2930, 2912, 2916, 1830, 1819, 1845, 1833, 1820, 1841, 1827, 1828};
    private int fallbackInstance = 0;
    private int itemPanel = 0;
    private static int[] codeIds;
    public int[] cloudImages;
    public int[] deltaY;
    public static BufferRecord baseImage;

    public static void clearAll() {
        FieldAccessKt.clearCollection(ChatRoomState.getRoomList());
        FieldAccessKt.clearItems(FieldAccessKt.getCode());
        FieldAccessKt.clearItems(ValueAccessor.getActiveItem());
    }

    public static boolean containsString(String value) {
        boolean found = false;

        for(int i = 0; i < FieldAccessKt.countItems(FieldAccessKt.getCode()); ++i) {
            if (GameState.equalsValue((String)FieldAccessors.getElementAt(FieldAccessKt.getCode(), i), value)) {
                found = true;
                break;
            }
        }

        return found;
    }

    public static short[] codeTable2() {
        return ValueAccessor.getLimitValue() < 0 ? codeTable2 : null;
    }

    public static int scaledWidthOf(Object image) {
        return GuardedAccessors.getStatusCode() > 0 ? Painter.getScaledWidth((Image)image) : 0;
    }

    public static int getFallback(Object item) {
        return (GuardedAccessors.getStatusCode() >= 0 ? ((Item3)item).fallbackInstance : 0);
    }

    public static int imageWidth(Object image) {
        return (Accessors.getWidthStatus() >= 0 ? ((Image)image).getWidth() : 0);
    }

    public static int imageHeight(Object image) {
        return (GameState.getMinStatus() >= 0 ? ((Image)image).getHeight() : 0);
    }

    public static int[] getCodeIds() {
        return (GameState.getMinStatus() >= 0 ? codeIds : null);
    }

    public static int getItemPanel(Object item) {
        return (GameState.getMinStatus() >= 0 ? ((Item3)item).itemPanel : 0);
    }

    public static int scaledHeightOf(Object image) {
        return GameState.getMinStatus() > 0 ? Painter.getScaledHeight((Image)image) : 0;
    }

    public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        if (GameState.getMinStatus() >= 0) {
            ((Painter)graphics).drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, x, y, anchor);
        }

    }

    public final void paint(Painter graphics) {
        if (!Accessors.isReady2() && (GuardedAccessors.getKind(this) != 279 || FieldAccessors.extractLimit(ValueAccessor.getHeightValue()) < 110)) {
            int viewX = ChatRoomState.getMaxSize();
            int viewY = GameState.getBoardTop();
            Image image = (Image)GameState.getImageAt(ChatRoomState.getRoomList(), FieldAccessKt.formatInt(GuardedAccessors.getKind(this)));
            if (image != null && GuardedAccessors.getKind(this) != 96) {
                if (FieldAccessors.getFacing(this) == 4) {
                    this.fallbackInstance = -viewX / 2 + 100;
                }

                if (GuardedAccessors.getKind(this) == 28 && FieldAccessors.getFacing(this) == 3) {
                    this.fallbackInstance = -viewX / 3 + 200;
                }

                if ((GuardedAccessors.getKind(this) == 67 || GuardedAccessors.getKind(this) == 68 || GuardedAccessors.getKind(this) == 69 || GuardedAccessors.getKind(this) == 70) && FieldAccessors.getFacing(this) == 3) {
                    this.fallbackInstance = -viewX / 3 + 200;
                }

                boolean listed = false;
                for(int index = 0; index < getCodeIds().length; ++index) {
                    if (GuardedAccessors.getKind(this) == getCodeIds()[index]) {
                        listed = true;
                        break;
                    }
                }

                if (listed && FieldAccessors.getFacing(this) < 4) {
                    this.fallbackInstance = -(viewX >> 4) + 50;
                    this.itemPanel = (viewY >> 5) - 15;
                }

                int drawX = GameState.getOffsetX(this) + ValueAccessor.getLevel3(this) + getFallback(this);
                int drawY = ValueAccessor.readStart(this) + ValueAccessor.readIndex(this) + getItemPanel(this);
                if (GameState.getOffsetX(this) + ValueAccessor.getLevel3(this) + imageWidth(image) + getFallback(this) >= viewX && GameState.getOffsetX(this) + ValueAccessor.getLevel3(this) + getFallback(this) <= viewX + ValueAccessor.getWidthLimit() && ValueAccessor.readStart(this) + ValueAccessor.readIndex(this) + getItemPanel(this) + imageHeight(image) >= viewY && ValueAccessor.readStart(this) + ValueAccessor.readIndex(this) + getItemPanel(this) <= viewY + GameState.getLimitY()) {
                    int regionWidth = scaledWidthOf(image);
                    int regionHeight = scaledHeightOf(image);
                    int transform = GuardedAccessors.getPriority2(this);
                    drawRegion(graphics, image, 0, 0, regionWidth, regionHeight, transform, GameState.getOffsetX(this) + ValueAccessor.getLevel3(this) + getFallback(this), ValueAccessor.readStart(this) + ValueAccessor.readIndex(this) + getItemPanel(this), 0);
                    if (GuardedAccessors.getKind(this) == 11 && Accessors.getLimit() != 122) {
                        GuardedAccessors.update(graphics, drawX, drawY + 24, 48, 14);

                        // two animated icons below the sprite
                        for(int column = 0; column < 2; ++column) {
                            drawRegion(graphics, Accessors.getIcon(), 0, (FieldAccessKt.getCodeValue() % 8 >> 2) * 24, 24, 24, 0, drawX + column * 24, drawY + 24, 0);
                        }

                        GuardedAccessors.update(graphics, ChatRoomState.getMaxSize(), GameState.getBoardTop(), FieldAccessKt.getDefaultLimit(), Accessors.getMaxRetries());
                    }
                }

                // mirrored copy on the opposite side
                if (FieldAccessKt.isVisible() && GuardedAccessors.getKind(this) > 137 && GuardedAccessors.getKind(this) != 156 && GuardedAccessors.getKind(this) != 159 && GuardedAccessors.getKind(this) != 157 && GuardedAccessors.getKind(this) != 165 && GuardedAccessors.getKind(this) != 167 && GuardedAccessors.getKind(this) != 168 && GuardedAccessors.getKind(this) != 169 && GuardedAccessors.getKind(this) != 170 && GuardedAccessors.getKind(this) != 238 && ChatRoomState.getScreenHeight() - (GameState.getOffsetX(this) + ValueAccessor.getLevel3(this) + getFallback(this)) >= viewX && ChatRoomState.getScreenHeight() - (GameState.getOffsetX(this) + ValueAccessor.getLevel3(this) + getFallback(this) + imageWidth(image)) <= viewX + ValueAccessor.getWidthLimit() && ValueAccessor.readStart(this) + ValueAccessor.readIndex(this) + getItemPanel(this) + imageHeight(image) >= viewY && ValueAccessor.readStart(this) + ValueAccessor.readIndex(this) + getItemPanel(this) <= viewY + GameState.getLimitY() && (GuardedAccessors.getKind(this) < 241 || GuardedAccessors.getKind(this) >= 266)) {
                    drawRegion(graphics, image, 0, 0, scaledWidthOf(image), scaledHeightOf(image), 2, ChatRoomState.getScreenHeight() - (GameState.getOffsetX(this) + ValueAccessor.getLevel3(this) + getFallback(this)) - scaledWidthOf(image), ValueAccessor.readStart(this) + ValueAccessor.readIndex(this) + getItemPanel(this), 0);
                }

            }
        }
    }

    static {
        baseImage = new BufferRecord();
        busy = new FrameSource(StringDecoder.decodeShortArray(codeTable2(), 0, 8, 2839));
        cacheEntryHolder = new FrameSource(StringDecoder.decodeShortArray(codeTable2(), 8, 8, 1872));
        codeIds = new int[]{79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108};
    }
}
