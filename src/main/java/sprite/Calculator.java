package sprite;

import app.sprite.ConnectionWorker;
import app.sprite.Frame2;
import app.sprite.SocketConnector;
import app.sprite.GameState2;
import app.cache.GameState;
import app.Counter2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

import main.StringDecoder;
import main.GuardedAccessors;

public final class Calculator implements MessageListener
{
	public static boolean            baseImage;
	private static Calculator        FontHolder;
	private static Calculator        fallbackInstance;
	private static int               ItemPanel;
	private static final short[]     codeTable2 = { 3009, 3053, 3052, 3052, 3047, 3041, 3062, 2978, 3062, 3053, 2978, 3000, 2978, 3051, 3058, 2978, 3007, 2978, 1233, 1233, 1244, 1164, 1171, 1166, 1160, 1244, 1217, 1244 };
	public DataInputStream           busy;
	public BufferHolder              CacheEntryHolder;
	public boolean                   frameCounter;
	public boolean                   debugEnabled;
	public boolean                   label;
	public Thread                    paused;
	public Thread                    owner;
	public int                       icon;
	public int                       width;
	public boolean                   FrameStepper;
	public byte[]                    ParticleEmitter;
	public long                      deltaY;
	public String                    cloudImages;
	private DataOutputStream         backButton;
	private SocketConnector                  FlagHolder;
	private final ReadLoop           labels;
	private Thread                   active;
	private byte                     Drawable;
	private byte                     Drawable2;
	private long                     BufferHolder;

	static {
		Calculator.FontHolder = new Calculator();
		fallbackInstance = new Calculator();
	}

	public Calculator() {
		this.labels = new ReadLoop(this);
		this.frameCounter = true;
		this.ParticleEmitter = null;
		this.cloudImages = ArrayUtil.generateId();
		this.BufferHolder = 0L;
	}

	public static ReadLoop readLoopOf(final Object FontHolder2) {
		return StringDecoder.hashKey() < 0 ? ((Calculator) FontHolder2).labels : null;
	}

	// XOR with the next key byte, wrapping the key index at the key length
	private byte xorNext(final byte b) {
		final byte[] key = GuardedAccessors.cipherKeyOf(this);
		final byte drawable2 = getDrawable2(this);
		this.Drawable2 = (byte)(drawable2 + 1);
		final byte b2 = (byte)((key[drawable2] & 0xFF) ^ (b & 0xFF));
		if (getDrawable2(this) >= GuardedAccessors.cipherKeyOf(this).length) {
			this.Drawable2 = (byte)(getDrawable2(this) % GuardedAccessors.cipherKeyOf(this).length);
		}
		return b2;
	}

	public static byte xorNextOf(final Calculator calc, final byte b) {
		final byte[] key = GuardedAccessors.cipherKeyOf(calc);
		final byte drawable = drawableOf(calc);
		calc.Drawable = (byte)(drawable + 1);
		final byte b2 = (byte)((key[drawable] & 0xFF) ^ (b & 0xFF));
		if (drawableOf(calc) >= GuardedAccessors.cipherKeyOf(calc).length) {
			calc.Drawable = (byte)(drawableOf(calc) % GuardedAccessors.cipherKeyOf(calc).length);
		}
		return b2;
	}

	public static SocketConnector messageFor(final Calculator calc) {
		return messageOf(calc);
	}

	public static Calculator getInstance() {
		return fontHolder();
	}

	// Writes the command byte, the payload length and the payload, XOR-encoded when stepping is on
	public static void writePacket(final Calculator calc, final Frame2 frame) {
		synchronized (calc) {
			final byte[] data = Counter2.dataOf(frame);
			try {
				if (isStepping(calc)) {
					final byte xorByte = xorByte(calc, ArrayUtil.commandOf(frame));
					GameState.writeByte(backStreamOf(calc), xorByte);
				}
				else {
					GameState.writeByte(backStreamOf(calc), ArrayUtil.commandOf(frame));
				}
				if (data != null) {
					final int length = data.length;
					if (isStepping(calc)) {
						GameState.writeByte(backStreamOf(calc), xorByte(calc, (byte) (length >> 8)));
						GameState.writeByte(backStreamOf(calc), xorByte(calc, (byte)length));
					}
					else {
						Clock.writeShort(backStreamOf(calc), length);
					}
					if (isStepping(calc)) {
						for (int i = 0; i < data.length; ++i) {
							data[i] = xorByte(calc, data[i]);
						}
					}
					GameState.writeBytes(backStreamOf(calc), data);
					calc.icon = GameState.iconOf(calc) + (data.length + 5);
				}
				else {
					Clock.writeShort(backStreamOf(calc), 0);
					calc.icon = GameState.iconOf(calc) + 5;
				}
				GameState.flush(backStreamOf(calc));
			}
			catch (IOException ex) {
				CalendarOps.logError(ex);
			}
		}
	}

	public static void setMessage(final Calculator calc, final SocketConnector flagHolder) {
		calc.FlagHolder = flagHolder;
	}

	public static void setBackButton(final Calculator calc, final DataOutputStream backButton) {
		calc.backButton = backButton;
	}

	public static ReadLoop readLoopFor(final Calculator calc) {
		return readLoopOf(calc);
	}

	public static Calculator getFallback() {
		return fallbackHolder();
	}

	public static void clearCalc(final Calculator calc) {
		clearAll(calc);
	}

	private void clearAll() {
		this.ParticleEmitter = null;
		this.Drawable = 0;
		this.Drawable2 = 0;
		try {
			this.debugEnabled = false;
			this.label = false;
			if (messageOf(this) != null) {
				if (socketOf(messageOf(this)) != null) {
					ArrayUtil.refreshObject(messageOf(this));
				}
			}
			this.FlagHolder = null;
			if (backStreamOf(this) != null) {
				GameState.closeOutput(backStreamOf(this));
			}
			this.backButton = null;
			if (GameState.inputOf(this) != null) {
				GuardedAccessors.closeInput(GameState.inputOf(this));
			}
			this.busy = null;
			if (Clock.ownerThreadOf(this) != null) {
				GameState2.interrupt(Clock.ownerThreadOf(this));
			}
			this.owner = null;
			if (Clock.pausedThreadOf(this) != null) {
				GameState2.interrupt(Clock.pausedThreadOf(this));
			}
			this.paused = null;
			if (Counter2.isPrimary(this)) {
				Options2.labels = 0;
			}
			ArrayUtil.resetState();
		}
		catch (Exception ex) {
			GuardedAccessors.printStackTrace2(ex);
		}
	}

	public static int getItemPanel() {
		return (CalendarOps.guard() >= 0) ? Calculator.ItemPanel : 0;
	}

	public static void dispatchFrame(final Object o, final Object o2) {
		if (StringDecoder.hashKey() < 0) {
			((ReadLoop)o).enqueue((Frame2)o2);
		}
	}

	public static SocketConnector messageOf(final Object o) {
		return (CalendarOps.guard() > 0) ? ((Calculator)o).FlagHolder : null;
	}

	public static byte getDrawable2(final Object o) {
		return (byte)((GameState.guard() > 0) ? ((Calculator)o).Drawable2 : 0);
	}

	public static Vector vectorOf(final Object o) {
		return (GuardedAccessors.guard() > 0) ? ReadLoop.queueOf((ReadLoop)o) : null;
	}

	public static short[] getCodeTable() {
		return (short[])((ArrayUtil.guard() < 0) ? Calculator.codeTable2 : null);
	}

	public static boolean isStepping(final Object o) {
		return ArrayUtil.guard() < 0 && ((Calculator)o).FrameStepper;
	}

	public static Thread threadOf(final Object o) {
		return (GameState2.guard() <= 0) ? ((Calculator)o).active : null;
	}

	public static SocketConnection socketOf(final Object o) {
		return (GameState2.guard() < 0) ? ((SocketConnector)o).socket : null;
	}

	public static Calculator fontHolder() {
		return (Calculator)((Clock.guard() < 0) ? Calculator.FontHolder : null);
	}

	public static DataOutputStream backStreamOf(final Object o) {
		return (Clock.guard() <= 0) ? ((Calculator)o).backButton : null;
	}

	public static Calculator fallbackHolder() {
		return (Calculator)((StringDecoder.hashKey() <= 0) ? Calculator.fallbackInstance : null);
	}

	public static byte drawableOf(final Object o) {
		return (byte)((GameState2.guard() <= 0) ? ((Calculator)o).Drawable : 0);
	}

	public static byte xorByte(final Object o, final byte b) {
		return (byte)((ArrayUtil.guard() < 0) ? ((Calculator)o).xorNext(b) : 0);
	}

	public static void clearAll(final Object o) {
		if (Clock.guard() < 0) {
			((Calculator)o).clearAll();
		}
	}

	public static long bufferHolderOf(final Object o) {
		return (ArrayUtil.guard() < 0) ? ((Calculator)o).BufferHolder : 0L;
	}

	@Override
	public final void onEvent(final Frame2 frame) {
		Calculator.ItemPanel = getItemPanel() + 1;
		dispatchFrame(readLoopOf(this), frame);
	}

	public final void launch(final String s, final int port) {
		Counter2.printLine(ArrayUtil.stdout(), Counter2.asString(Counter2.appendInt(CalendarOps.append(CalendarOps.append(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 0, 18, 2946)), s), StringDecoder.decodeShortArray(getCodeTable(), 18, 10, 1276)), port)));
		if (!CalendarOps.isOpen(this) && !CalendarOps.isConnecting(this) && Counter2.now() >= bufferHolderOf(this)) {
			this.BufferHolder = Counter2.now() + 50L;
			if (Counter2.isPrimary(this)) {
				Options2.labels = -1;
			}
			this.FrameStepper = false;
			clearAll(this);
			this.active = new Thread(new ConnectionWorker(this, s, port));
			GuardedAccessors.startThread(threadOf(this));
		}
	}

	public final void refreshMode() {
		GameState2.clearVector(vectorOf(readLoopOf(this)));
	}

	public final boolean canRun() {
		return CalendarOps.isOpen(this) && messageOf(this) != null && socketOf(messageOf(this)) != null && GameState.inputOf(this) != null;
	}

	public final void stopThread() {
		clearAll(this);
	}
}
