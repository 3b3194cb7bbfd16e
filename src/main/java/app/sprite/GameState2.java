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

    public static short[][] getYamchaName() {
        if (GuardedAccessors.getStatusCode() > 0) {
            return ItemPanel.primaryGrid;
        }
        return null;
    }

    public static boolean getIconFlag() {
        if (GameState.getStateCode() > 0) {
            return DisplayState.count;
        }
        return false;
    }

    public static int getSecondarySlot(Object o) {
        if (GuardedAccessors.getStatusCode() > 0) {
            return ((Background) o).width;
        }
        return 0;
    }

    public static Object removeEntry(Object o, Object o2) {
        if (StatusFlags.getStatus() < 0) {
            return ((Listener) o).remove(o2);
        }
        return null;
    }

    public static void attach(Object o, Object o2) {
        if (StatusFlags.getStatus() < 0) {
            ((Level) o).dispatchEvent(((Painter) o2));
        }
    }

    public static int getSize(Object o) {
        if (PhaseFlags.getPhase() >= 0) {
            return ((GameResources) o).delay;
        }
        return 0;
    }

    public static void refresh(Object o) {
        if (StringDecoder.hashKey() < 0) {
            ((Palette) o).commit();
        }
    }

    public static void register(Object o) {
        if (GuardedAccessors.getStatusCode() >= 0) {
            EventHolder.dispatchEvent((EventHolder) o);
        }
    }

    public static String getLabel(Object o) {
        if (PhaseFlags.getPhase() > 0) {
            return ((NamedEntry) o).label;
        }
        return null;
    }

    public static Style getNormalStyle() {
        if (TickFlags.getTick() < 0) {
            return Style.normal;
        }
        return null;
    }

    public static void close(Object o) {
        if (StatusFlags.getStatus() <= 0) {
            ((Animation) o).resetAll();
        }
    }

    public static Style getAlternateStyle() {
        if (StatusFlags.getStatus() <= 0) {
            return Style.alternate;
        }
        return null;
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

    public static int getPriority(Object o) {
        if (StatusFlags.getStatus() < 0) {
            return ((ItemRecord) o).fallbackUsed;
        }
        return 0;
    }

    public static void reset(Object o) {
        if (StatusFlags.getStatus() <= 0) {
            ((RenderBuffer) o).flush();
        }
    }

    public static void pause(Object o) {
        if (PhaseFlags.getPhase() > 0) {
            ((GameResources) o).setTile();
        }
    }

    public static String getViceLeaderLabel() {
        if (StatusFlags.getStatus() < 0) {
            return "Ph\u00f3 bang";
        }
        return null;
    }

    public static short getLevel(Object o) {
        if (gameStatus() <= 0) {
            return ((Item2) o).flags;
        }
        return 0;
    }

    public static void attachListener(Object o, Object o2) {
        if (gameStatus() <= 0) {
            ((Sprite2) o).dispatchEvent(((Painter) o2));
        }
    }

    public static String getTitle() {
        if (PhaseFlags.getPhase() >= 0) {
            return Constants.title;
        }
        return null;
    }

    public static boolean isVisible() {
        if (PhaseFlags.getPhase() > 0) {
            return Bootstrap.initialized;
        }
        return false;
    }

    public static String getSubtitle() {
        if (StatusFlags.getStatus() <= 0) {
            return Constants.subtitle;
        }
        return null;
    }

    public static boolean isActive() {
        if (StringDecoder.hashKey() < 0) {
            return GameCanvas.active;
        }
        return false;
    }

    public static void dispatchArgs(Object o, Object o2) {
        if (StringDecoder.hashKey() <= 0) {
            ItemRecord.dispatchEvent(((String[]) o),
                    ((CommandTarget) o2));
        }
    }

    public static boolean isToggleLocked(Object o) {
        if (gameStatus() <= 0) {
            return ((Toggle) o).active;
        }
        return false;
    }

    public static byte getMode() {
        if (gameStatus() <= 0) {
            return ItemRecord.mode;
        }
        return 0;
    }

    public static FrameSource getActiveItem() {
        if (PhaseFlags.getPhase() > 0) {
            return Item3.activeItem;
        }
        return null;
    }

    public static void drawAt(Object o, int i, int i1, int i2) {
        if (GameState.getStateCode() > 0) {
            Overlay.dispatchEvent(((Painter) o),
                    i, i1, i2);
        }
    }

    public static boolean isReady(Object o) {
        if (StatusFlags.getStatus() <= 0) {
            return ((Session) o).active;
        }
        return false;
    }

    public static void stop(Object o) {
        if (TickFlags.getTick() < 0) {
            ((app.cache2.DataStore) o).release();
        }
    }

    public static int getCapacity(Object o) {
        if (StringDecoder.hashKey() < 0) {
            return ((TextBox) o).caretY;
        }
        return 0;
    }

    public static String getTradeUseLabel() {
        if (TickFlags.getTick() < 0) {
            return "S\u1eed d\u1ee5ng\n\u0111\u1ec3\ngiao d\u1ecbch";
        }
        return null;
    }

    public static NamedEntry getOwner(Object o) {
        if (PhaseFlags.getPhase() > 0) {
            return ((app.sprite.Accessors) o).target;
        }
        return null;
    }

    public static FpsCounter getDefaultConfig() {
        if (GameState.getStateCode() > 0) {
            return GameCanvas.fps;
        }
        return null;
    }

    public static void configure(Object o, byte b, int i, byte b2, int i2, int i3) {
        if (TickFlags.getTick() < 0) {
            ((Scheduler) o).schedule(b,
                    i, b2, i2,
                    i3);
        }
    }

    public static boolean isConnected(Object o) {
        if (gameStatus() <= 0) {
            return ((ItemRecord) o).ready;
        }
        return false;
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

    public static void refreshAll() {
        if (PhaseFlags.getPhase() > 0) {
            Hud.reset();
        }
    }

    public static int getTextLength(Object o) {
        if (StringDecoder.hashKey() < 0) {
            return ((String) o).length();
        }
        return 0;
    }

    public static int getConfigIndex(Object entry) {
        return core.sprite.Config.stateCount() < 0 ? 0 : ((ConfigEntry)entry).value;
    }

    public static boolean isNoLevel() {
        return levelCode() >= 0 ? false : GameScreen.fullScreenMode;
    }

    public static Image imageIfNoLevel() {
        return levelCode() >= 0 ? null : TileSprite.imgFlash;
    }

    public static boolean isActiveFlag(Object hud) {
        return GuardedAccessors.getStatusCode() >= 0 ? ((Hud)hud).enabled : false;
    }

    public static GameScreen currentGameScreen() {
        return Clock.elapsedTicks() >= 0 ? null : GameScreen.instance();
    }

    public static String getTitleString() {
        return GuardedAccessors.getStatusCode() >= 0 ? Constants.title : null;
    }

    public static int getRowCountOrZero(Object palette) {
        return Clock.elapsedTicks() <= 0 ? ((Palette)palette).lastTime : 0;
    }

    public static ItemPriority getItemSpecOrNull(Object slot) {
        return levelCode() >= 0 ? null : ((ItemSlot)slot).priority;
    }

    public static Palette getNextOrNull(Object palette) {
        return levelCode() >= 0 ? null : ((Palette)palette).next;
    }

    public static String getSubtitleString() {
        return core.sprite.Config.stateCount() >= 0 ? Constants.subtitle : null;
    }

    public static int getMaxLevelOrZero() {
        return GuardedAccessors.getStatusCode() <= 0 ? 0 : SpecRegistry.maxLevel;
    }

    public static String getSeparatorOrNull() {
        return core.sprite.Config.stateCount() > 0 ? "\t" : null;
    }

    public static String getNameOf(Object bonus) {
        return GuardedAccessors.getStatusCode() >= 0 ? ((Bonus)bonus).title : null;
    }

    public static void clearPainter(Object painter) {
        if (Clock.elapsedTicks() > 0) {
            return;
        }
        OutputQueue.flushOutput((Painter)painter);
    }

    public static boolean isHandlerSet(int n) {
        return SessionManager.hashKey() >= 0 ? false : core.GameState.handlers.isReady(n);
    }

    public static int getLastIndexOf(Object palette) {
        return core.sprite.Config.stateCount() <= 0 ? 0 : ((Palette)palette).lastIndex;
    }

    public static byte[] getPairBufferOrNull() {
        return CalendarOps.offsetDays() <= 0 ? null : TabContainer.pairBuffer;
    }

    public static void sendSoundIfOn(Object canvas) {
        if (core.sprite.Config.stateCount() >= 0) {
            ((GameCanvas)canvas).drawLayer();
        }
    }

    public static String getDecodedText(Object text) {
        return core.sprite.Config.stateCount() <= 0 ? null : StringDecoder.decode((String)text);
    }

    public static ListenerEntry getEntryOrNull(Object holder) {
        return Clock.elapsedTicks() > 0 ? null : ((ListenerHolder)holder).owner;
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

    public static boolean isBossReady() {
        return core.sprite.Config.stateCount() >= 0 ? BossState.ready : false;
    }

    public static short getHealthOrZero(Object bonus) {
        return Clock.elapsedTicks() >= 0 ? (short)0 : ((Bonus)bonus).flags;
    }

    public static void setFrameBytes(Object cursor, byte arg1, byte arg2) {
        if (Clock.elapsedTicks() > 0) {
            return;
        }
        ((Cursor)cursor).reset(arg1, arg2);
    }

    public static void drawImageOrSkip(Object painter, int x, int y, int w, int h, int n) {
        if (GuardedAccessors.getStatusCode() >= 0) {
            Renderer.drawImageScaled((Painter)painter, x, y, w, h, n);
        }
    }

    public static int getScoreOrZero(Object palette) {
        return CalendarOps.offsetDays() >= 0 ? ((Palette)palette).sizes : 0;
    }

    public static String getDefaultName() {
        return SessionManager.hashKey() <= 0 ? "Pocollo" : null;
    }

    public static byte getTileByteOrZero(Object tile) {
        return SessionManager.hashKey() <= 0 ? ((TileSprite)tile).tileFlag : (byte)0;
    }

    public static boolean isLocked(Object palette) {
        return Clock.elapsedTicks() >= 0 ? false : ((Palette)palette).visible;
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

    public static int getCaretYOrZero(Object caret) {
        return core.sprite.Config.stateCount() <= 0 ? 0 : ((CaretState)caret).getCaretY();
    }

    public static boolean isBlockingOrZero(Object palette) {
        return CalendarOps.offsetDays() <= 0 ? false : ((Palette)palette).countTiles();
    }

    public static void setCursorFlags(Object viewport, int x, int y, int w, int h) {
        if (Clock.elapsedTicks() >= 0) {
            return;
        }
        ((Viewport)viewport).setBounds(x, y, w, h);
    }

    public static String getUnicodeLabel() {
        return GuardedAccessors.getStatusCode() <= 0 ? null : "Nh\u1edb";
    }

    public static void dispatchToPalette(Object palette, Object painter, int x, int y) {
        if (ArrayUtil.countItems() > 0) {
            return;
        }
        ((Palette)palette).paint((Painter)painter, x, y);
    }

    public static String getTextOrNull(Object msg) {
        return SessionManager.hashKey() >= 0 ? null : ((Message)msg).label;
    }

    public static int getLevelOrZero(Object spec) {
        return levelCode() <= 0 ? ((ItemSpec)spec).weight : 0;
    }

    public static String getTitleOrOptional() {
        return SessionManager.hashKey() >= 0 ? null : Constants.label;
    }

    public static String[] getStringArray() {
        return Clock.elapsedTicks() >= 0 ? null : Constants.names;
    }

    public static void refreshIfActive() {
        if (CalendarOps.offsetDays() >= 0) {
            ItemPanel.clearInstance();
        }
    }

    public static void applyName(Object target, Object value) {
        if (Clock.getCurrentTime() < 0) {
            ((ItemPanel) target).setText((String) value);
        }
    }

    public static void applyByteAndIndex(Object target, byte b1, int b2) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((BufferWriter) target).writeByte(b1, b2);
        }
    }

    public static String[] getLabels() {
        return (CalendarOps.offsetDays() > 0) ? Constants.labels : null;
    }

    public static Image getIcon() {
        return (ArrayUtil.isLocked() < 0) ? ItemPanel.iconImage : null;
    }

    public static boolean isEnabled(Object target) {
        return (Clock.getCurrentTime() < 0) && ((Palette) target).isDecoded;
    }

    public static boolean listContains(Object list, Object value) {
        return (CalendarOps.offsetDays() >= 0) && ((List) list).contains(value);
    }

    public static void applyChar(Object target, char index) {
        if (main.Config.getTimeZone() < 0) {
            ((BufferWriter) target).writeChar(index);
        }
    }

    public static Tile getDefaultItem() {
        return (stateCode() <= 0) ? Tile.instance : null;
    }

    public static int getCount() {
        return (CalendarOps.offsetDays() > 0) ? TileTable.channelMode : 0;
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

    public static long getElapsed(Object obj) {
        return (main.Config.getTimeZone() < 0) ? ((Stopwatch) obj).elapsed : 0L;
    }

    public static String getAuraLabel() {
        return (stateCode() < 0) ? "Hào quang sức mạnh" : null;
    }

    public static void applyRange(Object target, Object valueStack, int index, int value) {
        if (ArrayUtil.isLocked() < 0) {
            ((FrameView) target).drawFrame((FrameData) valueStack, index, value);
        }
    }

    public static boolean isReady() {
        return (main.Config.getTimeZone() <= 0) && GameResources.isDecoded;
    }

    public static String getDescription() {
        return (Accessors.isReady() > 0) ? Constants.description : null;
    }

    public static Image getBanner() {
        return (main.Config.getTimeZone() < 0) ? ItemPanel.bannerImage : null;
    }

    public static void refreshView(Object target) {
        if (Clock.getCurrentTime() <= 0) {
            ((Palette) target).flushBuffer();
        }
    }

    public static boolean isActive(Object target) {
        return (main.Config.getTimeZone() < 0) && ((Widget) target).isActive;
    }

    public static String getStaminaLabel() {
        return (stateCode() <= 0) ? "Thể lực" : null;
    }

    public static int getLevel2(Object obj) {
        return (CalendarOps.offsetDays() >= 0) ? ((LevelInfo) obj).level : 0;
    }

    public static int getMaxLevel() {
        return (stateCode() < 0) ? Options2.maxLevel : 0;
    }

    public static short getRank(Object obj) {
        return (CalendarOps.offsetDays() > 0) ? ((Sprite) obj).rank : 0;
    }

    public static Widget getItemAt(int index) {
        return (stateCode() <= 0) ? ItemPanel.getInstance(index) : null;
    }

    public static String getTutorLabel() {
        return (stateCode() <= 0) ? "Học với" : null;
    }

    public static String getNoQuestText() {
        return (main.Config.getTimeZone() <= 0) ? "Không có nhiệm vụ" : null;
    }

    public static void resetState(Object target) {
        if (Clock.getCurrentTime() < 0) {
            ((BufferWriter) target).reset();
        }
    }

    public static int getProgress(Object obj) {
        return (ArrayUtil.isLocked() < 0) ? ((Palette) obj).score : 0;
    }

    public static void reload() {
        if (stateCode() <= 0) {
            Assets.reload();
        }
    }

    public static String getHint() {
        return (CalendarOps.offsetDays() > 0) ? Constants.hint : null;
    }

    public static boolean isVisible2() {
        return (Accessors.isReady() >= 0) && Overlay.isVisible;
    }

    public static void applyText(Object value) {
        if (CalendarOps.offsetDays() >= 0) {
            GameResources.setIndex((String) value);
        }
    }

    public static int combine(int villian, int grade) {
        return (GuardedAccessors.getStatusCode() >= 0) ? Hud.combine(villian, grade) : 0;
    }

    public static int[] getSlots(Object obj) {
        return (ArrayUtil.isLocked() <= 0) ? ((ItemPanel) obj).slots : null;
    }

    public static String getCardCode() {
        return (stateCode() <= 0) ? "Mã thẻ" : null;
    }

    public static FrameSource getDefaultConfig2() {
        return (stateCode() <= 0) ? FrameRegistry.defaultSource : null;
    }

    public static Menu[] getSegments(Object obj) {
        return (GuardedAccessors.getStatusCode() >= 0) ? ((MenuBar) obj).segments : null;
    }

    public static void applyFlags(Object target, byte b1, byte b2, byte b3, short state) {
        if (Clock.getCurrentTime() < 0) {
            ((BufferWriter) target).writeRecord(b1, b2, b3, state);
        }
    }

    public static void flushBuffer() {
        if (Clock.getCurrentTime() < 0) {
            Screen.reset();
        }
    }

    public static int getScore(Object obj) {
        return (Clock.getCurrentTime() < 0) ? ((ScoreEntry) obj).score : 0;
    }

    public static void copyBlock(Object obj, int srcPos, Object dest, int destPos, int size) {
        if (stateCode() <= 0) {
            System.arraycopy(obj, srcPos, dest, destPos, size);
        }
    }

    public static int getOffset(Object obj) {
        return (stateCode() < 0) ? ((Viewport) obj).offset : 0;
    }

    public static String getSubtitleText() {
        return (CalendarOps.offsetDays() >= 0) ? Constants.subtitle : null;
    }

    public static int getIndex2(Object obj) {
        return (stateCode() < 0) ? ((app.core.Cursor) obj).caretX : 0;
    }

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

    public static char toLowerChar(char character) {
        char result = '\u0000';
        if (GuardedAccessors.getStatusCode() >= 0) {
            result = Character.toLowerCase(character);
        }
        return result;
    }

    public static boolean readVisible(Object target) {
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

	   public static void setArray(Object o, Object s) { if (arrayGate() > 0) return; ((ValueTarget) o).setValues((int[]) s); }
     public static String formatText(Object o, Object s, Object s2) { if (clockGate() > 0) return null; return DurationUtil.replaceAll((String) o, (String) s, (String) s2); }
     public static int getCount2(Object o) { if (calendarGate() < 0) return 0; return ((FrameRecord) o).delay; }
     public static void setOwner(Object o, Object s) { if (clockGate() > 0) return; ((Background) o).setSource((FrameSource) s); }
     public static String getDefaultName2() { if (arrayGate() > 0) return null; return "Gohan"; }
     public static InputState getDefaultInstance() { if (stateGate() <= 0) return null; return InputState.owner; }
     public static int[] getValues(Object o) { if (calendarGate() <= 0) return null; return ((Anchor) o).values; }
     public static void advancePage(Object o) { if (GuardedAccessors.getStatusCode() < 0) return; ((GameResources) o).pageIndex(); }
     public static boolean isEnabled2(Object o) { if (StringDecoder.hashKey() > 0) return false; return ((GameState2Bounds) o).enabled; }
     public static PaletteEntry[] getItems(Object o) { if (stateCode() >= 0) return null; return ((PaletteGroup) o).entries; }
     public static String getTitle2() { if (GuardedAccessors.getStatusCode() <= 0) return null; return Constants.TITLE; }
     public static void setSource(Object o, int s, int s2) { if (stateCode() > 0) return; ((BoundedList) o).setBounds(s, s2); }
     public static String getJoinDateLabel() { if (StringDecoder.hashKey() >= 0) return null; return "Ng\u00e0y gia nh\u1eadp"; }
     public static int getMaxLevel2() { if (clockGate() > 0) return 0; return sprite.Settings.selectedTile; }
     public static String getDefaultTitle() { if (stateGate() <= 0) return null; return Constants.DEFAULT_TITLE; }
     public static String getDefaultTag() { if (calendarGate() <= 0) return null; return Constants.DEFAULT_TAG; }

 	public static String getName(Object o) { if (stateCode() > 0) return null; return ((NamedRecord) o).name; }
 	public static boolean isActive2(Object o) { if (StringDecoder.hashKey() > 0) return false; return ((ItemPanel) o).active; }
 	public static String getAchievementLabel() { if (clockGate() >= 0) return null; return "\u0110i\u1ec3m th\u00e0nh t\u00edch"; }
 	public static int getPriority2(Object o) { if (stateCode() >= 0) return 0; return ((Palette) o).cropX; }
 	public static void interruptThread(Object o) { if (stateCode() > 0) return; ((Thread) o).interrupt(); }
 	public static Item3 createItem(int s) { if (stateCode() >= 0) return null; return sprite.Settings.get(s); }
 	public static String[] getDefaultNames() { if (stateGate() <= 0) return null; return Constants.DEFAULT_NAMES; }
 	public static String getDefaultDescription() { if (stateCode() > 0) return null; return Constants.DEFAULT_DESCRIPTION; }
 	public static int getMinValue() { if (arrayGate() >= 0) return 0; return main.GameCanvas.tileSize; }
    public static int getWeight(Object o) { if (arrayGate() > 0) return 0; return ((Palette) o).chunkCount; }
    public static int getItemWidth(Object o) { if (calendarGate() <= 0) return 0; return ((Item3) o).width; }
    public static int indexOf2(Object o, Object o2) { if (clockGate() > 0) return 0; return ((FrameSource) o).indexOf(o2); }
    public static FrameSource getSubItem(Object o) { if (StringDecoder.hashKey() >= 0) return null; return ((sprite.Menu) o).slots; }
    public static void refreshAll2() { if (GuardedAccessors.getStatusCode() < 0) return; Entry.saveList(); }
    public static void process(Object o) { if (clockGate() > 0) return; ((BoundedList) o).refresh(); }
    public static int getHealthPoints(Object o) { if (arrayGate() >= 0) return 0; return ((Palette) o).bannerImage; }
    public static int getPanelCount(Object o) { if (clockGate() >= 0) return 0; return ((ItemPanel) o).count; }
    public static boolean isVisible(Object o) { if (stateGate() < 0) return false; return ((Palette) o).isReady(); }
    public static CanvasState getCanvasState() { if (stateCode() > 0) return null; return main.GameCanvas.state; }
	     public static String getDefaultSettings() { if (GuardedAccessors.getStatusCode() < 0) return null; return " HP kh\u00f4ng?"; }
	     public static String getHpPrompt() { if (StringDecoder.hashKey() > 0) return null; return Constants.HP_PROMPT; }
      public static Label getDefaultLabel(Object o) { if (arrayGate() > 0) return null; return ((LabelHolder) o).owner; }
      public static Label getBoundsLabel(Object o) { if (stateCode() > 0) return null; return ((GameState2Bounds) o).label; }
      public static boolean isPaletteLoaded(Object o) { if (stateGate() < 0) return false; return ((Palette) o).isLoaded(); }
      public static void pauseFor(long l) { if (clockGate() >= 0) return; TimeUtil.pause(l); }
      public static String getEquipmentLabel() { if (arrayGate() > 0) return null; return "Trang b\u1ecb"; }
      public static void resetSession() { if (StringDecoder.hashKey() >= 0) return; Session.reset(); }
      public static sprite.Menu[] getMenus(Object o) { if (GuardedAccessors.getStatusCode() <= 0) return null; return ((Palette) o).menus; }
}
