/*
 * Submits a typed coupon key, and only a non-empty input starts drawCoupon with the text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import iskuld.com.client993540.MyCouponActivity;

/**
 * 提交优惠券处理
 *
 */
public final class CouponSubmitClickListener implements View.OnClickListener{

    private MyCouponActivity activity;
    private EditText input;
    private Dialog dialog;

    public CouponSubmitClickListener(MyCouponActivity activity,
            EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 取得输入框内容
        if (input.getText().length() > 0
                && !input.getText().equals("")) {
            MyCouponActivity.drawCoupon(activity, input.getText().toString());
        }
        // Dismissal runs on both paths, so an empty submit just closes the dialog.
        dialog.dismiss();
    }

}
