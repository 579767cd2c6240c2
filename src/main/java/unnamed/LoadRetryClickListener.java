/*
 * Loads the next page when a message row of CListFullPageAdapter is tapped: refresh is turned off
 * so results are appended, the row shows its load_more view, the page is advanced and the load
 * task runs on a new thread.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListFullView;

final class LoadRetryClickListener implements View.OnClickListener {
    private CListFullPageAdapter adapter;

    LoadRetryClickListener(CListFullPageAdapter listFullAdapter) {
        this.adapter = listFullAdapter;
    }

    @Override
    public final void onClick(View v) {
        CListFullView.setRefresh(this.adapter.fullView, false);
        // The row's text views are hidden and its progress view is shown.
        v.findViewById(R.id.item_title).setVisibility(View.GONE);
        v.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
        v.findViewById(R.id.load_more).setVisibility(View.VISIBLE);
        CListFullView.advancePage(this.adapter.fullView);
        new Thread(CListFullView.getLoadTask(this.adapter.fullView)).start();
    }
}
