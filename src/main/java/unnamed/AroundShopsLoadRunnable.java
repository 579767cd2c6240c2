/*
 * Fetches one page of shops on a background thread and merges it into the view's state. It asks
 * for ten shops using the current keyword and page index, for the selected city or for city code 0
 * when no city is chosen. On success it copies the returned paging and appends the shops, then
 * asks the view to update.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopAroundView;

public final class AroundShopsLoadRunnable implements Runnable {
  private WeShopAroundView view;

  public AroundShopsLoadRunnable(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final void run() {
    // The flag is set on entry. In this method only the catch clears it.
    WeShopAroundView.setLoading(this.view, true);
    try {
      if (WeShopAroundView.getSelectedCity(this.view) != null) {
        WeShopAroundView.setResult(this.view, AppLog.queryShops(WeShopAroundView.getActivity(this.view),
            WeShopAroundView.getSelectedCity(this.view).code, WeShopAroundView.getKeyword(this.view),
            WeShopAroundView.getPageIndex(this.view), 10));
      }
      else {
        WeShopAroundView.setResult(this.view, AppLog.queryShops(WeShopAroundView.getActivity(this.view), 0,
            WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPageIndex(this.view), 10));
      }
      // A failed status leaves the page fields and the list as they were, but updateView still
      // runs.
      if (WeShopAroundView.getResult(this.view).status.success) {
        int pageIndex2 = WeShopAroundView.getResult(this.view).page.pageIndex;
        WeShopAroundView.setPageIndex(this.view, pageIndex2);
        int pageCount2 = WeShopAroundView.getResult(this.view).page.pageCount;
        WeShopAroundView.setPageCount(this.view, pageCount2);
        if ((WeShopAroundView.getResult(this.view) != null) && (WeShopAroundView.getResult(this.view).shops.size() > 0)) {
          // Shops are appended, so a second page follows the first. Callers that start a new
          // search clear the list first.
          for (int i2 = 0; i2 < WeShopAroundView.getResult(this.view).shops.size(); ++i2)
            WeShopAroundView.getShops(this.view).add(WeShopAroundView.getResult(this.view).shops.get(i2));
        }
      }
      WeShopAroundView.updateView(this.view);
    }
    catch (final Exception localException) {
      // An exception ends the load, so that a later one can start, and is shown.
      localException.printStackTrace();
      WeShopAroundView.setLoading(this.view, false);
      // The error is shown through post, so the dialog code runs on the view's UI thread and not
      // on this worker thread.
      this.view.post(new Runnable() {
        public void run() {
          WeShopAroundView.showError(view, WeShopAroundView.getActivity(view), localException.getMessage());
        }
      });
    }
  }
}
