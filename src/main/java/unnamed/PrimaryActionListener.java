/*
 * When the primary button is tapped, launches the primary action stored on the detail page.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class PrimaryActionListener
	implements android.view.View.OnClickListener
{
	private CommodityDetailBinder owner;

	PrimaryActionListener(CommodityDetailBinder commoditydetaildatabinder)
	{
		super();
		owner = commoditydetaildatabinder;
	}

	@Override
	public final void onClick(View v)
	{
		// The action is read at tap time from the view, where CommodityDetailBinder.run stored it
		// with setPrimaryAction.
		ActionLauncher.launch(owner.activity, CommodityDetailPageView.getPrimaryAction(owner.view), null);
	}
}
