package app.sprite;

import app.cache.GameState;
import java.util.Base64;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;
import main.StringDecoder;
import main.GuardedAccessors;

/**
 * Static accessors that hand out a value, or run an action, only when a
 * global state check passes; otherwise they return a default.
 */
public class GameState2 {

	public static Settings unwrapItem(Object context) {
		Settings settings = null;
		if (Clock.sign() < 0) {
			settings = ((Labels) context).pinfo;
		}
		return settings;
	}

	public static void forwardQuad(Object context, Object arg1, Object arg2, Object arg3) {
		if (CalendarOps.value() <= 0) {
			return;
		}
		EffectOps.apply((Effect) context, (EntryWriter) arg1, (EntryWriter) arg2, (EntryWriter) arg3);
	}

	public static String getLabelPrimary() {
		String result = null;
		int stateVal = getPhase();
		if (stateVal > 0) {
			return result;
		}
		result = Constants.labelPrimary;
		return result;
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

	public static void resetOffsets() {
		int stateVal = ArrayUtil.size();
		if (stateVal <= 0) {
			RockOffsets.reset();
		}
	}

	public static int[][] getCollisionGrid() {
		int[][] result = null;
		int stateVal = Clock.sign();
		if (stateVal >= 0) {
			return result;
		}
		result = Palette.boopInfo;
		return result;
	}

	public static String getHintText() {
		String result = null;
		int statusCode = GuardedAccessors.getStatusCode();
		if (statusCode < 0) {
			return result;
		}
		result = Constants.hintText;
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

	public static String getTradeHint() {
		String result = null;
		int statusCode = GuardedAccessors.getStatusCode();
		if (statusCode <= 0) {
			return result;
		}
		result = Constants.tradeHint;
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

	public static String getHeaderTitle() {
		String result = null;
		int k = StringDecoder.hashKey();
		if (k >= 0) {
			return result;
		}
		result = Constants.headerTitle;
		return result;
	}

	public static String getFooterTitle() {
		String result = null;
		int k = StringDecoder.hashKey();
		if (k > 0) {
			return result;
		}
		result = Constants.footerTitle;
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

	public static int readCounter(Object context) {
		int value = 0;
		int idx = CalendarOps.value();
		if (idx >= 0) {
			value = ((Labels) context).counterValue;
		}
		return value;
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

	public static String getStatusLabel() {
		String result = null;
		int stateVal = getPhase();
		if (stateVal >= 0) {
			return result;
		}
		result = Constants.statusLabel;
		return result;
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

	public static String getTitleLabel() {
		String result = null;
		int sz = ArrayUtil.size();
		if (sz > 0) {
			return result;
		}
		result = Constants.titleLabel;
		return result;
	}

	public static void commitRecord(Object context) {
		int idx = CalendarOps.value();
		if (idx < 0) {
			return;
		}
		Labels labels = (Labels) context;
		labels.commit();
	}

	public static Base64.Encoder getEncoder() {
		Base64.Encoder result = null;
		int idx = CalendarOps.value();
		if (idx < 0) {
			return result;
		}
		result = Base64.getEncoder();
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

	public static int getBaseCount() {
		int value = 0;
		int statusCode = GuardedAccessors.getStatusCode();
		if (statusCode < 0) {
			return value;
		}
		value = Palette.baseCount;
		return value;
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

	public static int readIndex(Object context) {
		int value = 0;
		int idx = CalendarOps.value();
		if (idx >= 0) {
			value = ((ImageEntry) context).image;
		}
		return value;
	}

	public static String readName(Object context) {
		String name = null;
		int idx = GameState.stateValue();
		if (idx < 0) {
			return name;
		}
		name = ((Member) context).name;
		return name;
	}

	public static Image getImage() {
		Image result = null;
		int idx = CalendarOps.value();
		if (idx < 0) {
			return result;
		}
		result = GameGraphics.image;
		return result;
	}

	public static EntryWriter readRecordRef(Object context) {
		EntryWriter record = null;
		int x = GameState.stateValue();
		if (x < 0) {
			return record;
		}
		record = ((Ledger) context).record;
		return record;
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

	public static int readSlot(Object context) {
		int out = 0;
		int idx = Clock.sign();
		if (idx >= 0) {
			return out;
		}
		out = ((SlotHolder) context).slot;
		return out;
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

	public static long readTimestamp(Object context) {
		long timestamp = 0;
		int sz = ArrayUtil.size();
		if (sz >= 0) {
			return timestamp;
		}
		timestamp = ((Member) context).timestamp;
		return timestamp;
	}

	public static String getCodeLabel() {
		String result = null;
		int sz = ArrayUtil.size();
		if (sz >= 0) {
			return result;
		}
		result = Coordinate.codeLabel;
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

	public static short readShort2(Object context) {
		short value = 0;
		int idx = CalendarOps.value();
		if (idx >= 0) {
			value = ((DisplayConfig) context).fullScreenMode;
		}
		return value;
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

	public static int getDefaultLevel() {
		int value = 0;
		int statusCode = GuardedAccessors.getStatusCode();
		if (statusCode < 0) {
			return value;
		}
		value = Coordinate.defaultLevel;
		return value;
	}

	public static void triggerUpdate(Object context) {
		int sz = ArrayUtil.size();
		if (sz >= 0) {
			return;
		}
		((Mover) context).update();
	}

	public static void setLabel(Object context, Object label1, int offset) {
		int idx = Clock.sign();
		if (idx > 0) {
			return;
		}
		Sidebar sidebar = (Sidebar) context;
		String label = (String) label1;
		sidebar.setLabel(label, offset);
	}

	public static int readLevel(Object context) {
		int value = 0;
		int idx = Clock.sign();
		if (idx >= 0) {
			return value;
		}
		value = ((LevelInfo) context).level;
		return value;
	}
}
