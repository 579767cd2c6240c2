package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.R;

/** Shows a post row of a person's page as pressed while a finger is on it. */
public final class ItemTouchListener implements View.OnTouchListener {
    private PersonDetailListAdapter adapter;

    ItemTouchListener(PersonDetailListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(Color.LTGRAY);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.setting_item_color));
        }
        return false;
    }
}
