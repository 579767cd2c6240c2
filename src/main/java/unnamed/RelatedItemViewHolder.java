package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a related-item row. */
final class RelatedItemViewHolder {
    ImageView icon;
    TextView title;

    RelatedItemViewHolder(RelatedItemAdapter adapter, byte unused) {
    }
}
