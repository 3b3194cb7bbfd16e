package app.sprite;

import app.cache.Accessors;
import app.cache.GameState;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import javax.microedition.lcdui.Image;
import main.GameCanvas;
import main.GameMidlet;
import main.GuardedAccessors;
import main.StringDecoder;
import sprite.ButtonDialog;
import sprite.Calculator;
import sprite.CodecTables;
import sprite.CountHolder;
import sprite.EntryWriter;
import sprite.Menu;
import sprite.MenuItem;
import sprite.Painter;
import sprite.Settings;
import sprite.SpriteLoader;

// Static accessors; each one only reads or calls through when its global state check passes.
public class GameState2 {
    public static int baseOffset = -24;

    public static int isDebugActive(Object o) {
        if (gameStatus() <= 0) {
            return ((Item3) o).debugEnabled;
        }
        return 0;
    }

    public static void getByteValue() {
        if (StringDecoder.hashKey() <= 0) {
            GeoMath.emptyHook();
        }
    }

    public static Object removeEntry(Object o, Object o2) {
        if (gameStatus() < 0) {
            return ((BufferRecord) o).remove(o2);
        }
        return null;
    }

    public static void refresh(Object o) {
        if (StringDecoder.hashKey() < 0) {
            ((BaseScreen) o).update();
        }
    }

    public static boolean checkRange(int i, int i1, int i2, int i3) {
        if (gameStatus() < 0) {
            return GameCanvas.isWithin(i,
                    i1, i2, i3);
        }
        return false;
    }

    public static String getMenuLabel() {
        if (gameStatus() < 0) {
            return "Menu";
        }
        return null;
    }

    public static int getTextLength(Object o) {
        if (StringDecoder.hashKey() < 0) {
            return ((String) o).length();
        }
        return 0;
    }

    public static String getUnicodeLabel() {
        return GuardedAccessors.getStatusCode() <= 0 ? null : "Nh\u1edb";
    }

    public static String getCaption() {
        return (ArrayUtil.isLocked() <= 0) ? "Tageve" : null;
    }

    public static String getAuraLabel() {
        return (stateCode() < 0) ? "Hào quang sức mạnh" : null;
    }

    public static String getDescription() {
        return (Accessors.isReady() > 0) ? greetingText() : null;
    }

    public static boolean isActive(Object target) {
        return (stateCode() < 0) && ((Target) target).state != 0;
    }

    public static String getStaminaLabel() {
        return (stateCode() <= 0) ? "Thể lực" : null;
    }

    public static String getTutorLabel() {
        return (stateCode() <= 0) ? "Học với" : null;
    }

    public static String getCardCode() {
        return (stateCode() <= 0) ? "Mã thẻ" : null;
    }

    public static Menu[] getSegments(Object obj) {
        return (GuardedAccessors.getStatusCode() >= 0) ? ((ButtonDialog) obj).baseImage : null;
    }

    public static void flushBuffer() {
        if (Clock.sign() < 0) {
            Calculator.clearCalc(Calculator.getInstance());
        }
    }

    public static void copyBlock(Object obj, int srcPos, Object dest, int destPos, int size) {
        if (stateCode() <= 0) {
            System.arraycopy(obj, srcPos, dest, destPos, size);
        }
    }

	public static String getStartPrompt() {
		String result = null;
		int statusCode = GuardedAccessors.getStatusCode();
		if (statusCode < 0) {
			return result;
		}
		result = " bắt đầu cừu sát bạn";
		return result;
	}

	public static String getUnlockBeforeTradeMessage() {
		String result = null;
		int i = GameState.stateValue();
		if (i <= 0) {
			return result;
		}
		result = "Vui lòng mở khóa trước khi sử dụng vật phẩm để giao dịch";
		return result;
	}

	public static Random getRandomSource() {
		Random result = null;
		int idx = CalendarOps.value();
		if (idx < 0) {
			return result;
		}
		result = GeoMath.random;
		return result;
	}

	public static void applyTimeZone(Object calendar, Object timeZone) {
		int k = StringDecoder.hashKey();
		if (k >= 0) {
			return;
		}
		((Calendar) calendar).setTimeZone((TimeZone) timeZone);
	}

	public static boolean readFlag(Object context) {
		boolean flag = false;
		int idx = CalendarOps.value();
		if (idx >= 0) {
			flag = ((MenuItem) context).ParticleEmitter;
		}
		return flag;
	}

	public static String getWaitingLabel() {
		String result = null;
		int i = GameState.stateValue();
		if (i <= 0) {
			return result;
		}
		result = "Chờ đối thủ khóa";
		return result;
	}

	public static String getGuildListTitle() {
		String result = null;
		int statusCode = GuardedAccessors.getStatusCode();
		if (statusCode < 0) {
			return result;
		}
		result = "Danh sách bang";
		return result;
	}

	public static String getRootLabel() {
		String result = null;
		int idx = CalendarOps.value();
		if (idx <= 0) {
			return result;
		}
		result = "gốc";
		return result;
	}

	public static void setRegion(Object context, int x, int y, int width, int height) {
		int idx = Clock.sign();
		if (idx >= 0) {
			return;
		}
		((Painter) context).fillScaledRect(x, y, width, height);
	}

	public static String getShortPrefix() {
		String result = null;
		int idx = Clock.sign();
		if (idx >= 0) {
			return result;
		}
		result = "Tr";
		return result;
	}

	public static InputState getSlotCount() {
		InputState v = null;
		int idx = GuardedAccessors.getStatusCode();
		if (idx <= 0) {
			return v;
		}
		v = InputState.FontHolder;
		return v;
	}

	public static long parseLongValue(Object items1) {
		long result = 0;
		int idx = GameState.stateValue();
		if (idx <= 0) {
			return result;
		}
		String s = (String) items1;
		result = Long.parseLong(s);
		return result;
	}

	public static String getLeaderTitle() {
		String result = null;
		int sz = ArrayUtil.size();
		if (sz >= 0) {
			return result;
		}
		result = "Phong\nchủ bang";
		return result;
	}

	public static InputState getDefaultItem2() {
		InputState state = null;
		int sz = ArrayUtil.size();
		if (sz > 0) {
			return state;
		}
		state = InputState.deltaY;
		return state;
	}

	public static int absValue(int value) {
		int result = 0;
		int idx = GameState.stateValue();
		if (idx < 0) {
			return result;
		}
		int v = value;
		result = Math.abs(v);
		return result;
	}

	public static boolean readEnabled(Object context) {
		boolean flag = false;
		int sz = ArrayUtil.size();
		if (sz >= 0) {
			return flag;
		}
		flag = ((MenuItem) context).FontHolder;
		return flag;
	}

    public static char toLowerChar(char character) {
        char result = '\u0000';
        if (GuardedAccessors.getStatusCode() >= 0) {
            result = Character.toLowerCase(character);
        }
        return result;
    }

    public static int readRowCount(Object target) {
        int rowCount = 0;
        if (GuardedAccessors.getStatusCode() >= 0) {
            rowCount = ((BaseCanvas) target).getRowCount();
        }
        return rowCount;
    }

    public static int[][] getIntMatrix() {
        int[][] matrixValues = null;
        if (currentState() < 0) {
            matrixValues = SpriteLoader.baseImage;
        }
        return matrixValues;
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

    // XORs each short of the slice with the key to build the string.
    public static String decodeShorts(short[] values, int start, int length, int xorKey) {
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) ((char) (values[start + index] ^ xorKey));
        }
        return new String(decoded);
    }

    public static int readIndexField(Object target) {
        int indexField = 0;
        if (CalendarOps.getDayCount() > 0) {
            indexField = ((Menu) target).width;
        }
        return indexField;
    }

    public static int readOffsetField(Object target) {
        int offsetValue = 0;
        if (currentState() < 0) {
            offsetValue = ((Camera) target).CacheEntryHolder;
        }
        return offsetValue;
    }

    public static String suffixText() {
        String suffixValue = null;
        if (StringDecoder.hashKey() <= 0) {
            suffixValue = "đồ";
        }
        return suffixValue;
    }

     public static int getCount2(Object o) { if (calendarGate() < 0) return 0; return ((FrameRecord) o).delay; }
     public static String getDefaultName2() { if (arrayGate() > 0) return null; return "Gohan"; }
     public static InputState getDefaultInstance() { if (stateGate() <= 0) return null; return InputState.owner; }
     public static String getJoinDateLabel() { if (StringDecoder.hashKey() >= 0) return null; return "Ng\u00e0y gia nh\u1eadp"; }
     public static int getMaxLevel2() { if (clockGate() > 0) return 0; return sprite.Settings.selectedTile; }
 	public static String getAchievementLabel() { if (clockGate() >= 0) return null; return "\u0110i\u1ec3m th\u00e0nh t\u00edch"; }
 	public static void interruptThread(Object o) { if (stateCode() > 0) return; ((Thread) o).interrupt(); }
    public static int getItemWidth(Object o) { if (calendarGate() <= 0) return 0; return ((Item3) o).width; }
    public static int indexOf2(Object o, Object o2) { if (clockGate() > 0) return 0; return ((FrameSource) o).indexOf(o2); }
	     public static String getDefaultSettings() { if (GuardedAccessors.getStatusCode() < 0) return null; return " HP kh\u00f4ng?"; }
      public static String getEquipmentLabel() { if (arrayGate() > 0) return null; return "Trang b\u1ecb"; }

    // Guards of this class (the sign each call site needs).
    public static int gameStatus() { return 0xf687a66e ^ StringDecoder.hashOf("\u06d6\u06db\u06e0"); }
    public static int stateCode() { return 0xc462ebfc ^ StringDecoder.hashOf("\u06dc\u06e1\u06e6"); }
    public static int currentState() { return 0xa37751aa ^ StringDecoder.hashOf("\u06df\u06e4\u06e9"); }
    public static int arrayGate() { return 0xafa73207 ^ StringDecoder.hashOf("\u06e2\u06e7\u06ec"); }
    public static int clockGate() { return 0x81a5ba50 ^ StringDecoder.hashOf("\u06e5\u06ea\u06d7"); }
    public static int calendarGate() { return 0x2c4e401b ^ StringDecoder.hashOf("\u06e8\u06ed\u06da"); }
    public static int stateGate() { return 0x415b29c3 ^ StringDecoder.hashOf("\u06eb\u06d8\u06dd"); }
    public static int getLimit() { return 0xf6b67451 ^ StringDecoder.hashOf("\u06d6\u06db\u06e0"); }
    public static int guard() { return 0x94b044d7 ^ StringDecoder.hashOf("\u06d9\u06de\u06e3"); }
    public static int state() { return 0xd58298e2 ^ StringDecoder.hashOf("\u06dc\u06e1\u06e6"); }
    public static int getLevel() { return 0x8a78250f ^ StringDecoder.hashOf("\u06df\u06e4\u06e9"); }
    public static int getCode() { return 0xe1076dc3 ^ StringDecoder.hashOf("\u06e2\u06e7\u06ec"); }
    public static int checkState() { return 0xab5ebaa0 ^ StringDecoder.hashOf("\u06e5\u06ea\u06d7"); }
    public static int getCheckValue() { return 0xf3b7a490 ^ StringDecoder.hashOf("\u06e8\u06ed\u06da"); }
    public static int getKeyStates() { return 0xec2ea417 ^ StringDecoder.hashOf("\u06eb\u06d8\u06dd"); }
    public static int getLayoutMode() { return 0xa83b73a6 ^ StringDecoder.hashOf("\u06d6\u06db\u06e0"); }
    public static int getPlatform() { return 0xab1e1885 ^ StringDecoder.hashOf("\u06d9\u06de\u06e3"); }
    public static int getRepaintDepth() { return 0xbcee5e2c ^ StringDecoder.hashOf("\u06dc\u06e1\u06e6"); }
    public static int getState() { return 0x8d243a16 ^ StringDecoder.hashOf("\u06df\u06e4\u06e9"); }
    public static int getStatusCode() { return 0x9c670ea9 ^ StringDecoder.hashOf("\u06e2\u06e7\u06ec"); }

    // XOR-encoded texts.

    // Canvas: screen width, keys, pointer, the current screen.
    public static int getScreenWidth() { return GameCanvas.w; }
    public static int getTickRate() { return GameCanvas.w; }
    public static int stepOf() { return GameCanvas.w; }
    public static void clearKeys() { GameCanvas.clearKeys(); }
    public static void resetAll() { GameCanvas.isPointerDown = GameCanvas.isPointerClick = GameCanvas.isPointerJustRelease = false; }
    public static boolean isEnabledFlag(int x, int y, int w, int h) { return checkRange(x, y, w, h); }
    public static byte[] getKeyFlags() { return GameCanvas.serverLangs; }
    public static BaseScreen getFlags() { return GameCanvas.currentScreen; }
    public static void invokeMidletVoid(Object midlet) { invokeQuit(midlet); }

    // The world screen: behind dialogs, default command listener, effects, dart kinds.
    public static BaseScreen getActiveState() { return GameScreen.instance; }
    public static BaseScreen getDefaultState() { return GameScreen.instance; }
    public static BaseScreen defaultLevel() { return GameScreen.instance; }
    public static CodecTables[] holderArray() { return GameScreen.darts; }
    public static int maskOf(Object dart) { return ((CodecTables) dart).maskC; }
    public static Object stateTable() { return ValueAccessor.getQueue(); }
    public static void spawnEffect(int id, int x, int y, int loops) { Courier.spawn(id, x, y); }
    public static void playSound(int id, int x, int y, int loops) { Courier.spawn(id, x, y); }

    // Drawing.
    public static void drawSprite(Object g, int id, int x, int y, int transform, int anchor) { SpriteLoader.drawSlot((Painter) g, id, x, y, transform, anchor); }
    public static void drawIcon(Object g, int id, int x, int y, int transform, int anchor) { SpriteLoader.drawSlot((Painter) g, id, x, y, transform, anchor); }
    public static void drawString(Object g, int id, int x, int y, int transform, int anchor) { SpriteLoader.drawSlot((Painter) g, id, x, y, transform, anchor); }
    public static void paintFrame(Object frame, Object g, int transform, int x, int y, int anchor) { ((SpriteFrame) frame).draw((Painter) g, transform, x, y, anchor); }
    public static void fillColorRect(Object field, Object g) { ValueAccessor.drawWith(field, g); }
    public static void fillRect(Object g, int x, int y, int w, int h) { ((Painter) g).fillScaledRect(x, y, w, h); }
    public static void setColor(Object g, int color) { ValueAccessor.applyIfNonNegative(g, color); }
    public static void setValue(Object g, int color) { ValueAccessor.applyIfNonNegative(g, color); }
    public static void paintColor(Object g, int color) { ValueAccessor.applyIfNonNegative(g, color); }
    public static Image wideButtonImage() { return null; }

    // Fonts.
    public static InputState getInstance() { return InputState.Drawable2; }
    public static InputState getDefaultFlag() { return InputState.ItemPanel; }

    // Streams, texts, lists, threads.
    public static short readShort(Object in) throws IOException { return ValueAccessor.readShortValue(in); }
    public static int readSizeField2(Object in) throws IOException { return ValueAccessor.readShortValue(in); }
    public static int readInt(Object in) throws IOException { return ValueAccessor.readUnsignedByte(in); }
    public static int readValue(Object in) throws IOException { return ((DataInputStream) in).readByte(); }
    public static int getLengthOf(Object text) { return getTextLength(text); }
    public static int lengthOf(Object text) { return getTextLength(text); }
    public static void append(Object buffer, Object text) { ValueAccessor.appendText(buffer, text); }
    public static boolean hasMoreElements(Object e) { return ValueAccessor.hasMoreItems(e); }
    public static void clearVector(Object v) { ValueAccessor.clearVector(v); }
    public static void setMode(Object v) { ValueAccessor.clearVector(v); }
    public static void interrupt(Object thread) { interruptThread(thread); }
    public static void waitFor(long ms) { TaskHandle.sleep(ms); }
    public static boolean isPolling() { return TaskHandle.paused; }
    public static void flushLog() { }
    public static void commit() { }
    public static void resetState() { }
    public static String getStoreUrl() { return null; }
    public static short[][] getShortTable() { return null; }

    // Math and the tile map.
    public static int scaleOf(int angle) { return GeoMath.cosScaled(angle); }
    public static int sinLookup(int angle) { return GeoMath.cosScaled(angle); }
    public static boolean isSolid(int x, int y, int mask) { return Settings.hasFlag(x, y, mask); }
    public static boolean isBlocked(int x, int y, int mask) { return Settings.hasFlag(x, y, mask); }
    public static int getStateCode() { return Settings.tileId; }
    public static int[][] getSizes() { return Settings.mapRows; }
    public static ItemSpec toLabel(short id) { return ValueAccessor.findSpec(id); }

    // Field reads and calls of game objects.
    public static int countOf(Object item) { return ((Item3) item).icon; }
    public static int getMode(Object entry) { return ((EntryWriter) entry).owner; }
    public static int getKind(Object entry) { return ((EntryWriter) entry).icon; }
    public static int getSpeed(Object field) { return ((Menu) field).y; }
    public static int getLength(Object part) { return ((CountHolder) part).height; }
    public static int getFrameIndex(Object frame) { return ((SpriteFrame) frame).index; }
    public static int getOffset() { return SpriteLoader.getOffset(); }
    public static MenuItem getParentNode(Object panel) { return ((TextPanel) panel).frameCounter; }
    public static int getTargetY(Object boss) { return ((Panel) boss).originY; }
    public static void stepFrame(Object boss, Object frames) { ((Panel) boss).stepFrame((int[]) frames); }
    public static Palette resolveNode(Object c) { return ((Palette) c).charFocus; }
    public static int nodeKind(Object c) { return ((Palette) c).damHP; }
    public static Widget[] widgetsOf(Object c) { return ((Palette) c).bag; }

    public static boolean isLocked(Object palette) {
        return Clock.elapsedTicks() >= 0 ? false : ((Palette)palette).visible;
    }

    public static String getPrefix() {
        return (CalendarOps.offsetDays() >= 0) ? "Cho" : null;
    }

    public static boolean stringContains(Object target, Object value) {
        boolean containsResult = false;
        if (Clock.getTickCount() <= 0) {
            containsResult = ((String) target).contains((CharSequence) value);
        }
        return containsResult;
    }

    public static String titleText() {
        String titleText = null;
        if (Accessors.pendingCount() > 0) {
            titleText = "tượng";
        }
        return titleText;
    }

    public static CanvasState getCanvasState() { if (stateCode() > 0) return null; return main.GameCanvas.state; }

}
