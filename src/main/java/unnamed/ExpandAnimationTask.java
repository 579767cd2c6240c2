/*
 * Animates the SKU panel's height. The background loop publishes a growing height every 10 ms,
 * each step is applied on the UI thread, and at the end the panel is set to WRAP_CONTENT so it
 * takes its natural size. It is run with the target height, then the step.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import iskuld.com.client993540.view.WeShopDetailPageView;

/** Unfolds the product page's SKU panel: grows it to the given height by the given step. */
public class ExpandAnimationTask extends AsyncTask<Integer, Integer, Void> {
    private final WeShopDetailPageView view;

    public ExpandAnimationTask(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        // For example (300, 50) publishes 0, 50, 100, 150, 200 and 250, then stops; a target of 0
        // publishes nothing.
        for (int height = 0; height < params[0]; height += params[1]) {
            publishProgress(height);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the loop early instead of finishing the remaining steps.
                break;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... height) {
        View panel = WeShopDetailPageView.getPanelView(view);
        panel.getLayoutParams().height = height[0];
        panel.requestLayout();
    }

    @Override
    protected void onPostExecute(Void unused) {
        View panel = WeShopDetailPageView.getPanelView(view);
        // WRAP_CONTENT is used, not the target, because the last published height stays below the
        // target.
        panel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        panel.requestLayout();
    }
}
