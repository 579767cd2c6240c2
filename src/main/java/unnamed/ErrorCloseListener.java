/*
 * Handles the close button of the module load-error dialog by finishing the activity that hosts
 * the ModulePageView.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.ModulePageView;

final class ErrorCloseListener implements DialogInterface.OnClickListener {
  private LoadErrorTask parent;
  
  ErrorCloseListener(LoadErrorTask parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Reaches the view through LoadErrorTask and its ModulePageLoader.
    ModulePageView.getActivity(parent.parent.view).finish();
  }
}
