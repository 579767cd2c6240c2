package iskuld.com.client993540.view;

import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import iskuld.com.client993540.BaseActivity;
import unnamed.ActionItem;
import unnamed.GridImageOwner;

import java.util.ArrayList;

/** The image-text grid: the grid screen whose filters are cells of a picture over a title. */
public class CListGridImgTxtView extends CListGridView {
    public CListGridImgTxtView(BaseActivity host, ActionItem item) {
        super(host, item);
    }

    @Override
    protected AbsListView newFilterList() {
        GridView filters = new GridView(getContext());
        filters.setNumColumns(4);
        return filters;
    }

    @Override
    protected ListAdapter filterAdapter(ArrayList filters) {
        return new GridImageOwner(this, filters);
    }
}
