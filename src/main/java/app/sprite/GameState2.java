package app.sprite;

import app.Session;
import app.cache.GameState;
import app.cache2.DataStore;
import main.GameCanvas;
import main.GuardedAccessors;
import main.StringDecoder;

public class GameState2 {
    public static int baseOffset = -24;

    public static int isActive(Object o) {
        if (gameStatus() <= 0) {
            return ((Item3) o).debugEnabled;
        }
        return 0;
    }

    public static void getByteValue() {
        if (StringDecoder.hashKey() <= 0) {
            GeoMath.emptyHook();
        }
    }

    public static short[][] getYamchaName() {
        if (GuardedAccessors.getStatusCode() > 0) {
            return ItemPanel.primaryGrid;
        }
        return null;
    }

    public static boolean getIcon() {
        if (GameState.getStateCode() > 0) {
            return DisplayState.count;
        }
        return false;
    }

    public static int getSecondarySlot(Object o) {
        if (GuardedAccessors.getStatusCode() > 0) {
            return ((Background) o).width;
        }
        return 0;
    }

    public static Object removeEntry(Object o, Object o2) {
        if (StatusFlags.getStatus() < 0) {
            return ((Listener) o).remove(o2);
        }
        return null;
    }

    public static void attach(Object o, Object o2) {
        if (StatusFlags.getStatus() < 0) {
            ((Level) o).dispatchEvent(((Painter) o2));
        }
    }

    public static int getSize(Object o) {
        if (PhaseFlags.getPhase() >= 0) {
            return ((GameResources) o).delay;
        }
        return 0;
    }

    public static void refresh(Object o) {
        if (StringDecoder.hashKey() < 0) {
            ((Palette) o).commit();
        }
    }

    public static void register(Object o) {
        if (GuardedAccessors.getStatusCode() >= 0) {
            EventHolder.dispatchEvent((EventHolder) o);
        }
    }

    public static String getLabel(Object o) {
        if (PhaseFlags.getPhase() > 0) {
            return ((NamedEntry) o).label;
        }
        return null;
    }

    public static Style getNormalStyle() {
        if (TickFlags.getTick() < 0) {
            return Style.normal;
        }
        return null;
    }

    public static void close(Object o) {
        if (StatusFlags.getStatus() <= 0) {
            ((Animation) o).resetAll();
        }
    }

    public static Style getAlternateStyle() {
        if (StatusFlags.getStatus() <= 0) {
            return Style.alternate;
        }
        return null;
    }

    public static boolean checkRange(int i, int i1, int i2, int i3) {
        if (gameStatus() < 0) {
            return GameCanvas.isWithin(i,
                    i1, i2, i3);
        }
        return false;
    }

    public static void assignTo(Object o, Object o2) {
        if (gameStatus() < 0) {
            ((Item3) o).dispatchEvent(((Painter) o2));
        }
    }

    public static int getPriority(Object o) {
        if (StatusFlags.getStatus() < 0) {
            return ((ItemRecord) o).fallbackUsed;
        }
        return 0;
    }

    public static void reset(Object o) {
        if (StatusFlags.getStatus() <= 0) {
            ((RenderBuffer) o).flush();
        }
    }

    public static void pause(Object o) {
        if (PhaseFlags.getPhase() > 0) {
            ((GameResources) o).setTile();
        }
    }

    public static String getViceLeaderLabel() {
        if (StatusFlags.getStatus() < 0) {
            return "Ph\u00f3 bang";
        }
        return null;
    }

    public static short getLevel(Object o) {
        if (gameStatus() <= 0) {
            return ((Item2) o).flags;
        }
        return 0;
    }

    public static void attachListener(Object o, Object o2) {
        if (gameStatus() <= 0) {
            ((Sprite2) o).dispatchEvent(((Painter) o2));
        }
    }

    public static String getTitle() {
        if (PhaseFlags.getPhase() >= 0) {
            return Constants.title;
        }
        return null;
    }

    public static boolean isVisible() {
        if (PhaseFlags.getPhase() > 0) {
            return Bootstrap.initialized;
        }
        return false;
    }

    public static String getSubtitle() {
        if (StatusFlags.getStatus() <= 0) {
            return Constants.subtitle;
        }
        return null;
    }

    public static boolean isActive() {
        if (StringDecoder.hashKey() < 0) {
            return GameCanvas.active;
        }
        return false;
    }

    public static void dispatchArgs(Object o, Object o2) {
        if (StringDecoder.hashKey() <= 0) {
            ItemRecord.dispatchEvent(((String[]) o),
                    ((CommandTarget) o2));
        }
    }

    public static boolean isLocked(Object o) {
        if (gameStatus() <= 0) {
            return ((Toggle) o).active;
        }
        return false;
    }

    public static byte getMode() {
        if (gameStatus() <= 0) {
            return ItemRecord.mode;
        }
        return 0;
    }

    public static FrameSource getActiveItem() {
        if (PhaseFlags.getPhase() > 0) {
            return Item3.activeItem;
        }
        return null;
    }

    public static void drawAt(Object o, int i, int i1, int i2) {
        if (GameState.getStateCode() > 0) {
            Overlay.dispatchEvent(((Painter) o),
                    i, i1, i2);
        }
    }

    public static boolean isReady(Object o) {
        if (StatusFlags.getStatus() <= 0) {
            return ((Session) o).active;
        }
        return false;
    }

    public static void stop(Object o) {
        if (TickFlags.getTick() < 0) {
            ((DataStore) o).release();
        }
    }

    public static int getCapacity(Object o) {
        if (StringDecoder.hashKey() < 0) {
            return ((TextBox) o).caretY;
        }
        return 0;
    }

    public static String getTradeUseLabel() {
        if (TickFlags.getTick() < 0) {
            return "S\u1eed d\u1ee5ng\n\u0111\u1ec3\ngiao d\u1ecbch";
        }
        return null;
    }

    public static NamedEntry getOwner(Object o) {
        if (PhaseFlags.getPhase() > 0) {
            return ((Accessors) o).target;
        }
        return null;
    }

    public static FpsCounter getDefaultConfig() {
        if (GameState.getStateCode() > 0) {
            return GameCanvas.fps;
        }
        return null;
    }

    public static void configure(Object o, byte b, int i, byte b2, int i2, int i3) {
        if (TickFlags.getTick() < 0) {
            ((Scheduler) o).schedule(b,
                    i, b2, i2,
                    i3);
        }
    }

    public static boolean isConnected(Object o) {
        if (gameStatus() <= 0) {
            return ((ItemRecord) o).ready;
        }
        return false;
    }

    public static String getMenuLabel() {
        if (gameStatus() < 0) {
            return "Menu";
        }
        return null;
    }

    public static void dismiss(Object o) {
        if (gameStatus() < 0) {
            ((Ticker) o).clearTick();
        }
    }

    public static void refreshAll() {
        if (PhaseFlags.getPhase() > 0) {
            Hud.reset();
        }
    }

    public static int getTextLength(Object o) {
        if (StringDecoder.hashKey() < 0) {
            return ((String) o).length();
        }
        return 0;
    }

}
