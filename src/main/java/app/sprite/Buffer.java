package app.sprite;

// Type of Tile2.tileSet (no members are used).
public class Buffer {
}
