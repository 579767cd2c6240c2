package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one row of TextImageAdapter. */
final class TextImageHolder {
    TextView title;
    TextView subtitle;
    ImageView image;

    TextImageHolder(TextImageAdapter adapter) {
    }
}
