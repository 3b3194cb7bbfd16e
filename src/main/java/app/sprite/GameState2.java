package app.sprite;

import app.Session;
import app.cache.Accessors;
import app.cache.Anchor;
import app.cache.GameState;
import app.sprite.GameScreen;
import java.io.DataOutputStream;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import javax.microedition.lcdui.Image;
import main.GameCanvas;
import main.GameMidlet;
import main.GuardedAccessors;
import main.SessionManager;
import main.StringDecoder;

import static app.cache.GameState.stateGate;
import static sprite.ArrayGate.arrayGate;
import static sprite.CalendarGate.calendarGate;
import static sprite.ClockGate.clockGate;

// Static accessors; each one only reads or calls through when its global state check passes.
/**
 * Static helpers that read or update game objects only while a guard condition holds.
 */
/**
 * Static accessors that hand out a value, or run an action, only when a
 * global state check passes; otherwise they return a default.
 */
// Static accessors: each one acts only when its gate value is in range, otherwise it returns a default.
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
        if (StatusFlags.getStatus() < 0) {
            return ((Listener) o).remove(o2);
        }
        return null;
    }

    public static void refresh(Object o) {
        if (StringDecoder.hashKey() < 0) {
            ((Palette) o).commit();
        }
    }

    public static boolean checkRange(int i, int i1, int i2, int i3) {
        if (gameStatus() < 0) {
            return GameCanvas.isWithin(i,
                    i1, i2, i3);
        }
        return false;
    }

    public static void assignTo(Object o, Object o2) {
        if (gameStatus() < 0) {
            ((Item3) o).dispatchEvent(((Painter) o2));
        }
    }

    public static String getViceLeaderLabel() {
        if (StatusFlags.getStatus() < 0) {
            return "Ph\u00f3 bang";
        }
        return null;
    }

    public static FrameSource getActiveItem() {
        if (PhaseFlags.getPhase() > 0) {
            return Item3.activeItem;
        }
        return null;
    }

    public static void stop(Object o) {
        if (TickFlags.getTick() < 0) {
            ((app.cache2.DataStore) o).release();
        }
    }

    public static String getTradeUseLabel() {
        if (TickFlags.getTick() < 0) {
            return "S\u1eed d\u1ee5ng\n\u0111\u1ec3\ngiao d\u1ecbch";
        }
        return null;
    }

    public static String getMenuLabel() {
        if (gameStatus() < 0) {
            return "Menu";
        }
        return null;
    }

    public static void dismiss(Object o) {
        if (gameStatus() < 0) {
            ((Ticker) o).clearTick();
        }
    }

    public static int getTextLength(Object o) {
        if (StringDecoder.hashKey() < 0) {
            return ((String) o).length();
        }
        return 0;
    }

    public static int getMaxLevelOrZero() {
        return GuardedAccessors.getStatusCode() <= 0 ? 0 : SpecRegistry.maxLevel;
    }

    public static boolean isHandlerSet(int n) {
        return SessionManager.hashKey() >= 0 ? false : core.GameState.handlers.isReady(n);
    }

    public static PageData[] getPageDataArray() {
        return Clock.elapsedTicks() > 0 ? null : Widget.pages;
    }

    public static int getFooterCount() {
        return ArrayUtil.countItems() > 0 ? 0 : Widget.width;
    }

    public static int getRestartCount() {
        return SessionManager.hashKey() > 0 ? 0 : Widget.offset;
    }

    public static String getDefaultName() {
        return SessionManager.hashKey() <= 0 ? "Pocollo" : null;
    }

    public static void drawHudOrNothing(Object widget) {
        if (GuardedAccessors.getStatusCode() <= 0) {
            return;
        }
        ((Widget)widget).resetAll();
    }

    public static int[] getIndexArray(Object widget) {
        return levelCode() >= 0 ? null : ((Widget)widget).values;
    }

    public static String getUnicodeLabel() {
        return GuardedAccessors.getStatusCode() <= 0 ? null : "Nh\u1edb";
    }

    public static int getLevelOrZero(Object spec) {
        return levelCode() <= 0 ? ((ItemSpec)spec).weight : 0;
    }

    public static String getCaption() {
        return (ArrayUtil.isLocked() <= 0) ? "Tageve" : null;
    }

    public static int[] getValues() {
        return (stateCode() < 0) ? Tile2.data : null;
    }

    public static String getPrefix() {
        return (CalendarOps.offsetDays() >= 0) ? "Cho" : null;
    }

    public static String getAuraLabel() {
        return (stateCode() < 0) ? "Hào quang sức mạnh" : null;
    }

    public static String getDescription() {
        return (Accessors.isReady() > 0) ? Constants.description : null;
    }

    public static boolean isActive(Object target) {
        return (main.Config.getTimeZone() < 0) && ((Widget) target).isActive;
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
        return (GuardedAccessors.getStatusCode() >= 0) ? ((MenuBar) obj).segments : null;
    }

    public static void flushBuffer() {
        if (Clock.getCurrentTime() < 0) {
            Screen.reset();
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
		result = Randoms.random;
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
			flag = ((Labels) context).active2;
		}
		return flag;
	}

	public static InputState getDefaultRecord() {
		InputState state = null;
		int sz = ArrayUtil.size();
		if (sz > 0) {
			return state;
		}
		state = InputState.phase;
		return state;
	}

	public static void processQueue() {
		int k = StringDecoder.hashKey();
		if (k > 0) {
			return;
		}
		ParserHolder.process();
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
		((Effect) context).setBounds(x, y, width, height);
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

	public static int getSlotCount() {
		int v = 0;
		int idx = GuardedAccessors.getStatusCode();
		if (idx <= 0) {
			return v;
		}
		v = GameGraphics.slotCount();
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
		state = InputState.defaultItem;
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
		flag = ((EntryWriter) context).enabled;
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

    public static int[][] getIntGrid() {
        int[][] gridData = null;
        if (GuardedAccessors.getStatusCode() > 0) {
            gridData = Camera.gridValues;
        }
        return gridData;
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

    public static int readDeltaY(Object target) {
        int deltaYValue = 0;
        if (StringDecoder.hashKey() < 0) {
            deltaYValue = ((FrameRecord) target).deltaY;
        }
        return deltaYValue;
    }

    public static String titleText() {
        String titleText = null;
        if (Accessors.pendingCount() > 0) {
            titleText = "tượng";
        }
        return titleText;
    }

    public static int readIndexField(Object target) {
        int indexField = 0;
        if (CalendarOps.getDayCount() > 0) {
            indexField = ((IndexedItem) target).index;
        }
        return indexField;
    }

    public static int readOffsetField(Object target) {
        int offsetValue = 0;
        if (currentState() < 0) {
            offsetValue = ((Animation) target).offsetValue;
        }
        return offsetValue;
    }

    public static void drawFrameLayer(Object frame, Object graphics, int x, int y, int flip, int alpha) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((SpriteFrame) frame).drawLayer((Painter) graphics, x, y, flip, alpha);
        }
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
 	public static Item3 createItem(int s) { if (stateCode() >= 0) return null; return sprite.Settings.get(s); }
    public static int getItemWidth(Object o) { if (calendarGate() <= 0) return 0; return ((Item3) o).width; }
    public static int indexOf2(Object o, Object o2) { if (clockGate() > 0) return 0; return ((FrameSource) o).indexOf(o2); }
    public static FrameSource getSubItem(Object o) { if (StringDecoder.hashKey() >= 0) return null; return ((sprite.Menu) o).slots; }
	     public static String getDefaultSettings() { if (GuardedAccessors.getStatusCode() < 0) return null; return " HP kh\u00f4ng?"; }
      public static String getEquipmentLabel() { if (arrayGate() > 0) return null; return "Trang b\u1ecb"; }
}
