/*
 * Handles a choice from the list dialog shown for a failed module page, mapping list positions
 * onto the error's actions and an optional retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import iskuld.com.client993540.view.ModulePageView;

public final class ItemClickListener2 implements DialogInterface.OnClickListener {
  private ModulePageView view;
  private ErrorInfo result;
  private Context context;
  private CharSequence[] items;

  public ItemClickListener2(ModulePageView view, ErrorInfo result, Context context, CharSequence[] items) {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Positions below the action count launch that action; e.g. with 3 actions, 0 to 2 launch and
    // 3 retries unless retryHidden is set.
    if (which < this.result.actions.size()) {
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
    }
    else if ((which == this.result.actions.size()) && (!this.result.retryHidden)) {
        // the entry right after the actions retries loading
        (new Thread(ModulePageView.getLoadTask(view))).start();
    }
    else {
        CharSequence[] items = this.items;
    }
  }
}
