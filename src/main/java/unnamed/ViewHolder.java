package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a filter row of TextListAdapter. */
final class ViewHolder {
    TextView text;
    ImageView icon;

    ViewHolder(TextListAdapter adapter) {
    }
}
