package unnamed;

import android.view.View;

/** Right button of HTML mode's action bar: reloads the page. */
final class RightClickListener implements View.OnClickListener {
    private WebViewSetupRunnable holder;

    RightClickListener(WebViewSetupRunnable holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        holder.outer.activity.webView.reload();
    }
}
