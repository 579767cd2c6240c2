/*
 * Adapts ActionCallback for a CommodityDetailPageView, so that completing an action displays the
 * page's stored load result.
 */
package unnamed;

import iskuld.com.client993540.view.CommodityDetailPageView;

public final class DetailLoadCallback
    implements ActionCallback
{

	public DetailLoadCallback(CommodityDetailPageView paramCommodityDetailPageView)
	{
		view = paramCommodityDetailPageView;
	}

	@Override
	public final void onComplete()
	{
		// Each action passes CommodityDetailPageView.getResult(view) to showResult on getActivity(view).
		CommodityDetailPageView.getActivity(view).showResult(CommodityDetailPageView.getResult(view));
	}
	
	private CommodityDetailPageView view;
}
