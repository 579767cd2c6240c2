/*
 * Loads the next page when a message row of CListFullAdapter is tapped: refresh is turned off so
 * results are appended, the row hides its text and shows its load_more view, the page is advanced
 * and the load task runs on a new thread.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListFullView;

final class FullViewRetryClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;

    FullViewRetryClickListener(CListFullAdapter listFullAdapter) {
        this.adapter = listFullAdapter;
    }

    @Override
    public final void onClick(View v) {
        CListFullView.setRefresh(this.adapter.fullView, false);
        v.findViewById(R.id.item_title).setVisibility(View.GONE);
        v.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
        v.findViewById(R.id.load_more).setVisibility(View.VISIBLE);
        CListFullView.advancePage(this.adapter.fullView);
        new Thread(CListFullView.getLoadTask(this.adapter.fullView)).start();
    }
}
