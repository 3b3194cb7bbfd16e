package app.sprite;

import sprite.Painter;
import sprite.MenuItem;
import app.Counter2;
import app.cache.Accessors;
import main.GameCanvas;
import main.GuardedAccessors;
import main.StringDecoder;

/**
 * A dialog box that displays a block of word-wrapped text and can dismiss
 * itself after a timeout.
 *
 * <p>Long strings are pre-wrapped via
 * {@link FieldAccessKt#wrapText} on every call to {@link #setText}.
 */
public final class TextPanel extends Dialog 
{
  	/** Horizontal margin between the screen edge and the panel (pixels). */
  	private int    padding          = 35;

	  /**
	   * Time at which the dialog is dismissed, or {@code -1} when no timer
	   * is active.
	   *
	   * <p>Set by {@link #show()} to {@code Counter2.currentTimeMillis() + 5000} and
	   * cleared by {@link #hide()} and {@link #setTextAndCommands}.
	   */
	  private long   expiryTime   = -1L;

  	/** Word-wrapped lines currently displayed.  Updated by {@link #setText} and {@link #setTextAndCommands}. */
  	private String[] lines;

  	/**
  	 * The height in pixels of the panel.
  	 *
  	 * <p>Set by {@link #setText} and {@link #setTextAndCommands}.
  	 */
  	private int    contentHeight;

	public boolean 		waiting;

	/**
	 * Constructs a text dialog.  The padding is adjusted for narrow and
	 * wide screens by checking {@link GameState2#getScreenWidth()}.
	 */
	public TextPanel ()
	{
		  super ();

			// Screens up to 176 pixels wide get padding 10, wider than 320 get 80, and the rest
			// keep 35.
			if (GameState2.getScreenWidth () <= 176)
				this.padding = 10;

			if (GameState2.getScreenWidth () > 320)
				this.padding = 80;
	}

	/** Returns the content height of {@code o}, or 0 when the state check fails. */
	public static int getContentHeight(Object o) {
		return StringDecoder.getState()<=0?((TextPanel)o).contentHeight:0;
	}

	/** Returns the expiry time of {@code o}, or 0 when the state check fails. */
	public static long getExpiryTime(Object o) {
		return FieldAccessKt.getEntryArea()<0?((TextPanel)o).expiryTime:0L;
	}

	/** Returns the padding of {@code o}, or 0 when the state check fails. */
	public static int getPadding(Object o) {
		return GuardedAccessors.textGuard()>0?((TextPanel)o).padding:0;
	}

	/** Returns the lines of {@code o}, or {@code null} when the state check fails. */
	public static String[] getLines(Object o) {
		return GameState2.getLayoutMode()<=0?((TextPanel)o).lines:null;
	}

	/**
	 * Called on every tick.  Once {@link Counter2#currentTimeMillis()} has passed
	 * {@link #expiryTime}, {@link Accessors#closeDialog()} is called to close
	 * the dialog.
	 */
	@Override
	public final void onTick(){
		super.onTick();
	    // Strictly greater, so the dialog closes on the first tick after the expiry time; -1
	    // disables the check.
	    if (getExpiryTime(this) != -1L && Counter2.currentTimeMillis() > getExpiryTime(this)) {
            Accessors.closeDialog();
        }
	}

	/**
	 * Renders the text panel onto {@code g}.
	 *
	 * <p>Draws the panel box, vertically centres the list of lines inside
	 * it and draws every line.
	 *
	 * @param g  the {@link Painter} to render onto
	 */
	@Override
	public final void draw(final Painter g)
	{
		  GuardedAccessors.setClip (g, 0, 0, GameState2.getScreenWidth(), Accessors.getScreenHeight());
		  Accessors.beginDraw();

			// Example: a 240-pixel screen with padding 35 gives a 170-pixel box.
			int bodyW = GameState2.getScreenWidth() - (getPadding(this) << 1);

			// Places the box so its bottom edge sits 38 pixels above the screen bottom.
			int y = Accessors.getScreenHeight() - getContentHeight (this) - 38;
			Counter2.drawBox(getPadding(this), y, bodyW,
				getContentHeight (this), g);
			// Centres the text block in the box, e.g. height 80 with three 16-pixel lines gives
			// (80 - 48) / 2 - 2 = 14. Lines must be set before the first draw.
			y += (getContentHeight (this) - (getLines(this).length * Accessors.getFontHeight(Counter2.getLargeBoldFont()))) / 2 - 2;

			if (GuardedAccessors.isWaitDialog(this)) {
				// Wait dialogs push the text down 8 pixels and put the spinner 12 pixels above the
				// first line.
				y += 8;
				Accessors.paintSpinner(FieldAccessKt.getHalfScreenWidth(), y - 12, g);
			}

			// 显示文本
			for (int i = 0; i < getLines(this).length; ++i)
			{
				Accessors.drawText(Counter2.getLargeBoldFont(), g, getLines (this)[i], FieldAccessKt.getHalfScreenWidth(), y, 2);
				y += Accessors.getFontHeight(Counter2.getLargeBoldFont());
			}

			// Called last, so anything Dialog.draw paints lies over the text.
			super.draw(g);
	}

	/**
	 * Updates the displayed text content.
	 *
   * <p>The text is word-wrapped to fit within
	 * {@code GameState2.getScreenWidth () - (padding * 2 + 20)} pixels.  The
	 * panel height is 80 pixels, or follows the line count from five lines on.
	 *
	 * @param text  the new string to display
	 */
	public final void setText (final String text)
	{
		  // Leaves 10 more pixels each side inside the box: 240 - (70 + 20) = 150 pixels of wrap
		  // width.
		  this.lines = FieldAccessKt.wrapText (Counter2.getLargeBoldFont (), text,
          GameState2.getScreenWidth() - ((getPadding(this) << 1) + 20));
			this.contentHeight = 80;

			// Below five lines the height stays 80; from five on it is lines times font height
			// plus 20, e.g. 5 x 16 + 20 = 100.
			if (getLines (this).length >= 5)
				this.contentHeight = (getLines (this).length * Accessors.getFontHeight(Counter2.getLargeBoldFont ())) + 20;
	}

	public final void setTextAndCommands (final String text, final MenuItem left, final MenuItem center, final MenuItem right)
	{
			this.lines = FieldAccessKt.wrapText (Counter2.getLargeBoldFont (), text, GameState2.getScreenWidth() - ((getPadding(this) << 1) + 20));
			this.leftCommand = left;
			this.centerCommand = center;
			this.rightCommand = right;
			this.contentHeight = 80;

			if (getLines (this).length >= 5)
				this.contentHeight = (getLines (this).length * Accessors.getFontHeight(Counter2.getLargeBoldFont ())) + 20;

			// On touch screens each non-null command goes 50 pixels above the bottom: left starts
			// 73 pixels left of centre, right 5 right of it, centre 35 left of it.
			if (CalendarOps.isTouchScreen())
			{
				if (left != null)
				{
					GuardedAccessors.getLeftCommand(this).left = (GameState2.getScreenWidth() / 2) - 68 - 5;
					GuardedAccessors.getLeftCommand(this).top = Accessors.getScreenHeight() - 50;
				}

				if (right != null)
				{
												  GameState2.getRightCommand (this).left = (GameState2.getScreenWidth() / 2) + 5;
												  GameState2.getRightCommand (this).top = Accessors.getScreenHeight() - 50;
				}

				if (center != null)
				{
					FieldAccessKt.getCenterCommand(this).left = (GameState2.getScreenWidth() / 2) - 35;
					FieldAccessKt.getCenterCommand(this).top = Accessors.getScreenHeight() - 50;
				}
			}

			this.waiting = false;
			// Cancels any timer armed by show.
			this.expiryTime = -1L;
	}

	/**
	 * Shows this dialog as the current one and arms a five-second
	 * auto-dismiss timer that {@link #onTick()} checks.
	 */
	public final void show ()
	{
      Accessors.setDialogText(this, FieldAccessKt.getWaitText(), null, null, null);

			GameCanvas.currentDialog = this;
			// Set after setDialogText, so the timer stands even if that call resets it to -1.
			this.expiryTime = Counter2.currentTimeMillis() + 5000L;
	}

	public final void hide(){
		// Clears the current dialog without checking that it is this panel.
		GameCanvas.currentDialog = null;
		this.expiryTime = -1L;
	}
}
