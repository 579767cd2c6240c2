/*
 * Maps a choice in the error options list to what it does, using the error's action list and the
 * full entry array.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.ActionView;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    private ActionView view;
    private ErrorInfo item;
    private CharSequence[] sequences;

    public OptionClickListener(ActionView argView, ErrorInfo itemArg, CharSequence[] sequencesArg) {
        view = argView;
        item = itemArg;
        sequences = sequencesArg;
    }

    /**
     * Indexes below the action count launch that action, the next index retries unless retry is
     * hidden, and the last index finishes the activity. With 2 actions and 4 entries, 0 and 1
     * launch, 2 retries and 3 finishes. With retry hidden and 3 entries, index 2 finishes.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which < item.actions.size()) {
            ActionLauncher.launch(ActionView.getContext(view), (ActionItem) item.actions.get(which), (ActionGroupOptions) null);
        } else if (which == item.actions.size() && !item.retryHidden) {
            ActionView.getProgressDialog(view).show();
            new Thread(ActionView.getRetryTask(view)).start();
        } else if (which == sequences.length - 1) {
            ActionView.getContext(view).finish();
        }
    }
}
