/*
 * Plain holder for arrays of x coordinates, y coordinates and part ids.
 */
package app.sprite;

public final class FrameData {
	public short[] xCoords;
	public short[] yCoords;
	public byte[] partIds;
}
