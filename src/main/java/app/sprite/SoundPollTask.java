/*
 * Repeats while the 383 auto-use switch reads on: finds item 383 in the bag, uses it, then sleeps
 * ten minutes. With no such item, it sets TaskHandle.autoUse383 and exits.
 */
package app.sprite;

import app.cache.GameState;

import main.StringDecoder;

final class SoundPollTask implements Runnable {
  private TaskHandle owner;

  SoundPollTask(final TaskHandle owner) {
    this.owner = owner;
  }

  /**
   * Returns the owner only if StringDecoder.counterValue() is at most zero, otherwise null.
   */
  public static TaskHandle ownerOf(Object o) {
    return StringDecoder.counterValue() <= 0
      ? ((SoundPollTask) o).owner
      : null;
  }

  public void run() {
    ownerOf(this);
    while (GameState2.isAutoUse383On()) {
      if (!GameState2.isAutoUse383On()) continue;
      final int bagIndex = ArrayUtil.findBagIndex(383);
      if (bagIndex != -1) {
        GameState.prepare();
        Clock.useItem((byte) 0, (byte) 1, (byte) bagIndex, (short) -1);
        GameState2.waitFor(600000L);
        continue;
      }

      // Takes the negation of a second read of the switch.
      TaskHandle.autoUse383 = GameState2.isAutoUse383On()
        ? false
        : true;
      break;
    }
  }
}
