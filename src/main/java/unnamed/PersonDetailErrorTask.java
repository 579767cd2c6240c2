/*
 * Shows the dialog for a detail load that threw, with retry and close buttons; posted to the
 * view's handler by PersonDetailLoader.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.PersonDetailPageView;

final class PersonDetailErrorTask implements Runnable {
  /**
   * Package-visible so the button listeners can reach the loader and its view.
   */
  final PersonDetailLoader parent;
  private Exception error;
  
  PersonDetailErrorTask(PersonDetailLoader parent, Exception error) {
    this.parent = parent;
    this.error = error;
  }
  
  @Override
  public final void run() {
    try {
      (new AlertDialog.Builder(PersonDetailPageView.getActivity(parent.view)))
        .setIcon(R.drawable.iskuld_icon)
        .setTitle(R.string.downloadTitle)
        .setMessage(error.getMessage())
        .setPositiveButton(R.string.retryTitle, new ShowProgressClickListener(this))
        .setNegativeButton(R.string.CloseApp, new FinishActivityClickListener(this))
       .show();
      // On success the method ends here; an exception while building or showing the dialog is only
      // printed.
      return;
    }
    catch (Exception exception) {
        exception.printStackTrace();
    }
  }
}
