/*
 * Shows an unsuccessful module page result on the hosting activity; posted by ModulePageLoader.
 */
package unnamed;

import iskuld.com.client993540.view.ModulePageView;

final class PageDisplayTask implements Runnable {
  private ModulePageLoader parent;
  private ErrorInfo result;
  
  PageDisplayTask(ModulePageLoader parent, ErrorInfo result) {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run() {
    parent.view.showResult(ModulePageView.getActivity(parent.view), result);
  }
}
