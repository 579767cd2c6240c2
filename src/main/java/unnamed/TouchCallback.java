package unnamed;

import android.view.MotionEvent;

/** Hears the touches that BaseActivity sees, before its views handle them. */
public interface TouchCallback {
    void onMotion(MotionEvent event);
}
