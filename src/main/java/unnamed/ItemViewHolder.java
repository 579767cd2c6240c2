/*
 * Holds the views of one ModuleListAdapter row. The constructor sets nothing, so each field stays
 * null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of one row of ModuleListAdapter. */
final class ItemViewHolder {
    TextView titleView;
    TextView summaryView;
    TextView detailView;
    ImageView iconView;
    View dividerView;

    ItemViewHolder(ModuleListAdapter adapter, byte unused) {
    }
}
