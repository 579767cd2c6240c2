/*
 * Shows the dialog for a module page load that threw, offering retry or closing the activity. It
 * runs through the view's handler after ModulePageLoader catches an exception.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ModulePageView;

final class LoadErrorTask implements Runnable {
  /**
   * Left package-visible so RetryListener and ErrorCloseListener can reach the view through it.
   */
  final ModulePageLoader parent;
  private Exception error;
  
  LoadErrorTask(ModulePageLoader parent, Exception error) {
    this.parent = parent;
    this.error = error;
  }
  
  @Override
  public final void run() {
    (new AlertDialog.Builder(ModulePageView.getActivity(parent.view)))
      .setIcon(R.drawable.iskuld_icon)
      .setTitle(R.string.downloadTitle)
      .setMessage(error.getMessage())
      .setPositiveButton(R.string.retryTitle, new RetryListener(this))
      .setNegativeButton(R.string.module_close, new ErrorCloseListener(this)).show();
  }
}
