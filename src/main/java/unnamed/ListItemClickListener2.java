/*
 * On a row tap, launches the tapped order item's action from the list view's activity.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.MListView;

final class ListItemClickListener2
	implements android.view.View.OnClickListener
{
	private ListItemAdapter adapter;
	private OrderItem2 item;

	ListItemClickListener2(ListItemAdapter listitemadapter, OrderItem2 orderitem2)
	{
		super();
		adapter = listitemadapter;
		item = orderitem2;
	}

	public final void onClick(View view)
	{
		// The item is fixed when the listener is created during the bind, so the tap launches that
		// row's action.
		ActionLauncher.launch(MListView.getActivity(adapter.view), item.action, null);
	}
}
