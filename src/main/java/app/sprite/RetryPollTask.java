/*
 * Runs while the 382 auto-use switch is on, using item 382 from the bag and then waiting ten
 * minutes between uses. When no such item is found, it updates TaskHandle.autoUse382 and ends.
 */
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
    while (GuardedAccessors.isAutoUse382On()) {
      if (!GuardedAccessors.isAutoUse382On()) continue;
      final int bagIndex = ArrayUtil.findBagIndex(382);
      if (bagIndex != -1) {
        GameState.prepare();
        Clock.useItem((byte) 0, (byte) 1, (byte) bagIndex, (short) -1);
        // 600000 ms is ten minutes before the next use.
        GameState2.waitFor(600000L);
        continue;
      }

      TaskHandle.autoUse382 = GuardedAccessors.isAutoUse382On()
        ? false
        : true;
      break;
    }
  }

  /**
   * Gives the owner when ArrayUtil.counterValue() is zero or below, else null.
   */
  public static TaskHandle ownerOf(Object o) {
    return ArrayUtil.counterValue() <= 0
      ? ((RetryPollTask) o).owner
      : null;
  }
}
