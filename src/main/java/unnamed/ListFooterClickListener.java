/*
 * Click handler for the list footer that asks the owning XListView to start loading more items.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.XListView;

public final class ListFooterClickListener implements View.OnClickListener {
	private XListView listView;

	public ListFooterClickListener(XListView paramXListView) {
		this.listView = paramXListView;
	}

	public final void onClick(View paramView) {
		this.listView.startLoadMore();
	}
}
