/*
 * Passes the layout's attributes straight to ImageView and adds no drawing or behaviour of its
 * own.
 */
package iskuld.com.client993540.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of an image module. */
public class FrameImageView extends ImageView {
    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
