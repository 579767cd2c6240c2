package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAroundView;

/**
 * Scroll handler for the shop list. It restores the idle search box look and pages in more shops
 * at the bottom.
 */
public final class AroundScrollListener implements ScrollListener {
  private WeShopAroundView view;

  public AroundScrollListener(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }
  
  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
    AppLog.debug("AppDebug", "listener.getScrollState()" + WeShopAroundView.getListHelper(this.view).getScrollState());
    // While the list scrolls, the cursor is hidden. An empty box also gets its hint and clear
    // button back.
    if (WeShopAroundView.getListHelper(this.view).getScrollState() > 0) {
      WeShopAroundView.getSearchEdit(this.view).setCursorVisible(false);
      if (WeShopAroundView.getSearchEdit(this.view).getText().toString().equals("")) {
        WeShopAroundView.getSearchEdit(this.view).setHint(R.string.around_search_hint);
        WeShopAroundView.getClearButton(this.view).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the last item becomes visible
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && 
      (firstVisible != WeShopAroundView.getLastPosition(this.view))) {
      // visibleCount < totalCount skips lists that fit on screen. Saving the first visible position
      // fires once per bottom hit: first 10, visible 5, total 15 triggers once.
      WeShopAroundView.setLastPosition(this.view, firstVisible);
      // More is loaded only while pages remain and no load is running.
      if ((WeShopAroundView.getPageIndex(this.view) < WeShopAroundView.getPageCount(this.view)) && (!WeShopAroundView.isLoading(this.view))) {
        WeShopAroundView.setLoading(this.view, true);
        // The page is advanced before the thread starts, so the load task reads the new index.
        WeShopAroundView.increasePage(this.view);
        new Thread(WeShopAroundView.getLoadTask(this.view)).start();
      }
    }
  }

}
