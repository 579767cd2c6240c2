package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.R;

/** Highlights a full-list row while it is pressed, then gives it back its odd or even colour. */
final class FullViewTouchListener implements View.OnTouchListener {
    private int position;

    FullViewTouchListener(CListFullAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.list_row_selected));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? R.color.list_row_odd : R.color.list_row_even));
        }
        return false;
    }
}
