/*
 * Builds rows of my_shop_around_entry for nearby shops. Each row gets a round logo, the shop name,
 * a business-hours line, a price and a discount badge from its ShopItem. getCount and getItem read
 * this class's own reference, which is the same list handed to BaseListAdapter together with the
 * pager. Rows are recycled through a ShopViewHolder stored in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Adapter for the nearby-shop rows. The base list adapter receives the pager and the same item
 * list, and builds each row through buildItemView.
 */
public final class WeShopAroundListAdapter extends BaseListAdapter {

    /**
     * The constructor replaces this with its argument, so it is the same list object that the
     * superclass received.
     */
    private ArrayList<ShopItem> items = new ArrayList<>();
    private BaseActivity activity;
    private WeShopAroundView aroundView;
    private LayoutInflater inflater;


    /**
     * The listView argument is not stored; the activity is kept for image loading, and the
     * inflater comes from its system service.
     */
    WeShopAroundListAdapter(WeShopAroundView view, BaseActivity activity, ListPager pager, ArrayList<ShopItem> items, ListView listView){
        super(activity, pager, items);
        this.aroundView =view;
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    /**
     * The id is the position, so it follows the slot and not the shop.
     */
    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View buildItemView(int position, View convertView, ViewGroup parent){

        ShopViewHolder holder;

        // There are three cases. A row tagged with a ShopViewHolder is reused. A row with another
        // tag, a row with no tag, or no row at all is replaced by a freshly inflated one, whose
        // five views are looked up once and stored as the tag.
        if ((convertView != null)) {
            if (convertView.getTag() != null) {
                if (convertView.getTag() instanceof ShopViewHolder) {
                    holder = (ShopViewHolder) convertView.getTag();
                }else{
                    convertView = inflater.inflate(R.layout.my_shop_around_entry, null);
                    holder = new ShopViewHolder(aroundView);
                    holder.avatarView = (RoundImageView) convertView.findViewById(R.id.my_shop_around_entry_avatar);
                    holder.titleView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_title);
                    holder.subtitleView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_subtitle);
                    holder.ratingView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_date);
                    holder.priceView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_price);
                    convertView.setTag(holder);
                }
            }else{
                convertView = inflater.inflate(R.layout.my_shop_around_entry, null);
                holder = new ShopViewHolder(aroundView);
                holder.avatarView = (RoundImageView) convertView.findViewById(R.id.my_shop_around_entry_avatar);
                holder.titleView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_title);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_subtitle);
                holder.ratingView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_date);
                holder.priceView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_price);
                convertView.setTag(holder);
            }
        } else {
            convertView = inflater.inflate(R.layout.my_shop_around_entry, null);
            holder = new ShopViewHolder(aroundView);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.my_shop_around_entry_avatar);
            holder.titleView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_subtitle);
            holder.ratingView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_date);
            holder.priceView = (TextView) convertView.findViewById(R.id.my_shop_around_entry_price);
            convertView.setTag(holder);
        }

        // A null entry leaves the row showing what its previous entry set. The entry's strings
        // must be non-null, because equals is called on them directly.
        ShopItem entry = items.get(position);
        if (entry != null) {

            // An empty logo URL skips the image request and clears the row's old logo. Otherwise the
            // logo is loaded at 70 by 70.
            if (!entry.imageUrl.equals("")) {
                activity.imageLoader.loadImage(activity, entry.imageUrl, (ImageView) holder.avatarView, null, 70, 70, "", 0);
            } else {
                holder.avatarView.setImageDrawable(null);
            }


            // An empty name or price empties its text, which a recycled row may still hold.
            if (!entry.name.equals("")) {
                holder.subtitleView.setText(entry.name);
            } else {
                holder.subtitleView.setText("");
            }

            // The hours line is always written with a fixed prefix. When the hours are empty, a
            // fixed fallback text follows the prefix instead, so a recycled row never keeps old
            // hours.
            if (!entry.hours.equals("")) {
                holder.ratingView.setText("营业时间: "+entry.hours);
            }else{
                holder.ratingView.setText("营业时间: 暂无");
            }

            if (!entry.price.equals("")) {
                holder.priceView.setText(entry.price);
            } else {
                holder.priceView.setText("");
            }


            // Only discountType 1 shows the badge, with a fixed character on the shop_off_bg
            // colour. Any other value makes the badge INVISIBLE, which keeps its layout space so
            // the rest of the row does not shift.
            switch (entry.discountType){
                case 1:
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText("折");
                    holder.titleView.setBackgroundColor(aroundView.getResources().getColor(R.color.shop_off_bg));
                    break;
                default:
                    holder.titleView.setVisibility(View.INVISIBLE);
                    break;
            }
        }


        return convertView;
    }


	/**
	 * The count comes from the shared list, so it matches what the superclass was given.
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}


}
