/*
 * Opens the product page of the item whose picture was tapped, by launching an action with code
 * 285 and the item's id from the activity that holds the adapter's detail view.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

/** A tap on a row's picture: opens that item's product page (code 285). */
public class ThumbnailClickListener implements View.OnClickListener {
    private final DetailImageAdapter adapter;
    private final RecommendItem item;

    public ThumbnailClickListener(DetailImageAdapter adapter, RecommendItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ActionItem detail = new ActionItem();
        detail.actionId = 285;
        // The parameter is "ItemID=" followed by the id; item 17 gives "ItemID=17".
        detail.actionParam = "ItemID=" + item.itemId;
        detail.keepInHistory = true;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.detailView), detail, null);
    }
}
