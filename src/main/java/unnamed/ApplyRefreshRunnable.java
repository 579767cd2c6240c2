/*
 * Runs on the view's handler after a successful refresh. It replaces the dynamic list with the
 * first page's items, resets the page index, rebinds the adapter to the new list, redraws it and
 * ends the loading state.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopFriendDynamicView;

// 刷新动态列表
final class ApplyRefreshRunnable implements Runnable {
    private RefreshDynamicRunnable parent;
    private DynamicPage response;

    ApplyRefreshRunnable(RefreshDynamicRunnable refreshDynamicRunnable, DynamicPage response) {
        this.parent = refreshDynamicRunnable;
        this.response = response;
    }

    @Override
    public final void run() {
        // The index is set to 1 here whatever page index the response reported.
        WeShopFriendDynamicView.setPageIndex(this.parent.outer, 1);
        WeShopFriendDynamicView.getDynamics(this.parent.outer).clear();
        // 设置新的动态列表内容
        WeShopFriendDynamicView.setDynamics(this.parent.outer, this.response.dynamics);
        // 更新适配器中的列表并刷新
        WeShopFriendDynamicView.getAdapter(this.parent.outer).items = WeShopFriendDynamicView.getDynamics(this.parent.outer);
        WeShopFriendDynamicView.getAdapter(this.parent.outer).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.parent.outer);
    }
}
