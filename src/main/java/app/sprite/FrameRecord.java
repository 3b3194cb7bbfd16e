/*
 * Plain mutable record of integer frame fields, all public and zero by default.
 */
package app.sprite;

public final class FrameRecord {
    public int x, y, dx, dy, id, frameWidth, frameHeight, flipX, flipY, anchor,
            delay, sx, sy;
}
