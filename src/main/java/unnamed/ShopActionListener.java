/*
 * When the merchant view is tapped, launches the merchant action stored on the detail page.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class ShopActionListener
	implements android.view.View.OnClickListener
{
	private CommodityDetailBinder owner;

	ShopActionListener(CommodityDetailBinder commoditydetaildatabinder)
	{
		super();
		owner = commoditydetaildatabinder;
	}

	@Override
	public final void onClick(View v)
	{
		// The merchant action is read at tap time, and the listener is attached only when it was
		// non-null during binding.
		ActionLauncher.launch(owner.activity, CommodityDetailPageView.getMerchantAction(owner.view), null);
	}
}
