/*
 * Loads a person detail page on a background thread, then shows it, posts an unsuccessful status,
 * or posts an error dialog. State is shared with PersonDetailPageView through its static
 * accessors: the loading flag, detail data, progress dialog and handler.
 */
package unnamed;

import iskuld.com.client993540.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
  final PersonDetailPageView view;

  public PersonDetailLoader(PersonDetailPageView view) {
    this.view = view;
  }
  
  @Override
  public final void run() {
      // Runs only when no load is flagged; the flag is set before the request starts.
      if (!PersonDetailPageView.isLoading(view)) {
        PersonDetailPageView.setLoading(view, true);
        AppLog.debug("ZhuiDebug", "StartLoadingHtml");
        try {
          // The request uses the detail item's link, text and actionId; the remaining arguments
          // are fixed values passed as they stand.
          PersonDetailPageView.setDetailData(view, AppLog.requestDetail(PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetailItem(view).link, PersonDetailPageView.getDetailItem(view).text, "", PersonDetailPageView.getDetailItem(view).actionId, 1, 0, "", "", 200, PersonDetailPageView.getDetailItem(view), true));
          AppLog.debug("ZhuiDebug", "EndLoadingHtml");
          ErrorInfo errorInfo = PersonDetailPageView.getDetailData(view).status;
          if (!errorInfo.success) {
            // An unsuccessful status is posted to the handler for PersonDetailPostTask to display.
            PersonDetailPageView.getHandler(view).post(new PersonDetailPostTask(this, errorInfo));
          }
          else {
              PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetailData(view).detail.content);
              // Clearing the flag after showing the detail lets a later refresh load again.
              PersonDetailPageView.setLoading(view, false);
              PersonDetailPageView.getProgressDialog(view).dismiss();
          }
        }
        catch (Exception exception) {
          exception.printStackTrace();
          // On an exception the flag is cleared and the dialog dismissed before the error task is
          // posted, so its retry can start a fresh load.
          PersonDetailPageView.setLoading(view, false);
          PersonDetailPageView.getProgressDialog(view).dismiss();
          PersonDetailPageView.getHandler(view).post(new PersonDetailErrorTask(this, exception));
        }
          
      }
  }
}
