package app.sprite;

import app.cache.GameState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.GuardedAccessors;

public final class Frame2  {

	public byte command;

	private ByteArrayOutputStream writeBuffer = null;
	private DataOutputStream dataOut = null;
	private DataInputStream dataIn = null;

	public Frame2() {
	}

	public Frame2(byte type) {
		this.command = type;
		this.writeBuffer = new ByteArrayOutputStream(1024);
		this.dataOut = new DataOutputStream(getWriteBuffer(this));
	}

	public Frame2(byte type, byte[] data) {
		this.command = type;
		this.dataIn = new DataInputStream(new ByteArrayInputStream(data));
	}
 
	public static DataOutputStream getDataOut (Object obj) {
		return GameState2.getLimit() <= 0 ? ((Frame2)obj).dataOut : null;
	}

	public static ByteArrayOutputStream getWriteBuffer (Object obj) {
		return GameState2.getLimit() < 0 ? ((Frame2)obj).writeBuffer : null;
	}

	public static DataInputStream getDataIn (Object obj) {
		return GameState.getCount() > 0 ? ((Frame2)obj).dataIn : null;
	}

	public final byte[] toByteArray() {
		return CalendarOps.toBytes(getWriteBuffer(this));
	}

	
	public final int readInt() throws IOException {
		return CalendarOps.readInt(getDataIn(this));
	}


	public final DataInputStream getDataIn () {
		return getDataIn(this);
	}


	public final DataOutputStream getDataOut () {
		return getDataOut(this);
	}

 


 

	public final void close() {
		try {
			if (getDataIn(this) != null)
				GuardedAccessors.closeStream(getDataIn(this));

			if (getDataOut(this) != null)
				GameState.closeStream(getDataOut(this));
		} catch (IOException e) {
			GameState.identity(Clock.getErrorMessage(e));
		}
	}
}
