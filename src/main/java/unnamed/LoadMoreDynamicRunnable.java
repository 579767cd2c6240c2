package unnamed;

import iskuld.com.client993540.view.WeShopFriendDynamicView;

// 进行加载更多的后台任务
public final class LoadMoreDynamicRunnable implements Runnable {
    final WeShopFriendDynamicView outer;

    public LoadMoreDynamicRunnable(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.outer = weShopFriendDynamicView;
    }

    @Override
    public final void run() {
        // Requests the page number currently stored, 20 items per page; only a successful response
        // changes the list, and a failed one steps the page back to the last one shown.
        try {
            // 调用接口读取当前页，每页20条
            DynamicPage response = AppLog.getFriendDynamics(WeShopFriendDynamicView.getActivity(outer), WeShopFriendDynamicView.getPageIndex(outer), 20);
            if (response.status.success) {
                WeShopFriendDynamicView.setPageIndex(outer, response.pageInfo.pageIndex);
                WeShopFriendDynamicView.setPageCount(outer, response.pageInfo.pageCount);
                // 当前页数等于最大页数，则没有更多了
                if (WeShopFriendDynamicView.getPageIndex(outer) == WeShopFriendDynamicView.getPageCount(outer)) {
                    // No more pages once the stored page equals the page count.
                    WeShopFriendDynamicView.getLoadMoreFooter(outer).finished = true;
                } else {
                    WeShopFriendDynamicView.getLoadMoreFooter(outer).finished = false;
                }
                // 移除类型为4但来源为空的动态
                for (int i = 0; i < response.dynamics.size(); i++) {
                    // Type 4 items whose source has no service are removed in place before the
                    // page is appended.
                    if (((DynamicItem) response.dynamics.get(i)).type == 4) {
                        if (((DynamicItem) response.dynamics.get(i)).source.service == null) {
                            response.dynamics.remove(i);
                            // Stepping i back keeps the next item, which shifted into index i,
                            // from being skipped.
                            i--;
                        }
                    }
                }
                // 页面加载更多，2s延迟
                WeShopFriendDynamicView.getHandler(outer).postDelayed(new AppendDynamicRunnable(this, response), 2000L);
            } else {
                WeShopFriendDynamicView.setPageIndex(outer, WeShopFriendDynamicView.getPageIndex(outer) - 1);
                WeShopFriendDynamicView.getHandler(outer).post(new UpdateDynamicRunnable(outer, response.status.message));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed load ends the loading state, so that the list can be pulled or scrolled again
            // for the same page, and is shown.
            WeShopFriendDynamicView.setPageIndex(outer, WeShopFriendDynamicView.getPageIndex(outer) - 1);
            WeShopFriendDynamicView.getHandler(outer).post(new UpdateDynamicRunnable(outer, ex.getMessage()));
        }
    }
}
