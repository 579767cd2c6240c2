/*
 * Calls MListView.loadItems for its list view, on whichever thread runs it.
 */
package unnamed;

import iskuld.com.client993540.view.MListView;

public final class MListViewRefreshTask implements Runnable  {
  private MListView listView;

  public MListViewRefreshTask(MListView paramMListView) {
    this.listView = paramMListView;
  }

  @Override
  public final void run() {
    MListView.loadItems(this.listView);
  }
}
