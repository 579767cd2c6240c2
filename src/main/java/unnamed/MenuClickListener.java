package unnamed;

import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

/** Menu button of HTML mode's action bar: folds the bar into the floating handle and its track. */
final class MenuClickListener implements View.OnClickListener {
    private WebViewSetupRunnable holder;

    MenuClickListener(WebViewSetupRunnable holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        HtmlModeActivity.getMenuBar(holder.outer.activity).setVisibility(View.GONE);
        HtmlModeActivity.getScrollBar(holder.outer.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getScrollBarTrack(holder.outer.activity).setVisibility(View.VISIBLE);
    }
}
