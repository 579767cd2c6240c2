/*
 * When the secondary button is tapped, launches the secondary action stored on the detail page.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class TertiaryActionListener
	implements android.view.View.OnClickListener
{
	private CommodityDetailBinder owner;

	TertiaryActionListener(CommodityDetailBinder commoditydetaildatabinder)
	{
		super();
		owner = commoditydetaildatabinder;
	}

	@Override
	public final void onClick(View v)
	{
		// The secondary action is read at tap time, and the binder attaches this listener only to
		// an enabled, visible secondary button.
		ActionLauncher.launch(owner.activity, CommodityDetailPageView.getSecondaryAction(owner.view), null);
	}
}
