/*
 * Binds OrderItem2 rows into the list_order_row layout for MListView. Rows are recycled through
 * ListItemViewHolder stored in each row's tag. Each bind shows the first image, the HTML title and
 * the formatted price, hides the remaining widgets, and attaches a listener that launches the
 * item's action. ListRefreshTask swaps the items field and calls notifyDataSetChanged to show new
 * pages.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.MListView;

import java.util.List;

public final class ListItemAdapter extends BaseListAdapter
{
    final MListView view;
    private LayoutInflater inflater;
    /**
     * Package-visible so ListRefreshTask can replace it with the merged page list. getCount and
     * getItem read this field.
     */
    List items;
    private BaseActivity activity;

    public ListItemAdapter(MListView mlistview, BaseActivity baseactivity, ListPager listpager, List list)
    {
    	super(baseactivity, listpager, list);
    	view = mlistview;
        activity = baseactivity;
        inflater = LayoutInflater.from(activity);
        items = list;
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
        // The position doubles as the id.
        return (long)i;
    }

    /**
     * The row that comes back has already had its click listener replaced for this position's
     * item.
     */
    protected final View buildItemView(int i, View view, ViewGroup viewgroup)
    {
        OrderItem2 orderitem = (OrderItem2)items.get(i);
        ListItemViewHolder holder;
        // A new row is inflated and its child views looked up once. The holder is kept in the tag,
        // so recycled rows skip findViewById.
        if (view == null)
        {
        	holder = new ListItemViewHolder(this.view);
            view = inflater.inflate(R.layout.list_order_row, null);
            holder.icon = (ImageView)view.findViewById(R.id.item_icon);
            holder.title = (TextView)view.findViewById(R.id.item_title);
            holder.subtitle = (TextView)view.findViewById(R.id.row_subtitle);
            holder.price = (TextView)view.findViewById(R.id.item_price);
            holder.tag = (TextView)view.findViewById(R.id.item_tag);
            holder.badge = (ImageView)view.findViewById(R.id.item_badge);
            holder.count = (TextView)view.findViewById(R.id.item_count);
            view.setTag(holder);
        }
        else
        {
        	holder = (ListItemViewHolder)view.getTag();
        }

        // 设置图片
        if (!((String) orderitem.images.get(0)).equals(""))
        {
            // images must have at least one entry, because entry 0 is read without a size check.
            // An empty first string hides the icon.
            holder.icon.setVisibility(View.VISIBLE);
            // The icon is requested at 95dp converted to pixels, the same value used for width and
            // height.
            int val = AppUtils.dipToPxFloat(activity, 95);
            activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, (String) orderitem.images.get(0), val, val), holder.icon, activity.defaultImage, val, val, null, 0);
        }
        else
        {
            holder.icon.setVisibility(View.GONE);
        }

        // 设置标题
        if (!orderitem.title.equals(""))
        {
            holder.title.setVisibility(View.VISIBLE);
            // The title is parsed as HTML, so markup in the data shows as formatting rather than
            // as literal text.
            holder.title.setText(Html.fromHtml(orderitem.title));
        }
        else
        {
            holder.title.setVisibility(View.GONE);
        }

        // 设置价格
        if (orderitem.price != null)
        {
            holder.price.setVisibility(View.VISIBLE);
            // A null price hides the field. Otherwise OrderItem2's price object supplies the
            // display string through format.
            holder.price.setText(orderitem.price.format());
        }
        else
        {
            holder.price.setVisibility(View.GONE);
        }

        // 其它信息隐藏
        holder.subtitle.setVisibility(View.GONE);
        // The subtitle, tag, badge and count are hidden on every bind, including on recycled rows.
        holder.tag.setVisibility(View.GONE);
        holder.badge.setVisibility(View.GONE);
        holder.count.setVisibility(View.GONE);

        // A new listener is attached on each bind, because a recycled row may have shown a
        // different item before.
        view.setOnClickListener(new ListItemClickListener2(this, orderitem));
        return view;
    }
}
