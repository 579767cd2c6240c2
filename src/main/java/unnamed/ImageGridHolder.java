package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one cell of ImageGridAdapter. */
final class ImageGridHolder {
    ImageView image;
    TextView title;

    ImageGridHolder(ImageGridAdapter adapter, byte unused) {
    }
}
