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

    public static BufferRecord instance;
    private static final short[] table = {3046, 3010, 3016, 3053, 3030, 3041, 3022, 3010, 3018, 3056, 1424, 1424, 1424, 1481, 1483, 1498, 1513, 1483, 1498, 1511, 1475, 1481, 1516, 1495, 1504, 1487, 1475, 1483, 1422, 1427, 1422, 674, 681, 676, 674, 682, 645, 676, 685, 649, 672, 690, 681, 2058, 2094, 2084, 2049, 2106, 2061, 2082, 2094, 2086, 2076};

    static {
        DataStore.instance = new BufferRecord();
    }

    public DataStore() {
    }

    private static ImageSlot loadRecord(final String name) {
        String rmsName = ChatRoomState.toText(CalendarOps.appendText(CalendarOps.appendText(ChatRoomState.appendNumber(new StringBuilder(), ChatRoomState.getDefaultCount()), StringDecoder.decodeShortArray(DataStore.getTable(), 0, 10, 2991)), name));
        byte[] tmp = ArrayUtil.readBytes(rmsName);
        if (tmp == null) return null;

        try {
            final ImageSlot imageSlot = new ImageSlot();
            imageSlot.priority = tmp[0];
            imageSlot.sprite = DataStore.decodeImage(tmp, 1, tmp.length - 1);
            return imageSlot;
        } catch (Exception e) {

            return null;
        }
    }

    public static ImageSlot openRecord(final String id, final BufferRecord resourceMap) {
        ImageSlot ria = (ImageSlot) GameState.find(resourceMap, id);
        if (ria == null) {
            ria = new ImageSlot();
            final ImageSlot data = toRecord(id);
            if (data != null) {
                ria.sprite = ArrayUtil.getIcon(data);
                ria.priority = (byte) ChatRoomState.getFlags(data);
            }
            GuardedAccessors.putEntry(resourceMap, id, ria);
        }
        ria.timestamp = ArrayUtil.getTime() / 1000L;
        if (ArrayUtil.getIcon(ria) == null) {
            ria.counter = ChatRoomState.getCount(ria) - 1;
            if (ChatRoomState.getCount(ria) <= 0) {
                final BufferWriter ma = CalendarOps.getInstance();
                Frame2 df = null;
                try {
                    df = new Frame2((byte) 66);
                    GameState2.writeUtfString(Clock.getOffset(df), id);
                    StringBuilder builder = new StringBuilder(StringDecoder.decodeShortArray(
                            DataStore.getTable(), 10, 21, 1454));
                    CalendarOps.appendText(builder, id);
                    GameState2.commit();
                    ArrayUtil.applyValueTo(DataStore.getInfo(ma), df);
                } catch (Exception e) {
                    GuardedAccessors.printStackTrace2(e);
                } finally {
                    GuardedAccessors.closeFrame(df);
                }
                ria.counter = 200;
            }
        }
        return ria;
    }

    public static void purgeExpired(final BufferRecord resourceMap) {
        final FrameSource list = new FrameSource(StringDecoder.decodeShortArray(DataStore.getTable(), 31, 12, 705));
        final Enumeration keys = CalendarOps.getKeys(resourceMap);
        while (GameState2.hasMoreElements(keys)) {
            final String key = (String) CalendarOps.nextEnumerationItem(keys);
            final ImageSlot ria = (ImageSlot) GameState.find(resourceMap, key);
            long age = ArrayUtil.getTime() / 1000L - ChatRoomState.getAge(ria);
            if (age > 600L) {
                Clock.appendItem(list, key);
            }
        }
        for (int i = 0; i < Clock.countItems(list); ++i) {
            GameState2.removeEntry(resourceMap, (String) ArrayUtil.itemAt(list, i));
        }
    }

    public static void storeImage(final String filesType, final Image image, final byte type) {
        GuardedAccessors.putEntry(GuardedAccessors.getMap(), filesType, new ImageSlot(image, type));
    }

    public static void writeRecord(final String name, final byte type, final byte[] data) {
        String rmsName = ChatRoomState.toText(CalendarOps.appendText(CalendarOps.appendText(ChatRoomState.appendNumber(new StringBuilder(), ChatRoomState.getDefaultCount()), StringDecoder.decodeShortArray(DataStore.getTable(), 43, 10, 2115)), name));
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final DataOutputStream output = new DataOutputStream(baos);
        try {
            GameState.writeByteTo(output, type);
            for (int i = 0; i < data.length; ++i) {
                GameState.writeByteTo(output, data[i]);
            }
            Clock.saveBytes(rmsName, CalendarOps.toBytes(baos));
            GameState.closeStream(output);
        } catch (Exception e) {

            GuardedAccessors.printStackTrace2(e);
        }
    }

    public static ImageSlot toRecord(final Object tmp) {
        return StringDecoder.hashKey() < 0 ? loadRecord((String) tmp) : null;
    }

    public static short[] getTable() {
        return GameState2.checkState() <= 0 ? DataStore.table : null;
    }

    public static Calculator getInfo(final Object ma) {
        return ArrayUtil.isLocked() < 0 ? ((BufferWriter) ma).label : null;
    }

    public static Image decodeImage(final Object data, final int from, final int to) {
        return StringDecoder.hashKey() < 0 ? Image.createImage((byte[]) data, from, to) : null;
    }
}
