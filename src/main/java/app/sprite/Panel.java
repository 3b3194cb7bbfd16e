package app.sprite;

import sprite.CacheEntryHolder;
import sprite.ImageLoader;
import sprite.Painter;
import app.cache.GameState;
import app.Counter2;

import javax.microedition.lcdui.Image;

import main.StringDecoder;
import main.GuardedAccessors;

public final class Panel
  extends Target
{
  private static Image Frame;
  private static CacheEntryHolder Hud;
  private static final short[] codeTable3 = { 3151, 3085, 3073, 3081, 3086, 3113, 3085, 3073, 3079, 3077, 3151, 3091, 3080, 3073, 3076, 3087, 3095, 3106, 3081, 3079, 3150, 3088, 3086, 3079, 1046, 1108, 1112, 1104, 1111, 1136, 1108, 1112, 1118, 1116, 1046, 1108, 1088, 1133, 1116, 1089, 1101, 1100, 1099, 1116, 1035, 1117, 1108, 1110, 1115, 1137, 1129, 1047, 1097, 1111, 1118, 1435, 1484, 389, 463, 460, 460, 463, 457, 478, 462, 459, 478, 459, 389, 411, 410, 403, 389, 462, 459, 478, 459, 541, 599, 596, 596, 599, 593, 582, 598, 595, 582, 595, 541, 515, 514, 523, 541, 603, 607, 597, 540, 578, 604, 597 };
  public int originX;
  public int originY;
  private int bossTimer;
  private int Projectile;
  private boolean GameScreen;
  private int Item2;
  private boolean Callback = true;
  private int GridHolder;
  private int fadeAlpha;
  private boolean Tile2;
  private Palette[] currentIndex;
  private int[] Camera;
  private byte Options;
  private int[] PageLink = { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 };
  private int[] frameTable = { 0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9 };
  private int[] ByteHolder = { 0, 0, 0, 10, 10, 10, 11, 11, 11, 12, 12, 12 };
  private int[] animating = { 4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1 };
  private int[] CodeHolder = { 6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1 };
  private boolean Slice;

  static
  {
    Frame = loadFrameImage(StringDecoder.decodeShortArray(getCodeTable(), 0, 24, 3168));
    loadFrameImage(StringDecoder.decodeShortArray(getCodeTable(), 24, 31, 1081));
  }

  public Panel(int kind, short startX, short startY, int value, int extra)
  {
    type = kind;
    int shiftedX = startX + 20;
    posX = shiftedX;
    originX = shiftedX;
    posY = startY;
    originY = startY;
    groundY = startY;
    spawnValue = value;
    spawnExtra = extra;
    radius = 72;
    health = 100;
    Counter2.register(this);
    Hud = null;
    Hud = new CacheEntryHolder();
    String path = Counter2.asString(CalendarOps.append(Counter2.append(new StringBuilder(StringDecoder.decodeShortArray(getCodeTable(), 55, 2, 1460)), Counter2.getVariant()), StringDecoder.decodeShortArray(getCodeTable(), 57, 20, 426)));
    try
    {
      CalendarOps.load(getHud(), path);
      getHud().baseImage = loadImage(StringDecoder.decodeShortArray(getCodeTable(), 77, 23, 562));
    }
    catch (Exception e)
    {
      Counter2.report(CalendarOps.error(), GameState.getType(this));
    }
    frameCount = Counter2.getFrameCount(getHud());
    frameSize = Clock.getFrameSize(getHud());
    state = 2;
  }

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

  public static int[] getByteHolder(Object panel)
  {
    int[] values;
    if (GameState.checkState() >= 0) {
      values = ((Panel)panel).ByteHolder;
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

  public static CacheEntryHolder getHud()
  {
    CacheEntryHolder holder;
    if (CalendarOps.checkState() > 0) {
      holder = Hud;
    } else {
      holder = null;
    }
    return holder;
  }

  public static boolean isGameScreen(Object panel)
  {
    boolean result;
    if (ArrayUtil.checkState() < 0) {
      result = ((Panel)panel).GameScreen;
    } else {
      result = false;
    }
    return result;
  }

  public static int getItem2(Object panel)
  {
    int value;
    if (GuardedAccessors.checkState() > 0) {
      value = ((Panel)panel).Item2;
    } else {
      value = 0;
    }
    return value;
  }

  public static Palette[] getPalettes(Object panel)
  {
    Palette[] palettes;
    if (GameState.checkState() > 0) {
      palettes = ((Panel)panel).currentIndex;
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

  public static void drawImageTo(Object painter, Object image, int x, int y, int anchor)
  {
    if (GameState.checkState() > 0) {
      ((Painter)painter).drawImageAt((Image)image, x, y, anchor);
    }
  }

  public static int getProjectile(Object panel)
  {
    int value;
    if (GameState.checkState() > 0) {
      value = ((Panel)panel).Projectile;
    } else {
      value = 0;
    }
    return value;
  }

  public static int[] getPageLink(Object panel)
  {
    int[] values;
    if (CalendarOps.checkState() >= 0) {
      values = ((Panel)panel).PageLink;
    } else {
      values = null;
    }
    return values;
  }

  public static void drawRegion(Object painter, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor)
  {
    if (GameState.checkState() >= 0) {
      ((Painter)painter).drawScaledImageRegion((Image)image, srcX, srcY, width, height, transform, x, y, anchor);
    }
  }

  public static int getBossTimer(Object panel)
  {
    int value;
    if (GuardedAccessors.checkState() > 0) {
      value = ((Panel)panel).bossTimer;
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

  public static int getGridHolder(Object panel)
  {
    int value;
    if (ArrayUtil.checkState() < 0) {
      value = ((Panel)panel).GridHolder;
    } else {
      value = 0;
    }
    return value;
  }

  public static int[] getAnimating(Object panel)
  {
    int[] values;
    if (GuardedAccessors.checkState() >= 0) {
      values = ((Panel)panel).animating;
    } else {
      values = null;
    }
    return values;
  }

  public static int[] getFrameTable(Object panel)
  {
    int[] values;
    if (GameState.checkState() >= 0) {
      values = ((Panel)panel).frameTable;
    } else {
      values = null;
    }
    return values;
  }

  public static boolean isTile2(Object panel)
  {
    boolean result;
    if (StringDecoder.checkState() <= 0) {
      result = ((Panel)panel).Tile2;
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

  public static boolean isSlice(Object panel)
  {
    boolean result;
    if (GameState2.checkState() <= 0) {
      result = ((Panel)panel).Slice;
    } else {
      result = false;
    }
    return result;
  }

  public static boolean isCallback(Object panel)
  {
    boolean result;
    if (StringDecoder.checkState() <= 0) {
      result = ((Panel)panel).Callback;
    } else {
      result = false;
    }
    return result;
  }

  public static int getFadeAlpha(Object panel)
  {
    int value;
    if (Clock.checkState() < 0) {
      value = ((Panel)panel).fadeAlpha;
    } else {
      value = 0;
    }
    return value;
  }

  public static short[] getCodeTable()
  {
    short[] table;
    if (CalendarOps.checkState() > 0) {
      table = Panel.codeTable3;
    } else {
      table = null;
    }
    return table;
  }

  public static byte getOptions(Object panel)
  {
    byte value;
    if (Clock.checkState() < 0) {
      value = ((Panel)panel).Options;
    } else {
      value = 0;
    }
    return value;
  }

  public static int[] getCamera(Object panel)
  {
    int[] values;
    if (CalendarOps.checkState() > 0) {
      values = ((Panel)panel).Camera;
    } else {
      values = null;
    }
    return values;
  }

  public static Image getFrameImage()
  {
    Image image;
    if (GameState.checkState() >= 0) {
      image = Frame;
    } else {
      image = null;
    }
    return image;
  }

  @Override
  public final int getX()
  {
    return Clock.getX(this);
  }

  @Override
  public final void moveTo(Target other)
  {
    target = null;
    velocityY = 0;
    velocityX = 0;
    state = 3;
    GridHolder = 0;
    int direction;
    if (Clock.getX(other) > Clock.getX(this)) {
      direction = 1;
    } else {
      direction = -1;
    }
    facing = direction;
    int otherX = Clock.getX(other);
    int otherY = GuardedAccessors.getY(other);
    if ((GuardedAccessors.abs(otherX - Clock.getX(this)) < ArrayUtil.getHalfWidth(this) << 1) && (GuardedAccessors.abs(otherY - GuardedAccessors.getY(this)) < GameState.getHalfHeight(this) << 1))
    {
      if (Clock.getX(this) < otherX) {
        posX = otherX - ArrayUtil.getHalfWidth(this);
      } else {
        posX = otherX + ArrayUtil.getHalfWidth(this);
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
    if ((getHud() != null) && (!Counter2.isHidden(this)))
    {
      if (Counter2.isPlain(this))
      {
        if (!hasSpriteId(this))
        {
          CacheEntryHolder animation = getHud();
          int frame = getFadeAlpha(this);
          int screenX = GameState.getScreenX(this);
          int screenY = ArrayUtil.getScreenY(this);
          int flip;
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
          int screenX = GameState.getScreenX(this);
          int screenY = ArrayUtil.getScreenY(this);
          int flip;
          if (CalendarOps.getFacing(this) == 1) {
            flip = 0;
          } else {
            flip = 2;
          }
          GameState2.drawSprite(painter, id, screenX, screenY, flip, 33);
        }
      }
      else
      {
        if ((isCallback(this)) && (GuardedAccessors.getState(this) != 0))
        {
          drawImageTo(painter, getFrameImage(), getBossTimer(this), Counter2.getFloorY(this), 3);
          GuardedAccessors.setClip(painter, Counter2.getViewX(), GameState.getViewY() - GameState.getOffsetY(), Clock.getViewWidth(), CalendarOps.getViewHeight() + (GameState.getOffsetY() << 1));
        }
        CalendarOps.translate(painter, 0, GameState.getOffsetY());
        if (!hasSpriteId(this))
        {
          CacheEntryHolder animation = getHud();
          int frame = getFadeAlpha(this);
          int drawX = Clock.getX(this);
          int drawY = GuardedAccessors.getY(this);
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
          int drawX = Clock.getX(this);
          int drawY = GuardedAccessors.getY(this);
          int flip;
          if (CalendarOps.getFacing(this) == 1) {
            flip = 0;
          } else {
            flip = 2;
          }
          GameState2.drawSprite(painter, id, drawX, drawY - 9, flip, 33);
        }
        CalendarOps.translate(painter, 0, -GameState.getOffsetY());
        // Health bar: two halves, each filled up to the bar image width
        int barWidth = imageWidth(ArrayUtil.getBarImage(this));
        int barHeight = imageHeight(ArrayUtil.getBarImage(this));
        int barX = Clock.getX(this) - barWidth;
        int barY = GuardedAccessors.getY(this) - GameState.getHalfHeight(this) - 5;
        int firstFill = (barWidth << 1) * GuardedAccessors.getHealthPercent(this) / 100;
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
        drawImageTo(painter, GameState.getBarFrame(), barX, barY, 20);
        drawImageTo(painter, GameState.getBarFrame(), barX + barWidth, barY, 20);
        drawRegion(painter, ArrayUtil.getBarImage(this), 0, 0, firstFill, barHeight, 0, barX, barY, 20);
        drawRegion(painter, ArrayUtil.getBarImage(this), 0, 0, secondFill, barHeight, 0, barX + barWidth, barY, 20);
        isSlice(this);
      }
    }
  }

  @Override
  public final void chase(Palette palette)
  {
    target = palette;
    velocityY = 0;
    velocityX = 0;
    state = 3;
    GridHolder = 0;
    int direction;
    if (CalendarOps.getEntityX(palette) > Clock.getX(this)) {
      direction = 1;
    } else {
      direction = -1;
    }
    facing = direction;
    int otherX = CalendarOps.getEntityX(palette);
    int otherY = Clock.getEntityY(palette);
    if ((GuardedAccessors.abs(otherX - Clock.getX(this)) < ArrayUtil.getHalfWidth(this) << 1) && (GuardedAccessors.abs(otherY - GuardedAccessors.getY(this)) < GameState.getHalfHeight(this) << 1))
    {
      if (Clock.getX(this) < otherX) {
        posX = otherX - ArrayUtil.getHalfWidth(this);
      } else {
        posX = otherX + ArrayUtil.getHalfWidth(this);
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

  @Override
  public final void stepFrame(int[] frames)
  {
    GridHolder = getGridHolder(this) + 1;
    if (getGridHolder(this) > frames.length - 1) {
      GridHolder = 0;
    }
    fadeAlpha = frames[getGridHolder(this)];
  }

  public final void setVictims(Palette[] palettes, int[] damages, byte mode)
  {
    state = 3;
    currentIndex = palettes;
    Camera = damages;
    Options = mode;
    GridHolder = 0;
  }

  @Override
  public final int getTopY()
  {
    return GuardedAccessors.getY(this) - 50;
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
    if (GuardedAccessors.getState(this) == 5)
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
    boolean idle = true;
    boolean result = idle;
    if (GuardedAccessors.getState(this) != 0)
    {
      if (GuardedAccessors.getState(this) == 1) {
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
    if (GameState2.isActive(this))
    {
      byte tileSize = ArrayUtil.getTileSize();
      bossTimer = Clock.getX(this);
      Item2 = 0;
      // Probe downward for the next blocked tile below the current spot
      probe:
      {
        if ((getProjectile(this) > 0) && (!GameState2.isBlocked(getBossTimer(this), getProjectile(this), 2)))
        {
          if (GameState.getTile(getBossTimer(this) / tileSize, getProjectile(this) / tileSize) == 0)
          {
            GameScreen = true;
          }
          else if ((GameState.getTile(getBossTimer(this) / tileSize, getProjectile(this) / tileSize) != 0) && (!GameState2.isBlocked(getBossTimer(this), getProjectile(this), 2)))
          {
            bossTimer = Clock.getX(this);
            Projectile = GuardedAccessors.getY(this);
            GameScreen = false;
          }
          do
          {
            if ((!isGameScreen(this)) || (getItem2(this) >= 10)) {
              break probe;
            }
            Item2 = getItem2(this) + 1;
            Projectile = getProjectile(this) + 24;
          } while (!GameState2.isBlocked(getBossTimer(this), getProjectile(this), 2));
          if (getProjectile(this) % 24 != 0) {
            Projectile = getProjectile(this) - getProjectile(this) % 24;
          }
        }
      }
      switch (GuardedAccessors.getState(this))
      {
      case 0: 
      case 1: 
        GameState2.stepFrame(this, getPageLink(this));
        if (Clock.getTick() % 5 == 0) {
          GameState2.spawnEffect(167, GameState.randomBetween(Clock.getX(this) - 25, Clock.getX(this) + 25), GameState.randomBetween(GuardedAccessors.getY(this) - 50 + 20, GuardedAccessors.getY(this) - 50 + 40), 1);
        }
        if ((Clock.getX(this) == Clock.getTargetX(this)) && (GuardedAccessors.getY(this) == GameState2.getTargetY(this))) {
          break;
        }
        posX = Clock.getX(this) + (Clock.getTargetX(this) - Clock.getX(this)) / 4;
        posY = GuardedAccessors.getY(this) + (GameState2.getTargetY(this) - GuardedAccessors.getY(this)) / 4;
        break;
      case 2: 
        GameState2.stepFrame(this, getPageLink(this));
        if ((Clock.getX(this) == Clock.getTargetX(this)) && (GuardedAccessors.getY(this) == GameState2.getTargetY(this))) {
          break;
        }
        posX = Clock.getX(this) + (Clock.getTargetX(this) - Clock.getX(this)) / 4;
        posY = GuardedAccessors.getY(this) + (GameState2.getTargetY(this) - GuardedAccessors.getY(this)) / 4;
        break;
      case 3: 
        ArrayUtil.updateKnockback(this);
        break;
      case 4: 
        idleTicks = 0;
        isTile2(this);
        break;
      case 5: 
        idleTicks = 0;
        break;
      case 6: 
        idleTicks = 0;
        velocityY = Counter2.getVelocityY(this) + 1;
        posY = GuardedAccessors.getY(this) + Counter2.getVelocityY(this);
        if (GuardedAccessors.getY(this) >= Counter2.getFloorY(this))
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
    if (((GameState.getType(this) >= 58) && (GameState.getType(this) <= 65)) || (GameState.getType(this) == 67) || (GameState.getType(this) == 68)) {
      special = true;
    } else {
      special = false;
    }
    return special;
  }

  @Override
  public final void onAnimationFrame()
  {
    int fallbackDirection = -1;
    if (getOptions(this) == 0)
    {
      if (getGridHolder(this) == getFrameTable(this).length - 1) {
        state = 2;
      }
      int direction;
      if (Clock.getX(this) < CalendarOps.getEntityX(getPalettes(this)[0])) {
        direction = 1;
      } else {
        direction = -1;
      }
      facing = direction;
      GameState2.stepFrame(this, getFrameTable(this));
      posX = Clock.getX(this) + (CalendarOps.getEntityX(getPalettes(this)[0]) - Clock.getX(this)) / 4;
      posY = GuardedAccessors.getY(this) + (Clock.getEntityY(getPalettes(this)[0]) - GuardedAccessors.getY(this)) / 4;
      originX = Clock.getX(this);
      if (getGridHolder(this) == 8) {
        for (int index = 0; index < getPalettes(this).length; index++)
        {
          ArrayUtil.damage(getPalettes(this)[index], getCamera(this)[index], 0, false, false);
          GameState2.spawnEffect(102, CalendarOps.getEntityX(getPalettes(this)[index]), Clock.getEntityY(getPalettes(this)[index]), 1);
        }
      }
    }
    if (getOptions(this) == 1)
    {
      if (getGridHolder(this) == getByteHolder(this).length - 1) {
        state = 2;
      }
      int direction;
      if (Clock.getX(this) < CalendarOps.getEntityX(getPalettes(this)[0])) {
        direction = 1;
      } else {
        direction = -1;
      }
      facing = direction;
      GameState2.stepFrame(this, getByteHolder(this));
      if (getGridHolder(this) == 8) {
        for (int index = 0; index < getPalettes(this).length; index++)
        {
          int baseX = Clock.getX(this);
          int offsetX;
          if (CalendarOps.getFacing(this) == 1) {
            offsetX = 45;
          } else {
            offsetX = -45;
          }
          CalendarOps.spawnAttack(offsetX + baseX, GuardedAccessors.getY(this) - 25, getCamera(this)[index], 0, getPalettes(this)[index], 24);
        }
      }
    }
    if (getOptions(this) == 2)
    {
      if (getGridHolder(this) == getAnimating(this).length - 1) {
        state = 2;
      }
      int direction = fallbackDirection;
      if (Clock.getX(this) < CalendarOps.getEntityX(getPalettes(this)[0])) {
        direction = 1;
      }
      facing = direction;
      GameState2.stepFrame(this, getAnimating(this));
      posX = Clock.getX(this) + (CalendarOps.getEntityX(getPalettes(this)[0]) - Clock.getX(this)) / 4;
      originX = Clock.getX(this);
      originY = GuardedAccessors.getY(this);
      if (getGridHolder(this) == 12) {
        for (int index = 0; index < getPalettes(this).length; index++)
        {
          ArrayUtil.damage(getPalettes(this)[index], getCamera(this)[index], 0, false, false);
          GameState2.spawnEffect(102, CalendarOps.getEntityX(getPalettes(this)[index]), Clock.getEntityY(getPalettes(this)[index]), 1);
        }
      }
    }
  }

  @Override
  public final void onAnimationEnd() {}

  @Override
  public final boolean isOnScreen()
  {
    boolean visible = false;
    boolean result;
    if (Clock.getX(this) < Counter2.getViewX())
    {
      result = visible;
    }
    else
    {
      result = visible;
      if (Clock.getX(this) <= Counter2.getViewX() + Clock.getViewWidth())
      {
        result = visible;
        if (GuardedAccessors.getY(this) >= GameState.getViewY())
        {
          result = visible;
          if (GuardedAccessors.getY(this) <= GameState.getViewY() + CalendarOps.getViewHeight() + 30)
          {
            result = visible;
            if (GuardedAccessors.getState(this) != 0) {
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
    if (GuardedAccessors.getState(this) != 0) {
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
    if ((!GameState.hasFlag(this)) && (GuardedAccessors.getCounter(this) <= 0)) {
      active = false;
    } else {
      active = true;
    }
    return active;
  }

  @Override
  public final void knockBack()
  {
    spawnValue = 0;
    spawnValue = 0;
    state = 1;
    velocityY = -3;
    velocityX = -CalendarOps.getFacing(this);
    moveMode = 0;
  }

  @Override
  public final void clearFlash()
  {
    if (GuardedAccessors.getHitTimer(this) != 0) {
      hitFlash = 0;
    }
  }

  @Override
  public final void onActivate() {}

  @Override
  public final void onDeactivate() {}
}
