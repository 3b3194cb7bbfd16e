package app.sprite;

import app.cache.Accessors;
import java.io.DataOutputStream;

import main.GameMidlet;
import main.StringDecoder;
import main.GuardedAccessors;

public class GameState2 {

    public static char toLowerChar(char character) {
        char result = '\u0000';
        if (GuardedAccessors.getStatusCode() >= 0) {
            result = Character.toLowerCase(character);
        }
        return result;
    }

    public static boolean readEnabled(Object target) {
        boolean enabledState = false;
        if (GuardedAccessors.getStatusCode() > 0) {
            enabledState = ((Sprite) target).visible;
        }
        return enabledState;
    }

    public static int readRowCount(Object target) {
        int rowCount = 0;
        if (GuardedAccessors.getStatusCode() >= 0) {
            rowCount = ((BaseCanvas) target).getRowCount();
        }
        return rowCount;
    }

    public static int[][] getIntGrid() {
        int[][] gridData = null;
        if (GuardedAccessors.getStatusCode() > 0) {
            gridData = Camera.gridValues;
        }
        return gridData;
    }

    public static byte readByteValue(Object target) {
        byte byteValue = 0;
        if (currentState() <= 0) {
            byteValue = ((ItemPanel) target).lastByte;
        }
        return byteValue;
    }

    public static void invokeNoArgUpdate(Object target) {
        if (Clock.getTickCount() < 0) {
            ((FrameCanvas) target).updateFrame();
        }
    }

    public static int[][] getIntMatrix() {
        int[][] matrixValues = null;
        if (currentState() < 0) {
            matrixValues = GridHolder.grid;
        }
        return matrixValues;
    }

    public static void invokeWithFourInts(Object target, int arg1, int arg2, int arg3, int arg4) {
        if (Clock.getTickCount() < 0) {
            ((Painter) target).frameDelay(arg1, arg2, arg3, arg4);
        }
    }

    public static byte readByteField(Object target) {
        byte byteField = 0;
        if (Accessors.pendingCount() >= 0) {
            byteField = ((Sprite) target).blinkTimer;
        }
        return byteField;
    }

    public static boolean readEnabledFlag(Object target) {
        boolean enabledFlag = false;
        if (Accessors.pendingCount() >= 0) {
            enabledFlag = ((Sprite) target).cachedFlag;
        }
        return enabledFlag;
    }

    public static boolean stringContains(Object target, Object value) {
        boolean containsResult = false;
        if (Clock.getTickCount() <= 0) {
            containsResult = ((String) target).contains((CharSequence) value);
        }
        return containsResult;
    }

    public static void invokeStaticRefresh(Object target) {
        if (Accessors.pendingCount() > 0) {
            main.GameCanvas.initState((BoundedList) target);
        }
    }

    public static boolean readBoolField(Object target) {
        boolean boolField = false;
        if (StringDecoder.hashKey() <= 0) {
            boolField = ((ItemPanel) target).reset;
        }
        return boolField;
    }

    public static Anchor readAnchor(Object target) {
        Anchor anchorValue = null;
        if (Accessors.pendingCount() > 0) {
            anchorValue = ((icon) target).counter;
        }
        return anchorValue;
    }

    public static String titleString() {
        String titleValue = null;
        if (Clock.getTickCount() < 0) {
            titleValue = Constants.titleValue;
        }
        return titleValue;
    }

    public static void invokeVoidOther(Object target) {
        if (currentState() <= 0) {
            ((PageLayout) target).refresh();
        }
    }

    public static void writeUtfString(Object target, Object value) {
        try {
            if (CalendarOps.getDayCount() >= 0) {
                ((DataOutputStream) target).writeUTF((String) value);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static String greetingText() {
        String greetingValue = null;
        if (Clock.getTickCount() <= 0) {
            greetingValue = "Xin vào\nbang";
        }
        return greetingValue;
    }

    public static int[] readIntArray(Object target) {
        int[] values = null;
        if (CalendarOps.getDayCount() >= 0) {
            values = ((PageLayout) target).deathImages;
        }
        return values;
    }

    public static String surnameText() {
        String surnameValue = null;
        if (GuardedAccessors.getStatusCode() > 0) {
            surnameValue = "Giáp";
        }
        return surnameValue;
    }

    public static void invokeQuit(Object target) {
        if (currentState() < 0) {
            ((GameMidlet) target).quitGame();
        }
    }

    public static String pathSeparator() {
        String separatorValue = null;
        if (currentState() <= 0) {
            separatorValue = "\\";
        }
        return separatorValue;
    }

    public static void invokeVoidNoArg(Object target) {
        if (StringDecoder.hashKey() <= 0) {
            ((Callback) target).reset();
        }
    }

    // XORs each short of the slice with the key to build the string.
    public static String decodeShorts(short[] values, int start, int length, int xorKey) {
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) ((char) (values[start + index] ^ xorKey));
        }
        return new String(decoded);
    }

    public static boolean[] flagArray() {
        boolean[] flags = null;
        if (CalendarOps.getDayCount() >= 0) {
            flags = main.GameCanvas.initialized;
        }
        return flags;
    }

    public static Region regionObject() {
        Region regionObject = null;
        if (Clock.getTickCount() < 0) {
            regionObject = ImageHolder.regionValue;
        }
        return regionObject;
    }

    public static String altText() {
        String altValue = null;
        if (Config.getMode() <= 0) {
            altValue = Constants.altValue;
        }
        return altValue;
    }

    public static int readDebugCount(Object target) {
        int debugCount = 0;
        if (GuardedAccessors.getStatusCode() >= 0) {
            debugCount = ((CountHolder) target).debugEnabled;
        }
        return debugCount;
    }

    public static int getIntConstant() {
        int constantValue = 0;
        if (Accessors.pendingCount() >= 0) {
            constantValue = Counters.minCount;
        }
        return constantValue;
    }

    public static String readStringField(Object target) {
        String stringField = null;
        if (CalendarOps.getDayCount() > 0) {
            stringField = ((LabelEntry) target).depthLabel;
        }
        return stringField;
    }

    public static int readDeltaY(Object target) {
        int deltaYValue = 0;
        if (StringDecoder.hashKey() < 0) {
            deltaYValue = ((FrameRecord) target).deltaY;
        }
        return deltaYValue;
    }

    public static boolean isFlagSet() {
        boolean isFlagSet = false;
        if (CalendarOps.getDayCount() >= 0) {
            isFlagSet = app.Cursor.isEnabled;
        }
        return isFlagSet;
    }

    public static String titleText() {
        String titleText = null;
        if (Accessors.pendingCount() > 0) {
            titleText = "tượng";
        }
        return titleText;
    }

    public static String defaultLabel() {
        String defaultLabel = null;
        if (StringDecoder.hashKey() < 0) {
            defaultLabel = Constants.sharedDefault;
        }
        return defaultLabel;
    }

    public static int readIndexField(Object target) {
        int indexField = 0;
        if (CalendarOps.getDayCount() > 0) {
            indexField = ((IndexedItem) target).index;
        }
        return indexField;
    }

    public static boolean getDebugFlag() {
        boolean debugFlag = false;
        if (GuardedAccessors.getStatusCode() > 0) {
            debugFlag = Sprite.enabled;
        }
        return debugFlag;
    }

    public static int readSizeField(Object target) {
        int sizeValue = 0;
        if (StringDecoder.hashKey() <= 0) {
            sizeValue = ((PageLayout) target).spacing;
        }
        return sizeValue;
    }

    public static String hashedText(Object target) {
        String hashValue = null;
        if (GuardedAccessors.getStatusCode() > 0) {
            hashValue = TaskScheduler.hashString((String) target);
        }
        return hashValue;
    }

    public static int readOffsetField(Object target) {
        int offsetValue = 0;
        if (currentState() < 0) {
            offsetValue = ((Animation) target).offsetValue;
        }
        return offsetValue;
    }
    
    public static byte[] readByteArray(Object target) {
        byte[] byteArray = null;
        if (Clock.getTickCount() < 0) {
            byteArray = ((Drawable2) target).dialogBytes;
        }
        return byteArray;
    }

    public static void drawFrameLayer(Object frame, Object graphics, int x, int y, int flip, int alpha) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((SpriteFrame) frame).drawLayer((Painter) graphics, x, y, flip, alpha);
        }
    }

    public static int readDelay(Object target) {
        int delayValue = 0;
        if (Config.getMode() <= 0) {
            delayValue = ((FrameCanvas) target).delay;
        }
        return delayValue;
    }

    public static String placeholderText() {
        String placeholderValue = null;
        if (StringDecoder.hashKey() <= 0) {
            placeholderValue = Constants.placeholderValue;
        }
        return placeholderValue;
    }

    public static String versionText() {
        String versionValue = null;
        if (Accessors.pendingCount() > 0) {
            versionValue = Constants.versionValue;
        }
        return versionValue;
    }

    public static String suffixText() {
        String suffixValue = null;
        if (StringDecoder.hashKey() <= 0) {
            suffixValue = "đồ";
        }
        return suffixValue;
    }

    public static String localeText() {
        String localeValue = null;
        if (GuardedAccessors.getStatusCode() > 0) {
            localeValue = Constants.localeValue;
        }
        return localeValue;
    }
}
