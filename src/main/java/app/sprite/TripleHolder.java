/*
 * Wraps a three-element int array, though the public field itself stays reassignable.
 */
package app.sprite;

public final class TripleHolder {
	public int[] values = new int[3];
}
