/*
 * Closes the given dialog when its view is clicked, with no refresh or other follow-up action.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import iskuld.com.client993540.MyCouponActivity;

/**
 * 结束对话框
 *
 */
public final class DialogDismissListener implements View.OnClickListener {

    private Dialog dialog;

    public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
