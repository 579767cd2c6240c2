/*
 * Gives a file row touch feedback: a pressed colour while held, then the striped colour its
 * position implies.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.R;

/** Highlights a file row while it is pressed; the row's own colour comes back on release. */
final class FileItemTouchListener implements View.OnTouchListener {
    private final int position;

    FileItemTouchListener(FileListAdapter adapter, int position) {
        this.position = position;
    }

    public boolean onTouch(View row, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            row.setBackgroundColor(row.getResources().getColor(R.color.file_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Odd positions get light_tran and even ones light_white_tran; for example position 3
            // returns to light_tran.
            row.setBackgroundColor(row.getResources().getColor(position % 2 == 1 ? R.color.light_tran : R.color.light_white_tran));
        }
        // Returning false leaves the event unconsumed, so the row's own click handling still runs.
        return false;
    }
}
