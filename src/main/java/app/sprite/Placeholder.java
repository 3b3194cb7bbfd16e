/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package app.sprite;

public final class Placeholder {
}
