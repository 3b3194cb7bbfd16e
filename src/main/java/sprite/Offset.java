package sprite;

/**
 * Mutable pair of integer x and y coordinates with no behaviour.
 */
public final class Offset {
  public int x;
  public int y;
}
