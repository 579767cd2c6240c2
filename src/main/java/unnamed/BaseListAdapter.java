package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import iskuld.com.client993540.BaseActivity;

/** An adapter over a list of a list screen; subclasses build each row in buildItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
    private final List list;

    public BaseListAdapter(BaseActivity activity, ListPager pager, List list) {
        this.list = list;
    }

    public abstract View buildItemView(int position, View convertView, ViewGroup parent);

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return buildItemView(position, convertView, parent);
    }
}
