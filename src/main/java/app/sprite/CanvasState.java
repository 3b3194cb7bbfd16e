/*
 * Holds one canvas's pointer positions, frame counters and run flags as public fields, with no
 * behaviour beyond setting starting values.
 */
package app.sprite;

public final class CanvasState {
    public int pressX;
    public int pressY;
    public int pointerX;
    public int pointerY;
    public int dragX;
    public int dragY;
    public int frameIndex;
    public int frameCount;
    public int rowCount;
    public AnimatedSprite inputState;
    public boolean running;
    public boolean paused;
    public boolean dirty;

    public CanvasState() {
        // Starts at -999 rather than 0, so an unset pointer lies off screen.
        this.pointerX = -999;
        this.pointerY = -999;
        this.running = true;
        this.paused = false;
        this.dirty = false;
    }
}
