/*
 * Shows cities as single-text rows of my_shop_around_city_item, each holding a CityItem's name.
 * Rows carry a WeShopAroundTextHolder in their tag. A row is reused only when its tag passes the
 * instanceof check in getView; any other row is replaced by a freshly inflated one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAroundView;

import java.util.ArrayList;

public final class WeShopAroundTextAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with its argument, so the adapter reads the caller's list by
     * reference.
     */
    private ArrayList<CityItem> items = new ArrayList<>();
    private WeShopAroundView ownerView;
    private LayoutInflater inflater;

    /**
     * The activity is used only to get the layout inflater.
     */
    public WeShopAroundTextAdapter(WeShopAroundView view, BaseActivity activity,  ArrayList<CityItem> items){
        this.ownerView = view;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }




    /**
     * The id is the position, so it follows the slot and not the city.
     */
    @Override
    public long getItemId(int position){
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        WeShopAroundTextHolder holder;

        // No row, an untagged row, or a row whose tag fails the type check is each replaced by a
        // new inflated row with its text view looked up once and stored as the tag.
        if ((convertView != null)) {
            if (convertView.getTag() != null) {
                if (convertView.getTag() instanceof ShopViewHolder) {
                    holder = (WeShopAroundTextHolder) convertView.getTag();
                }else{
                    convertView = inflater.inflate(R.layout.my_shop_around_city_item, null);
                    holder = new WeShopAroundTextHolder(ownerView);
                    holder.titleView = (TextView) convertView.findViewById(R.id.my_shop_around_city_item_text);
                    convertView.setTag(holder);
                }
            }else{
                convertView = inflater.inflate(R.layout.my_shop_around_city_item, null);
                holder = new WeShopAroundTextHolder(ownerView);
                holder.titleView = (TextView) convertView.findViewById(R.id.my_shop_around_city_item_text);
                convertView.setTag(holder);
            }
        } else {
            convertView = inflater.inflate(R.layout.my_shop_around_city_item, null);
            holder = new WeShopAroundTextHolder(ownerView);
            holder.titleView = (TextView) convertView.findViewById(R.id.my_shop_around_city_item_text);
            convertView.setTag(holder);
        }

        CityItem entry = items.get(position);
        // A null entry leaves the previous city name in a recycled row.
        if (entry != null) {
            holder.titleView.setText(entry.name);
        }


        return convertView;
    }


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}


}
