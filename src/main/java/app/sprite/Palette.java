package app.sprite;

// A character on the map (the local player is GameScreen.player): the members the boss, dart, item and mini-game code use.
public class Palette implements Sprite {
    // body-part frames per pose: [pose][head|leg|body][part frame, dx, dy]
    public static int[][][] charInfo = new int[0][][];
    // cleared when a session starts (sprite.ImageLoader)
    public static boolean enabled;

    public int x, y;
    public int direction = 1;
    public int head, leg;
    public int frame, viewMode, viewLayer;
    public int hp;
    // damage this char takes when the skill dart aimed at it lands
    public int damHP;
    public long coins;
    public int gems, premiumGems;
    // empty until the server sends the bag
    public Widget[] bag = new Widget[0];
    // the local player; a mob-controlled char; the next hit on it is critical
    public boolean isMe, isMob, isCrit;
    public boolean visible = true;
    public int skillId;
    // focus: mob, char, map item (Camera)
    public Target mobFocus;
    public Palette charFocus;
    public Camera itemFocus;
    public Task mainTask;
    // attack state the skill dart clears when it lands; dart: the char's skill dart (sprite.CacheEntry) until then
    public boolean attackLock, skillLock, pending;
    public sprite.Instruction skillPaint;
    public Object attackData, dart;

    // Takes the damage: hp goes down and "-damage" flies up from the char (a free fly-text slot of the world screen).
    public void doInjure(int damage, int hpShow, boolean crit, boolean byMob) {
        hp -= damage;
        if (hp < 0) {
            hp = 0;
        }
        for (int i = 0; i < GameScreen.flyTextState.length; i++) {
            if (GameScreen.flyTextState[i] == -1) {
                GameScreen.flyTextState[i] = 0;
                GameScreen.flyTextColor[i] = crit ? 1 : 0;
                GameScreen.flyTextX[i] = x;
                GameScreen.flyTextY[i] = getTopY();
                GameScreen.flyTextString[i] = "-" + damage;
                break;
            }
        }
    }

    public int getX() {
        return x;
    }

    public int getTopY() {
        return y - getHeight();
    }

    public int getWidth() {
        return 22;
    }

    public int getHeight() {
        return 32;
    }

    public void onLand() {
    }

    public boolean isIdle() {
        return false;
    }
}
