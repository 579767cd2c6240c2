package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.WeShopFriendDynamicView;

public final class UpdateDynamicRunnable implements Runnable {
    private WeShopFriendDynamicView view;
    private String message;

    public UpdateDynamicRunnable(WeShopFriendDynamicView weShopFriendDynamicView, String message) {
        this.view = weShopFriendDynamicView;
        this.message = message;
    }

    @Override
    public final void run() {
        // Ends the loading state and shows why the load failed; the list is left as it is.
        WeShopFriendDynamicView.finishLoading(this.view);
        Toast.makeText(WeShopFriendDynamicView.getActivity(this.view), this.message, Toast.LENGTH_LONG).show();
    }
}
