package app.sprite;

// One sparkle of a Tile2 effect: offset, delay, age and the template frame it shows.
public class Projectile {
    public int originX, originY;
    public int delay;
    public int age;
    public int frame;
}
