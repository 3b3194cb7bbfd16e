package app.sprite;

import app.cache.GameState;
import java.util.Vector;
import main.GameCanvas;
import main.GuardedAccessors;
import sprite.IndexConsumer;
import sprite.MenuItem;

public final class TaskHandle implements IndexConsumer {
  public static TaskHandle current;
  public static boolean autoUse383;
  public static boolean soundOn;
  public static boolean gameOver;
  public static boolean autoUse382;
  public static boolean autoUse384;
  public static boolean vibrateOn;

  /**
   * Unlike poll(), this starts a new thread on every call and never checks for one already
   * running.
   */
  public static void start(final Runnable task) {
    GuardedAccessors.startThread(new Thread(task));
  }

  // Position in the bag of the first item whose template id is templateId, or -1.
  public static int bagIndexOf(final int templateId) {
    final Widget[] items = GameState2.widgetsOf(
      GuardedAccessors.getPlayer()
    );
    int index = -1;
    for (int i = 0; i < items.length; i++) {
      final Widget item = items[i];
      if (
        item != null &&
        GameState.getItemTemplate(item) != null &&
        GameState.getItemTemplateId(GameState.getItemTemplate(item)) ==
        templateId
      ) {
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Any exception from GameState.sleepFor is dropped, and the caller goes on as if the wait had
   * ended.
   */
  public static void sleep(final long ms) {
    try {
      GameState.sleepFor(ms);
    } catch (Exception e) {
    }
  }

  // The world's menu (GameCanvas.menu): an entry per auto-used item whose template has arrived, captioned with its
  // name, on the narrow bar or, when a caption is wider than that bar holds, on the wide one.
  public static void openMenu() {
    if (current == null) {
      current = new TaskHandle();
    }
    GameCanvas.clearKeys();
    Vector entries = new Vector();
    int[] ids = {384, 382, 383};
    // A caption wider than 56 pixels (76 - 20) moves every entry onto the 160 wide bar.
    int barWidth = 76;
    for (int i = 0; i < ids.length; i++) {
      ItemSpec spec = SpecRegistry.lookup((short) ids[i]);
      if (spec != null) {
        entries.addElement(new MenuItem(spec.name, current, ids[i], null));
        if (InputState.boldBrownFont.measureWidth(spec.name) > barWidth - 20) {
          barWidth = 160;
        }
      }
    }
    for (int i = 0; i < entries.size(); i++) {
      MenuItem entry = (MenuItem) entries.elementAt(i);
      if (barWidth == 160) {
        entry.setWideBar();
      }
      // Centred on screen: with halfWidth 120 and bar 76, left is 82. Rows are 26 apart, and the
      // first row starts 36 above the centre.
      entry.left = GameCanvas.halfWidth - barWidth / 2;
      entry.top = GameCanvas.halfHeight - 36 + i * 26;
    }
    // With no entries the menu is not set, because updateMenu needs one focused entry.
    if (!entries.isEmpty()) {
      ((MenuItem) entries.elementAt(0)).focused = true;
      GameCanvas.menu = entries;
    }
  }

  // The menu's keys: up and down move the focus, FIRE toggles the focused entry, the right soft key closes it.
  public static void updateMenu() {
    Vector entries = (Vector) GameCanvas.menu;
    int focus = 0;
    // Needs exactly one focused entry, which openMenu sets; with none, this runs past the end.
    while (!((MenuItem) entries.elementAt(focus)).focused) {
      focus++;
    }
    if (GameCanvas.keysPressed[2] || GameCanvas.keysPressed[8]) {
      ((MenuItem) entries.elementAt(focus)).focused = false;
      // Up adds size - 1, which steps back with a wrap: with 3 entries, focus 0 goes to 2.
      focus = (focus + (GameCanvas.keysPressed[2] ? entries.size() - 1 : 1)) % entries.size();
      ((MenuItem) entries.elementAt(focus)).focused = true;
    }
    if (GameCanvas.keysPressed[5]) {
      // Cleared before the action runs, so anything the action puts in GameCanvas.menu stays.
      GameCanvas.menu = null;
      ((MenuItem) entries.elementAt(focus)).performAction();
    }
    if (GameCanvas.keysPressed[13]) {
      GameCanvas.menu = null;
    }
    // Clearing the keys makes one press act only once.
    GameCanvas.clearKeys();
  }

  // The poll thread started per entry; a new one starts only when the last has ended (it waits 10 minutes).
  private Thread[] polls = new Thread[3];

  private void poll(int i, Runnable task) {
    if (polls[i] == null || !polls[i].isAlive()) {
      polls[i] = new Thread(task);
      GuardedAccessors.startThread(polls[i]);
    }
  }

  // A menu entry: turns the auto-use of that item on (its task starts) or off.
  public void accept(int id, Object param) {
    // The assignment toggles the flag, and only a toggle to on starts a task.
    if (id == 384 && (autoUse384 = !autoUse384)) {
      poll(0, new ResumePollTask(this));
    }
    if (id == 382 && (autoUse382 = !autoUse382)) {
      poll(1, new RetryPollTask(this));
    }
    if (id == 383 && (autoUse383 = !autoUse383)) {
      poll(2, new SoundPollTask(this));
    }
  }
}
