/*
 * Holds three public mutable int extents, each defaulting to zero, with no validation.
 */
package app.sprite;

public final class Dimensions {
	public int width;
	public int height;
	public int depth;
}
