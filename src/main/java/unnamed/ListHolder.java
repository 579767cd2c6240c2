package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one row of the home list. */
final class ListHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;

    ListHolder(MainListAdapter adapter) {
    }
}
