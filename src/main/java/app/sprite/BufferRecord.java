/*
 * A Hashtable whose clear, put and remove are final and run while holding the table's own monitor,
 * so subclasses cannot override them.
 */
package app.sprite;

import java.util.Hashtable;

public final class BufferRecord extends Hashtable {

  // 同步的Hashtable
    public final void clear() {
        synchronized (this) {
            super.clear();
        }
    }

    public final Object put(final Object key, final Object value) {
        synchronized (this) {
            return super.put(key, value);
        }
    }

    public final Object remove(final Object key) {
        synchronized (this) {
            return super.remove(key);
        }
    }
}
