package unnamed;

/** What a screen's host runs when the screen leaves view (BaseActivity.onPause). */
public interface StopCallback {
    void onStop();
}
