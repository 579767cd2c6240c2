/*
 * Applies the latest shop query result to the screen. On success it copies the paging and binds
 * the shared shop list to the grid, creating the adapter on first use and notifying it after that;
 * it also sets the title. On failure it shows the server's message. The result must already be set
 * when this runs.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopAroundView;

public final class AroundShopsUpdateRunnable implements Runnable {
  private WeShopAroundView view;

  public AroundShopsUpdateRunnable(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final void run() {
    int i = WeShopAroundView.getShops(this.view).size();
    AppLog.debug("AppDebug", "aroundShops.size()=" + i);
    boolean success = WeShopAroundView.getResult(this.view).status.success;
    if (success) {
      // Paging is copied only when the result has a page block.
      if (WeShopAroundView.getResult(this.view).page != null) {
        int pageIndex = WeShopAroundView.getResult(this.view).page.pageIndex;
        WeShopAroundView.setPageIndex(this.view, pageIndex);
        int pageCount = WeShopAroundView.getResult(this.view).page.pageCount;
        WeShopAroundView.setPageCount(this.view, pageCount);
      }
      // The adapter wraps the view's own shop list, so pages appended to that list later appear
      // after notifyDataSetChanged.
      if (WeShopAroundView.getAdapter(this.view) == null) {
        WeShopAroundView.setAdapter(this.view, new WeShopAroundListAdapter(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getListHelper(this.view),
            WeShopAroundView.getShops(this.view), WeShopAroundView.getGridView(this.view)));

        WeShopAroundView.getGridView(this.view).setAdapter(WeShopAroundView.getAdapter(this.view));
      }
      else {
        WeShopAroundView.getAdapter(this.view).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(this.view).setTitleText(WeShopAroundView.getResult(this.view).title);
      // Loading is cleared on success and on failure.
      WeShopAroundView.setLoading(this.view, false);
    }
    else {
      // On failure, loading is cleared and the server's status message is shown.
      WeShopAroundView.setLoading(this.view, false);
      WeShopAroundView.showError(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getResult(this.view).status.message);
    }
  }
}
