/*
 * Tints the touched row light blue on press and clears it to transparent on release or cancel.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Highlights an options row while it is pressed. */
final class OptionTouchListener implements View.OnTouchListener {
    /**
     * The adapter and position are not kept.
     */
    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(Color.rgb(0xcc, 0xdd, 0xee));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
