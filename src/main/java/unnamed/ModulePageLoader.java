/*
 * Loads a module page off the UI thread and then either shows it or hands a failure to the UI
 * thread. It runs on a plain Thread, reads and writes the ModulePageView's loading flag, page
 * data, progress dialog and handler through static accessors, and posts PageDisplayTask for an
 * unsuccessful result or LoadErrorTask for an exception.
 */
package unnamed;

import iskuld.com.client993540.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
  final ModulePageView view;
  
  public ModulePageLoader(ModulePageView view) {
    this.view = view;
  }

  @Override
  public final void run() {
      try {
          // A load already flagged as running makes this run do nothing.
          if (!ModulePageView.isLoading(view)) {
            ModulePageView.setLoading(view, true);
            ModulePageView.setPageData(view, AppLog.loadModulePage(ModulePageView.getActivity(view), ModulePageView.getModuleId(view), ModulePageView.getModuleParams(view)));
            ErrorInfo errorInfo = ModulePageView.getPageData(view).errorInfo;
            // An unsuccessful result is posted to the handler so PageDisplayTask shows it on the
            // handler's thread.
            if (!errorInfo.success) {
              ModulePageView.getHandler(view).post(new PageDisplayTask(this, errorInfo));
            }
            else {
                ModulePageView.showPage(view);
                ModulePageView.getProgressDialog(view).dismiss();
            }
          }
      }
      catch (Exception exception) {
          exception.printStackTrace();
          // The flag is cleared before reporting so RetryListener's new thread can load again.
          ModulePageView.setLoading(view, false);
          ModulePageView.getProgressDialog(view).dismiss();
          ModulePageView.getHandler(view).post(new LoadErrorTask(this, exception));
      }
          
  }
}
