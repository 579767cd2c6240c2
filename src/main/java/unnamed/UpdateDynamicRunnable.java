package unnamed;

import iskuld.com.client993540.view.WeShopFriendDynamicView;

public final class UpdateDynamicRunnable implements Runnable {
    private WeShopFriendDynamicView view;

    public UpdateDynamicRunnable(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    @Override
    public final void run() {
        // Only ends the loading state; the list and paging are left as they are.
        WeShopFriendDynamicView.finishLoading(this.view);
    }
}
