package app.sprite;

// A thing on the map (mob, character, item): position, size, stop moving, idle.
public interface Sprite {
    int getX();

    int getTopY();

    int getWidth();

    int getHeight();

    void onLand();

    boolean isIdle();
}
