package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one row of the options list. */
final class OptionViewHolder {
    TextView label;
    ImageView icon;

    OptionViewHolder(OptionListAdapter adapter) {
    }
}
