/*
 * Lists tip rows for the order submit view, one per CouponItem, each with a single label whose
 * text depends on the item's type. Rows are inflated from order_tip_item and reused through an
 * AddressViewHolder kept as their tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderTipAdapter extends BaseAdapter
{

    public OrderTipAdapter(WeShopOrderSubmitView weshopordersubmitview, Context context1, ArrayList arraylist)
    {
        super();
        view = weshopordersubmitview;
        items = arraylist;
        context = context1;
        inflater = LayoutInflater.from(context1);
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
        return (long)i;
    }

    @Override
    public final View getView(int i, View view1, ViewGroup viewgroup)
    {
        CouponItem couponitem = (CouponItem)items.get(i);
        AddressViewHolder holder;
        // Only a null view is inflated; a non-null recycled view is taken to carry an
        // AddressViewHolder tag.
        if(view1 == null)
        {
            holder = new AddressViewHolder(view);
            view1 = inflater.inflate(R.layout.order_tip_item, null);
            holder.label = (TextView)view1.findViewById(R.id.item_label);
            view1.setTag(holder);
        } else
        {
            holder = (AddressViewHolder)view1.getTag();
        }
        // The label is looked up again on every bind, even for a recycled row whose holder already
        // has it.
        holder.label = (TextView)view1.findViewById(R.id.item_label);
        // Type 1 fills the tip_shop_product format with the shop name and then the product name,
        // and type 3 fills tip_product with the product name. Type 0 uses tip_general unchanged.
        // Types 1 and 3 read resources from the submit view; type 0 reads them from the adapter's
        // context.
        if(couponitem.type == 1)
            holder.label.setText(String.format(view.getResources().getString(R.string.tip_shop_product), new Object[] {
                couponitem.shop.name, couponitem.product.name
            }));
        else
        if(couponitem.type == 3)
            holder.label.setText(String.format(view.getResources().getString(R.string.tip_product), new Object[] {
                couponitem.product.name
            }));
        else
        if(couponitem.type == 0)
            holder.label.setText(context.getResources().getString(R.string.tip_general));
        else
            holder.label.setText("");
        // Any other type empties the label, so a recycled row keeps no old text.
        return view1;
    }

    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private WeShopOrderSubmitView view;
}
