/*
 * Plain holder pairing a text label with a numeric id.
 */
package app.sprite;

public final class Tag {
	public String label;
	public int id;
}
