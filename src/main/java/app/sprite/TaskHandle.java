package app.sprite;

import app.cache.GameState;
import main.GuardedAccessors;

public final class TaskHandle {
  public static TaskHandle current;
  public static boolean paused;
  public static boolean soundOn;
  public static boolean gameOver;
  public static boolean musicOn;
  public static boolean running;
  public static boolean vibrateOn;

  public static void start(final Runnable task) {
    final Thread thread = new Thread(task);
    GuardedAccessors.startThread(thread);
  }

  // Position of the first widget whose data value equals id, or -1.
  public static int indexOf(final int id) {
    final Widget[] widgets = GameState2.widgetsOf(
      GuardedAccessors.widgetSource()
    );
    int idx = -1;
    for (int i = 0; i < widgets.length; i++) {
      final Widget w = widgets[i];
      if (
        w != null &&
        GameState.dataOf(w) != null &&
        GameState.getShortValue(GameState.dataOf(w)) ==
        id
      ) {
        idx = i;
        break;
      }
    }
    return idx;
  }

  public static void sleep(final long ms) {
    try {
      GameState.sleepFor(ms);
    } catch (Exception e) {
    }
  }
}
