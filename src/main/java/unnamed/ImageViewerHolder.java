package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one row of the image viewer's menu. */
final class ImageViewerHolder {
    ImageView image;
    TextView label;

    ImageViewerHolder(ImageViewerAdapter adapter) {
    }
}
