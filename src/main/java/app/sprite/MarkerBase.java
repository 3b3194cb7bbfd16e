package app.sprite;

// Base of SpriteMarker (no members are used).
public class MarkerBase {
}
