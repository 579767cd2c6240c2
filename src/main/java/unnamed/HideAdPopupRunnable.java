package unnamed;

import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

/** Hides HTML mode's ad popup once its fade-out has played. */
final class HideAdPopupRunnable implements Runnable {
    private HtmlModeActivity activity;

    HideAdPopupRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        HtmlModeActivity.getAdPopupView(activity).setVisibility(View.GONE);
    }
}
