package app.sprite;

import app.cache.GameState;

import main.GuardedAccessors;

public final class ImageHolder {
    public static BufferRecord instance = new BufferRecord();

    public static void store(TextCounter t) {
        GuardedAccessors.putEntry(
                ArrayUtil.getTable(),
                GameState.toIndex(Clock.getMode2(t)),
                t);
    }

    public static TextCounter forCode(short code) {
        return (TextCounter) GameState
                .notifyListener(
                        ArrayUtil.getTable(),
                        GameState.toIndex(code));
    }
}
