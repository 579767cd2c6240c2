/*
 * When the shop layout is tapped, launches the shop action stored on the detail page.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class SecondaryActionListener
	implements android.view.View.OnClickListener
{
	private CommodityDetailBinder owner;

	SecondaryActionListener(CommodityDetailBinder commoditydetaildatabinder)
	{
		super();
		owner = commoditydetaildatabinder;
	}

	@Override
	public final void onClick(View v)
	{
		// The shop action is read at tap time, and this listener is attached only when it was
		// non-null at bind time.
		ActionLauncher.launch(owner.activity, CommodityDetailPageView.getShopAction(owner.view), null);
	}
}
