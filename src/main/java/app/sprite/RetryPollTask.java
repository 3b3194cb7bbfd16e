package app.sprite;

import app.cache.GameState;

import main.GuardedAccessors;

final class RetryPollTask implements Runnable {
  private TaskHandle owner;

  RetryPollTask(final TaskHandle owner) {
    this.owner = owner;
  }

  public void run() {
    ownerOf(this);
    while (GuardedAccessors.isPolling()) {
      if (!GuardedAccessors.isPolling()) continue;
      final int pollIndex = ArrayUtil.findIndex(382);
      if (pollIndex != -1) {
        GameState.prepare();
        Clock.enqueue((byte) 0, (byte) 1, (byte) pollIndex, (short) -1);
        GameState2.waitFor(600000L);
        continue;
      }

      TaskHandle.musicOn = GuardedAccessors.isPolling()
        ? false
        : true;
      break;
    }
  }

  public static TaskHandle ownerOf(Object o) {
    return ArrayUtil.counterValue() <= 0
      ? ((RetryPollTask) o).owner
      : null;
  }
}
