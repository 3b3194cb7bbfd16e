package game;

// Motion data of a ball (written at the start of a round).
public class Motion {
    public int offset;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int color;
    public int width;
    public int height;
}
