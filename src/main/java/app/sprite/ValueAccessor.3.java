package app.sprite;

import app.Counter2;
import app.GameSettings;
import app.cache.GameState;
import main.GameCanvas;
import main.GuardedAccessors;
import main.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class ValueAccessor {
    public static String getClockText() {
        return GuardedAccessors.guardValue() >= 0 ? Constants.clockLabel : null;
    }

    public static boolean hasCountdown() {
        return getRank() < 0 ? GameSettings.isReadyFlag : false;
    }

    public static String getTaxLabel() {
        return StringDecoder.hashKey() > 0 ? null : "T\u0103ng";
    }

    public static StringBuffer appendText(Object obj, Object obj2) {
        return GuardedAccessors.guardValue() > 0 ? ((StringBuffer) obj).append((String) obj2) : null;
    }

    public static short getShortValue(Object obj) {
        return RandomSource.getRandomSource() <= 0 ? ((Short) obj).shortValue() : (short) 0;
    }

    public static int readUnsignedByte(Object obj) throws IOException {
        return StringDecoder.hashKey() < 0 ? ((DataInputStream) obj).readUnsignedByte() : 0;
    }

    public static int getIntValue(Object obj) {
        return TextKeys.getSize() <= 0 ? ((Item3) obj).icon : 0;
    }

    public static short getShortField(Object obj) {
        return RandomSource.getRandomSource() <= 0 ? ((PauseState) obj).paused : (short) 0;
    }

    public static int getIntField2() {
        return TextKeys.getSize() <= 0 ? PaletteData.gapSize : 0;
    }

    public static boolean isReadyFlag() {
        return GameState.getStatus() >= 0 ? CodecTables.visible : false;
    }

    public static boolean isEnabledFlag() {
        return StringDecoder.hashKey() <= 0 ? GameSettings.active : false;
    }

    public static String getSelectLabel() {
        return getRank() <= 0 ? "Ch\u1ecdn" : null;
    }

    public static String getIconName() {
        return GameState.getStatus() >= 0 ? Constants.iconName : null;
    }

    public static boolean isBlockingByte(byte b) {
        return RandomSource.getRandomSource() <= 0 ? Palette.isDrawable(b) : false;
    }

    public static short getShortFlag() {
        return RandomSource.getRandomSource() < 0 ? CodecTables.icon : (short) 0;
    }

    public static Actionable getActionable(Object obj) {
        return RandomSource.getRandomSource() < 0 ? ((FrameSource) obj).state : null;
    }

    public static int getIntField3(Object obj) {
        return TextKeys.getSize() <= 0 ? ((Widget) obj).width : 0;
    }

    public static PageLink getPageLink(Object obj) {
        return StringDecoder.hashKey() <= 0 ? ((GameResources) obj).schedule : null;
    }

    public static void refreshWidget(Object obj) {
        if (TextKeys.getSize() <= 0) {
            ((GameResources) obj).refresh();
        }
    }

    public static int getTileCount(Object obj) {
        return CalendarOps.getDefaultConfig() > 0 ? ((FrameCounter) obj).frameDelay : 0;
    }

    public static String[] getNames(Object obj) {
        return StringDecoder.hashKey() <= 0 ? ((NameList) obj).names : null;
    }

    public static String[] getLabelNames(Object obj) {
        return TextKeys.getSize() <= 0 ? ((Assets) obj).labels : null;
    }

    public static Image[] getImages() {
        return getRank() <= 0 ? GameCanvas.images : null;
    }

    public static int getPairCount(Object obj) {
        return GameState.getStatus() >= 0 ? ((ItemRecord) obj).total : 0;
    }

    public static Rendering lookupItem(Object obj, Object obj2) {
        return CalendarOps.getDefaultConfig() >= 0 ? ((Palette) obj).render((StringArrayHolder) obj2) : null;
    }

    public static void clearVector(Object obj) {
        if (StringDecoder.hashKey() < 0) {
            ((Vector) obj).removeAllElements();
        }
    }

    public static void resetState(Object obj) {
        if (GuardedAccessors.guardValue() > 0) {
            ((Tile) obj).reset();
        }
    }

    public static int getSlotIndex() {
        return getRank() < 0 ? GameCanvas.currentIndex : 0;
    }

    public static boolean isFriendlyFlag() {
        return GuardedAccessors.guardValue() > 0 ? CodecTables.nameEdited : false;
    }

    public static boolean isVisibleFlag(Object obj) {
        return StringDecoder.hashKey() <= 0 ? ((Assets) obj).visible : false;
    }

    public static String getFriendLabel() {
        return GuardedAccessors.guardValue() > 0 ? "K\u1ebft b\u1ea1n" : null;
    }

    public static String getDefaultName() {
        return StringDecoder.hashKey() <= 0 ? Constants.defaultName : null;
    }

    public static int getCounterValue(Object obj) {
        return TextKeys.getSize() <= 0 ? ((FrameCounter) obj).count : 0;
    }

    public static String formatItemName(int i) {
        return StringDecoder.hashKey() <= 0 ? DurationFormat.formatDurationVerbose(i) : null;
    }

    public static boolean isSoundOn() {
        return RandomSource.getRandomSource() <= 0 ? GameSettings.soundOn : false;
    }

    public static String decodeText(String str) {
        String str2 = TextKeys.baseKey();
        String str3 = TextKeys.baseKey();
        // Both key strings are extended over 15 rounds
        for (int i = 0; i < 15; i++) {
            str2 = GameState.encodeText(appendText(appendText(new StringBuffer(), str2), keyPart(i)));
            str3 = GameState.encodeText(Counter2.appendHex(appendText(new StringBuffer(), str3), ((int) (TextKeys.nextMultiplier() * 10)) ^ i));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(getTextLength(str) / 2);
        // Each pair of input characters is looked up in the first key and packed into one byte
        for (int i2 = 0; i2 < getTextLength(str); i2 += 2) {
            GuardedAccessors.writeByte(byteArrayOutputStream, (TextKeys.charIndex(str2, GuardedAccessors.charAtChecked(str, i2)) << 4) | TextKeys.charIndex(str2, GuardedAccessors.charAtChecked(str, i2 + 1)));
        }
        byte[] bytes = CalendarOps.toBytes(byteArrayOutputStream);
        int length = bytes.length;
        int textLength = getTextLength(str3);
        while (length > 0) {
            bytes[-1] = (byte) (bytes[-1] ^ GuardedAccessors.charAtChecked(str3, -1 % textLength));
        }
        for (int i3 = 0; i3 < bytes.length; i3 = getTextLength(TextKeys.baseKey()) + 1) {
        }
        return new String(bytes);
    }

    public static short getHealthShort(Object obj) {
        return getRank() < 0 ? ((Palette) obj).health : (short) 0;
    }

    public static short getPriorityShort(Object obj) {
        return getRank() < 0 ? ((Palette) obj).priority : (short) 0;
    }

}
