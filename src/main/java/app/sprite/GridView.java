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
    private static final short[] keyCodes = new short[]{1863, 1880, 6615,
            1861, 1841, 1887, 1872, 1884, 3022, 3013, 3014, 3019, 3016, 3013,
            2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521, 2521,
            2434, 2459, 2510, 2516};

    private int columnCount;

    private MenuItem footerCell;

    private MenuItem headerCell;

    private MenuItem focusedCell;

    private int  gap;

    private int cellWidth;

    private int cellHeight;

    /**
     * The number of rows, derived from the item count and the column count.
     */
    private int rowCount;
    private int selectedIndex = 0;
    private FrameSource items = new FrameSource(ArrayUtil.defaultCapacity());

    /**
     * Creates the grid screen and sets up the shared display state.
     */
    public GridView() {
        Settings.selectedTile = ((byte) (Platform
                .getCurrentTime() % 9));
        if (Settings.selectedTile == 5 || GameState2
                .getMaxLevel2() == 6) {
            Settings
                    .selectedTile = 4;
        }
        ChatRoomState.setSize(-1, -1);
        GameScreen.targetX = 100;
        GameScreen.targetY = 200;
    }

    /**
     * Recomputes the cell metrics and the position of every item.
     */
    private void recalculateLayout() {
        int i = 0;
        selectedIndex = Accessors.getCount();

        gap = 5;
        cellWidth = 76;
        cellHeight = Platform
                .getMaxSize();

        // Two columns by default, three when the compared value exceeds three cells
        columnCount = 2;
        if (GameState2.getTickRate() > ((GridView.getCellWidth(this)
                                + GridView.getGap(this)) * 3)) {
            columnCount = 3;
        }
        if (Platform.getIndex(getItems(this)) < 3) {
            columnCount = 2;
        }
        rowCount = (Platform.getIndex(getItems(this))
                / GridView.getColumnCount(this))
                + (Platform.getIndex(getItems(this))
                        % GridView.getColumnCount(this) == 0 ? 0 : 1);

        for (i = 0; i < Platform
                .getIndex(getItems(this)); i++) {
            MenuItem item =  (MenuItem)
                    ArrayUtil.getItemAt(getItems(this), i);
            if (item != null) {
                // Center the grid and place the item at its column and row.

                item.owner = Platform
                        .getStatusCode2()
                        - (GridView
                        .getColumnCount(this)
                        * (GridView
                                .getCellWidth(this) + GridView
                                .getGap(this)) / 2)
                        + ((i
                        % GridView.getColumnCount(this)) * (GridView
                        .getCellWidth(this) + GridView.getGap(this)));

                item.icon = CalendarOps.
                        getCenterY() - (GridView.getRowCount(this) * (GridView.getCellHeight(this) + GridView.getGap(this)) / 2) + ((i
                        / GridView.getColumnCount(this)) * (GridView.getCellHeight(this) + GridView.getGap(this)));
            }
        }
    }

    /**
     * Listener for the footer of the grid.
     */
    public static MenuItem getFooterCell(Object o) {
        return GuardedAccessors
                 .getStatusCode() > 0
                 ? ((GridView) o).footerCell : null;
    }

    /**
     * Listener for the header of the grid.
     */
    public static MenuItem getHeaderCell(Object o) {
        return GuardedAccessors
                 .getStatusCode() >= 0
                 ? ((GridView) o).headerCell : null;
    }

    /**
     * Override of the base class method to navigate the screen using key inputs.
     */
    @Override
    public final void navigate() {
        super.navigate();
        int i =
                GridView.getSelectedIndex(this) % GridView
                         .getColumnCount(this);
        int i1 =
                GridView.getSelectedIndex(this) / GridView
                         .getColumnCount(this);

        if (ArrayUtil.getKeyFlags()[4]) { // LEFT key
          if (i <= 0) {
          } else {
            selectedIndex = GridView
                    .getSelectedIndex(this) - 1;
          }
          ArrayUtil.getKeyFlags()[4] = false;
        } else if (ArrayUtil.getKeyFlags()[6]) { // RIGHT key
          if (i >= GridView
              .getColumnCount(this) - 1) {
          } else {
            selectedIndex = GridView
                    .getSelectedIndex(this) + 1;
          }
          ArrayUtil.getKeyFlags()[6] = false;
        } else if (ArrayUtil.getKeyFlags()[2]) { // UP key
          if (i1 <= 0) {
          } else {
            selectedIndex = GridView
                    .getSelectedIndex(this)
                - GridView.getColumnCount(this);
          }
          ArrayUtil.getKeyFlags()[2] = false;
        } else if (ArrayUtil.getKeyFlags()[8]) { // DOWN key
          ChatRoomState
                  .writeBytes(ArrayUtil.getTitleText(),
                              ChatRoomState
                                      .encodeBase64(ChatRoomState
                                              .formatTimestamp(
                                                      new StringBuilder(
                                                              StringDecoder.decodeShortArray(
                                                                               getKeyCodes(),
                                                                               14,
                                                                               15,
                                                                               2548)),
                                                      GridView
                                                              .getSelectedIndex(this))));

          if (i1 >= GridView
              .getRowCount(this) - 1) {
          } else {
            selectedIndex = GridView
                    .getSelectedIndex(this)
                + GridView.getColumnCount(this);
          }
          ArrayUtil.getKeyFlags()[8] = false;
        }
        if (GridView.getSelectedIndex(this) < 0) {
          selectedIndex = 0;
        }
        if (GridView
                .getSelectedIndex(this) >= Platform
                .getIndex(getItems(this))) {
          selectedIndex = Platform
                  .getIndex(getItems(this)) - 1;
        }
        if (ArrayUtil.getKeyFlags()[5]) {
          MenuItem item =  (MenuItem) ArrayUtil
                  .getItemAt(getItems(this), GridView.getSelectedIndex(this));
          GuardedAccessors.refreshView(item);
          ArrayUtil.getKeyFlags()[5] = false;
        }
        ArrayUtil.resetAll();
    }

    /**
     * Overrides the base class method to create the header and footer cells
     * and lay out the grid.
     */
    @Override
    public final void activate() {
      ArrayUtil.resetInput();
      super.activate();
      headerCell =
              new MenuItem(StringDecoder.decodeShortArray(
                              GridView
                                      .getKeyCodes(), 0, 8, 1809),
                           this, 98, null);
      GridView.getHeaderCell(this).owner = 0;
      GridView.getHeaderCell(this).icon = 0;
      footerCell =
              new MenuItem(StringDecoder.decodeShortArray(GridView
                      .getKeyCodes(), 8, 6,
                                                            2953), this, 97, null);
      GridView.getFooterCell(this).owner = 50;
      GridView.getFooterCell(this).icon = 0;

        items = new FrameSource(ArrayUtil.defaultCapacity());
        Platform.addObject(GridView.getItems(this),
                GridView.getHeaderCell(this));
        Platform.addObject(GridView.getItems(this),
                GridView.getFooterCell(this));
        GridView.relayout(this);
    }

    /**
     * Overrides the base class method to advance the animation and blink the
     * selected item.
     */
    @Override
    public final void update() {
        int i = 0;
        GameScreen.targetX = ChatRoomState.getFrameCount() + 1;
        if (GameScreen.targetX > GameState2.getTickRate() * 3 + 100) {
            GameScreen.targetX = 100;
        }
        for (; i < Platform
                .getIndex(
                        getItems(this));
                i++) {
            MenuItem item =  (MenuItem) ArrayUtil
                    .getItemAt(getItems(this), i);
            if (!CalendarOps.isReady())  {

                if (i == getSelectedIndex(this)) {
                    // Blink the selected item
                      if ((Platform.getTickCount() % 10) < 4) {
                    item.ParticleEmitter = true;
                } else {
                    item.ParticleEmitter = false;
                }

                focusedCell = new MenuItem(
                        ArrayUtil.getFocusLabel(), this, Accessors.getRowSpan(item), null);
                confirmButton = GridView.getFocusedCell(this);
                } else {
                    item.ParticleEmitter = false;
                }

            } else {
                if (item != null) {
                    if (CalendarOps.isLoaded(item)) {
                        GuardedAccessors.refreshView(item);
                    }
                }
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void paint(Painter i) {
        ChatRoomState.dispatch(i);
        // Iterate through the items and dispatch to each one.
        for (int i1 = 0; i1
                < Platform.getIndex(getItems(this)); i1++) {
            if (ArrayUtil.getItemAt(getItems(this),
                    i1) != null) {
                ChatRoomState.dispatchWithArg(
                        (MenuItem)
                                ArrayUtil.getItemAt(getItems(this),
                                        i1), i);
            }
        }
        // Paint the inherited components.
        super.paint(i);
    }

    /**
     * Handles activation of a cell by its id: 97 and 98 refill the item list,
     * any other id opens the chosen entry.
     */
    @Override
    public final void accept(int i, Object o) {
        GameState2.clearKeys();
        switch (i) {
            case 98:
                Platform.clear(getItems(this));
                for (int i1 = 0; i1
                        < CalendarOps.getItemCount().length; i1++) {
                    if (GameState2.getKeyFlags()[i1] == 0) {
                        Platform.addObject(getItems(this), new MenuItem(
                                CalendarOps.getItemCount()[i1], this,
                                100 + i1, null));
                    }
                }
                GridView.relayout(this);
                break;
            case 97:
                Platform.clear(getItems(this));
                for (int i1 = 0; i1
                        < CalendarOps.getItemCount().length; i1++) {
                    if (GameState2.getKeyFlags()[i1] != 0) {
                        Platform.addObject(getItems(this), new MenuItem(
                                CalendarOps.getItemCount()[i1], this,
                                100 + i1, null));
                    }
                }
                GridView.relayout(this);
                break;
            case 99:
                GuardedAccessors.refresh(Accessors.createHolder());
                ASN1Class.width =
                        GridView.getSelectedIndex(this);
                Platform
                        .printLine(GuardedAccessors.getSecondarySlot());
                ArrayUtil
                        .flushBuffer(GuardedAccessors.getSecondarySlot());
                break;
            default:
                GuardedAccessors.refresh(Accessors.createHolder());
                ASN1Class.width = i - 100;
                Platform
                        .printLine(GuardedAccessors.getSecondarySlot());
                ArrayUtil
                        .flushBuffer(GuardedAccessors.getSecondarySlot());
        }
    }

    /**
     * Gets the index of the currently selected item.
     */
    public static int getSelectedIndex(Object o) {
        return GuardedAccessors
                 .getStatusCode() >= 0
                 ? ((GridView) o).selectedIndex : 0;
    }
    /**
     * The items shown in the grid.
     */
    public static FrameSource getItems(Object o) {
        return Accessors.getGuardLevel() >
               0 ? ((GridView) o).items : null;
    }

    public static int getCellHeight(Object o) {
        return GuardedAccessors.getStatusCode() >
               0 ? ((GridView) o).cellHeight : 0;
    }

    public static int getGap(Object o) {
        return ArrayUtil.getMode() <= 0 ? ((GridView) o).gap : 0;
    }

    public static void relayout(Object o) {
        if (ArrayUtil.getMode() <= 0) {
            ((GridView) o)
                    .recalculateLayout();
        }
    }

    public static MenuItem getFocusedCell(Object o) {
        return Platform
                 .getStateFlag() <= 0
                 ? ((GridView) o)
                .focusedCell : null;
    }

    public static short[] getKeyCodes() {
        return GameState2.getKeyStates() <= 0
                ? keyCodes : null;
    }

    public static int getRowCount(Object o) {
        return ArrayUtil.getMode() <= 0 ? ((GridView) o).rowCount : 0;
    }

    public static int getColumnCount(Object o) {
        return ArrayUtil.getMode() < 0
                ? ((GridView) o).columnCount : 0;
    }

    public static int getCellWidth(Object o) {
        return Accessors.getGuardLevel() > 0 ? ((GridView) o).cellWidth : 0;
    }
}
