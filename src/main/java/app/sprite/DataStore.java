/*
 * Caches named sprite images as ImageSlot entries, each holding an image, a frame count and a
 * last-used time in seconds. A lookup checks the given BufferRecord first, then a stored record
 * whose name is built from the current zoom, a decoded text piece and the image name. A slot that
 * still has no image counts down on each lookup; at zero it sends an IMAGE_BY_NAME frame carrying
 * the name and restarts at 200. writeRecord saves a frame-count byte followed by the image bytes,
 * the same layout loadRecord reads back, and purgeExpired drops slots unused for more than 600
 * seconds.
 */
package app.sprite;

import sprite.Calculator;
import app.cache.GameState;
import app.ChatRoomState;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class DataStore {

    /**
     * Created once in the static block below, so it is never null after class load.
     */
    public static BufferRecord namedImages;
    private static final short[] textTable = {3046, 3010, 3016, 3053, 3030, 3041, 3022, 3010, 3018, 3056, 1424, 1424, 1424, 1481, 1483, 1498, 1513, 1483, 1498, 1511, 1475, 1481, 1516, 1495, 1504, 1487, 1475, 1483, 1422, 1427, 1422, 674, 681, 676, 674, 682, 645, 676, 685, 649, 672, 690, 681, 2058, 2094, 2084, 2049, 2106, 2061, 2082, 2094, 2086, 2076};

    static {
        DataStore.namedImages = new BufferRecord();
    }

    public DataStore() {
    }

    /**
     * Returns null when no record exists under the built name or when decoding throws; otherwise
     * byte 0 gives the frame count and the remaining bytes are decoded as the image.
     */
    private static ImageSlot loadRecord(final String name) {
        String rmsName = ChatRoomState.builderToString(CalendarOps.append(CalendarOps.append(ChatRoomState.appendNumber(new StringBuilder(), ChatRoomState.getZoom()), StringDecoder.decodeShortArray(DataStore.getTextTable(), 0, 10, 2991)), name));
        byte[] data = ArrayUtil.readBytes(rmsName);
        if (data == null) return null;

        try {
            final ImageSlot imageSlot = new ImageSlot();
            // An empty record throws here, and the catch below turns that into null.
            imageSlot.frameCount = data[0];
            // For a 5-byte record, the image is decoded from offset 1 with length 4.
            imageSlot.sprite = DataStore.decodeImage(data, 1, data.length - 1);
            return imageSlot;
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Always returns a slot, which is cached even when it has no image yet.
     */
    public static ImageSlot getImageSlot(final String name, final BufferRecord images) {
        ImageSlot slot = (ImageSlot) GameState.find(images, name);
        if (slot == null) {
            slot = new ImageSlot();
            // The slot is put into the map even when nothing was stored, so later lookups find it
            // and only run the retry countdown.
            final ImageSlot stored = loadRecordOf(name);
            if (stored != null) {
                slot.sprite = ArrayUtil.getSlotImage(stored);
                slot.frameCount = (byte) ChatRoomState.getSlotFrameCount(stored);
            }
            GuardedAccessors.putEntry(images, name, slot);
        }
        // Stored in seconds so that purgeExpired can compare it against its 600-second limit.
        slot.lastUsed = ArrayUtil.getTime() / 1000L;
        if (ArrayUtil.getSlotImage(slot) == null) {
            slot.retryCountdown = ChatRoomState.getSlotRetryCountdown(slot) - 1;
            if (ChatRoomState.getSlotRetryCountdown(slot) <= 0) {
                final BufferWriter service = CalendarOps.getService();
                Frame2 frame = null;
                try {
                    frame = new Frame2(Controller.IMAGE_BY_NAME);
                    GameState2.writeUtfString(Clock.getFrameDataOut(frame), name);
                    StringBuilder builder = new StringBuilder(StringDecoder.decodeShortArray(
                            DataStore.getTextTable(), 10, 21, 1454));
                    CalendarOps.append(builder, name);
                    // The builder's text is not used after this point.
                    GameState2.commit();
                    ArrayUtil.sendFrame(DataStore.sessionOf(service), frame);
                } catch (Exception e) {
                    GuardedAccessors.printStackTrace(e);
                } finally {
                    // Runs whether or not the send succeeded, so the frame is closed in every
                    // case.
                    GuardedAccessors.closeFrame(frame);
                }
                // Reset after every attempt, whether it succeeded or failed, so an image-less slot
                // sends at most one request per 200 lookups.
                slot.retryCountdown = 200;
            }
        }
        return slot;
    }

    /**
     * Keys are collected first and removed afterwards, so the map is not changed while it is being
     * enumerated.
     */
    public static void purgeExpired(final BufferRecord images) {
        final FrameSource list = new FrameSource(StringDecoder.decodeShortArray(DataStore.getTextTable(), 31, 12, 705));
        final Enumeration keys = CalendarOps.getKeys(images);
        while (GameState2.hasMoreElements(keys)) {
            final String key = (String) CalendarOps.nextEnumerationItem(keys);
            final ImageSlot slot = (ImageSlot) GameState.find(images, key);
            // If lastUsed is 1000, then at 1601 seconds the age is 601 and the key is removed,
            // while at 1600 it is kept.
            long age = ArrayUtil.getTime() / 1000L - ChatRoomState.getSlotLastUsed(slot);
            if (age > 600L) {
                Clock.appendItem(list, key);
            }
        }
        for (int i = 0; i < Clock.countItems(list); ++i) {
            GameState2.removeEntry(images, (String) ArrayUtil.getAt(list, i));
        }
    }

    public static void storeImage(final String name, final Image image, final byte frames) {
        GuardedAccessors.putEntry(GuardedAccessors.getNamedImages(), name, new ImageSlot(image, frames));
    }

    /**
     * Each byte is written one by one after the frame count, so a record is always one byte longer
     * than data.
     */
    public static void writeRecord(final String name, final byte frames, final byte[] data) {
        String rmsName = ChatRoomState.builderToString(CalendarOps.append(CalendarOps.append(ChatRoomState.appendNumber(new StringBuilder(), ChatRoomState.getZoom()), StringDecoder.decodeShortArray(DataStore.getTextTable(), 43, 10, 2115)), name));
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final DataOutputStream output = new DataOutputStream(baos);
        try {
            GameState.writeByteTo(output, frames);
            for (int i = 0; i < data.length; ++i) {
                GameState.writeByteTo(output, data[i]);
            }
            Clock.saveBytes(rmsName, CalendarOps.toBytes(baos));
            // Reached only when saving succeeds; if saving throws, the stream is not closed here.
            GameState.closeStream(output);
        } catch (Exception e) {

            GuardedAccessors.printStackTrace(e);
        }
    }

    public static ImageSlot loadRecordOf(final Object name) {
        // Returns null unless StringDecoder.hashKey() is negative.
        return StringDecoder.hashKey() < 0 ? loadRecord((String) name) : null;
    }

    public static short[] getTextTable() {
        // Returns null unless GameState2.checkState() is zero or less.
        return GameState2.checkState() <= 0 ? DataStore.textTable : null;
    }

    public static Calculator sessionOf(final Object service) {
        // The service must be a BufferWriter when ArrayUtil.isLocked() is negative, or the cast
        // fails.
        return ArrayUtil.isLocked() < 0 ? ((BufferWriter) service).session : null;
    }

    public static Image decodeImage(final Object data, final int offset, final int length) {
        // Decodes the image from the bytes starting at offset for length bytes, and returns null
        // when hashKey() is not negative.
        return StringDecoder.hashKey() < 0 ? Image.createImage((byte[]) data, offset, length) : null;
    }
}
