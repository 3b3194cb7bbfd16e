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
        String table1 = FieldAccessors.getHexDigits();
        String table2 = FieldAccessors.getHexDigits();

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
        return 0xffe558f7 ^ hashOf("\u06df\u06e0\u06e1");
    }

    public static int checkState() {
        return 0xffa6a3a4 ^ hashOf("\u06e4\u06e1\u06e5");
    }

    public static int counterValue() {
        return 0xff1818e8 ^ hashOf("\u06df\u06e0\u06e7");
    }

    public static int getMode() {
        return 0xffe8e25d ^ hashOf("\u06e4\u06e8\u06df");
    }

    public static int getState() {
        return 0xff1600a3 ^ hashOf("\u06e7\u06e2\u06df");
    }

    public static int getStatusCode() {
        return 0x7f3d9c17 ^ hashOf("\u06e5\u06e5\u06e0");
    }

    public static int guard() {
        return 0xff0f21dd ^ hashOf("\u06e0\u06e7\u06e5");
    }

    public static int guardValue() {
        return 0xffa170b3 ^ hashOf("\u06e8\u06e0\u06e2");
    }

    public static int levelState() {
        return 0xff93bd04 ^ hashOf("\u06e9\u06e8\u06df");
    }

    public static int randomRange() {
        return 0xfff9ebda ^ hashOf("\u06e8\u06e5\u06df");
    }

    public static int state() {
        return 0x7fdbc496 ^ hashOf("\u06e2\u06df\u06e7");
    }

    public static int stateFlag() {
        return 0xff24ede6 ^ hashOf("\u06e1\u06e3\u06e5");
    }

    public static int hashCodeOf(Object value) {
        return hashOf(value);
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static double sine(double angle) {
        return Math.sin(angle);
    }

    public static int getVectorSize(Object vector) {
        return ((java.util.Vector) vector).size();
    }
}
