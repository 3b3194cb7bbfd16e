package sprite;

// One part of an effect sprite: its id and the rectangle cut from the sprite image.
public class CountHolder {
    public byte id;
    public short srcX, srcY, width, height;
}
