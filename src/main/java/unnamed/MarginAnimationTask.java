package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import iskuld.com.client993540.view.WeShopUserInfoView;

/**
 * Moves the user centre's content back to rest after a pull: execute(distance, step) moves its
 * top margin by step (pixels) every 10 ms until it has moved by the distance.
 */
public final class MarginAnimationTask extends AsyncTask {
    private WeShopUserInfoView view;

    public MarginAnimationTask(WeShopUserInfoView view) {
        this.view = view;
    }

    protected final Object doInBackground(Object[] params) {
        int step = ((Integer) params[1]).intValue();
        for (int left = ((Integer) params[0]).intValue(); left > 0; left -= Math.abs(step)) {
            publishProgress(new Integer[] {Integer.valueOf(Integer.signum(step) * Math.min(Math.abs(step), left))});
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    protected final void onProgressUpdate(Object[] values) {
        View content = WeShopUserInfoView.getContentLayout(view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        params.topMargin += ((Integer) values[0]).intValue();
        content.setLayoutParams(params);
    }
}
