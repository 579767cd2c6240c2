package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.view.ModulePageView;

/**
 * Error dialog for a module page load. Retry reloads on a new thread, and the negative button
 * finishes the activity.
 */
final class LoadErrorTask implements Runnable {
  final ModulePageLoader parent;
  private Exception error;
  
  LoadErrorTask(ModulePageLoader parent, Exception error) {
    this.parent = parent;
    this.error = error;
  }
  
  @Override
  public final void run() {
    (new AlertDialog.Builder(ModulePageView.getActivity(parent.view)))
      .setIcon(2130837672)
      .setTitle(2131165224)
      .setMessage(error.getMessage())
      .setPositiveButton(2131165223, new RetryListener(this))
      .setNegativeButton(2131165275, new ErrorCloseListener(this)).show();
  }
}
