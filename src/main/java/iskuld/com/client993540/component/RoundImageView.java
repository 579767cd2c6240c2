package iskuld.com.client993540.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The round avatar image of a list row. */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
