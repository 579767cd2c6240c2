package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopAroundView;

/**
 * Loads one page of 10 shops for the current keyword and appends it to the shop list.
 */
public final class AroundShopsLoadRunnable implements Runnable {
  private WeShopAroundView view;

  public AroundShopsLoadRunnable(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final void run() {
    WeShopAroundView.setLoading(this.view, true);
    try {
      // The selected city's code is used when a city is chosen; otherwise 0 is sent.
      if (WeShopAroundView.getSelectedCity(this.view) != null) {
        WeShopAroundView localAroundView1 = this.view;
        BaseActivity localBaseActivity1 = WeShopAroundView.getActivity(this.view);
        String str1 = WeShopAroundView.getLocation(this.view).district;
        int i = WeShopAroundView.getSelectedCity(this.view).code;
        String keyword = WeShopAroundView.getKeyword(this.view);
        int pageIndex2 = WeShopAroundView.getPageIndex(this.view);

        WeShopAroundView.setResult(localAroundView1, AppLog.queryShops(localBaseActivity1, i, keyword, pageIndex2, 10));

      }
      else {
        WeShopAroundView localAroundView2 = this.view;
        BaseActivity localBaseActivity2 = WeShopAroundView.getActivity(this.view);
        String str2 = WeShopAroundView.getLocation(this.view).district;
        String keyword2 = WeShopAroundView.getKeyword(this.view);
        int pageIndex = WeShopAroundView.getPageIndex(this.view);

        WeShopAroundView.setResult(localAroundView2, AppLog.queryShops(localBaseActivity2, 0, keyword2, pageIndex, 10));

      }
      if (WeShopAroundView.getResult(this.view).status.success) {
        // The server's page index and count replace the local ones.
        int pageIndex2 = WeShopAroundView.getResult(this.view).page.pageIndex;
        WeShopAroundView.setPageIndex(this.view, pageIndex2);
        int pageCount2 = WeShopAroundView.getResult(this.view).page.pageCount;
        WeShopAroundView.setPageCount(this.view, pageCount2);
        if ((WeShopAroundView.getResult(this.view) != null) && (WeShopAroundView.getResult(this.view).shops.size() > 0)) {
          // Results are appended, never replaced. Callers clear the list before asking for page 1.
          for (int i2 = 0; i2 < WeShopAroundView.getResult(this.view).shops.size(); ++i2)
            WeShopAroundView.getShops(this.view).add(WeShopAroundView.getResult(this.view).shops.get(i2));
        }
      }
      // The view is updated on failure too, so the update step can show the error.
      WeShopAroundView.updateView(this.view);
    }
    catch (final Exception localException) {
      // An exception ends the load, so that a later one can start, and is shown.
      localException.printStackTrace();
      WeShopAroundView.setLoading(this.view, false);
      this.view.post(new Runnable() {
        public void run() {
          WeShopAroundView.showError(view, WeShopAroundView.getActivity(view), localException.getMessage());
        }
      });
    }
  }
}
