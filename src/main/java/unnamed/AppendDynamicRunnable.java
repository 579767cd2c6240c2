/*
 * Runs on the view's handler after a successful load-more response. It appends that page's items
 * to the view's dynamic list, points the adapter at that list, redraws it and ends the loading
 * state.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopFriendDynamicView;

// 动态列表的更新，将新的内容更新
final class AppendDynamicRunnable implements Runnable {
    private LoadMoreDynamicRunnable parent;
    private DynamicPage response;

    AppendDynamicRunnable(LoadMoreDynamicRunnable dynamicRunnable, DynamicPage response) {
        this.parent = dynamicRunnable;
        this.response = response;
    }

    @Override
    public final void run() {
        // 更新列表内容
        if (response.dynamics.size() > 0) {
            // An empty page adds nothing, but the adapter is still refreshed and loading still
            // ends below.
            WeShopFriendDynamicView.getDynamics(this.parent.outer).addAll(response.dynamics);
        }
        // 设置适配器中的列表内容，并更新
        WeShopFriendDynamicView.getAdapter(this.parent.outer).items = WeShopFriendDynamicView.getDynamics(this.parent.outer);
        WeShopFriendDynamicView.getAdapter(this.parent.outer).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.parent.outer);
    }
}
