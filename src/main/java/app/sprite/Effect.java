package app.sprite;

import java.util.Hashtable;

import sprite.CacheEntryHolder;
import sprite.ImageLoader;
import sprite.Painter;

// An effect in the world's effect queue (ValueAccessor.getEffects()): advance() each tick, render(g) each frame.
// This base plays effect data /x<zoom>/effectdata/<id>/ (its frameSequence) for a number of loops; Courier plays a template.
public class Effect {
    private static Hashtable loaded = new Hashtable();

    private CacheEntryHolder data;
    private int x, y;
    private int layer;
    private int loops;
    private int mode;
    private int cursor;

    protected Effect() {
    }

    // mode as CacheEntryHolder.draw takes it: -1 as is, 0 as is raised by the layer shift, 1 mirrored, 2 rotated.
    public Effect(int id, int x, int y, int layer, int loops, int mode) {
        this.data = dataOf(id);
        this.x = x;
        this.y = y;
        this.layer = layer;
        this.loops = loops;
        this.mode = mode;
    }

    private static CacheEntryHolder dataOf(int id) {
        Integer key = new Integer(id);
        CacheEntryHolder holder = (CacheEntryHolder) loaded.get(key);
        if (holder == null) {
            holder = new CacheEntryHolder();
            holder.load("/x" + Painter.zoom + "/effectdata/" + id + "/data");
            holder.image = ImageLoader.loadImage("/effectdata/" + id + "/img.png");
            loaded.put(key, holder);
        }
        return holder;
    }

    // Next frame; after the last loop the effect leaves the queue.
    public void advance() {
        cursor++;
        if (cursor >= data.frameSequence.length) {
            cursor = 0;
            loops--;
            if (loops <= 0) {
                app.cache.GameState.removeElement(ValueAccessor.getEffects(), this);
            }
        }
    }

    public void render(Painter g) {
        if (cursor < data.frameSequence.length) {
            data.draw(g, data.frameSequence[cursor], x, y, mode, layer);
        }
    }
}
