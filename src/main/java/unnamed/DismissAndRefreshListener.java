/*
 * Closes the dialog and then reloads the coupons through loadCoupons. A single click therefore
 * clears the dialog and refreshes what the activity shows.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import iskuld.com.client993540.MyCouponActivity;

/**
 * 结束对话框并刷新
 *
 */
public final class DismissAndRefreshListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissAndRefreshListener(MyCouponActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyCouponActivity.loadCoupons(activity);
    }

}
