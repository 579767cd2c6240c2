/*
 * Touch listener that returns false for every event, so it consumes nothing and normal touch
 * handling goes on; the grid argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {

    public GridTouchListener(CListGridView cListGridView) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
