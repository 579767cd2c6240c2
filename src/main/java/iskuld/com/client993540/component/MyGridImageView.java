package iskuld.com.client993540.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell's picture; a cropped one fills its square cell. */
public class MyGridImageView extends ImageView {
    public MyGridImageView(Context context, boolean cropped) {
        super(context);
        setScaleType(cropped ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }
}
