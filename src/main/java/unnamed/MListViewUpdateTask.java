/*
 * Does the same as the refresh task: each run calls MListView.loadItems for its list view.
 */
package unnamed;

import iskuld.com.client993540.view.MListView;

public final class MListViewUpdateTask implements Runnable {
  private MListView listView;

  public MListViewUpdateTask(MListView paramMListView) {
    this.listView = paramMListView;
  }

  @Override
  public final void run() {
    MListView.loadItems(this.listView);
  }
}
