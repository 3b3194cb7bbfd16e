package app.sprite;

// The player's current task (Palette.taskMaint).
public final class Task {
    public int taskId;
}
