package unnamed;

/** Told when a screen's load or action has completed. */
public interface ActionCallback {
    void onComplete();
}
