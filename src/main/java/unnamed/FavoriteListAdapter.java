/*
 * Lists the users who favourited a product as plain TextViews, one for each FavoriteItem in the
 * given list, built on the activity taken from the detail page view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import iskuld.com.client993540.view.WeShopDetailPageView;

/** The "favourited by" strip of the product page: the user of each favourite. */
public class FavoriteListAdapter extends BaseAdapter {
    private final WeShopDetailPageView view;
    private final List favorites;

    public FavoriteListAdapter(WeShopDetailPageView view, List favorites) {
        this.view = view;
        this.favorites = favorites;
    }

    public int getCount() {
        return favorites.size();
    }

    public Object getItem(int position) {
        return favorites.get(position);
    }

    public long getItemId(int position) {
        // The row id is the favourite's record id, not its position, so each id stays tied to its
        // record.
        return ((FavoriteItem) favorites.get(position)).itemId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as TextViews, and new ones are created on the page's activity.
        TextView name = convertView == null ? new TextView(WeShopDetailPageView.getActivity(view)) : (TextView) convertView;
        name.setText(((FavoriteItem) favorites.get(position)).userName);
        return name;
    }
}
