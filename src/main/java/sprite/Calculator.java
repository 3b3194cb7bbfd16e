/*
 * Holds one client socket session: connection flags, streams, worker threads and a repeating XOR
 * key applied to bytes in both directions once keyReceived is set. sendMessage counts each frame
 * and queues it on the session's ReadLoop, while writePacket writes a frame under the session's
 * lock as a command byte, a two-byte length and the payload. launch closes any earlier connection,
 * allows at most one attempt per 50 ms, and starts a ConnectionWorker thread with this session,
 * host and port. closeConnection drops the key, resets both key positions, closes socket and
 * streams, and interrupts the threads. A main and a fallback session are created when the class
 * loads.
 */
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
	public static boolean            cancelled;
	private static Calculator        mainInstance;
	private static Calculator        fallbackInstance;
	/**
	 * Static, so it counts frames passed to sendMessage on every instance, main and fallback
	 * together.
	 */
	private static int               sentMessageCount;
	/**
	 * Encoded text for the log line in launch: entries 0 to 17 are decoded as the piece before the
	 * host, and entries 18 to 27 as the piece between host and port.
	 */
	private static final short[]     codeTable = { 3009, 3053, 3052, 3052, 3047, 3041, 3062, 2978, 3062, 3053, 2978, 3000, 2978, 3051, 3058, 2978, 3007, 2978, 1233, 1233, 1244, 1164, 1171, 1166, 1160, 1244, 1217, 1244 };
	public DataInputStream           input;
	public BufferHolder              handler;
	public boolean                   isMain;
	public boolean                   connected;
	public boolean                   connecting;
	public Thread                    receiverThread;
	public Thread                    senderThread;
	public int                       sentBytes;
	public int                       receivedBytes;
	public boolean                   keyReceived;
	public byte[]                    cipherKey;
	public long                      connectTime;
	public String                    receivedBytesText;
	private DataOutputStream         output;
	private SocketConnector                  connector;
	private final ReadLoop           sender;
	private Thread                   connectThread;
	/**
	 * Separate key positions for reading and writing, so the two directions advance through the
	 * key independently; closeConnection sets both back to 0.
	 */
	private byte                     readKeyIndex;
	private byte                     writeKeyIndex;
	/**
	 * Earliest currentTimeMillis value at which launch may start another attempt.
	 */
	private long                     nextLaunchTime;

	static {
		Calculator.mainInstance = new Calculator();
		fallbackInstance = new Calculator();
	}

	public Calculator() {
		// The ReadLoop is bound to this session and is final, so the same queue object is kept
		// across reconnects.
		this.sender = new ReadLoop(this);
		this.isMain = true;
		this.cipherKey = null;
		this.receivedBytesText = ArrayUtil.emptyString();
		this.nextLaunchTime = 0L;
	}

	public static ReadLoop senderOf(final Object session) {
		// Returns the session's ReadLoop only while StringDecoder.hashKey() is negative, otherwise
		// null.
		return StringDecoder.hashKey() < 0 ? ((Calculator) session).sender : null;
	}

	// XOR with the next key byte, wrapping the key index at the key length
	private byte xorOutgoing(final byte b) {
		final byte[] key = GuardedAccessors.cipherKeyOf(this);
		final byte index = writeKeyIndexOf(this);
		// The index is advanced before the XOR, but the XOR still uses the old value held in
		// index.
		this.writeKeyIndex = (byte)(index + 1);
		final byte result = (byte)((key[index] & 0xFF) ^ (b & 0xFF));
		// With a 4-byte key, index 3 uses the fourth key byte and moves the index to 4; since 4 is
		// not below the length, it wraps to 4 % 4 = 0.
		if (writeKeyIndexOf(this) >= GuardedAccessors.cipherKeyOf(this).length) {
			this.writeKeyIndex = (byte)(writeKeyIndexOf(this) % GuardedAccessors.cipherKeyOf(this).length);
		}
		return result;
	}

	/**
	 * Mirror of xorOutgoing using readKeyIndex; XOR undoes itself, so the same key byte decodes:
	 * 0x5A ^ 0x3C = 0x66, and 0x66 ^ 0x3C = 0x5A.
	 */
	public static byte xorIncoming(final Calculator calc, final byte b) {
		final byte[] key = GuardedAccessors.cipherKeyOf(calc);
		final byte index = readKeyIndexOf(calc);
		calc.readKeyIndex = (byte)(index + 1);
		final byte result = (byte)((key[index] & 0xFF) ^ (b & 0xFF));
		if (readKeyIndexOf(calc) >= GuardedAccessors.cipherKeyOf(calc).length) {
			calc.readKeyIndex = (byte)(readKeyIndexOf(calc) % GuardedAccessors.cipherKeyOf(calc).length);
		}
		return result;
	}

	public static SocketConnector connectorFor(final Calculator calc) {
		return connectorOf(calc);
	}

	public static Calculator getInstance() {
		return mainSession();
	}

	// Writes the command byte, the payload length and the payload, XOR-encoded once the key has come
	public static void writePacket(final Calculator calc, final Frame2 frame) {
		// Locking the session keeps frames from different threads from interleaving and keeps
		// writeKeyIndex advancing in the order the bytes are written.
		synchronized (calc) {
			final byte[] data = Counter2.frameBytes(frame);
			try {
				// Command, length high byte, length low byte and payload draw key bytes in that
				// order, so the reader must decode them in the same order.
				if (isKeyReceived(calc)) {
					final byte xorByte = xorOutgoingOf(calc, ArrayUtil.commandOf(frame));
					GameState.writeByte(outputOf(calc), xorByte);
				}
				else {
					GameState.writeByte(outputOf(calc), ArrayUtil.commandOf(frame));
				}
				if (data != null) {
					final int length = data.length;
					if (isKeyReceived(calc)) {
						// The length goes high byte first: 300 becomes 0x01 then 0x2C, each XORed
						// separately.
						GameState.writeByte(outputOf(calc), xorOutgoingOf(calc, (byte) (length >> 8)));
						GameState.writeByte(outputOf(calc), xorOutgoingOf(calc, (byte)length));
					}
					else {
						Clock.writeShort(outputOf(calc), length);
					}
					if (isKeyReceived(calc)) {
						for (int i = 0; i < data.length; ++i) {
							// The payload array returned by frameBytes is overwritten in place
							// with the encoded bytes.
							data[i] = xorOutgoingOf(calc, data[i]);
						}
					}
					GameState.writeBytes(outputOf(calc), data);
					// The sent counter grows by the payload length plus 5, so a 300-byte payload
					// adds 305.
					calc.sentBytes = GameState.sentBytesOf(calc) + (data.length + 5);
				}
				else {
					// A frame without payload still writes a zero length and is counted as 5
					// bytes.
					Clock.writeShort(outputOf(calc), 0);
					calc.sentBytes = GameState.sentBytesOf(calc) + 5;
				}
				GameState.flush(outputOf(calc));
			}
			catch (IOException ex) {
				// The error is only logged; the frame may be partly written and the caller is not
				// told.
				CalendarOps.logError(ex);
			}
		}
	}

	public static void setConnector(final Calculator calc, final SocketConnector connector) {
		calc.connector = connector;
	}

	public static void setOutput(final Calculator calc, final DataOutputStream output) {
		calc.output = output;
	}

	public static ReadLoop senderFor(final Calculator calc) {
		return senderOf(calc);
	}

	public static Calculator getFallback() {
		return fallbackSession();
	}

	public static void closeSession(final Calculator calc) {
		closeConnectionOf(calc);
	}

	private void closeConnection() {
		// Key and positions are cleared before the try, so they are reset even if a later close
		// throws; an exception skips the remaining steps and is only printed.
		this.cipherKey = null;
		this.readKeyIndex = 0;
		this.writeKeyIndex = 0;
		try {
			this.connected = false;
			this.connecting = false;
			if (connectorOf(this) != null) {
				if (socketOf(connectorOf(this)) != null) {
					ArrayUtil.closeSocket(connectorOf(this));
				}
			}
			this.connector = null;
			if (outputOf(this) != null) {
				GameState.closeOutput(outputOf(this));
			}
			this.output = null;
			if (GameState.inputOf(this) != null) {
				GuardedAccessors.closeInput(GameState.inputOf(this));
			}
			this.input = null;
			if (Clock.senderThreadOf(this) != null) {
				GameState2.interrupt(Clock.senderThreadOf(this));
			}
			this.senderThread = null;
			if (Clock.receiverThreadOf(this) != null) {
				GameState2.interrupt(Clock.receiverThreadOf(this));
			}
			this.receiverThread = null;
			if (Counter2.isMainSession(this)) {
				// Only the main session resets the shared login state, which launch had set to -1.
				Options2.loginState = 0;
			}
			ArrayUtil.collectGarbage();
		}
		catch (Exception ex) {
			GuardedAccessors.printStackTrace(ex);
		}
	}

	public static int getSentMessageCount() {
		// This and the static accessors below read a field or call a method only when the named
		// guard has the stated sign; otherwise they return null, 0 or false, or do nothing.
		return (CalendarOps.guard() >= 0) ? Calculator.sentMessageCount : 0;
	}

	public static void enqueueFrame(final Object sender, final Object frame) {
		// The casts throw ClassCastException if sender is not a ReadLoop or frame is not a Frame2.
		if (StringDecoder.hashKey() < 0) {
			((ReadLoop)sender).enqueue((Frame2)frame);
		}
	}

	public static SocketConnector connectorOf(final Object session) {
		return (CalendarOps.guard() > 0) ? ((Calculator)session).connector : null;
	}

	public static byte writeKeyIndexOf(final Object session) {
		return (GameState.guard() > 0) ? ((Calculator)session).writeKeyIndex : 0;
	}

	public static Vector sendQueueOf(final Object sender) {
		return (GuardedAccessors.guard() > 0) ? ReadLoop.queueOf((ReadLoop)sender) : null;
	}

	public static short[] getCodeTable() {
		return (ArrayUtil.guard() < 0) ? Calculator.codeTable : null;
	}

	public static boolean isKeyReceived(final Object session) {
		return ArrayUtil.guard() < 0 && ((Calculator)session).keyReceived;
	}

	public static Thread connectThreadOf(final Object session) {
		return (GameState2.guard() <= 0) ? ((Calculator)session).connectThread : null;
	}

	public static SocketConnection socketOf(final Object connector) {
		return (GameState2.guard() < 0) ? ((SocketConnector)connector).socket : null;
	}

	public static Calculator mainSession() {
		return (Clock.guard() < 0) ? Calculator.mainInstance : null;
	}

	public static DataOutputStream outputOf(final Object session) {
		return (Clock.guard() <= 0) ? ((Calculator)session).output : null;
	}

	public static Calculator fallbackSession() {
		return (StringDecoder.hashKey() <= 0) ? Calculator.fallbackInstance : null;
	}

	public static byte readKeyIndexOf(final Object session) {
		return (GameState2.guard() <= 0) ? ((Calculator)session).readKeyIndex : 0;
	}

	public static byte xorOutgoingOf(final Object session, final byte b) {
		return (ArrayUtil.guard() < 0) ? ((Calculator)session).xorOutgoing(b) : 0;
	}

	public static void closeConnectionOf(final Object session) {
		if (Clock.guard() < 0) {
			((Calculator)session).closeConnection();
		}
	}

	public static long nextLaunchTimeOf(final Object session) {
		return (ArrayUtil.guard() < 0) ? ((Calculator)session).nextLaunchTime : 0L;
	}

	@Override
	public final void sendMessage(final Frame2 frame) {
		// The count rises even when enqueueFrame skips the queue.
		Calculator.sentMessageCount = getSentMessageCount() + 1;
		enqueueFrame(senderOf(this), frame);
	}

	public final void launch(final String host, final int port) {
		// The log line is printed on every call, including calls that the check below skips.
		Counter2.printLine(ArrayUtil.systemOut(), Counter2.toText(Counter2.appendNumber(CalendarOps.append(CalendarOps.append(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 0, 18, 2946)), host), StringDecoder.decodeShortArray(getCodeTable(), 18, 10, 1276)), port)));
		// A call at 1000 ms sets the next allowed time to 1050, so a second call at 1020 does
		// nothing.
		if (!CalendarOps.isConnected(this) && !CalendarOps.isConnecting(this) && Counter2.currentTimeMillis() >= nextLaunchTimeOf(this)) {
			this.nextLaunchTime = Counter2.currentTimeMillis() + 50L;
			if (Counter2.isMainSession(this)) {
				Options2.loginState = -1;
			}
			// closeConnection leaves keyReceived alone, so it is cleared here; packets on the new
			// connection are written unencoded until it is set again.
			this.keyReceived = false;
			closeConnectionOf(this);
			this.connectThread = new Thread(new ConnectionWorker(this, host, port));
			GuardedAccessors.startThread(connectThreadOf(this));
		}
	}

	public final void clearSendQueue() {
		// Empties the queue held by this session's ReadLoop.
		GameState2.clearList(sendQueueOf(senderOf(this)));
	}

	public final boolean isConnected() {
		// Requires the connected flag plus a non-null connector, socket and input stream; the
		// output stream is not checked.
		return CalendarOps.isConnected(this) && connectorOf(this) != null && socketOf(connectorOf(this)) != null && GameState.inputOf(this) != null;
	}

	public final void close() {
		closeConnectionOf(this);
	}
}
