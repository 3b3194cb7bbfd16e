package app.sprite;

public final class Offset {
    public int start, end, base;
    
    public Offset (int start, int end) {
        this.start = start;
        this.end = end;
    }
        
}
