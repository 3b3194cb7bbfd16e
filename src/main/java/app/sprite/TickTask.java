/*
 * Runnable that calls Clock.tick every time it is run.
 */
package app.sprite;

final class TickTask implements Runnable {
    @Override
    public final void run() {
        Clock.tick();
    }
}
