/*
 * Mutable holder pairing a resource path and name with a short index and loaded flag.
 */
package app.sprite;

public final class ResourceEntry {
	public String resourcePath;
	public String resourceName;
	public short index;
	public boolean loaded;
}
