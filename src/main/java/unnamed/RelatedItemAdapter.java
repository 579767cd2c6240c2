/*
 * Adapter for the related-items row of the commodity detail page. Rows inflate related_item, cache
 * their icon and title in a holder stored in the tag, load a 96dp image and launch the related
 * item's own action when tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class RelatedItemAdapter extends BaseAdapter
{
	BaseActivity activity;
	private ArrayList items;
    private LayoutInflater inflater;
    
    public RelatedItemAdapter(CommodityDetailPageView view, BaseActivity baseactivity)
    {
        super();
        activity = baseactivity;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        // The list is taken from the page view once, at construction, after CommodityDetailBinder
        // has stored it with setRelatedItems.
        items = CommodityDetailPageView.getRelatedItems(view);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // Every item reports id 0.
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        RelatedItem relateditem = (RelatedItem)items.get(i);
        // A null entry returns the passed view as it is, with no binding and no listener.
        if (relateditem != null)
        {
            RelatedItemViewHolder relateditemviewholder;
            // A new row is inflated if there is no view to reuse, or if the reused view carries no
            // holder in its tag.
            if (view == null || view.getTag() == null)
            {
                relateditemviewholder = new RelatedItemViewHolder(this, (byte)0);
                view = inflater.inflate(R.layout.related_item, null);
                relateditemviewholder.icon = (ImageView)view.findViewById(R.id.related_icon);
                relateditemviewholder.title = (TextView)view.findViewById(R.id.related_title);
                view.setTag(relateditemviewholder);
            } else
            {
                relateditemviewholder = (RelatedItemViewHolder)view.getTag();
            }
            if (!relateditem.imageUrl.equals(""))
            {
                // 96dp is converted to pixels once and used for both the requested width and
                // height.
                int j = AppUtils.dipToPxFloat(activity, 96F);
                activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, relateditem.imageUrl, j, j), relateditemviewholder.icon, activity.defaultImage, j, j, null, 0);
            }
            if (!relateditem.title.equals(""))
            {
                relateditemviewholder.title.setText(relateditem.title);
            }
            // A new listener per bind ties the tap to this position's item even when the row is
            // recycled.
            view.setOnClickListener(new RelatedItemClickListener(this, relateditem));
        }
        return view;
    }
}
