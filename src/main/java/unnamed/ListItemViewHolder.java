/*
 * Caches the child widgets of one list_order_row, so ListItemAdapter can rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.view.MListView;

public final class ListItemViewHolder
{
    ImageView icon;
    ImageView badge;
    TextView title;
    TextView subtitle;
    TextView price;
    TextView tag;
    TextView count;
    
    /**
     * The MListView argument is not stored.
     */
    ListItemViewHolder(MListView view)
    {
        super();
    }
}
