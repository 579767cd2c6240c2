package unnamed;

/** Told when a screen's work is finished. */
public interface FinishCallback {
    void onFinish();
}
