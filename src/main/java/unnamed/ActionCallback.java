package unnamed;

/** What a screen's host runs when the screen comes back into view (BaseActivity.onResume). */
public interface ActionCallback {
    void onComplete();
}
