/*
 * Binds order groups for WeShopMyOrderView. Each valid group fills a recycled or newly inflated
 * order_item row through an OrderGroupViewHolder. The row shows the name, shop, status text and
 * item count, plus the image and price of the first item. Up to two action labels come from the
 * group's actions, each with its own listener, and the whole row gets an OrderGroupClickListener.
 * OrderListUpdater swaps in the grown orders list and calls notifyDataSetChanged when later pages
 * arrive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter
{

    public OrderListAdapter(WeShopMyOrderView weshopmyorderview, BaseActivity baseactivity, ListPager listpager, ArrayList arraylist)
    {
        super(baseactivity, listpager, arraylist);
        orders = new ArrayList();
        view = weshopmyorderview;
        activity = baseactivity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this yields the
        // activity's LayoutInflater.
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
        // orders ends up as the caller's list itself, the same list the order view appends new
        // pages to.
        orders = arraylist;
    }

    @Override
    public final int getCount()
    {
        return orders.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return orders.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View buildItemView(int i, View view1, ViewGroup viewgroup)
    {
        OrderGroup ordergroup = (OrderGroup)orders.get(i);
        // A group is bound only if it is non-null, has itemCount above 0 and a non-empty items
        // list, because the image and price read items.get(0).
        if(ordergroup != null && ordergroup.itemCount > 0 && ordergroup.items != null && ordergroup.items.size() > 0)
        {
            OrderGroupViewHolder holder;
            // A recycled view without a tag gets a fresh layout and holder.
            if(view1 == null || view1.getTag() == null)
            {
                holder = new OrderGroupViewHolder(view);
                view1 = inflater.inflate(R.layout.order_item, null);
                holder.nameView = (TextView)view1.findViewById(R.id.order_name);
                holder.image = (ImageView)view1.findViewById(R.id.order_image);
                holder.shopView = (TextView)view1.findViewById(R.id.order_shop);
                holder.priceView = (TextView)view1.findViewById(R.id.order_price);
                holder.statusView = (TextView)view1.findViewById(R.id.coupon_merchant);
                holder.countView = (TextView)view1.findViewById(R.id.order_count);
                holder.firstActionView = (TextView)view1.findViewById(R.id.order_first_action);
                holder.secondActionView = (TextView)view1.findViewById(R.id.order_second_action);
                view1.setTag(holder);
            } else
            {
                holder = (OrderGroupViewHolder)view1.getTag();
            }
            holder.nameView.setText(ordergroup.name);
            activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, ((OrderItem)ordergroup.items.get(0)).imageUrl, 0, 0), holder.image, null, 0, 0, null, 0);
            holder.shopView.setText(ordergroup.shopName);
            holder.priceView.setText(((OrderItem)ordergroup.items.get(0)).price);
            holder.statusView.setText(ordergroup.status.toText());
            // The "#" in the resource string is replaced by the size of items, not by itemCount;
            // three items put "3" in its place.
            holder.countView.setText(activity.getString(R.string.orders_item_count).replace("#", String.valueOf(ordergroup.items.size())));
            // One action shows only the first label; two or more show both, and any actions past
            // the second get no label; null or empty actions hide both labels.
            if(ordergroup.actions != null && ordergroup.actions.size() > 0)
            {
                holder.firstActionView.setVisibility(View.VISIBLE);
                holder.firstActionView.setText(((ActionItem)ordergroup.actions.get(0)).text);
                holder.firstActionView.setOnClickListener(new FirstActionClickListener(this, ordergroup));
            } else
            {
                holder.firstActionView.setVisibility(View.GONE);
            }
            if(ordergroup.actions != null && ordergroup.actions.size() >= 2)
            {
                holder.secondActionView.setVisibility(View.VISIBLE);
                holder.secondActionView.setText(((ActionItem)ordergroup.actions.get(1)).text);
                holder.secondActionView.setOnClickListener(new SecondActionClickListener(this, ordergroup));
            } else
            {
                holder.secondActionView.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row always acts on its current
            // group.
            view1.setOnClickListener(new OrderGroupClickListener(this, ordergroup));
            return view1;
        } else
        {
            // An invalid group gets the passed view back unbound.
            return view1;
        }
    }

    /**
     * Package-visible so OrderListUpdater can assign the grown list before calling
     * notifyDataSetChanged.
     */
    ArrayList orders;
    BaseActivity activity;
    final WeShopMyOrderView view;
    private LayoutInflater inflater;
}
