package sprite;

// A waypoint of the map (the rectangle that leads to another map).
public class Candidate {
    public short minX, minY, maxX, maxY;
}
