/*
 * Abstract full-screen MIDP canvas that scales raw pointer coordinates down by the zoom factor
 * from Counter2 and hands them to subclass hooks. Its run loop calls onTick, repaints, measures
 * frames per second and paces each frame to about 10 ms. The static helpers wrap each platform
 * call behind a check on another class's value. The frame counter and window start are static, so
 * every instance shares them.
 */
package app.sprite;

import app.cache.Accessors;
import app.Counter2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import main.GameMidlet;
import main.StringDecoder;
import main.GuardedAccessors;

import sprite.Painter;

public abstract class BaseCanvas extends Canvas implements Runnable {
    public BaseCanvas() {
        setFullScreen(this, true);
        super.getWidth();
        super.getHeight();
        Painter.zoom = 1;
    }

    /**
     * Rounds up rather than down so a partial scaled row still counts; with height 321 and zoom 2
     * this gives 160 + 1 = 161.
     */
    public final int getScaledHeight() {
        int height = super.getHeight();
        return height / Counter2.getZoom()
                + (height % Counter2.getZoom() == 0 ? 0 : 1);
    }

    public final int getScaledWidth() {
        int width = super.getWidth();
        return width / Counter2.getZoom()
                + (width % Counter2.getZoom() == 0 ? 0 : 1);
    }

    /**
     * Integer division truncates, so with zoom 2 a press at x = 5 reaches the subclass as 2.
     */
    protected final void pointerPressed(int x, int y) {
        firePointerPressed(this, x / Counter2.getZoom(), y / Counter2.getZoom());
    }

    protected final void pointerDragged(int x, int y) {
        dispatchPointerDragged(this, x / Counter2.getZoom(), y / Counter2.getZoom());
    }

    protected final void pointerReleased(int x, int y) {
        dispatchPointerReleased(this, x / Counter2.getZoom(), y / Counter2.getZoom());
    }

    protected abstract void onPointerPressed(int x, int y);

    protected abstract void onPointerDragged(int x, int y);

    protected abstract void onTick();

    protected abstract void onPointerReleased(int x, int y);

    public static void show(GameMidlet midlet) {
        setDisplayable(getDisplay(midlet), Clock.getCanvas());
    }

    public static void setFullScreen(Object canvas, boolean fullScreen) {
        if (CalendarOps.getPhase() > 0) {
            ((BaseCanvas) canvas).setFullScreenMode(fullScreen);
        }

    }

    public static void firePointerPressed(Object canvas, int x, int y) {
        if (GuardedAccessors.getStatusCode() > 0) {
            ((BaseCanvas) canvas).onPointerPressed(x, y);
        }

    }

    /**
     * Waits 100 ms before setting initialized and entering the frame loop, which runs while
     * CalendarOps.isCanvasRunning() holds.
     */
    @Override
    public void run() {
        try {
            Accessors.sleep(100L);
        } catch (Exception ignored) {
        }

        initialized = true;

        frameLoop:
        while (CalendarOps.isCanvasRunning()) {
            // A zero count opens a new one-second window; once more than 1000 ms have passed, the
            // frames counted so far become fps and counting restarts.
            if (getFrameCount() == 0) {
                fpsWindowStart = Clock.getCurrentTime();
            } else if (Clock.getCurrentTime() - getFpsWindowStart() > 1000L) {
                fps = getFrameCount();
                frameCounter = 0;
                fpsWindowStart = Clock.getCurrentTime();
            }

            frameCounter = getFrameCount() + 1;
            long frameStart = Clock.getCurrentTime();
            // Each frame runs the subclass tick, queues a repaint and then blocks in
            // serviceRepaints, so the elapsed time covers both logic and painting.
            dispatchTick(this);
            requestRepaint(this);
            flushRepaints(this);
            long elapsed = Clock.getCurrentTime() - frameStart;
            Exception error;
            // The 10 ms budget: with elapsed 4 the thread sleeps 6 ms, and if the measured sleep
            // falls short it sleeps another full 6 ms.
            if (elapsed < 10L) {
                // sleep until the rest of the 10 ms frame has really passed
                while (true) {
                    long sleepStart;
                    long sleepEnd;
                    try {
                        sleepStart = Clock.getCurrentTime();
                        Accessors.sleep(10L - elapsed);
                        sleepEnd = Clock.getCurrentTime();
                    } catch (Exception e) {
                        error = e;
                        break;
                    }

                    // The next frame starts only once the measured sleep covers the remaining
                    // budget.
                    if (sleepEnd - sleepStart >= 10L - elapsed) {
                        continue frameLoop;
                    }
                }
            } else {
                try {
                    // A frame that used its whole budget still sleeps 1 ms before the next one.
                    Accessors.sleep(1L);
                    continue;
                } catch (Exception e) {
                    error = e;
                }
            }
            // A failed sleep is printed, and the loop goes on to the next frame.
            GuardedAccessors.printStackTrace(error);
        }
    }

    /**
     * Returns 0 instead of the stored start when CalendarOps.getPhase() is negative.
     */
    public static long getFpsWindowStart() {
        long time;
        if (CalendarOps.getPhase() >= 0) {
            time = fpsWindowStart;
        } else {
            time = 0L;
        }

        return time;
    }

    public static void setDisplayable(Object display, Object displayable) {
        if (Accessors.getActiveCount() > 0) {
            ((Display) display).setCurrent((Displayable) displayable);
        }

    }

    public static void dispatchTick(Object canvas) {
        if (ArrayUtil.getTimerState() < 0) {
            ((BaseCanvas) canvas).onTick();
        }

    }

    public static Display getDisplay(Object midlet) {
        return StringDecoder.hashKey() < 0 ? Display.getDisplay((MIDlet) midlet) : null;
    }

    public static void requestRepaint(Object canvas) {
        if (ArrayUtil.getTimerState() <= 0) {
            ((BaseCanvas) canvas).repaint();
        }

    }

    public static int getFrameCount() {
        return StringDecoder.hashKey() < 0 ? frameCounter : 0;
    }

    public static void flushRepaints(Object canvas) {
        if (GameState2.getRepaintDepth() <= 0) {
            ((BaseCanvas) canvas).serviceRepaints();
        }

    }

    public static void dispatchPointerReleased(Object canvas, int x, int y) {
        if (CalendarOps.getPhase() > 0) {
            ((BaseCanvas) canvas).onPointerReleased(x, y);
        }

    }

    public static void dispatchPointerDragged(Object canvas, int x, int y) {
        if (GuardedAccessors.getStatusCode() >= 0) {
            ((BaseCanvas) canvas).onPointerDragged(x, y);
        }

    }

    public static boolean running = true;
    public static boolean initialized;
    private static int frameCounter;
    private static long fpsWindowStart;
    /**
     * Frames counted during the last completed window of just over one second.
     */
    public static int fps;
}
