/*
 * Plain mutable holder pairing an index with an array of LayerInfo2 entries.
 */
package app.sprite;

public final class PageData {

   public int index;
   public LayerInfo2[] skillTemplates;
}
