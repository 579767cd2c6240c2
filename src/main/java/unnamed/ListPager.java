package unnamed;

import android.widget.AbsListView;

/** Watches a list's scrolling: keeps its scroll state and hands each scroll to a ScrollListener. */
public class ListPager implements AbsListView.OnScrollListener {
    private final ScrollListener listener;
    private int scrollState;

    public ListPager(ScrollListener listener) {
        this.listener = listener;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    public void onScroll(AbsListView view, int first, int visible, int total) {
        listener.onScroll(first, visible, total);
    }
}
