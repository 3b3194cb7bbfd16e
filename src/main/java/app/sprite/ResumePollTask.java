package app.sprite;

import app.cache.GameState;

final class ResumePollTask implements Runnable {
  private TaskHandle owner;

  ResumePollTask(final TaskHandle owner) {
    this.owner = owner;
  }

  public static TaskHandle ownerOf(Object o) {
    return GameState.counterValue() > 0
      ? ((ResumePollTask) o).owner
      : null;
  }

  public void run() {
    ownerOf(this);
    while (CalendarOps.isPolling()) {
      if (!CalendarOps.isPolling()) continue;
      final int pollIndex = ArrayUtil.findIndex(384);
      if (pollIndex != -1) {
        GameState.prepare();
        Clock.enqueue((byte) 0, (byte) 1, (byte) pollIndex, (short) -1);
        GameState2.waitFor(600000L);
        continue;
      }

      TaskHandle.running = CalendarOps.isPolling()
        ? false
        : true;
      break;
    }
  }
}
