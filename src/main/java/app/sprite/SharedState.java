/*
 * Holds public static fields that any class can read and write directly, with no synchronization.
 */
package app.sprite;

public final class SharedState {
    public static boolean flag;
    public static int first;
    public static int second;
    public static int third;
    public static int fourth;
    public static long stamp;
}
