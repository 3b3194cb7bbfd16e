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

    public static int getBgItemDy(Object o) {
        if (gameStatus() <= 0) {
            return ((Item3) o).dy;
        }
        return 0;
    }

    public static void runEmptyHook() {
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

    public static void updateScreen(Object o) {
        if (StringDecoder.hashKey() < 0) {
            ((BaseScreen) o).update();
        }
    }

    public static boolean isPointerWithin(int x, int y, int width, int height) {
        if (gameStatus() < 0) {
            return GameCanvas.isPointerWithin(x,
                    y, width, height);
        }
        return false;
    }

    public static String getMenuLabel() {
        if (gameStatus() < 0) {
            return "Menu";
        }
        return null;
    }

    public static int getTextLength(Object text) {
        if (StringDecoder.hashKey() < 0) {
            return ((String) text).length();
        }
        return 0;
    }

    public static String getRememberLabel() {
        return GuardedAccessors.getStatusCode() <= 0 ? null : "Nh\u1edb";
    }

    public static String getCaption() {
        return (ArrayUtil.isLocked() <= 0) ? "Tageve" : null;
    }

    public static String getAuraLabel() {
        return (stateCode() < 0) ? "Hào quang sức mạnh" : null;
    }

    public static String getJoinRequestText() {
        return (Accessors.isReady() > 0) ? joinRequestText() : null;
    }

    public static boolean isMobActive(Object target) {
        return (stateCode() < 0) && ((Target) target).state != 0;
    }

    public static String getStaminaLabel() {
        return (stateCode() <= 0) ? "Thể lực" : null;
    }

    public static String getTutorLabel() {
        return (stateCode() <= 0) ? "Học với" : null;
    }

    public static String getCardCodeLabel() {
        return (stateCode() <= 0) ? "Mã thẻ" : null;
    }

    public static Menu[] getDialogFields(Object obj) {
        return (GuardedAccessors.getStatusCode() >= 0) ? ((ButtonDialog) obj).fields : null;
    }

    public static void closeMainSession() {
        if (Clock.sign() < 0) {
            Calculator.closeSession(Calculator.getInstance());
        }
    }

    public static void copyBlock(Object src, int srcPos, Object dest, int destPos, int size) {
        if (stateCode() <= 0) {
            System.arraycopy(src, srcPos, dest, destPos, size);
        }
    }

	public static String getStartPrompt() {
		String result = null;
		if (GuardedAccessors.getStatusCode() < 0) {
			return result;
		}
		result = " bắt đầu cừu sát bạn";
		return result;
	}

	public static String getUnlockBeforeTradeMessage() {
		String result = null;
		if (GameState.stateValue() <= 0) {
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
		if (StringDecoder.hashKey() >= 0) {
			return;
		}
		((Calendar) calendar).setTimeZone((TimeZone) timeZone);
	}

	public static boolean isCommandFocused(Object context) {
		boolean flag = false;
		int idx = CalendarOps.value();
		if (idx >= 0) {
			flag = ((MenuItem) context).focused;
		}
		return flag;
	}

	public static String getWaitingLabel() {
		String result = null;
		if (GameState.stateValue() <= 0) {
			return result;
		}
		result = "Chờ đối thủ khóa";
		return result;
	}

	public static String getGuildListTitle() {
		String result = null;
		if (GuardedAccessors.getStatusCode() < 0) {
			return result;
		}
		result = "Danh sách bang";
		return result;
	}

	public static String getRootLabel() {
		String result = null;
		if (CalendarOps.value() <= 0) {
			return result;
		}
		result = "gốc";
		return result;
	}

	public static void fillArea(Object g, int x, int y, int width, int height) {
		if (Clock.sign() >= 0) {
			return;
		}
		((Painter) g).fillScaledRect(x, y, width, height);
	}

	public static String getMillionSuffix() {
		String result = null;
		if (Clock.sign() >= 0) {
			return result;
		}
		result = "Tr";
		return result;
	}

	public static InputState getBoldBrownFont() {
		InputState v = null;
		int idx = GuardedAccessors.getStatusCode();
		if (idx <= 0) {
			return v;
		}
		v = InputState.boldBrownFont;
		return v;
	}

	public static long parseLongValue(Object text) {
		long result = 0;
		if (GameState.stateValue() <= 0) {
			return result;
		}
		result = Long.parseLong((String) text);
		return result;
	}

	public static String getLeaderTitle() {
		String result = null;
		if (ArrayUtil.size() >= 0) {
			return result;
		}
		result = "Phong\nchủ bang";
		return result;
	}

	public static InputState getBoldYellowFont() {
		InputState state = null;
		int sz = ArrayUtil.size();
		if (sz > 0) {
			return state;
		}
		state = InputState.boldYellowFont;
		return state;
	}

	public static int absValue(int value) {
		int result = 0;
		if (GameState.stateValue() < 0) {
			return result;
		}
		result = Math.abs(value);
		return result;
	}

	public static boolean closesPanel(Object context) {
		boolean flag = false;
		int sz = ArrayUtil.size();
		if (sz >= 0) {
			return flag;
		}
		flag = ((MenuItem) context).closesPanel;
		return flag;
	}

    public static char toLowerChar(char character) {
        char result = '\u0000';
        if (GuardedAccessors.getStatusCode() >= 0) {
            result = Character.toLowerCase(character);
        }
        return result;
    }

    public static int scaledHeightOf(Object target) {
        int rowCount = 0;
        if (GuardedAccessors.getStatusCode() >= 0) {
            rowCount = ((BaseCanvas) target).getScaledHeight();
        }
        return rowCount;
    }

    public static int[][] getAtlasRegions() {
        int[][] matrixValues = null;
        if (currentState() < 0) {
            matrixValues = SpriteLoader.atlasRegions;
        }
        return matrixValues;
    }

    public static void writeUtfString(Object out, Object text) {
        try {
            if (CalendarOps.getDayCount() >= 0) {
                ((DataOutputStream) out).writeUTF((String) text);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static String joinRequestText() {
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
            decoded[index] = (char) (values[start + index] ^ xorKey);
        }
        return new String(decoded);
    }

    public static int getFieldWidth(Object target) {
        int indexField = 0;
        if (CalendarOps.getDayCount() > 0) {
            indexField = ((Menu) target).width;
        }
        return indexField;
    }

    public static int getDropY(Object target) {
        int offsetValue = 0;
        if (currentState() < 0) {
            offsetValue = ((Camera) target).y;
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

     public static int getFrameDelay(Object o) { if (calendarGate() < 0) return 0; return ((FrameRecord) o).delay; }
     public static String getGohanName() { if (arrayGate() > 0) return null; return "Gohan"; }
     public static InputState getNameGreenFont() { if (stateGate() <= 0) return null; return InputState.nameGreenFont; }
     public static String getJoinDateLabel() { if (StringDecoder.hashKey() >= 0) return null; return "Ng\u00e0y gia nh\u1eadp"; }
     public static int getBackgroundId() { if (clockGate() > 0) return 0; return sprite.Settings.backgroundId; }
 	public static String getAchievementLabel() { if (clockGate() >= 0) return null; return "\u0110i\u1ec3m th\u00e0nh t\u00edch"; }
 	public static void interruptThread(Object thread) { if (stateCode() > 0) return; ((Thread) thread).interrupt(); }
    public static int getBgItemX(Object o) { if (calendarGate() <= 0) return 0; return ((Item3) o).mapX; }
    public static int indexInList(Object o, Object o2) { if (clockGate() > 0) return 0; return ((FrameSource) o).indexOf(o2); }
	     public static String getHpQuestionSuffix() { if (GuardedAccessors.getStatusCode() < 0) return null; return " HP kh\u00f4ng?"; }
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

    // Canvas: screen width, keys, pointer, the current screen.
    public static int getScreenWidth() { return GameCanvas.screenWidth; }
    public static void clearKeys() { GameCanvas.clearKeys(); }
    public static void resetPointer() { GameCanvas.isPointerDown = GameCanvas.isPointerClick = GameCanvas.isPointerJustRelease = false; }
    public static boolean isWithin(int x, int y, int w, int h) { return isPointerWithin(x, y, w, h); }
    public static byte[] getServerLangs() { return GameCanvas.serverLangs; }
    public static BaseScreen getCurrentScreen() { return GameCanvas.currentScreen; }
    public static void quitMidlet(Object midlet) { invokeQuit(midlet); }

    // The world screen: behind dialogs, default command listener, effects, dart kinds.
    public static BaseScreen getWorldScreen() { return GameScreen.instance; }
    public static CodecTables[] getDartKinds() { return GameScreen.dartKinds; }
    public static int getSparklePercent(Object dart) { return ((CodecTables) dart).sparklePercent; }
    public static Object getEffectQueue() { return ValueAccessor.getEffects(); }
    public static void spawnEffect(int id, int x, int y, int loops) { Courier.spawn(id, x, y); }

    // Drawing.
    public static void drawSprite(Object g, int id, int x, int y, int transform, int anchor) { SpriteLoader.drawSmallImage((Painter) g, id, x, y, transform, anchor); }
    public static void drawSpriteFrame(Object frame, Object g, int transform, int x, int y, int anchor) { ((SpriteFrame) frame).draw((Painter) g, transform, x, y, anchor); }
    public static void paintField(Object field, Object g) { ValueAccessor.paintField(field, g); }
    public static void fillRect(Object g, int x, int y, int w, int h) { ((Painter) g).fillScaledRect(x, y, w, h); }
    public static void setColor(Object g, int color) { ValueAccessor.applyColor(g, color); }
    public static Image wideButtonImage() { return null; }

    // Fonts.
    public static InputState getPlainYellowFont() { return InputState.plainYellowFont; }
    public static InputState getBoldGreenFont() { return InputState.boldGreenFont; }

    // Streams, texts, lists, threads.
    public static short readShort(Object in) throws IOException { return ValueAccessor.readShortValue(in); }
    public static int readShortAsInt(Object in) throws IOException { return ValueAccessor.readShortValue(in); }
    public static int readUnsignedByte(Object in) throws IOException { return ValueAccessor.readUnsignedByte(in); }
    public static int readByte(Object in) throws IOException { return ((DataInputStream) in).readByte(); }
    public static int getLengthOf(Object text) { return getTextLength(text); }
    public static void append(Object buffer, Object text) { ValueAccessor.appendText(buffer, text); }
    public static boolean hasMoreElements(Object e) { return ValueAccessor.hasMoreItems(e); }
    public static void clearList(Object v) { ValueAccessor.clearVector(v); }
    public static void interrupt(Object thread) { interruptThread(thread); }
    public static void waitFor(long ms) { TaskHandle.sleep(ms); }
    public static boolean isAutoUse383On() { return TaskHandle.autoUse383; }
    public static void flushLog() { }
    public static void commit() { }
    public static void resetState() { }
    public static String getStoreUrl() { return null; }
    public static short[][] getShortTable() { return null; }

    // Math and the tile map.
    public static int scaledCos(int angle) { return GeoMath.cosScaled(angle); }
    public static boolean isSolid(int x, int y, int mask) { return Settings.hasFlag(x, y, mask); }
    public static int getTileId() { return Settings.tileId; }
    public static int[][] getTileGroupFlags() { return Settings.tileGroupFlags; }
    public static ItemSpec findItemTemplate(short id) { return ValueAccessor.findItemTemplate(id); }

    // Field reads and calls of game objects.
    public static int getBgItemId(Object item) { return ((Item3) item).id; }
    public static int getClanMessageRole(Object entry) { return ((EntryWriter) entry).role; }
    public static int getClanMessageType(Object entry) { return ((EntryWriter) entry).type; }
    public static int getFieldY(Object field) { return ((Menu) field).y; }
    public static int getPartHeight(Object part) { return ((CountHolder) part).height; }
    public static int getSpriteFrameId(Object frame) { return ((SpriteFrame) frame).id; }
    public static int getCheckedImageCount() { return SpriteLoader.getCheckedCount(); }
    public static MenuItem getRightCommand(Object panel) { return ((TextPanel) panel).rightCommand; }
    public static int getBossHomeY(Object boss) { return ((Panel) boss).homeY; }
    public static void stepFrame(Object boss, Object frames) { ((Panel) boss).stepFrame((int[]) frames); }
    public static Palette getCharFocus(Object c) { return ((Palette) c).charFocus; }
    public static int getCharDamage(Object c) { return ((Palette) c).damHP; }
    public static Widget[] widgetsOf(Object character) { return ((Palette) character).bag; }

    public static boolean isCharVisible(Object palette) {
        return Clock.elapsedTicks() >= 0 ? false : ((Palette)palette).visible;
    }

    public static String getPrefix() {
        return (CalendarOps.offsetDays() >= 0) ? "Cho" : null;
    }

    public static boolean stringContains(Object text, Object part) {
        boolean containsResult = false;
        if (Clock.getTickCount() <= 0) {
            containsResult = ((String) text).contains((CharSequence) part);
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
