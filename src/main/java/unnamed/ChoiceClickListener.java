package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import iskuld.com.client993540.view.CListGridView;

/**
 * Handles a choice in a dialog whose list starts with the status's actions.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    private CharSequence[] choices;
    private CListGridView grid;
    private ErrorInfo result;
    private Context context;

    public ChoiceClickListener(CListGridView cListGridView, ErrorInfo errorInfo, Context context, CharSequence[] charSequenceArr) {
        this.grid = cListGridView;
        this.result = errorInfo;
        this.context = context;
        this.choices = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Indexes below the action count run that action. The index just past them is the retry
        // entry unless retryHidden is set. For example, with 2 actions, 0 and 1 launch and 2 retries.
        if (i < this.result.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.result.actions.get(i), null);
        } else if (i == this.result.actions.size() && !this.result.retryHidden) {
            new Thread(CListGridView.getLoadTask(this.grid)).start();
        } else {
            CharSequence[] choices = this.choices;
        }
    }
}
