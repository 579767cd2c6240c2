/*
 * Caches the five views of one conversation row so that MessageListAdapter can rebind a recycled
 * row; the list view argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.view.WeShopMessageLastListView;

public final class MessageViewHolder2
{

    MessageViewHolder2(WeShopMessageLastListView weshopmessagelastlistview)
    {
    }

    ImageView avatar;
    TextView badge;
    TextView summary;
    TextView time;
    TextView title;
}
