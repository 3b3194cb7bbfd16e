/*
 * Shows a grid of selectable cells: two header cells that refill the grid with server entries
 * filtered by a language flag, and server entries that, when accepted, store a server index and
 * switch to the server screen. The constructor picks a background and camera position. activate
 * builds the header cells and the first layout, and recalculateLayout positions every item.
 * handleKeys moves selectedIndex inside the grid, update scrolls the camera and blinks the
 * selection, and paint draws the items. Field reads in layout, navigation and painting go through
 * static accessors that return the field only when a global check passes, and otherwise return 0
 * or null.
 */
package app.sprite;

import app.cache.Accessors;
import app.ChatRoomState;
import main.GuardedAccessors;
import sprite.IndexConsumer;
import sprite.MenuItem;
import sprite.Painter;
import sprite.Settings;

import main.StringDecoder;

/**
 * Screen that arranges its items in a grid and lets the user move the
 * selection between the cells with the navigation keys.
 */
public final class GridView extends BaseScreen implements IndexConsumer {

    /**
     * Encoded text data, decoded on demand.
     */
    private static final short[] textTable = new short[]{1863, 1880, 6615,
            1861, 1841, 1887, 1872, 1884, 3022, 3013, 3014, 3019, 3016, 3013,
            2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521,
            2434, 2459, 2510, 2516};

    /**
     * Either 2 or 3, set by recalculateLayout; handleKeys divides by it, so activate must have
     * laid out the grid first.
     */
    private int columnCount;

    /**
     * Header cell with id 97, placed at (50, 0) by activate; accepting it fills the grid with
     * servers whose language flag is non-zero.
     */
    private MenuItem globalCell;

    /**
     * Header cell with id 98, placed at (0, 0) by activate; accepting it fills the grid with
     * servers whose language flag is zero.
     */
    private MenuItem vietnamCell;

    /**
     * Rebuilt on every update for the selected item, with an empty label and that item's command
     * action id, then installed as centerCommand.
     */
    private MenuItem selectCommand;

    /**
     * Pixel spacing added to each cell size to give the column and row pitch.
     */
    private int  gap;

    /**
     * Fixed at 76 by recalculateLayout.
     */
    private int cellWidth;

    /**
     * Taken from the platform on each layout.
     */
    private int cellHeight;

    /**
     * The number of rows, derived from the item count and the column count.
     */
    private int rowCount;
    /**
     * Flat index into items, read in row-major order; handleKeys clamps it to the item range, and
     * each layout reloads it from the chosen server.
     */
    private int selectedIndex = 0;
    /**
     * Replaced in activate, then cleared and refilled by accept when a header cell is chosen.
     */
    private FrameSource items = new FrameSource(ArrayUtil.emptyString());

    /**
     * Creates the grid screen and sets up the shared display state.
     */
    public GridView() {
        // Time modulo 9 gives 0 to 8 for a non-negative time, e.g. 1234 gives 1; a result of 5, or
        // a current background id of 6, becomes 4.
        Settings.backgroundId = ((byte) (Platform
                .getCurrentTime() % 9));
        if (Settings.backgroundId == 5 || GameState2
                .getBackgroundId() == 6) {
            Settings
                    .backgroundId = 4;
        }
        // Camera starts at (100, 200); update then scrolls cameraX.
        ChatRoomState.moveCamera(-1, -1);
        GameScreen.cameraX = 100;
        GameScreen.cameraY = 200;
    }

    /**
     * Recomputes the cell metrics and the position of every item.
     */
    private void recalculateLayout() {
        int i = 0;
        selectedIndex = Accessors.getChosenServer();

        gap = 5;
        cellWidth = 76;
        cellHeight = Platform
                .getCellHeight();

        // Two columns by default, three when the compared value exceeds three cells
        columnCount = 2;
        // With cell width 76 and gap 5 the pitch is 81, so a screen wider than 243 gets three
        // columns.
        if (GameState2.getScreenWidth() > ((GridView.getCellWidth(this)
                                + GridView.getGap(this)) * 3)) {
            columnCount = 3;
        }
        // Fewer than three items always uses two columns, so the two header cells share one row.
        if (Platform.sizeOf(getItems(this)) < 3) {
            columnCount = 2;
        }
        // Ceiling division: 7 items over 3 columns gives 2 + 1 = 3 rows, while 6 items gives
        // exactly 2.
        rowCount = (Platform.sizeOf(getItems(this))
                / GridView.getColumnCount(this))
                + (Platform.sizeOf(getItems(this))
                        % GridView.getColumnCount(this) == 0 ? 0 : 1);

        for (i = 0; i < Platform
                .sizeOf(getItems(this)); i++) {
            // Items are cast to MenuItem; null entries are skipped and keep no position.
            MenuItem item =  (MenuItem)
                    ArrayUtil.getAt(getItems(this), i);
            if (item != null) {
                // Center the grid and place the item at its column and row.

                item.left = Platform
                        .getHalfScreenWidth()
                        - (GridView
                        .getColumnCount(this)
                        * (GridView
                                .getCellWidth(this) + GridView
                                .getGap(this)) / 2)
                        + ((i
                        % GridView.getColumnCount(this)) * (GridView
                        .getCellWidth(this) + GridView.getGap(this)));

                // Rows are centered on the centre Y in the same way; item 4 in 3 columns sits in
                // row 4 / 3 = 1, one pitch of cellHeight + gap below the first row.
                item.top = CalendarOps.
                        getCenterY() - (GridView.getRowCount(this) * (GridView.getCellHeight(this) + GridView.getGap(this)) / 2) + ((i
                        / GridView.getColumnCount(this)) * (GridView.getCellHeight(this) + GridView.getGap(this)));
            }
        }
    }

    /**
     * The cell that lists the GLOBAL servers.
     */
    public static MenuItem getGlobalCell(Object o) {
        // Returns the cell only while the status code is positive, otherwise null.
        return GuardedAccessors
                 .getStatusCode() > 0
                 ? ((GridView) o).globalCell : null;
    }

    /**
     * The cell that lists the Vietnamese servers.
     */
    public static MenuItem getVietnamCell(Object o) {
        // Returns the cell while the status code is zero or more, otherwise null.
        return GuardedAccessors
                 .getStatusCode() >= 0
                 ? ((GridView) o).vietnamCell : null;
    }

    /**
     * Override of the base class method to navigate the screen using key inputs.
     */
    @Override
    public final void handleKeys() {
        // Base key handling runs before the grid moves the selection.
        super.handleKeys();
        // Splits the flat index into column and row; index 5 with 3 columns gives column 2, row 1.
        int column =
                GridView.getSelectedIndex(this) % GridView
                         .getColumnCount(this);
        int row =
                GridView.getSelectedIndex(this) / GridView
                         .getColumnCount(this);

        // Only one direction is handled per call because of the else-if chain, and each handled
        // flag is reset so one press moves one step.
        if (ArrayUtil.getKeyFlags()[4]) { // LEFT key
          if (column <= 0) {
          } else {
            // LEFT stays within the row; nothing happens in column 0.
            selectedIndex = GridView
                    .getSelectedIndex(this) - 1;
          }
          ArrayUtil.getKeyFlags()[4] = false;
        } else if (ArrayUtil.getKeyFlags()[6]) { // RIGHT key
          // RIGHT is ignored in the last column; in a short last row it can step past the end,
          // which the clamp below corrects.
          if (column >= GridView
              .getColumnCount(this) - 1) {
          } else {
            selectedIndex = GridView
                    .getSelectedIndex(this) + 1;
          }
          ArrayUtil.getKeyFlags()[6] = false;
        } else if (ArrayUtil.getKeyFlags()[2]) { // UP key
          if (row <= 0) {
          } else {
            // UP moves one full row back, e.g. index 4 becomes 1 with 3 columns.
            selectedIndex = GridView
                    .getSelectedIndex(this)
                - GridView.getColumnCount(this);
          }
          ArrayUtil.getKeyFlags()[2] = false;
        } else if (ArrayUtil.getKeyFlags()[8]) { // DOWN key
          // Before moving, DOWN prints a text decoded from textTable, followed by the current
          // index, to the output stream.
          ChatRoomState.printLine(ArrayUtil.getOut(),
                              ChatRoomState.builderToString(ChatRoomState.appendNumber(
                                                      new StringBuilder(
                                                              StringDecoder.decodeShortArray(
                                                                               getTextTable(),
                                                                               14,
                                                                               15,
                                                                               2548)),
                                                      GridView
                                                              .getSelectedIndex(this))));

          if (row >= GridView
              .getRowCount(this) - 1) {
          } else {
            // DOWN moves one row forward; with 5 items in 3 columns, index 2 becomes 5 and is then
            // clamped to 4.
            selectedIndex = GridView
                    .getSelectedIndex(this)
                + GridView.getColumnCount(this);
          }
          ArrayUtil.getKeyFlags()[8] = false;
        }
        // Clamp to the list: below zero becomes 0, and at or past the end becomes size - 1, which
        // is -1 when the list is empty.
        if (GridView.getSelectedIndex(this) < 0) {
          selectedIndex = 0;
        }
        if (GridView
                .getSelectedIndex(this) >= Platform
                .sizeOf(getItems(this))) {
          selectedIndex = Platform
                  .sizeOf(getItems(this)) - 1;
        }
        // Key flag 5 runs the command of the selected item and is then consumed.
        if (ArrayUtil.getKeyFlags()[5]) {
          MenuItem item =  (MenuItem) ArrayUtil.getAt(getItems(this), GridView.getSelectedIndex(this));
          GuardedAccessors.performCommand(item);
          ArrayUtil.getKeyFlags()[5] = false;
        }
        // Remaining key presses are dropped so they do not carry into the next frame.
        ArrayUtil.clearKeys();
    }

    /**
     * Overrides the base class method to create the header and footer cells
     * and lay out the grid.
     */
    @Override
    public final void activate() {
      // Keys are cleared before base activation so that a press made on the previous screen is not
      // handled here.
      ArrayUtil.clearKeys();
      super.activate();
      // The label is decoded from the first 8 entries of textTable; id 98 routes to the matching
      // case in accept.
      vietnamCell =
              new MenuItem(StringDecoder.decodeShortArray(
                              GridView
                                      .getTextTable(), 0, 8, 1809),
                           this, 98, null);
      GridView.getVietnamCell(this).left = 0;
      GridView.getVietnamCell(this).top = 0;
      // The label is decoded from 6 entries starting at offset 8; id 97 routes to accept.
      globalCell =
              new MenuItem(StringDecoder.decodeShortArray(GridView
                      .getTextTable(), 8, 6,
                                                            2953), this, 97, null);
      GridView.getGlobalCell(this).left = 50;
      GridView.getGlobalCell(this).top = 0;

        // A fresh list holding just the two header cells is laid out; relayout does nothing unless
        // the mode is zero or below.
        items = new FrameSource(ArrayUtil.emptyString());
        Platform.addObject(GridView.getItems(this),
                GridView.getVietnamCell(this));
        Platform.addObject(GridView.getItems(this),
                GridView.getGlobalCell(this));
        GridView.relayout(this);
    }

    /**
     * Overrides the base class method to advance the animation and blink the
     * selected item.
     */
    @Override
    public final void update() {
        int i = 0;
        // Scrolls one unit per update and wraps back to 100 once past three screen widths plus
        // 100, e.g. past 820 for a width of 240.
        GameScreen.cameraX = ChatRoomState.getCameraX() + 1;
        if (GameScreen.cameraX > GameState2.getScreenWidth() * 3 + 100) {
            GameScreen.cameraX = 100;
        }
        for (; i < Platform
                .sizeOf(
                        getItems(this));
                i++) {
            MenuItem item =  (MenuItem) ArrayUtil.getAt(getItems(this), i);
            // Without a touch screen the selection blinks and gets a select command; with one,
            // each item is checked for a tap and its command runs directly.
            if (!CalendarOps.isTouchScreen())  {

                if (i == getSelectedIndex(this)) {
                    // Blink the selected item
                      if ((Platform.getTickCount() % 10) < 4) {
                    item.focused = true;
                } else {
                    item.focused = false;
                }

                selectCommand = new MenuItem(
                        ArrayUtil.emptyString(), this, Accessors.getCommandActionId(item), null);
                centerCommand = GridView.getSelectCommand(this);
                } else {
                    item.focused = false;
                }

            } else {
                if (item != null) {
                    if (CalendarOps.tryActivateCommand(item)) {
                        GuardedAccessors.performCommand(item);
                    }
                }
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void paint(Painter g) {
        // Background first, then every non-null item, then the base screen components on top.
        ChatRoomState.paintCanvasBackground(g);
        // Iterate through the items and dispatch to each one.
        for (int index = 0; index
                < Platform.sizeOf(getItems(this)); index++) {
            if (ArrayUtil.getAt(getItems(this),
                    index) != null) {
                ChatRoomState.drawCommand(
                        (MenuItem)
                                ArrayUtil.getAt(getItems(this),
                                        index), g);
            }
        }
        // Paint the inherited components.
        super.paint(g);
    }

    /**
     * Handles activation of a cell by its id: 97 and 98 refill the item list,
     * any other id opens the chosen entry.
     */
    @Override
    public final void accept(int id, Object param) {
        // Keys are cleared so the press that activated the cell is not handled again.
        GameState2.clearKeys();
        switch (id) {
            // Server entries get id 100 + their index in the name array, so the default case can
            // recover that index even after filtering.
            case 98:
                Platform.clear(getItems(this));
                for (int server = 0; server
                        < CalendarOps.getServerNames().length; server++) {
                    if (GameState2.getServerLangs()[server] == 0) {
                        Platform.addObject(getItems(this), new MenuItem(
                                CalendarOps.getServerNames()[server], this,
                                100 + server, null));
                    }
                }
                GridView.relayout(this);
                break;
            // Same as case 98, but keeps the servers with a non-zero language flag.
            case 97:
                Platform.clear(getItems(this));
                for (int server = 0; server
                        < CalendarOps.getServerNames().length; server++) {
                    if (GameState2.getServerLangs()[server] != 0) {
                        Platform.addObject(getItems(this), new MenuItem(
                                CalendarOps.getServerNames()[server], this,
                                100 + server, null));
                    }
                }
                GridView.relayout(this);
                break;
            // Uses the grid position as the server index, then connects and shows the server
            // screen.
            case 99:
                GuardedAccessors.clearSendQueue(Accessors.getMainSession());
                ChosenServer.index =
                        GridView.getSelectedIndex(this);
                Platform
                        .connectToServer(GuardedAccessors.getServerScreen());
                ArrayUtil
                        .activateScreen(GuardedAccessors.getServerScreen());
                break;
            // Server entries map back by subtracting 100, e.g. id 103 selects server 3; the main
            // session's send queue is cleared before connecting.
            default:
                GuardedAccessors.clearSendQueue(Accessors.getMainSession());
                ChosenServer.index = id - 100;
                Platform
                        .connectToServer(GuardedAccessors.getServerScreen());
                ArrayUtil
                        .activateScreen(GuardedAccessors.getServerScreen());
        }
    }

    /**
     * Gets the index of the currently selected item.
     */
    public static int getSelectedIndex(Object o) {
        // Falls back to 0 when the status code is negative.
        return GuardedAccessors
                 .getStatusCode() >= 0
                 ? ((GridView) o).selectedIndex : 0;
    }
    /**
     * The items shown in the grid.
     */
    public static FrameSource getItems(Object o) {
        // Returns the list only while the guard level is positive, otherwise null.
        return Accessors.getGuardLevel() >
               0 ? ((GridView) o).items : null;
    }

    /**
     * Returns 0 unless the status code is positive.
     */
    public static int getCellHeight(Object o) {
        return GuardedAccessors.getStatusCode() >
               0 ? ((GridView) o).cellHeight : 0;
    }

    /**
     * Returns 0 when the mode is positive.
     */
    public static int getGap(Object o) {
        return ArrayUtil.getMode() <= 0 ? ((GridView) o).gap : 0;
    }

    /**
     * Layout runs only while the mode is zero or below; otherwise the item positions stay
     * unchanged.
     */
    public static void relayout(Object o) {
        if (ArrayUtil.getMode() <= 0) {
            ((GridView) o)
                    .recalculateLayout();
        }
    }

    /**
     * Returns null while the state flag is positive.
     */
    public static MenuItem getSelectCommand(Object o) {
        return Platform
                 .getStateFlag() <= 0
                 ? ((GridView) o)
                .selectCommand : null;
    }

    /**
     * Returns null while the key state value is positive.
     */
    public static short[] getTextTable() {
        return GameState2.getKeyStates() <= 0
                ? textTable : null;
    }

    /**
     * Returns 0 when the mode is positive.
     */
    public static int getRowCount(Object o) {
        return ArrayUtil.getMode() <= 0 ? ((GridView) o).rowCount : 0;
    }

    /**
     * Returns the column count only when the mode is negative, otherwise 0.
     */
    public static int getColumnCount(Object o) {
        return ArrayUtil.getMode() < 0
                ? ((GridView) o).columnCount : 0;
    }

    /**
     * Returns 0 unless the guard level is positive.
     */
    public static int getCellWidth(Object o) {
        return Accessors.getGuardLevel() > 0 ? ((GridView) o).cellWidth : 0;
    }
}
