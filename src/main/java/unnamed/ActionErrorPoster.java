/*
 * Shows an ActionTask's failure on the UI thread as a dialog with the exception's message. Its
 * retry button restarts the view's retry task and its close button finishes the activity. A
 * failure while building the dialog is swallowed, and setBusy with true is skipped.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ActionView;

final class ActionErrorPoster implements Runnable {
    /**
     * Package-visible so the two button listeners can reach the ActionView through it.
     */
    final ActionTask owner;
    private Exception error;

    ActionErrorPoster(ActionTask argOwner, Exception argError) {
        owner = argOwner;
        error = argError;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(ActionView.getContext(owner.view)).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(error.getMessage()).setPositiveButton(R.string.retryTitle, new RetryClickListener3(this)).setNegativeButton(R.string.CloseApp, new ErrorFinishListener(this)).show();
            ActionView.setBusy(owner.view, true);
        } catch (Exception e) {
        }
    }
}
