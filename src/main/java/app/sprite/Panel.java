/*
 * Implements a boss-style mob that idles near a home point, runs one of three frame-driven attack
 * patterns against a list of victims, falls to the floor, and paints itself with a shadow and a
 * two-half health bar. The constructor loads animation data into a single static holder shared by
 * every instance, and the static block loads the shadow image. Each tick, update() dispatches on
 * the inherited state value, and state 3 hands control to attack stepping, which is armed by
 * setVictims, moveTo or chase. Most static accessors return a field only when some other class's
 * checkState() passes its test, and otherwise return a zero, false or null default.
 */
package app.sprite;

import sprite.CacheEntryHolder;
import sprite.ImageLoader;
import sprite.Painter;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

/**
 * The overrides below pair with state values: 2 and 0/1 idle and drift home, 3 attacks, 6 falls, 5
 * has landed, and 1 is set when dying.
 */
public final class Panel
  extends Target
{
  /**
   * Shared by every instance. It is drawn centered on the floor point below the mob.
   */
  private static Image shadowImage;
  /**
   * Static, so the animation data loaded by the newest constructor replaces the data used by all
   * existing instances.
   */
  private static CacheEntryHolder effectData;
  /**
   * Encoded path strings, read only through StringDecoder.decodeShortArray with an offset, length
   * and key.
   */
  private static final short[] pathTable = { 3151, 3085, 3073, 3081, 3086, 3113, 3085, 3073, 3079, 3077, 3151, 3091, 3080, 3073, 3076, 3087, 3095, 3106, 3081, 3079, 3150, 3088, 3086, 3079, 1046, 1108, 1112, 1104, 1111, 1136, 1108, 1112, 1118, 1116, 1046, 1108, 1088, 1133, 1116, 1089, 1101, 1100, 1099, 1116, 1035, 1117, 1108, 1110, 1115, 1137, 1129, 1047, 1097, 1111, 1118, 1435, 1484, 389, 463, 460, 460, 463, 457, 478, 462, 459, 478, 459, 389, 411, 410, 403, 389, 462, 459, 478, 459, 541, 599, 596, 596, 599, 593, 582, 598, 595, 582, 595, 541, 515, 514, 523, 541, 603, 607, 597, 540, 578, 604, 597 };
  public int homeX;
  public int homeY;
  /**
   * Shadow position. update() resets shadowX to the mob's x on every active tick, and shadowY
   * changes only inside the downward probe.
   */
  private int shadowX;
  private int shadowY;
  private boolean outOfMap;
  /**
   * Counts 24-pixel probe steps in the current tick. The probe stops after 10 steps.
   */
  private int probeCount;
  private boolean showShadow = true;
  /**
   * Index into whichever frame table was last passed to stepFrame. setVictims, moveTo and chase
   * reset it to 0.
   */
  private int frameCursor;
  private int currentFrame;
  private boolean unusedStateFlag;
  private Palette[] victims;
  private int[] victimDamages;
  private byte attackType;
  /**
   * Each animation frame appears three times in a row, so one stepFrame call per tick holds each
   * drawn frame for three ticks.
   */
  private int[] idleFrames = { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 };
  private int[] attackFrames0 = { 0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9 };
  private int[] attackFrames1 = { 0, 0, 0, 10, 10, 10, 11, 11, 11, 12, 12, 12 };
  /**
   * 21 entries, so this attack lasts longer than the two 12-entry attacks, and its hit lands at
   * cursor 12 instead of 8.
   */
  private int[] attackFrames2 = { 4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1 };
  private int[] unusedFrames = { 6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1 };
  private boolean unusedPaintFlag;

  static
  {
    // loadFrameImage returns null unless Clock.checkState() is negative, so shadowImage may be
    // null.
    shadowImage = loadFrameImage(StringDecoder.decodeShortArray(getPathTable(), 0, 24, 3168));
    loadFrameImage(StringDecoder.decodeShortArray(getPathTable(), 24, 31, 1081));
  }

  /**
   * The x coordinate is shifted 20 pixels right before it is stored, and the same shifted value
   * becomes homeX. health starts at 100 because the health bar treats it as a percentage.
   */
  public Panel(int typeId, short startX, short startY, int startHp, int extra)
  {
    type = typeId;
    int shiftedX = startX + 20;
    posX = shiftedX;
    homeX = shiftedX;
    posY = startY;
    homeY = startY;
    groundY = startY;
    hp = startHp;
    spawnExtra = extra;
    radius = 72;
    health = 100;
    Counter2.register(this);
    // Resets the static holder before the new load, so every instance sees the freshly created
    // holder from this point on.
    effectData = null;
    effectData = new CacheEntryHolder();
    // The resource path is built from two decoded pieces with the current zoom number between
    // them.
    String path = Counter2.toText(CalendarOps.append(Counter2.appendNumber(new StringBuilder(StringDecoder.decodeShortArray(getPathTable(), 55, 2, 1460)), Counter2.getZoom()), StringDecoder.decodeShortArray(getPathTable(), 57, 20, 426)));
    try
    {
      CalendarOps.load(getEffectData(), path);
      getEffectData().image = loadImage(StringDecoder.decodeShortArray(getPathTable(), 77, 23, 562));
    }
    catch (Exception e)
    {
      // When loading fails, the error is printed together with the mob type and construction
      // continues. The body size is then read from whatever the holder contains.
      Counter2.println(CalendarOps.getErr(), GameState.getMobType(this));
    }
    bodyWidth = Counter2.getEffectDataWidth(getEffectData());
    bodyHeight = Clock.getEffectDataHeight(getEffectData());
    // Construction ends in state 2, so the first active update() plays the idle frames and eases
    // toward home.
    state = 2;
  }

  /**
   * Loads the named image only when GameState.checkState() is positive and returns null otherwise.
   * The accessors below follow the same guard-and-default pattern, each with its own class and
   * comparison.
   */
  public static Image loadImage(Object name)
  {
    Image image;
    if (GameState.checkState() > 0) {
      image = ImageLoader.loadImage((String)name);
    } else {
      image = null;
    }
    return image;
  }

  public static int imageHeight(Object image)
  {
    int height;
    if (ArrayUtil.checkState() <= 0) {
      height = Painter.getImageHeight((Image)image);
    } else {
      height = 0;
    }
    return height;
  }

  public static int[] getAttackFrames1(Object panel)
  {
    int[] values;
    if (GameState.checkState() >= 0) {
      values = ((Panel)panel).attackFrames1;
    } else {
      values = null;
    }
    return values;
  }

  public static short getSpriteId(Object target)
  {
    short id;
    if (CalendarOps.checkState() >= 0) {
      id = ((Target)target).spriteId;
    } else {
      id = 0;
    }
    return id;
  }

  public static CacheEntryHolder getEffectData()
  {
    CacheEntryHolder holder;
    if (CalendarOps.checkState() > 0) {
      holder = effectData;
    } else {
      holder = null;
    }
    return holder;
  }

  public static boolean isOutOfMap(Object panel)
  {
    boolean result;
    if (ArrayUtil.checkState() < 0) {
      result = ((Panel)panel).outOfMap;
    } else {
      result = false;
    }
    return result;
  }

  public static int getProbeCount(Object panel)
  {
    int value;
    if (GuardedAccessors.checkState() > 0) {
      value = ((Panel)panel).probeCount;
    } else {
      value = 0;
    }
    return value;
  }

  public static Palette[] getVictims(Object panel)
  {
    Palette[] palettes;
    if (GameState.checkState() > 0) {
      palettes = ((Panel)panel).victims;
    } else {
      palettes = null;
    }
    return palettes;
  }

  public static boolean hasSpriteId(Object target)
  {
    boolean result;
    if (GuardedAccessors.checkState() >= 0) {
      result = ((Target)target).hasSpriteId;
    } else {
      result = false;
    }
    return result;
  }

  /**
   * Draws nothing when the guard fails, so a null image is passed through only when the guard
   * succeeds.
   */
  public static void drawImageTo(Object painter, Object image, int x, int y, int anchor)
  {
    if (GameState.checkState() > 0) {
      ((Painter)painter).drawImageAt((Image)image, x, y, anchor);
    }
  }

  public static int getShadowY(Object panel)
  {
    int value;
    if (GameState.checkState() > 0) {
      value = ((Panel)panel).shadowY;
    } else {
      value = 0;
    }
    return value;
  }

  public static int[] getIdleFrames(Object panel)
  {
    int[] values;
    if (CalendarOps.checkState() >= 0) {
      values = ((Panel)panel).idleFrames;
    } else {
      values = null;
    }
    return values;
  }

  /**
   * Draws a sub-rectangle starting at the image origin. A width of 0 is how the health bar draws
   * an empty half.
   */
  public static void drawRegion(Object painter, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor)
  {
    if (GameState.checkState() >= 0) {
      ((Painter)painter).drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, x, y, anchor);
    }
  }

  public static int getShadowX(Object panel)
  {
    int value;
    if (GuardedAccessors.checkState() > 0) {
      value = ((Panel)panel).shadowX;
    } else {
      value = 0;
    }
    return value;
  }

  public static int imageWidth(Object image)
  {
    int width;
    if (Clock.checkState() <= 0) {
      width = Painter.getImageWidth((Image)image);
    } else {
      width = 0;
    }
    return width;
  }

  public static int getFrameCursor(Object panel)
  {
    int value;
    if (ArrayUtil.checkState() < 0) {
      value = ((Panel)panel).frameCursor;
    } else {
      value = 0;
    }
    return value;
  }

  public static int[] getAttackFrames2(Object panel)
  {
    int[] values;
    if (GuardedAccessors.checkState() >= 0) {
      values = ((Panel)panel).attackFrames2;
    } else {
      values = null;
    }
    return values;
  }

  public static int[] getAttackFrames0(Object panel)
  {
    int[] values;
    if (GameState.checkState() >= 0) {
      values = ((Panel)panel).attackFrames0;
    } else {
      values = null;
    }
    return values;
  }

  public static boolean isUnusedStateFlag(Object panel)
  {
    boolean result;
    if (StringDecoder.checkState() <= 0) {
      result = ((Panel)panel).unusedStateFlag;
    } else {
      result = false;
    }
    return result;
  }

  public static Image loadFrameImage(Object name)
  {
    Image image;
    if (Clock.checkState() < 0) {
      image = ImageLoader.loadImage((String)name);
    } else {
      image = null;
    }
    return image;
  }

  public static boolean isUnusedPaintFlag(Object panel)
  {
    boolean result;
    if (GameState2.checkState() <= 0) {
      result = ((Panel)panel).unusedPaintFlag;
    } else {
      result = false;
    }
    return result;
  }

  public static boolean showsShadow(Object panel)
  {
    boolean result;
    if (StringDecoder.checkState() <= 0) {
      result = ((Panel)panel).showShadow;
    } else {
      result = false;
    }
    return result;
  }

  public static int getCurrentFrame(Object panel)
  {
    int value;
    if (Clock.checkState() < 0) {
      value = ((Panel)panel).currentFrame;
    } else {
      value = 0;
    }
    return value;
  }

  public static short[] getPathTable()
  {
    short[] table;
    if (CalendarOps.checkState() > 0) {
      table = Panel.pathTable;
    } else {
      table = null;
    }
    return table;
  }

  public static byte getAttackType(Object panel)
  {
    byte value;
    if (Clock.checkState() < 0) {
      value = ((Panel)panel).attackType;
    } else {
      value = 0;
    }
    return value;
  }

  public static int[] getVictimDamages(Object panel)
  {
    int[] values;
    if (CalendarOps.checkState() > 0) {
      values = ((Panel)panel).victimDamages;
    } else {
      values = null;
    }
    return values;
  }

  public static Image getShadowImage()
  {
    Image image;
    if (GameState.checkState() >= 0) {
      image = shadowImage;
    } else {
      image = null;
    }
    return image;
  }

  @Override
  public final int getX()
  {
    return Clock.getMobX(this);
  }

  /**
   * Stops the mob, enters attack state 3 with the frame cursor rewound, and turns it toward the
   * other target. The target field is cleared here, while chase stores its Palette.
   */
  @Override
  public final void moveTo(Target other)
  {
    target = null;
    velocityY = 0;
    velocityX = 0;
    state = 3;
    frameCursor = 0;
    int direction;
    if (Clock.getMobX(other) > Clock.getMobX(this)) {
      direction = 1;
    } else {
      direction = -1;
    }
    facing = direction;
    int otherX = Clock.getMobX(other);
    int otherY = GuardedAccessors.getMobY(other);
    // Snaps beside the other target only when it is within twice the mob width horizontally and
    // twice the mob height vertically. For example, with width 40, self at 260 and other at 300,
    // the gap is 40, which is under 80, so posX becomes 300 - 40 = 260 and moveMode becomes 0.
    if ((GuardedAccessors.abs(otherX - Clock.getMobX(this)) < ArrayUtil.getMobWidth(this) << 1) && (GuardedAccessors.abs(otherY - GuardedAccessors.getMobY(this)) < GameState.getMobHeight(this) << 1))
    {
      if (Clock.getMobX(this) < otherX) {
        posX = otherX - ArrayUtil.getMobWidth(this);
      } else {
        posX = otherX + ArrayUtil.getMobWidth(this);
      }
      moveMode = 0;
    }
    else
    {
      moveMode = 1;
    }
  }

  @Override
  public final void paint(Painter painter)
  {
    // Paints nothing while the shared animation data is null or the mob is hidden.
    if ((getEffectData() != null) && (!Counter2.isHidden(this)))
    {
      // In the mafuba case the mob is drawn at the mafuba coordinates only, with no shadow, offset
      // or health bar.
      if (Counter2.isMafuba(this))
      {
        if (!hasSpriteId(this))
        {
          CacheEntryHolder animation = getEffectData();
          int frame = getCurrentFrame(this);
          int screenX = GameState.getMafubaX(this);
          int screenY = ArrayUtil.getMafubaY(this);
          int flip;
          // Animation frames are mirrored with flip code 1, while the sprite-id path below uses
          // code 2 for the same leftward facing.
          if (CalendarOps.getFacing(this) == 1) {
            flip = 0;
          } else {
            flip = 1;
          }
          GuardedAccessors.drawFrame(animation, painter, frame, screenX, screenY, flip, 2);
        }
        else
        {
          short id = getSpriteId(this);
          int screenX = GameState.getMafubaX(this);
          int screenY = ArrayUtil.getMafubaY(this);
          int flip;
          if (CalendarOps.getFacing(this) == 1) {
            flip = 0;
          } else {
            flip = 2;
          }
          GameState2.drawSprite(painter, id, screenX, screenY, flip, Graphics.HCENTER | Graphics.BOTTOM);
        }
      }
      else
      {
        // The shadow is skipped in state 0. After the shadow is drawn, the clip is widened by the
        // vertical offset above and below the camera view.
        if ((showsShadow(this)) && (GuardedAccessors.getMobState(this) != 0))
        {
          drawImageTo(painter, getShadowImage(), getShadowX(this), Counter2.getFloorY(this), Graphics.HCENTER | Graphics.VCENTER);
          GuardedAccessors.setClip(painter, Counter2.getCameraX(), GameState.getCameraY() - GameState.getOffsetY(), Clock.getScreenWidth(), CalendarOps.getScreenHeight() + (GameState.getOffsetY() << 1));
        }
        // The body is drawn shifted down by the vertical offset, and the translation is undone
        // afterwards. Without that reset, the health bar and every later draw would be offset too.
        CalendarOps.translate(painter, 0, GameState.getOffsetY());
        if (!hasSpriteId(this))
        {
          CacheEntryHolder animation = getEffectData();
          int frame = getCurrentFrame(this);
          int drawX = Clock.getMobX(this);
          int drawY = GuardedAccessors.getMobY(this);
          int flip;
          if (CalendarOps.getFacing(this) == 1) {
            flip = 0;
          } else {
            flip = 1;
          }
          GuardedAccessors.drawFrame(animation, painter, frame, drawX, drawY, flip, 2);
        }
        else
        {
          short id = getSpriteId(this);
          int drawX = Clock.getMobX(this);
          int drawY = GuardedAccessors.getMobY(this);
          int flip;
          if (CalendarOps.getFacing(this) == 1) {
            flip = 0;
          } else {
            flip = 2;
          }
          // Sprite overrides are anchored 9 pixels above the mob's y.
          GameState2.drawSprite(painter, id, drawX, drawY - 9, flip, Graphics.HCENTER | Graphics.BOTTOM);
        }
        CalendarOps.translate(painter, 0, -GameState.getOffsetY());
        // Health bar: two halves, each filled up to the bar image width
        int barWidth = imageWidth(ArrayUtil.getHealthBarImage(this));
        int barHeight = imageHeight(ArrayUtil.getHealthBarImage(this));
        // The bar starts one bar-width left of the mob's x, so its two halves sit centered on the
        // mob.
        int barX = Clock.getMobX(this) - barWidth;
        int barY = GuardedAccessors.getMobY(this) - GameState.getMobHeight(this) - 5;
        // The fill spans both halves: 2 × width × health / 100. With width 20 and health 75 the
        // fill is 30, so the first half is full at 20 and the second gets 10. With health 40 the
        // fill is 16, which all goes in the first half.
        int firstFill = (barWidth << 1) * GuardedAccessors.getHealth(this) / 100;
        int secondFill;
        if (firstFill > barWidth)
        {
          secondFill = firstFill - barWidth;
          if (secondFill <= 0)
          {
            firstFill = barWidth;
            secondFill = 0;
          }
          else
          {
            firstFill = barWidth;
          }
        }
        else
        {
          secondFill = 0;
        }
        // The frames for both halves are drawn first, and the fills are drawn over them.
        drawImageTo(painter, GameState.getBarFrame(), barX, barY, Graphics.TOP | Graphics.LEFT);
        drawImageTo(painter, GameState.getBarFrame(), barX + barWidth, barY, Graphics.TOP | Graphics.LEFT);
        drawRegion(painter, ArrayUtil.getHealthBarImage(this), 0, 0, firstFill, barHeight, 0, barX, barY, Graphics.TOP | Graphics.LEFT);
        drawRegion(painter, ArrayUtil.getHealthBarImage(this), 0, 0, secondFill, barHeight, 0, barX + barWidth, barY, Graphics.TOP | Graphics.LEFT);
        isUnusedPaintFlag(this);
      }
    }
  }

  @Override
  public final void chase(Palette palette)
  {
    // Works like moveTo, but keeps the Palette as the target and reads its position through the
    // entity accessors.
    target = palette;
    velocityY = 0;
    velocityX = 0;
    state = 3;
    frameCursor = 0;
    int direction;
    if (CalendarOps.getEntityX(palette) > Clock.getMobX(this)) {
      direction = 1;
    } else {
      direction = -1;
    }
    facing = direction;
    int otherX = CalendarOps.getEntityX(palette);
    int otherY = Clock.getEntityY(palette);
    if ((GuardedAccessors.abs(otherX - Clock.getMobX(this)) < ArrayUtil.getMobWidth(this) << 1) && (GuardedAccessors.abs(otherY - GuardedAccessors.getMobY(this)) < GameState.getMobHeight(this) << 1))
    {
      if (Clock.getMobX(this) < otherX) {
        posX = otherX - ArrayUtil.getMobWidth(this);
      } else {
        posX = otherX + ArrayUtil.getMobWidth(this);
      }
      moveMode = 0;
    }
    else
    {
      moveMode = 1;
    }
  }

  @Override
  public final void setSpriteId(short id)
  {
    hasSpriteId = true;
    spriteId = id;
  }

  /**
   * Advances before reading, so the first call after a reset shows index 1, and index 0 appears
   * only after wrapping. With length 12 and cursor 11, the cursor goes to 12, which is past 11,
   * wraps to 0, and frames[0] is shown.
   */
  @Override
  public final void stepFrame(int[] frames)
  {
    frameCursor = getFrameCursor(this) + 1;
    if (getFrameCursor(this) > frames.length - 1) {
      frameCursor = 0;
    }
    currentFrame = frames[getFrameCursor(this)];
  }

  /**
   * victims and damages are parallel arrays read by the same index in updateAttack, so damages
   * must be at least as long as victims. The facing and hits come from victims[0] and the later
   * entries.
   */
  public final void setVictims(Palette[] newVictims, int[] newDamages, byte newAttackType)
  {
    state = 3;
    victims = newVictims;
    victimDamages = newDamages;
    attackType = newAttackType;
    frameCursor = 0;
  }

  @Override
  public final int getTopY()
  {
    // The top is 50 pixels above y, matching getHeight.
    return GuardedAccessors.getMobY(this) - 50;
  }

  @Override
  public final int getWidth()
  {
    return 40;
  }

  @Override
  public final int getHeight()
  {
    return 50;
  }

  @Override
  public final void onLand()
  {
    // Landing ends only the landed state 5. It returns the mob to idle state 2 and zeroes all
    // motion.
    if (GuardedAccessors.getMobState(this) == 5)
    {
      state = 2;
      moveMode = 0;
      velocityX = 0;
      velocityY = 0;
    }
  }

  @Override
  public final boolean isIdle()
  {
    // True for states 0 and 1, false for every other state.
    boolean idle = true;
    boolean result = idle;
    if (GuardedAccessors.getMobState(this) != 0)
    {
      if (GuardedAccessors.getMobState(this) == 1) {
        result = idle;
      } else {
        result = false;
      }
    }
    return result;
  }

  @Override
  public final void clearSpriteOverride()
  {
    hasSpriteId = false;
  }

  @Override
  public final void onRemove() {}

  @Override
  public final void update()
  {
    // Inactive mobs neither move nor animate.
    if (GameState2.isMobActive(this))
    {
      byte tileSize = ArrayUtil.getTileSize();
      shadowX = Clock.getMobX(this);
      probeCount = 0;
      // Probe downward for the next blocked tile below the current spot
      probe:
      {
        if ((getShadowY(this) > 0) && (!GameState2.isSolid(getShadowX(this), getShadowY(this), 2)))
        {
          if (GameState.getTileFlagAt(getShadowX(this) / tileSize, getShadowY(this) / tileSize) == 0)
          {
            outOfMap = true;
          }
          else if ((GameState.getTileFlagAt(getShadowX(this) / tileSize, getShadowY(this) / tileSize) != 0) && (!GameState2.isSolid(getShadowX(this), getShadowY(this), 2)))
          {
            shadowX = Clock.getMobX(this);
            shadowY = GuardedAccessors.getMobY(this);
            outOfMap = false;
          }
          do
          {
            // The search continues only while outOfMap is set, and for at most 10 steps of 24
            // pixels. Leaving through this break skips the grid snap below.
            if ((!isOutOfMap(this)) || (getProbeCount(this) >= 10)) {
              break probe;
            }
            probeCount = getProbeCount(this) + 1;
            shadowY = getShadowY(this) + 24;
          } while (!GameState2.isSolid(getShadowX(this), getShadowY(this), 2));
          // Rounds down to a multiple of 24. For example, 250 has remainder 10 and becomes 240.
          if (getShadowY(this) % 24 != 0) {
            shadowY = getShadowY(this) - getShadowY(this) % 24;
          }
        }
      }
      switch (GuardedAccessors.getMobState(this))
      {
      case 0: 
      case 1: 
        GameState2.stepFrame(this, getIdleFrames(this));
        // Every fifth game tick, effect 167 spawns at a random point within 25 pixels horizontally
        // and 10 to 30 pixels above the mob's top.
        if (Clock.getGameTick() % 5 == 0) {
          GameState2.spawnEffect(167, GameState.randomBetween(Clock.getMobX(this) - 25, Clock.getMobX(this) + 25), GameState.randomBetween(GuardedAccessors.getMobY(this) - 50 + 20, GuardedAccessors.getMobY(this) - 50 + 40), 1);
        }
        if ((Clock.getMobX(this) == Clock.getBossHomeX(this)) && (GuardedAccessors.getMobY(this) == GameState2.getBossHomeY(this))) {
          break;
        }
        // Eases a quarter of the remaining gap each tick, using integer division. From 100 toward
        // 180 the mob moves to 120. Once a gap is under 4 pixels the step is 0, so the position
        // stays put.
        posX = Clock.getMobX(this) + (Clock.getBossHomeX(this) - Clock.getMobX(this)) / 4;
        posY = GuardedAccessors.getMobY(this) + (GameState2.getBossHomeY(this) - GuardedAccessors.getMobY(this)) / 4;
        break;
      case 2: 
        GameState2.stepFrame(this, getIdleFrames(this));
        if ((Clock.getMobX(this) == Clock.getBossHomeX(this)) && (GuardedAccessors.getMobY(this) == GameState2.getBossHomeY(this))) {
          break;
        }
        posX = Clock.getMobX(this) + (Clock.getBossHomeX(this) - Clock.getMobX(this)) / 4;
        posY = GuardedAccessors.getMobY(this) + (GameState2.getBossHomeY(this) - GuardedAccessors.getMobY(this)) / 4;
        break;
      case 3: 
        // State 3 delegates to ArrayUtil.stepAttack, which receives this mob.
        ArrayUtil.stepAttack(this);
        break;
      case 4: 
        idleTicks = 0;
        isUnusedStateFlag(this);
        break;
      case 5: 
        idleTicks = 0;
        break;
      case 6: 
        idleTicks = 0;
        // Falling: the speed grows by 1 per tick, the mob is clamped to the floor when it reaches
        // it, and the state becomes landed state 5, which onLand then resolves.
        velocityY = Counter2.getVelocityY(this) + 1;
        posY = GuardedAccessors.getMobY(this) + Counter2.getVelocityY(this);
        if (GuardedAccessors.getMobY(this) >= Counter2.getFloorY(this))
        {
          posY = Counter2.getFloorY(this);
          velocityY = 0;
          state = 5;
        }
        break;
      default: 
        break;
      }
    }
  }

  @Override
  public final void onHit() {}

  @Override
  final boolean isSpecialType()
  {
    boolean special;
    // True for mob types 58 to 65, 67 and 68.
    if (((GameState.getMobType(this) >= 58) && (GameState.getMobType(this) <= 65)) || (GameState.getMobType(this) == 67) || (GameState.getMobType(this) == 68)) {
      special = true;
    } else {
      special = false;
    }
    return special;
  }

  @Override
  public final void updateAttack()
  {
    int fallbackDirection = -1;
    // attackType selects one of three branches. Each branch ends the attack by setting state 2
    // when the cursor already sits on its table's last index, and still steps the frame that tick,
    // which wraps the cursor to 0.
    if (getAttackType(this) == 0)
    {
      if (getFrameCursor(this) == getAttackFrames0(this).length - 1) {
        state = 2;
      }
      int direction;
      // victims[0] must exist, because it sets the facing and, for types 0 and 2, the point the
      // mob eases toward.
      if (Clock.getMobX(this) < CalendarOps.getEntityX(getVictims(this)[0])) {
        direction = 1;
      } else {
        direction = -1;
      }
      facing = direction;
      GameState2.stepFrame(this, getAttackFrames0(this));
      posX = Clock.getMobX(this) + (CalendarOps.getEntityX(getVictims(this)[0]) - Clock.getMobX(this)) / 4;
      posY = GuardedAccessors.getMobY(this) + (Clock.getEntityY(getVictims(this)[0]) - GuardedAccessors.getMobY(this)) / 4;
      // The home point follows the mob during the lunge, so after the attack the mob idles where
      // it ended rather than where it started.
      homeX = Clock.getMobX(this);
      // Cursor 8 is the first tick of drawn frame 9. Each victim is damaged once with its paired
      // amount, and effect 102 spawns on it.
      if (getFrameCursor(this) == 8) {
        for (int index = 0; index < getVictims(this).length; index++)
        {
          ArrayUtil.damage(getVictims(this)[index], getVictimDamages(this)[index], 0, false, false);
          GameState2.spawnEffect(102, CalendarOps.getEntityX(getVictims(this)[index]), Clock.getEntityY(getVictims(this)[index]), 1);
        }
      }
    }
    if (getAttackType(this) == 1)
    {
      if (getFrameCursor(this) == getAttackFrames1(this).length - 1) {
        state = 2;
      }
      int direction;
      if (Clock.getMobX(this) < CalendarOps.getEntityX(getVictims(this)[0])) {
        direction = 1;
      } else {
        direction = -1;
      }
      facing = direction;
      GameState2.stepFrame(this, getAttackFrames1(this));
      if (getFrameCursor(this) == 8) {
        for (int index = 0; index < getVictims(this).length; index++)
        {
          int baseX = Clock.getMobX(this);
          int offsetX;
          if (CalendarOps.getFacing(this) == 1) {
            offsetX = 45;
          } else {
            offsetX = -45;
          }
          CalendarOps.spawnAttack(offsetX + baseX, GuardedAccessors.getMobY(this) - 25, getVictimDamages(this)[index], 0, getVictims(this)[index], 24);
        }
      }
    }
    if (getAttackType(this) == 2)
    {
      if (getFrameCursor(this) == getAttackFrames2(this).length - 1) {
        state = 2;
      }
      // Starts facing left and turns right only when the victim lies strictly to the right. Equal
      // x values therefore leave the mob facing left.
      int direction = fallbackDirection;
      if (Clock.getMobX(this) < CalendarOps.getEntityX(getVictims(this)[0])) {
        direction = 1;
      }
      facing = direction;
      GameState2.stepFrame(this, getAttackFrames2(this));
      posX = Clock.getMobX(this) + (CalendarOps.getEntityX(getVictims(this)[0]) - Clock.getMobX(this)) / 4;
      homeX = Clock.getMobX(this);
      homeY = GuardedAccessors.getMobY(this);
      if (getFrameCursor(this) == 12) {
        for (int index = 0; index < getVictims(this).length; index++)
        {
          ArrayUtil.damage(getVictims(this)[index], getVictimDamages(this)[index], 0, false, false);
          GameState2.spawnEffect(102, CalendarOps.getEntityX(getVictims(this)[index]), Clock.getEntityY(getVictims(this)[index]), 1);
        }
      }
    }
  }

  @Override
  public final void updateWalkHome() {}

  @Override
  public final boolean isOnScreen()
  {
    // True only when the mob is inside the camera's horizontal span, between the camera top and 30
    // pixels below the screen bottom, and its state is not 0.
    boolean visible = false;
    boolean result;
    if (Clock.getMobX(this) < Counter2.getCameraX())
    {
      result = visible;
    }
    else
    {
      result = visible;
      if (Clock.getMobX(this) <= Counter2.getCameraX() + Clock.getScreenWidth())
      {
        result = visible;
        if (GuardedAccessors.getMobY(this) >= GameState.getCameraY())
        {
          result = visible;
          if (GuardedAccessors.getMobY(this) <= GameState.getCameraY() + CalendarOps.getScreenHeight() + 30)
          {
            result = visible;
            if (GuardedAccessors.getMobState(this) != 0) {
              result = true;
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public final boolean isBusy()
  {
    boolean busy;
    if (GuardedAccessors.getMobState(this) != 0) {
      busy = true;
    } else {
      busy = false;
    }
    return busy;
  }

  @Override
  public final boolean hasActivity()
  {
    boolean active;
    // Active when the mob is a boss or has a positive boss level.
    if ((!GameState.isBoss(this)) && (GuardedAccessors.getBossLevel(this) <= 0)) {
      active = false;
    } else {
      active = true;
    }
    return active;
  }

  @Override
  public final void startDying()
  {
    hp = 0;
    hp = 0;
    state = 1;
    // Dying launches the mob 3 up and 1 pixel per tick opposite to its facing, then sets state 1.
    velocityY = -3;
    velocityX = -CalendarOps.getFacing(this);
    moveMode = 0;
  }

  @Override
  public final void clearFlash()
  {
    // Resets the hit flash only when it is nonzero.
    if (GuardedAccessors.getHitFlash(this) != 0) {
      hitFlash = 0;
    }
  }

  @Override
  public final void onActivate() {}

  @Override
  public final void onDeactivate() {}
}
