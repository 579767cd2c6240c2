package unnamed;

import iskuld.com.client993540.view.WeShopFriendDynamicView;

// 刷新动态的线程
public final class RefreshDynamicRunnable implements Runnable {
    // 宿主
    final WeShopFriendDynamicView outer;

    public RefreshDynamicRunnable(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.outer = weShopFriendDynamicView;
    }

    @Override
    public final void run() {
        try {
            // 获取第一页，每页20条
            DynamicPage response = AppLog.getFriendDynamics(WeShopFriendDynamicView.getActivity(outer), 1, 20);
            // Only a successful response updates paging and, 2000 ms later on the handler, the
            // list; exceptions and failed responses leave both as they were, and are shown.
            if (response.status.success) {
                WeShopFriendDynamicView.setPageIndex(outer, response.pageInfo.pageIndex);
                WeShopFriendDynamicView.setPageCount(outer, response.pageInfo.pageCount);
                // 如果当前页等于最大页数，则标记没有更多了
                if (WeShopFriendDynamicView.getPageIndex(outer) == WeShopFriendDynamicView.getPageCount(outer)) {
                    // The footer is finished when the page equals the page count, e.g. page 1 of
                    // 1; a reported count of 0 leaves it open.
                    WeShopFriendDynamicView.getLoadMoreFooter(outer).finished = true;
                } else {
                    WeShopFriendDynamicView.getLoadMoreFooter(outer).finished = false;
                }
                // 延迟2秒刷新列表
                WeShopFriendDynamicView.getHandler(outer).postDelayed(new ApplyRefreshRunnable(this, response), 2000L);
            } else {
                WeShopFriendDynamicView.getHandler(outer).post(new UpdateDynamicRunnable(outer, response.status.message));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed load ends the loading state, so that the list can be pulled or scrolled again,
            // and is shown.
            WeShopFriendDynamicView.getHandler(outer).post(new UpdateDynamicRunnable(outer, ex.getMessage()));
        }
    }
}
