/*
 * Plain mutable holder of an index and two boolean flags, with public fields.
 */
package app.sprite;

public final class StoreFlags {
    /**
     * Starts at -1 until a caller assigns it.
     */
    public int index = -1;
    public boolean enabled;
    public boolean dirty = false;
}
