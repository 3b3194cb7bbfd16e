package app.sprite;

import main.GameCanvas;

// Hub used by GeoMath: clock, watchdog timestamps, string building, quest id.
public class SystemUtil {
    public static StringBuilder appendString(StringBuilder sb, String s) { return sb.append(s); }

    public static long currentTimeMillis() { return System.currentTimeMillis(); }

    // last ticks of the message loop ("check Controller") and of the map ("check Map")
    public static long getLastControllerTime() { return GameCanvas.lastControllerTime; }
    public static long getLastMapTime() { return GameCanvas.lastMapTime; }

    // id of the player's current quest
    public static int getTaskId(Object task) { return ((Task) task).taskId; }
}
