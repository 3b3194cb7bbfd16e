/*
 * Three parallel slots of layer data: the same index in each array gives one layer's position,
 * size, row and column sizes and frame source.
 */
package app.sprite;

public final class BackgroundLayers {
   public static int[] xCoords = new int[3];
   public static int[] yCoords = new int[3];
   public static int[] widths = new int[3];
   public static int[] heights = new int[3];
   public static int[][] rowSizes = new int[3][];
   public static int[][] colSizes = new int[3][];
   public static FrameSource[] slots = new FrameSource[3];
}
