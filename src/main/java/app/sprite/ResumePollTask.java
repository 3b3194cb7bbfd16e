/*
 * While the 384 auto-use switch stays on, finds item 384 in the bag, uses it and then waits ten
 * minutes (600000 ms). If the item is absent, it writes TaskHandle.autoUse384 and stops.
 */
package app.sprite;

import app.cache.GameState;

final class ResumePollTask implements Runnable {
  private TaskHandle owner;

  ResumePollTask(final TaskHandle owner) {
    this.owner = owner;
  }

  /**
   * Gives the owner only while GameState.counterValue() is positive, else null; run ignores the
   * result.
   */
  public static TaskHandle ownerOf(Object o) {
    return GameState.counterValue() > 0
      ? ((ResumePollTask) o).owner
      : null;
  }

  public void run() {
    ownerOf(this);
    while (CalendarOps.isAutoUse384On()) {
      if (!CalendarOps.isAutoUse384On()) continue;
      final int bagIndex = ArrayUtil.findBagIndex(384);
      if (bagIndex != -1) {
        GameState.prepare();
        Clock.useItem((byte) 0, (byte) 1, (byte) bagIndex, (short) -1);
        GameState2.waitFor(600000L);
        continue;
      }

      // Stores the negation of a fresh read of the switch.
      TaskHandle.autoUse384 = CalendarOps.isAutoUse384On()
        ? false
        : true;
      break;
    }
  }
}
