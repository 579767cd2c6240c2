package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.component.LayoutImageView;
import iskuld.com.client993540.view.WeShopCommentListView;

/**
 * Row view cache of the comment list and of the product page's rows (DetailImageAdapter). The
 * owner argument is accepted but not stored, and all fields start null.
 */
public final class ItemViewHolder2
{

    public ItemViewHolder2(WeShopCommentListView weshopcommentlistview)
    {
    }

    ItemViewHolder2(DetailImageAdapter detailimageadapter)
    {
    }

    ImageView thumbnail;
    public TextView titleView;
    ImageView badgeIcon;
    TextView priceView;
    TextView originalPriceView;
    ImageView favoriteIcon;
    TextView favoriteText;
    LayoutImageView tagLayout;
    TextView countView;
    public LayoutImageView imageLayout;
}
