/*
 * Supplies the rows for a list of RecommendItem entries on the product page, reusing each inflated
 * row through an ItemViewHolder2 kept as the view's tag. For each row it shows or hides the tags,
 * thumbnail, title, badge, price and count text, depending on whether the item carries them. It
 * also attaches new click listeners for the favourite text, the favourite icon and the thumbnail.
 * Thumbnails are loaded through the page activity's image loader at one fixed size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.LayoutImageView;
import iskuld.com.client993540.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailImageAdapter extends BaseAdapter
{

    /**
     * The list is kept as given, and the package-visible items field lets other classes in this
     * package reach the same list.
     */
    public DetailImageAdapter(WeShopDetailPageView weshopdetailpageview, ArrayList arraylist)
    {
        detailView = weshopdetailpageview;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
        items = arraylist;
        // The 40 dp thumbnail edge is converted to pixels once. It is used as both width and
        // height for the image URL and for the loader.
        imageSize = AppUtils.dipToPxFloat(WeShopDetailPageView.getActivity(weshopdetailpageview), 40F);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // Ids are the row positions, not the items' own ids.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // The cast requires every list entry to be a RecommendItem, or it throws
        // ClassCastException.
        RecommendItem recommenditem = (RecommendItem)items.get(i);
        // A null entry leaves the recycled view as it was and binds nothing.
        if(recommenditem != null)
        {
            ItemViewHolder2 itemviewholder1;
            // A new row is inflated and its child views are looked up once, then stored in a
            // holder on the tag. A recycled row takes its holder back from the tag instead.
            if(view == null)
            {
                // Inflating with a null parent means the root layout parameters from the XML are
                // not applied.
                view = inflater.inflate(R.layout.detail_image_item, null);
                itemviewholder1 = new ItemViewHolder2(this);
                itemviewholder1.thumbnail = (ImageView)view.findViewById(R.id.item_image);
                itemviewholder1.titleView = (TextView)view.findViewById(R.id.menu_text);
                itemviewholder1.badgeIcon = (ImageView)view.findViewById(R.id.item_label);
                itemviewholder1.priceView = (TextView)view.findViewById(R.id.detail_item_price);
                itemviewholder1.originalPriceView = (TextView)view.findViewById(R.id.logistics_date);
                itemviewholder1.favoriteIcon = (ImageView)view.findViewById(R.id.favoriteIcon);
                itemviewholder1.favoriteText = (TextView)view.findViewById(R.id.item_like);
                itemviewholder1.tagLayout = (LayoutImageView)view.findViewById(R.id.item_tags);
                view.setTag(itemviewholder1);
            } else
            {
                itemviewholder1 = (ItemViewHolder2)view.getTag();
            }
            // Each field below is either shown or hidden on every bind, so a recycled row keeps
            // nothing from the item it showed before.
            if(recommenditem.tags != null && recommenditem.tags.size() > 0)
            {
                itemviewholder1.tagLayout.setVisibility(View.VISIBLE);
                itemviewholder1.tagLayout.setImageResource(WeShopDetailPageView.getActivity(detailView), recommenditem.tags);
            } else
            {
                itemviewholder1.tagLayout.setVisibility(View.GONE);
            }
            // Calling equals on imageUrl, title, price and countText requires those fields to be
            // non-null. An empty string hides the matching view.
            if(!recommenditem.imageUrl.equals(""))
            {
                itemviewholder1.thumbnail.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), AppLog.buildImageUrl(WeShopDetailPageView.getActivity(detailView), recommenditem.imageUrl, imageSize, imageSize), itemviewholder1.thumbnail, WeShopDetailPageView.getActivity(detailView).defaultImage, imageSize, imageSize, null, 0);
            } else
            {
                itemviewholder1.thumbnail.setVisibility(View.GONE);
            }
            if(!recommenditem.title.equals(""))
            {
                itemviewholder1.titleView.setVisibility(View.VISIBLE);
                itemviewholder1.titleView.setText(recommenditem.title);
            } else
            {
                itemviewholder1.titleView.setVisibility(View.GONE);
            }
            // A badgeType of 0 hides the badge, 1 shows the new badge, and any other value shows
            // the hot badge.
            if(recommenditem.badgeType != 0)
            {
                itemviewholder1.badgeIcon.setVisibility(View.VISIBLE);
                if(recommenditem.badgeType == 1)
                    itemviewholder1.badgeIcon.setImageResource(R.drawable.badge_new);
                else
                    itemviewholder1.badgeIcon.setImageResource(R.drawable.badge_hot);
            } else
            {
                itemviewholder1.badgeIcon.setVisibility(View.GONE);
            }
            if(!recommenditem.price.equals(""))
            {
                itemviewholder1.priceView.setVisibility(View.VISIBLE);
                itemviewholder1.priceView.setText(recommenditem.price);
            } else
            {
                itemviewholder1.priceView.setVisibility(View.GONE);
            }
            // The count text is shown in the view the holder calls originalPriceView.
            if(!recommenditem.countText.equals(""))
            {
                itemviewholder1.originalPriceView.setVisibility(View.VISIBLE);
                itemviewholder1.originalPriceView.setText(recommenditem.countText);
            } else
            {
                itemviewholder1.originalPriceView.setVisibility(View.GONE);
            }
            // showFavorite controls only the favourite text. The favourite icon keeps whatever
            // visibility it already has.
            if(recommenditem.showFavorite)
                itemviewholder1.favoriteText.setVisibility(View.VISIBLE);
            else
                itemviewholder1.favoriteText.setVisibility(View.GONE);
            // New listeners are made on every bind so that each carries the current item and
            // position. A listener left from before would act on the row's previous item.
            itemviewholder1.favoriteText.setOnClickListener(new RecommendFavoriteListener(this, recommenditem, i));
            itemviewholder1.favoriteIcon.setOnClickListener(new FavoriteIconClickListener(this, recommenditem, i));
            itemviewholder1.thumbnail.setOnClickListener(new ThumbnailClickListener(this, recommenditem));
        }
        return view;
    }

    final WeShopDetailPageView detailView;
    ArrayList items;
    private LayoutInflater inflater;
    private int imageSize;
}
