package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Dims HTML mode's right button while it is pressed; the click itself goes on to RightClickListener. */
final class RightTouchListener implements View.OnTouchListener {
    RightTouchListener(WebViewSetupRunnable holder) {
    }

    public final boolean onTouch(View view, MotionEvent event) {
        view.setAlpha(event.getAction() == MotionEvent.ACTION_DOWN ? 0.5f : 1.0f);
        return false;
    }
}
