/*
 * Runs on the UI thread after a failed draw. It dismisses the activity's draw dialog and shows the
 * server's status message as a short toast, reaching the activity through the DrawCouponRunnable
 * that posted it.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.MyCouponActivity;

final class DrawCouponFailRunnable implements Runnable{

    private DrawCouponRunnable outer;
    private DrawCouponResult result;

    DrawCouponFailRunnable(DrawCouponRunnable drawCouponRunnable,
            DrawCouponResult result) {
        this.outer = drawCouponRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        MyCouponActivity.getDrawDialog(outer.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(outer.activity),
                result.status.message, Toast.LENGTH_SHORT).show();
    }
}
