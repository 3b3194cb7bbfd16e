package app.sprite;

// The overlay screen (GameCanvas.overlay) that the canvas updates and paints above the current screen and dialog.
public final class StatusOverlay extends BaseScreen {
}
