package iskuld.com.client993540.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.AppUtils;
import unnamed.SourceIdClickListener2;
import unnamed.SourceIdClickListener3;
import unnamed.SourceIdClickListener4;
import unnamed.SourceIdClickListener5;
import unnamed.SourceIdClickListener6;
import unnamed.SourceIdClickListener7;

/**
 * A row of picture tiles, one per SourceItem (at most eight). A tap on a tile starts the
 * caller's Intent with that item's SourceID.
 */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context) {
        super(context);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one small image a tag, each tag naming a drawable. */
    public void setImageResource(Context context, List tags) {
        removeAllViews();
        for (Object tag : tags) {
            ImageView image = new ImageView(context);
            image.setImageResource(AppUtils.getDrawableId(context, String.valueOf(tag)));
            addView(image);
        }
    }

    /** Puts up the tiles for items; intent is started by activity on a tap. */
    public void setItems(Intent intent, List items, BaseActivity activity) {
        removeAllViews();
        View.OnClickListener[] listeners = {
            // the first commit has no listener for tiles 0 and 1
            null, null,
            new SourceIdClickListener2(this, intent, items, activity),
            new SourceIdClickListener3(this, intent, items, activity),
            new SourceIdClickListener4(this, intent, items, activity),
            new SourceIdClickListener5(this, intent, items, activity),
            new SourceIdClickListener6(this, intent, items, activity),
            new SourceIdClickListener7(this, intent, items, activity)
        };
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size() && i < listeners.length; i++) {
            ImageView tile = new ImageView(getContext());
            tile.setBackgroundColor(0xffdddddd);
            tile.setPadding(2, 2, 2, 2);
            tile.setContentDescription(getResources().getString(R.string.picture_number, i + 1));
            tile.setOnClickListener(listeners[i]);
            addView(tile, new LayoutParams(0, size, 1));
        }
    }
}
