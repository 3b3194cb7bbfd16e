package sprite;

import app.sprite.FrameData;
import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import main.GuardedAccessors;
import main.StringDecoder;

/**
 * Sprite built from parts cut out of one image; each frame places a list of those parts.
 */
public final class CacheEntryHolder {
    public Image image;
    private CountHolder[] parts;
    public int effectId;
    public int spriteWidth;
    public int spriteHeight;
    private FrameData[] frames;
    public int frameCounter = 0;
    public short[] frameSequence;
    public short[][] tables = new short[16][];
    private static final short[] codeTable = {1454, 1456, 1468, 1457, 1457, 1533, 1459, 1448, 1456, 1504, 1533, 2309};

    private void readData(DataInputStream din) {
        try {
            byte partCount = ArrayUtil.readByte(din);
            Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 0, 11, 1501)), partCount);
            GameState2.flushLog();
            this.parts = new CountHolder[partCount];
            int s = 0;

            while (s < partCount) {
                getParts(this)[s] = new CountHolder();
                getParts(this)[s].id = ArrayUtil.readByte(din);
                getParts(this)[s].srcX = (short) GameState2.readUnsignedByte(din);
                getParts(this)[s].srcY = (short) GameState2.readUnsignedByte(din);
                getParts(this)[s].width = (short) GameState2.readUnsignedByte(din);
                getParts(this)[s].height = (short) GameState2.readUnsignedByte(din);
                s++;
            }

            short frameCount = GameState2.readShort(din);
            this.frames = new FrameData[frameCount];

            short minX = 0;
            short minY = 0;
            int maxX = 0;
            int maxY = 0;

            int f = 0;
            while (f < frameCount) {
                getFrames(this)[f] = new FrameData();

                byte placementCount = ArrayUtil.readByte(din);
                getFrames(this)[f].xCoords = new short[placementCount];
                getFrames(this)[f].yCoords = new short[placementCount];
                getFrames(this)[f].partIds = new byte[placementCount];

                int v = 0;
                while (v < placementCount) {
                    GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v] = GameState2.readShort(din);
                    ArrayUtil.getFrameYCoords(getFrames(this)[f])[v] = GameState2.readShort(din);
                    GuardedAccessors.getFramePartIds(getFrames(this)[f])[v] = ArrayUtil.readByte(din);

                    // the bounds of frame 0 give the sprite's size
                    if (f == 0) {
                        if (minX > GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v]) minX = GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v];
                        if (minY > ArrayUtil.getFrameYCoords(getFrames(this)[f])[v]) minY = ArrayUtil.getFrameYCoords(getFrames(this)[f])[v];

                        CountHolder part = getParts(this)[GuardedAccessors.getFramePartIds(getFrames(this)[f])[v]];
                        int rightEdge = GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v] + GuardedAccessors.getPartWidth(part);
                        if (maxX < rightEdge) maxX = rightEdge;
                        int bottomEdge = ArrayUtil.getFrameYCoords(getFrames(this)[f])[v] + GameState2.getPartHeight(part);
                        if (maxY < bottomEdge) maxY = bottomEdge;

                        this.spriteWidth = maxX - minX;
                        this.spriteHeight = maxY - minY;
                    }
                    v++;
                }
                f++;
            }

            short sequenceLength = GameState2.readShort(din);
            this.frameSequence = new short[sequenceLength];

            if (GuardedAccessors.getEffectDataId(this) < 201) {
                for (int i = 0; i < sequenceLength; i++) {
                    CalendarOps.getFrameSequence(this)[i] = GameState2.readShort(din);
                }
                return;
            }

            short[] collected = new short[sequenceLength];
            String trace = ArrayUtil.emptyString();
            int collectedCount = 0;
            boolean filled = false;
            for (int j = 0; j < sequenceLength; j++) {
                short value = GameState2.readShort(din);
                trace = Counter2.toText(CalendarOps.append(Counter2.appendNumber(CalendarOps.append(new StringBuilder(), trace), value),
                        StringDecoder.decodeShortArray(getCodeTable(), 11, 1, 2345)));
                CalendarOps.getFrameSequence(this)[j] = value;
                if (value + 500 < 500) {
                    // a negative entry closes the values collected so far into the table it selects
                    short tableIndex = (short) GuardedAccessors.abs(value + 500);
                    Counter2.getTables(this)[tableIndex] = new short[collectedCount];
                    GameState2.copyBlock(collected, 0, Counter2.getTables(this)[tableIndex], 0, collectedCount);
                    collectedCount = 0;
                    filled = true;
                    continue;
                }
                collected[collectedCount++] = value;
            }

            if (!filled) {
                Counter2.getTables(this)[0] = new short[collectedCount];
                GameState2.copyBlock(collected, 0, Counter2.getTables(this)[0], 0, collectedCount);
                return;
            }

            // tables that were not given reuse table 2
            for (int tableIndex = 0; tableIndex < 16; tableIndex++) {
                if (Counter2.getTables(this)[tableIndex] != null) {
                    continue;
                }
                short[][] allTables = Counter2.getTables(this);
                allTables[tableIndex] = allTables[2];
            }
        } catch (Exception e) {
        }
    }

    public static CountHolder[] getParts(Object o) {
        return Clock.effectDataGuard() <= 0 ? ((CacheEntryHolder) o).parts : null;
    }

    public static short[] getCodeTable() {
        if (GuardedAccessors.getStatusCode() >= 0) {
            return codeTable;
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
        return Clock.effectDataGuard() <= 0 ? ((CacheEntryHolder) o).frames : null;
    }

    public final void draw(Painter painter, int frameIndex, int anchorX, int anchorY, int mode, int layer) {
        if (getFrames(this) != null && getFrames(this).length != 0) {
            FrameData frame = getFrames(this)[frameIndex];
            for (int i = 0; i < GuardedAccessors.getFrameXCoords(frame).length; i++) {
                byte partId = GuardedAccessors.getFramePartIds(frame)[i];
                CountHolder part = null;
                for (int j = 0; j < getParts(this).length; j++) {
                    if (GuardedAccessors.getPartId(getParts(this)[j]) == partId) {
                        part = getParts(this)[j];
                        break;
                    }
                }
                switch (mode) {
                case -1:
                    try {
                        drawRegion(painter, Clock.getEffectDataImage(this), Counter2.getSrcX(part),
                                Counter2.getSrcY(part), GuardedAccessors.getPartWidth(part),
                                GameState2.getPartHeight(part), Sprite.TRANS_NONE,
                                anchorX + GuardedAccessors.getFrameXCoords(frame)[i],
                                anchorY + ArrayUtil.getFrameYCoords(frame)[i], 0);
                    }
                    catch (Exception exception1) {
                    }
                    break;

                case 0:
                    try {
                        Image image = Clock.getEffectDataImage(this);
                        int sourceX = Counter2.getSrcX(part);
                        int sourceY = Counter2.getSrcY(part);
                        int width = GuardedAccessors.getPartWidth(part);
                        int height = GameState2.getPartHeight(part);
                        short dx = GuardedAccessors.getFrameXCoords(frame)[i];
                        short dy = ArrayUtil.getFrameYCoords(frame)[i];
                        int scrollY = (layer < 4 && layer > 0) ? GameState.getLayerShift() : 0;
                        drawRegion(painter, image, sourceX, sourceY, width, height, Sprite.TRANS_NONE, dx + anchorX, dy + anchorY - scrollY, 0);
                    }
                    catch (Exception exception2) {
                    }
                    break;

                case 1:
                    try {
                        Image image = Clock.getEffectDataImage(this);
                        int sourceX = Counter2.getSrcX(part);
                        int sourceY = Counter2.getSrcY(part);
                        int width = GuardedAccessors.getPartWidth(part);
                        int height = GameState2.getPartHeight(part);
                        short dx = GuardedAccessors.getFrameXCoords(frame)[i];
                        short dy = ArrayUtil.getFrameYCoords(frame)[i];
                        int scrollY = (layer < 4 && layer > 0) ? GameState.getLayerShift() : 0;
                        drawRegion(painter, image, sourceX, sourceY, width, height, Sprite.TRANS_MIRROR, anchorX - dx, dy + anchorY - scrollY, Counter2.getMirroredAnchor());
                    }
                    catch (Exception exception3) {
                    }
                    break;

                case 2:
                    try {
                        Image image = Clock.getEffectDataImage(this);
                        int sourceX = Counter2.getSrcX(part);
                        int sourceY = Counter2.getSrcY(part);
                        int width = GuardedAccessors.getPartWidth(part);
                        int height = GameState2.getPartHeight(part);
                        short dx = GuardedAccessors.getFrameXCoords(frame)[i];
                        short dy = ArrayUtil.getFrameYCoords(frame)[i];
                        int scrollY = (layer < 4 && layer > 0) ? GameState.getLayerShift() : 0;
                        drawRegion(painter, image, sourceX, sourceY, width, height, Sprite.TRANS_MIRROR_ROT90, anchorX - dx, dy + anchorY - scrollY, Counter2.getMirroredAnchor());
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
            byte partCount = ArrayUtil.readByte(din);
            this.parts = new CountHolder[partCount];
            int s = 0;

            while (s < partCount) {
                getParts(this)[s] = new CountHolder();
                getParts(this)[s].id = ArrayUtil.readByte(din);

                if (kind == 1) {
                    getParts(this)[s].srcX = (short) GameState2.readUnsignedByte(din);
                    getParts(this)[s].srcY = (short) GameState2.readUnsignedByte(din);
                } else {
                    getParts(this)[s].srcX = GameState2.readShort(din);
                    getParts(this)[s].srcY = GameState2.readShort(din);
                }

                getParts(this)[s].width = (short) GameState2.readUnsignedByte(din);
                getParts(this)[s].height = (short) GameState2.readUnsignedByte(din);
                s++;
            }

            this.frames = new FrameData[GameState2.readShort(din)];

            short minX = 0;
            short minY = 0;
            int maxX = 0;
            int maxY = 0;

            int f = 0;
            while (f < getFrames(this).length) {
                getFrames(this)[f] = new FrameData();

                byte placementCount = ArrayUtil.readByte(din);
                getFrames(this)[f].xCoords = new short[placementCount];
                getFrames(this)[f].yCoords = new short[placementCount];
                getFrames(this)[f].partIds = new byte[placementCount];

                int v = 0;
                while (v < placementCount) {
                    GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v] = GameState2.readShort(din);
                    ArrayUtil.getFrameYCoords(getFrames(this)[f])[v] = GameState2.readShort(din);
                    GuardedAccessors.getFramePartIds(getFrames(this)[f])[v] = ArrayUtil.readByte(din);

                    // the bounds of frame 0 give the sprite's size
                    if (f == 0) {
                        if (minX > GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v]) minX = GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v];
                        if (minY > ArrayUtil.getFrameYCoords(getFrames(this)[f])[v]) minY = ArrayUtil.getFrameYCoords(getFrames(this)[f])[v];

                        CountHolder part = getParts(this)[GuardedAccessors.getFramePartIds(getFrames(this)[f])[v]];
                        int rightEdge = GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v] + GuardedAccessors.getPartWidth(part);
                        if (maxX < rightEdge) maxX = rightEdge;
                        int bottomEdge = ArrayUtil.getFrameYCoords(getFrames(this)[f])[v] + GameState2.getPartHeight(part);
                        if (maxY < bottomEdge) maxY = bottomEdge;

                        this.spriteWidth = maxX - minX;
                        this.spriteHeight = maxY - minY;
                    }
                    v++;
                }
                f++;
            }

            this.frameSequence = new short[GameState2.readShort(din)];
            for (int i = 0; i < CalendarOps.getFrameSequence(this).length; i++) {
                CalendarOps.getFrameSequence(this)[i] = GameState2.readShort(din);
            }

        } catch (Exception e) {
        }
    }

    public final void loadCounted(String path) {
        try {
            InputStream in = Clock.openResourceStream(path);
            DataInputStream din = new DataInputStream(in);
            byte partCount = ArrayUtil.readByte(din);
            this.parts = new CountHolder[partCount];
            int s = 0;

            while (s < partCount) {
                getParts(this)[s] = new CountHolder();
                getParts(this)[s].id = ArrayUtil.readByte(din);
                getParts(this)[s].srcX = (short) GameState2.readUnsignedByte(din);
                getParts(this)[s].srcY = (short) GameState2.readUnsignedByte(din);
                getParts(this)[s].width = (short) GameState2.readUnsignedByte(din);
                getParts(this)[s].height = (short) GameState2.readUnsignedByte(din);
                s++;
            }

            this.frames = new FrameData[GameState2.readShort(din)];

            short minX = 0;
            short minY = 0;
            int maxX = 0;
            int maxY = 0;

            int f = 0;
            while (f < getFrames(this).length) {
                getFrames(this)[f] = new FrameData();

                byte placementCount = ArrayUtil.readByte(din);
                getFrames(this)[f].xCoords = new short[placementCount];
                getFrames(this)[f].yCoords = new short[placementCount];
                getFrames(this)[f].partIds = new byte[placementCount];

                int v = 0;
                while (v < placementCount) {
                    GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v] = GameState2.readShort(din);
                    ArrayUtil.getFrameYCoords(getFrames(this)[f])[v] = GameState2.readShort(din);
                    GuardedAccessors.getFramePartIds(getFrames(this)[f])[v] = ArrayUtil.readByte(din);

                    // the bounds of frame 0 give the sprite's size
                    if (f == 0) {
                        if (minX > GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v]) minX = GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v];
                        if (minY > ArrayUtil.getFrameYCoords(getFrames(this)[f])[v]) minY = ArrayUtil.getFrameYCoords(getFrames(this)[f])[v];

                        CountHolder part = getParts(this)[GuardedAccessors.getFramePartIds(getFrames(this)[f])[v]];
                        int rightEdge = GuardedAccessors.getFrameXCoords(getFrames(this)[f])[v] + GuardedAccessors.getPartWidth(part);
                        if (maxX < rightEdge) maxX = rightEdge;
                        int bottomEdge = ArrayUtil.getFrameYCoords(getFrames(this)[f])[v] + GameState2.getPartHeight(part);
                        if (maxY < bottomEdge) maxY = bottomEdge;

                        this.spriteWidth = maxX - minX;
                        this.spriteHeight = maxY - minY;
                    }
                    v++;
                }
                f++;
            }

            this.frameSequence = new short[GameState2.readShort(din)];
            for (int i = 0; i < CalendarOps.getFrameSequence(this).length; i++) {
                CalendarOps.getFrameSequence(this)[i] = GameState2.readShort(din);
            }
            din.close();

        } catch (Exception e) {
        }
    }
}
