package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import iskuld.com.client993540.BaseActivity;

/** Base of the app's paged list adapters: a row per item of the list, built by buildItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
    private final List items;

    public BaseListAdapter(BaseActivity activity, ListPager pager, List items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return buildItemView(position, convertView, parent);
    }

    protected abstract View buildItemView(int position, View convertView, ViewGroup parent);
}
