package main;

import app.sprite.ValueAccessor;
import app.sprite.FieldAccessors;
import app.sprite.Accessors;

import app.cache.GameState;
import app.ChatRoomState;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int decodeKey = 56;

    public static String decodeString(String encoded) {
        String table1 = FieldAccessors.getTable();
        String table2 = FieldAccessors.getTable();

        for (int round = 0; round < 15; ++round) {
            table1 = GameState.mixKey(ValueAccessor.appendText(ValueAccessor.appendText(new StringBuffer(), table1), ValueAccessor.intToText(round)));
            table2 = GameState.mixKey(ChatRoomState.appendValue(ValueAccessor.appendText(new StringBuffer(), table2), (int) (FieldAccessors.nextRandom() * 10) ^ round));
        }

        // Spins for as long as the first table is non-empty.
        while (ValueAccessor.getTextLength(table1) > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(ValueAccessor.getTextLength(encoded) / 2);

        for (int pos = 0; pos < ValueAccessor.getTextLength(encoded); pos += 2) {
            VectorUtils.writeByte(baos, FieldAccessors.hexValue(table1, VectorUtils.charAt(encoded, pos)) << 4 | FieldAccessors.hexValue(table1, VectorUtils.charAt(encoded, pos + 1)));
        }

        byte[] buffer = Accessors.toBytes(baos);
        int length = ValueAccessor.getTextLength(table2);

        for (int i = 0; i < buffer.length; ++i) {
            buffer[i] = (byte) (buffer[i] ^ VectorUtils.charAt(table2, i % length));
        }

        return new String(buffer);
    }

    public static String decodeShortArray(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];

        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) (data[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static String decodeShortArrayCopy(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];

        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) (data[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int hashKey() {
        return 0xffe558f7 ^ hashOf((Object) "\u06df\u06e0\u06e1");
    }
}
