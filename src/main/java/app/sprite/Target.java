package app.sprite;

import javax.microedition.lcdui.Image;

import sprite.ImageLoader;
import sprite.Painter;

// Monster base of the bosses (Panel, AnimatedSprite): position, hp, state and the hooks the world screen calls.
public abstract class Target implements Sprite {
    // HP bar fill (also the focus arrow at 0,24,9,6); the bar frame behind it (nothing sets it: not drawn).
    public static Image imgHP = ImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
    public static Image barFrame;

    public int type;
    public int posX, posY;
    public int mafubaX, mafubaY;
    public int groundY;
    public int hp;
    public int spawnExtra;
    public int radius;
    public int health;
    public int bodyWidth, bodyHeight;
    // 0 gone, 1 dying, 2 idle, 3 attack, 4 -, 5 walk home, 6 fall
    public int state;
    public Palette target;
    public int velocityX, velocityY;
    public int facing = 1;
    public int moveMode;
    public boolean hasSpriteId;
    public short spriteId;
    public int idleTicks;
    public int hitFlash;
    public int bossLevel;
    public boolean isBoss;
    public boolean isHide;
    public boolean isMafuba;

    public abstract void update();

    public abstract void paint(Painter g);

    public abstract void moveTo(Target other);

    public abstract void chase(Palette character);

    public abstract void setSpriteId(short id);

    public abstract void clearSpriteOverride();

    public void stepFrame(int[] frames) {
    }

    public abstract void updateAttack();

    public abstract void updateWalkHome();

    public abstract boolean isOnScreen();

    public abstract boolean isBusy();

    public abstract boolean hasActivity();

    public abstract void startDying();

    public abstract void clearFlash();

    abstract boolean isSpecialType();

    public abstract void onRemove();

    public abstract void onHit();

    public abstract void onActivate();

    public abstract void onDeactivate();
}
