/*
 * Final subclass that adds no members, so it behaves exactly as MarkerBase.
 */
package app.sprite;

public final class SpriteMarker extends MarkerBase {
}
