package unnamed;

/** Told when the screen that shows a view is about to finish. */
public interface OnFinishListener {
    void onFinish();
}
