package sprite;

import app.cache.Anchor;
import main.GuardedAccessors;
import main.StringDecoder;

import static app.cache.GameState.stateGate;
import static sprite.ArrayGate.arrayGate;
import static sprite.CalendarGate.calendarGate;
import static sprite.ClockGate.clockGate;

// Static accessors: each one acts only when its gate value is in range, otherwise it returns a default.
public class GameState2 {
	   public static void setArray(Object o, Object s) { if (arrayGate() > 0) return; ((ValueTarget) o).setValues((int[]) s); }
     public static String formatText(Object o, Object s, Object s2) { if (clockGate() > 0) return null; return DurationUtil.replaceAll((String) o, (String) s, (String) s2); }
     public static int getCount2(Object o) { if (calendarGate() < 0) return 0; return ((FrameRecord) o).delay; }
     public static void setOwner(Object o, Object s) { if (clockGate() > 0) return; ((Background) o).setSource((FrameSource) s); }
     public static String getDefaultName2() { if (arrayGate() > 0) return null; return "Gohan"; }
     public static InputState getDefaultInstance() { if (stateGate() <= 0) return null; return InputState.owner; }
     public static int[] getValues(Object o) { if (calendarGate() <= 0) return null; return ((Anchor) o).values; }
     public static void advancePage(Object o) { if (GuardedAccessors.getStatusCode() < 0) return; ((GameResources) o).pageIndex(); }
     public static boolean isEnabled2(Object o) { if (StringDecoder.hashKey() > 0) return false; return ((GameState2Bounds) o).enabled; }
     public static PaletteEntry[] getItems(Object o) { if (stateCode() >= 0) return null; return ((PaletteGroup) o).entries; }
     public static String getTitle2() { if (GuardedAccessors.getStatusCode() <= 0) return null; return Constants.TITLE; }
     public static void setSource(Object o, int s, int s2) { if (stateCode() > 0) return; ((BoundedList) o).setBounds(s, s2); }
     public static String getJoinDateLabel() { if (StringDecoder.hashKey() >= 0) return null; return "Ng\u00e0y gia nh\u1eadp"; }
     public static int getMaxLevel2() { if (clockGate() > 0) return 0; return Settings.selectedTile; }
     public static String getDefaultTitle() { if (stateGate() <= 0) return null; return Constants.DEFAULT_TITLE; }
     public static String getDefaultTag() { if (calendarGate() <= 0) return null; return Constants.DEFAULT_TAG; }

 	public static String getName(Object o) { if (stateCode() > 0) return null; return ((NamedRecord) o).name; }
 	public static boolean isActive2(Object o) { if (StringDecoder.hashKey() > 0) return false; return ((ItemPanel) o).active; }
 	public static String getAchievementLabel() { if (clockGate() >= 0) return null; return "\u0110i\u1ec3m th\u00e0nh t\u00edch"; }
 	public static int getPriority2(Object o) { if (stateCode() >= 0) return 0; return ((Palette) o).cropX; }
 	public static void interruptThread(Object o) { if (stateCode() > 0) return; ((Thread) o).interrupt(); }
 	public static Item3 createItem(int s) { if (stateCode() >= 0) return null; return Settings.get(s); }
 	public static String[] getDefaultNames() { if (stateGate() <= 0) return null; return Constants.DEFAULT_NAMES; }
 	public static String getDefaultDescription() { if (stateCode() > 0) return null; return Constants.DEFAULT_DESCRIPTION; }
 	public static int getMinValue() { if (arrayGate() >= 0) return 0; return main.GameCanvas.tileSize; }
    public static int getWeight(Object o) { if (arrayGate() > 0) return 0; return ((Palette) o).chunkCount; }
    public static int getItemWidth(Object o) { if (calendarGate() <= 0) return 0; return ((Item3) o).width; }
    public static int indexOf2(Object o, Object o2) { if (clockGate() > 0) return 0; return ((FrameSource) o).indexOf(o2); }
    public static FrameSource getSubItem(Object o) { if (StringDecoder.hashKey() >= 0) return null; return ((Menu) o).slots; }
    public static void refreshAll2() { if (GuardedAccessors.getStatusCode() < 0) return; Entry.saveList(); }
    public static void process(Object o) { if (clockGate() > 0) return; ((BoundedList) o).refresh(); }
    public static int getHealthPoints(Object o) { if (arrayGate() >= 0) return 0; return ((Palette) o).bannerImage; }
    public static int getPanelCount(Object o) { if (clockGate() >= 0) return 0; return ((ItemPanel) o).count; }
    public static boolean isVisible(Object o) { if (stateGate() < 0) return false; return ((Palette) o).isReady(); }
    public static CanvasState getCanvasState() { if (stateCode() > 0) return null; return main.GameCanvas.state; }
	     public static String getDefaultSettings() { if (GuardedAccessors.getStatusCode() < 0) return null; return " HP kh\u00f4ng?"; }
	     public static String getHpPrompt() { if (StringDecoder.hashKey() > 0) return null; return Constants.HP_PROMPT; }
      public static Label getDefaultLabel(Object o) { if (arrayGate() > 0) return null; return ((LabelHolder) o).owner; }
      public static Label getBoundsLabel(Object o) { if (stateCode() > 0) return null; return ((GameState2Bounds) o).label; }
      public static boolean isPaletteLoaded(Object o) { if (stateGate() < 0) return false; return ((Palette) o).isLoaded(); }
      public static void pauseFor(long l) { if (clockGate() >= 0) return; TimeUtil.pause(l); }
      public static String getEquipmentLabel() { if (arrayGate() > 0) return null; return "Trang b\u1ecb"; }
      public static void resetSession() { if (StringDecoder.hashKey() >= 0) return; Session.reset(); }
      public static Menu[] getMenus(Object o) { if (GuardedAccessors.getStatusCode() <= 0) return null; return ((Palette) o).menus; }
}
