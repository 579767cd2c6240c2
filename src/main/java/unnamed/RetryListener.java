/*
 * Retry button of the module load-error dialog: shows the progress dialog again and starts a new
 * thread running the view's load task.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.ModulePageView;

final class RetryListener implements DialogInterface.OnClickListener {
  private LoadErrorTask parent;
  
  RetryListener(LoadErrorTask parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The progress dialog is shown first; the loader dismisses it when it finishes or fails.
    ModulePageView.getProgressDialog(parent.parent.view).show();
    (new Thread(ModulePageView.getLoadTask(parent.parent.view))).start();
  }
}
