/*
 * Plain data holder; both record arrays stay null until code assigns them.
 */
package app.sprite;

public final class FrameSequence {
    public int start, count;

    public FrameRecord[] frames;

    public FrameRecord[] pivots;
}
