/*
 * Tap handler of the history list's load-more row. It shows the row's load_more view, marks the
 * view as loading and runs its load task on a new thread.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopMessageHistroyListView;

final class ReloadClickListener2 implements View.OnClickListener {
    private MessageHistoryAdapter adapter;

    ReloadClickListener2(MessageHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        view.findViewById(R.id.load_more).setVisibility(View.VISIBLE);
        WeShopMessageHistroyListView.startLoading(this.adapter.view);
        (new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.view))).start();
    }
}
