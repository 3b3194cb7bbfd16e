/*
 * Mutable x, y pair; age is left at zero by the constructor.
 */
package app.sprite;

public final class Offset {
    public int x, y, age;
    
    public Offset (int x, int y) {
        this.x = x;
        this.y = y;
    }
        
}
