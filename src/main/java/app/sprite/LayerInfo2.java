package app.sprite;

import main.GuardedAccessors;

public final class LayerInfo2 {
    public byte kind;

    public String label;

    public String name;

    public TextCounter[] cells;

    public String[] tags;

    public int left;

    public int top;

    public int right;

    public int bottom;

    // ------------------------------------------------------------------ //
    // Kind-check helpers
    // ------------------------------------------------------------------ //

    public final boolean isKindTwo() {
        return GuardedAccessors.readTotal(this) == 2;
    }

    public final boolean isKindThree() {
        return GuardedAccessors.readTotal(this) == 3;
    }

    public final boolean isKindFour() {
        return GuardedAccessors.readTotal(this) == 4;
    }
}
