package iskuld.com.client993540.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListFooterClickListener;
import unnamed.ListFooterView;

/**
 * A list with a load-more footer: a tap on the footer, or scrolling to the end, runs onLoadMore
 * until the list's last page is in (isLastPage).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    public boolean isLastPage;
    public Runnable onLoadMore;
    private final ListFooterView footer;

    public XListView(Context context) {
        super(context);
        footer = new ListFooterView(this, context);
        footer.setOnClickListener(new ListFooterClickListener(this));
        addFooterView(footer);
        footer.setState(0);
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                loaded();
            }
        });
        loaded();
    }

    /** A page is in: the footer offers the next one, or tells that there is none. */
    private void loaded() {
        footer.setState(isLastPage ? 0 : 1);
    }

    public void startLoadMore() {
        if (!isLastPage && onLoadMore != null) {
            footer.setState(3);
            onLoadMore.run();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
    }
}
