package sprite;

import app.sprite.FrameData;
import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

import main.StringDecoder;
/**
 * Sprite built from parts cut out of one image; each frame places a list of those parts.
 */
public final class CacheEntryHolder {
    public Image baseImage;
    private CountHolder[] owner;
    public int label;
    public int debugEnabled;
    public int paused;
    private FrameData[] icon;
    public int frameCounter = 0;
    public short[] busy;
    public short[][] tables = new short[16][];
    private static final short[] codeTable2 = {1454, 1456, 1468, 1457, 1457, 1533, 1459, 1448, 1456, 1504, 1533, 2309};

    private void readData(DataInputStream din) {
        try {
            byte spriteCount = ArrayUtil.readByte(din);
            Counter2.appendInt(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable2(), 0, 11, 1501)), spriteCount);
            GameState2.flushLog();
            this.owner = new CountHolder[spriteCount];
            int s = 0;

            while (s < spriteCount) {
                getOwnerArray(this)[s] = new CountHolder();
                getOwnerArray(this)[s].id = ArrayUtil.readByte(din);
                getOwnerArray(this)[s].srcX = (short) GameState2.readUnsignedByte(din);
                getOwnerArray(this)[s].srcY = (short) GameState2.readUnsignedByte(din);
                getOwnerArray(this)[s].width = (short) GameState2.readUnsignedByte(din);
                getOwnerArray(this)[s].height = (short) GameState2.readUnsignedByte(din);
                s++;
            }

            short frameCount = GameState2.readShort(din);
            this.icon = new FrameData[frameCount];

            short minX = 0;
            short minY = 0;
            int maxX = 0;
            int maxY = 0;

            int f = 0;
            while (f < frameCount) {
                getFrames(this)[f] = new FrameData();

                byte payloads = ArrayUtil.readByte(din);
                getFrames(this)[f].xCoords = new short[payloads];
                getFrames(this)[f].yCoords = new short[payloads];
                getFrames(this)[f].partIds = new byte[payloads];

                int v = 0;
                while (v < payloads) {
                    GuardedAccessors.getSamples(getFrames(this)[f])[v] = GameState2.readShort(din);
                    ArrayUtil.getSamplesB(getFrames(this)[f])[v] = GameState2.readShort(din);
                    GuardedAccessors.getFlags(getFrames(this)[f])[v] = ArrayUtil.readByte(din);

                    // the bounds of frame 0 give the sprite's size
                    if (f == 0) {
                        if (minX > GuardedAccessors.getSamples(getFrames(this)[f])[v]) minX = GuardedAccessors.getSamples(getFrames(this)[f])[v];
                        if (minY > ArrayUtil.getSamplesB(getFrames(this)[f])[v]) minY = ArrayUtil.getSamplesB(getFrames(this)[f])[v];

                        CountHolder payload = getOwnerArray(this)[GuardedAccessors.getFlags(getFrames(this)[f])[v]];
                        int rightEdge = GuardedAccessors.getSamples(getFrames(this)[f])[v] + GuardedAccessors.getWidth(payload);
                        if (maxX < rightEdge) maxX = rightEdge;
                        int bottomEdge = ArrayUtil.getSamplesB(getFrames(this)[f])[v] + GameState2.getPartHeight(payload);
                        if (maxY < bottomEdge) maxY = bottomEdge;

                        this.debugEnabled = maxX - minX;
                        this.paused = maxY - minY;
                    }
                    v++;
                }
                f++;
            }

            short pointCount = GameState2.readShort(din);
            this.busy = new short[pointCount];

            if (GuardedAccessors.getOffset2(this) < 201) {
                for (int i = 0; i < pointCount; i++) {
                    CalendarOps.getCodes(this)[i] = GameState2.readShort(din);
                }
                return;
            }

            short[] peek = new short[pointCount];
            String trace = ArrayUtil.emptyString();
            int lastSample = 0;
            boolean filled = false;
            for (int j = 0; j < pointCount; j++) {
                short value = GameState2.readShort(din);
                trace = Counter2.join(CalendarOps.append(Counter2.appendInt(CalendarOps.append(new StringBuilder(), trace), value),
                        StringDecoder.decodeShortArray(getCodeTable2(), 11, 1, 2345)));
                CalendarOps.getCodes(this)[j] = value;
                if (value + 500 < 500) {
                    // a negative entry closes the values collected so far into the table it selects
                    short smallValue = (short) GuardedAccessors.convertIndex(value + 500);
                    Counter2.getTables(this)[smallValue] = new short[lastSample];
                    GameState2.copyBlock(peek, 0, Counter2.getTables(this)[smallValue], 0, lastSample);
                    lastSample = 0;
                    filled = true;
                    continue;
                }
                peek[lastSample++] = value;
            }

            if (!filled) {
                Counter2.getTables(this)[0] = new short[lastSample];
                GameState2.copyBlock(peek, 0, Counter2.getTables(this)[0], 0, lastSample);
                return;
            }

            // tables that were not given reuse table 2
            for (int ttype = 0; ttype < 16; ttype++) {
                if (Counter2.getTables(this)[ttype] != null) {
                    continue;
                }
                short[][] allTables = Counter2.getTables(this);
                allTables[ttype] = allTables[2];
            }
        } catch (Exception e) {
        }
    }

    public static CountHolder[] getOwnerArray(Object o) {
        return Clock.getPhase() <= 0 ? ((CacheEntryHolder) o).owner : null;
    }

    public static short[] getCodeTable2() {
        if (GuardedAccessors.getStatusCode() >= 0) {
            return codeTable2;
        }
        return null;
    }

    public static void readInto(Object o, Object din) {
        if (GameState.getState() > 0) {
            ((CacheEntryHolder) o).readData((DataInputStream) din);
        }
    }

    public static void drawRegion(Object painterObj, Object img, int srcX, int srcY,
            int w, int h, int transform, int destX, int destY, int transformParam) {
        if (GameState.getState() > 0) {
            ((Painter) painterObj).drawScaledImageRegion((Image) img, srcX, srcY, w, h,
                    transform, destX, destY, transformParam);
        }
    }

    public static FrameData[] getFrames(Object o) {
        return Clock.getPhase() <= 0 ? ((CacheEntryHolder) o).icon : null;
    }

    public final void draw(Painter painter, int frameIndex, int anchorX, int anchorY, int mode, int xformSel) {
        if (getFrames(this) != null && getFrames(this).length != 0) {
            FrameData framedata = getFrames(this)[frameIndex];
            for (int i = 0; i < GuardedAccessors.getSamples(framedata).length; i++) {
                byte spriteIndex = GuardedAccessors.getFlags(framedata)[i];
                CountHolder animatedSprite = null;
                for (int j = 0; j < getOwnerArray(this).length; j++) {
                    if (GuardedAccessors.getTag(getOwnerArray(this)[j]) == spriteIndex) {
                        animatedSprite = getOwnerArray(this)[j];
                        break;
                    }
                }
                switch (mode) {
                case -1:
                    try {
                        drawRegion(painter, Clock.getImage(this), Counter2.getSrcX(animatedSprite),
                                Counter2.getSrcY(animatedSprite), GuardedAccessors.getWidth(animatedSprite),
                                GameState2.getPartHeight(animatedSprite), 0,
                                anchorX + GuardedAccessors.getSamples(framedata)[i],
                                anchorY + ArrayUtil.getSamplesB(framedata)[i], 0);
                    }
                    catch (Exception exception1) {
                    }
                    break;

                case 0:
                    try {
                        Image imageA = Clock.getImage(this);
                        int imgX = Counter2.getSrcX(animatedSprite);
                        int imgY = Counter2.getSrcY(animatedSprite);
                        int xfmWidth = GuardedAccessors.getWidth(animatedSprite);
                        int xfmHeight = GameState2.getPartHeight(animatedSprite);
                        short frameX = GuardedAccessors.getSamples(framedata)[i];
                        short frameY = ArrayUtil.getSamplesB(framedata)[i];
                        int scrollY = (xformSel < 4 && xformSel > 0) ? GameState.getShift() : 0;
                        drawRegion(painter, imageA, imgX, imgY, xfmWidth, xfmHeight, 0, frameX + anchorX, frameY + anchorY - scrollY, 0);
                    }
                    catch (Exception exception2) {
                    }
                    break;

                case 1:
                    try {
                        Image img1 = Clock.getImage(this);
                        int srcX = Counter2.getSrcX(animatedSprite);
                        int srcY = Counter2.getSrcY(animatedSprite);
                        int wSrc = GuardedAccessors.getWidth(animatedSprite);
                        int hSrc = GameState2.getPartHeight(animatedSprite);
                        short nX1 = GuardedAccessors.getSamples(framedata)[i];
                        short nY1 = ArrayUtil.getSamplesB(framedata)[i];
                        int scrollY = (xformSel < 4 && xformSel > 0) ? GameState.getShift() : 0;
                        drawRegion(painter, img1, srcX, srcY, wSrc, hSrc, 2, anchorX - nX1, nY1 + anchorY - scrollY, Counter2.getOffset());
                    }
                    catch (Exception exception3) {
                    }
                    break;

                case 2:
                    try {
                        Image img2 = Clock.getImage(this);
                        int sX2 = Counter2.getSrcX(animatedSprite);
                        int sY2 = Counter2.getSrcY(animatedSprite);
                        int w2 = GuardedAccessors.getWidth(animatedSprite);
                        int h2 = GameState2.getPartHeight(animatedSprite);
                        short nX2 = GuardedAccessors.getSamples(framedata)[i];
                        short nY2 = ArrayUtil.getSamplesB(framedata)[i];
                        int scrollY = (xformSel < 4 && xformSel > 0) ? GameState.getShift() : 0;
                        drawRegion(painter, img2, sX2, sY2, w2, h2, 7, anchorX - nX2, nY2 + anchorY - scrollY, Counter2.getTimeout());
                    }
                    catch (Exception exception4) {
                    }
                    break;
                }
            }

        }
    }

    public final void load(String path) {
        DataInputStream din;
        try {
            InputStream in = Clock.openResourceStream(path);
            din = new DataInputStream(in);
        }
        catch (Exception exception1) {
            return;
        }
        readInto(this, din);
        try {
            din.close();
        } catch (Exception e) {
        }
    }

    public final void load(byte[] data) {
        readInto(this, new DataInputStream(new ByteArrayInputStream(data)));
    }

    public final void load(byte[] data, byte kind) {
        DataInputStream din = new DataInputStream(new ByteArrayInputStream(data));
        try {
            byte spriteCount = ArrayUtil.readByte(din);
            this.owner = new CountHolder[spriteCount];
            int s = 0;

            while (s < spriteCount) {
                getOwnerArray(this)[s] = new CountHolder();
                getOwnerArray(this)[s].id = ArrayUtil.readByte(din);

                if (kind == 1) {
                    getOwnerArray(this)[s].srcX = (short) GameState2.readUnsignedByte(din);
                    getOwnerArray(this)[s].srcY = (short) GameState2.readUnsignedByte(din);
                } else {
                    getOwnerArray(this)[s].srcX = GameState2.readShort(din);
                    getOwnerArray(this)[s].srcY = GameState2.readShort(din);
                }

                getOwnerArray(this)[s].width = (short) GameState2.readUnsignedByte(din);
                getOwnerArray(this)[s].height = (short) GameState2.readUnsignedByte(din);
                s++;
            }

            this.icon = new FrameData[GameState2.readShort(din)];

            short minX = 0;
            short minY = 0;
            int maxX = 0;
            int maxY = 0;

            int f = 0;
            while (f < getFrames(this).length) {
                getFrames(this)[f] = new FrameData();

                byte payloads = ArrayUtil.readByte(din);
                getFrames(this)[f].xCoords = new short[payloads];
                getFrames(this)[f].yCoords = new short[payloads];
                getFrames(this)[f].partIds = new byte[payloads];

                int v = 0;
                while (v < payloads) {
                    GuardedAccessors.getSamples(getFrames(this)[f])[v] = GameState2.readShort(din);
                    ArrayUtil.getSamplesB(getFrames(this)[f])[v] = GameState2.readShort(din);
                    GuardedAccessors.getFlags(getFrames(this)[f])[v] = ArrayUtil.readByte(din);

                    // the bounds of frame 0 give the sprite's size
                    if (f == 0) {
                        if (minX > GuardedAccessors.getSamples(getFrames(this)[f])[v]) minX = GuardedAccessors.getSamples(getFrames(this)[f])[v];
                        if (minY > ArrayUtil.getSamplesB(getFrames(this)[f])[v]) minY = ArrayUtil.getSamplesB(getFrames(this)[f])[v];

                        CountHolder payload = getOwnerArray(this)[GuardedAccessors.getFlags(getFrames(this)[f])[v]];
                        int rightEdge = GuardedAccessors.getSamples(getFrames(this)[f])[v] + GuardedAccessors.getWidth(payload);
                        if (maxX < rightEdge) maxX = rightEdge;
                        int bottomEdge = ArrayUtil.getSamplesB(getFrames(this)[f])[v] + GameState2.getPartHeight(payload);
                        if (maxY < bottomEdge) maxY = bottomEdge;

                        this.debugEnabled = maxX - minX;
                        this.paused = maxY - minY;
                    }
                    v++;
                }
                f++;
            }

            this.busy = new short[GameState2.readShort(din)];
            for (int i = 0; i < CalendarOps.getCodes(this).length; i++) {
                CalendarOps.getCodes(this)[i] = GameState2.readShort(din);
            }

        } catch (Exception e) {
        }
    }

    public final void loadCounted(String path) {
        try {
            InputStream in = Clock.openResourceStream(path);
            DataInputStream din = new DataInputStream(in);
            byte spriteCount = ArrayUtil.readByte(din);
            this.owner = new CountHolder[spriteCount];
            int s = 0;

            while (s < spriteCount) {
                getOwnerArray(this)[s] = new CountHolder();
                getOwnerArray(this)[s].id = ArrayUtil.readByte(din);
                getOwnerArray(this)[s].srcX = (short) GameState2.readUnsignedByte(din);
                getOwnerArray(this)[s].srcY = (short) GameState2.readUnsignedByte(din);
                getOwnerArray(this)[s].width = (short) GameState2.readUnsignedByte(din);
                getOwnerArray(this)[s].height = (short) GameState2.readUnsignedByte(din);
                s++;
            }

            this.icon = new FrameData[GameState2.readShort(din)];

            short minX = 0;
            short minY = 0;
            int maxX = 0;
            int maxY = 0;

            int f = 0;
            while (f < getFrames(this).length) {
                getFrames(this)[f] = new FrameData();

                byte payloads = ArrayUtil.readByte(din);
                getFrames(this)[f].xCoords = new short[payloads];
                getFrames(this)[f].yCoords = new short[payloads];
                getFrames(this)[f].partIds = new byte[payloads];

                int v = 0;
                while (v < payloads) {
                    GuardedAccessors.getSamples(getFrames(this)[f])[v] = GameState2.readShort(din);
                    ArrayUtil.getSamplesB(getFrames(this)[f])[v] = GameState2.readShort(din);
                    GuardedAccessors.getFlags(getFrames(this)[f])[v] = ArrayUtil.readByte(din);

                    // the bounds of frame 0 give the sprite's size
                    if (f == 0) {
                        if (minX > GuardedAccessors.getSamples(getFrames(this)[f])[v]) minX = GuardedAccessors.getSamples(getFrames(this)[f])[v];
                        if (minY > ArrayUtil.getSamplesB(getFrames(this)[f])[v]) minY = ArrayUtil.getSamplesB(getFrames(this)[f])[v];

                        CountHolder payload = getOwnerArray(this)[GuardedAccessors.getFlags(getFrames(this)[f])[v]];
                        int rightEdge = GuardedAccessors.getSamples(getFrames(this)[f])[v] + GuardedAccessors.getWidth(payload);
                        if (maxX < rightEdge) maxX = rightEdge;
                        int bottomEdge = ArrayUtil.getSamplesB(getFrames(this)[f])[v] + GameState2.getPartHeight(payload);
                        if (maxY < bottomEdge) maxY = bottomEdge;

                        this.debugEnabled = maxX - minX;
                        this.paused = maxY - minY;
                    }
                    v++;
                }
                f++;
            }

            this.busy = new short[GameState2.readShort(din)];
            for (int i = 0; i < CalendarOps.getCodes(this).length; i++) {
                CalendarOps.getCodes(this)[i] = GameState2.readShort(din);
            }
            din.close();

        } catch (Exception e) {
        }
    }
}
