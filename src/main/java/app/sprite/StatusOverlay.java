package app.sprite;

// The overlay screen (GameCanvas.painter) that the canvas updates and paints above the current screen and dialog.
public final class StatusOverlay extends BaseScreen {
}
