package game;

// A ball of the crack-ball mini-game: position, speeds, landing and the prize it reveals.
public class Item {
    public int x;
    public int y;
    public int speedX;
    public int speedY;
    public int direction;
    public int groundY;
    public int targetX;
    public int orbitIndex;
    public short id;
    public boolean landed;
    public boolean revealed;
    public boolean visible = true;
    public Motion motion;
}
