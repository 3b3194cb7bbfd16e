package app.sprite;

import app.cache.GameState;

import main.StringDecoder;

final class SoundPollTask implements Runnable {
  private TaskHandle owner;

  SoundPollTask(final TaskHandle owner) {
    this.owner = owner;
  }

  public static TaskHandle ownerOf(Object o) {
    return StringDecoder.counterValue() <= 0
      ? ((SoundPollTask) o).owner
      : null;
  }

  public void run() {
    ownerOf(this);
    while (GameState2.isPolling()) {
      if (!GameState2.isPolling()) continue;
      final int pollIndex = ArrayUtil.findIndex(383);
      if (pollIndex != -1) {
        GameState.prepare();
        Clock.enqueue((byte) 0, (byte) 1, (byte) pollIndex, (short) -1);
        GameState2.waitFor(600000L);
        continue;
      }

      TaskHandle.paused = GameState2.isPolling()
        ? false
        : true;
      break;
    }
  }
}
