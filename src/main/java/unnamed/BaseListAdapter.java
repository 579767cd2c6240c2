/*
 * Base adapter over a list that it keeps by reference, so rows added to or taken from that list
 * show once the adapter is notified. Subclasses supply only the row view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import iskuld.com.client993540.BaseActivity;

/** Base of the app's list adapters: a list of rows of a screen; each row is built by buildItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
    protected BaseActivity activity;
    protected ListPager pager;
    protected List list;

    public BaseListAdapter(BaseActivity activity, ListPager pager, List list) {
        this.activity = activity;
        this.pager = pager;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The row id is its position, so ids shift when rows before it are added or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return buildItemView(position, convertView, parent);
    }

    protected abstract View buildItemView(int position, View convertView, ViewGroup parent);
}
