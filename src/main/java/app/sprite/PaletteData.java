/*
 * Holds shared layout sizes and a fixed table of packed RGB colour values.
 */
package app.sprite;

public final class PaletteData {
    /**
     * These are static and not final, so any code can change them for all users.
     */
    public static int lineHeight = 17, tileSize = 24, gapSize = 33, padding = 36,
            margin = 40, depth = 3;

    /**
     * The final modifier fixes only the array reference; its elements can still be overwritten.
     */
    public final static int[] colors = { 0x18B0F8, 0x1D92B6, 0x00A9E0, 0xF8F870,
            0x18D89C, 0x31E8F7, 0x369493, 0x6ACEAD, 0xDEB06B, 0x82A7B8, 0xF48B8C,
            0x101010, 0xD4E6EB, 0xE8F8F8, 0x18D89C, 0x282848, 0x3E3E3E };

}
