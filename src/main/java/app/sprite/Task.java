package app.sprite;

// The player's current task (Palette.mainTask).
public final class Task {
    public int taskId;
}
