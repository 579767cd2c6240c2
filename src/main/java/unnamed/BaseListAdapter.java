package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import iskuld.com.client993540.BaseActivity;

import java.util.List;

/** Base of the paged list adapters: each row is built by buildItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
    protected BaseActivity activity;
    protected ListPager pager;
    protected List list;

    public BaseListAdapter(BaseActivity activity, ListPager pager, List list) {
        this.activity = activity;
        this.pager = pager;
        this.list = list;
    }

    protected abstract View buildItemView(int position, View view, ViewGroup parent);

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return buildItemView(position, view, parent);
    }
}
