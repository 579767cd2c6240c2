package unnamed;

/** Cancels a screen's running loads when the screen is left. */
public interface CancelCallback {
    void cancelTasks();
}
