/*
 * Click listener for the history view whose click does nothing; the list view passed in is not
 * kept.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public final class MessageHistoryClickListener implements View.OnClickListener {
    public MessageHistoryClickListener(WeShopMessageHistroyListView listView) {
    }

    @Override
    public final void onClick(View view) {
    }
}
