package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.view.ActionView;

/**
 * Shows the exception message in a dialog that offers retry or finish.
 */
final class ActionErrorPoster implements Runnable {
    final ActionTask owner;
    private Exception error;

    ActionErrorPoster(ActionTask argOwner, Exception argError) {
        owner = argOwner;
        error = argError;
    }

    public final void run() {
        // If building or showing the dialog throws, the error is swallowed and setBusy is skipped.
        try {
            new AlertDialog.Builder(ActionView.getContext(owner.view)).setIcon(2130837672).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new RetryClickListener3(this)).setNegativeButton(2131165225, new ErrorFinishListener(this)).show();
            ActionView.setBusy(owner.view, true);
        } catch (Exception e) {
        }
    }
}
