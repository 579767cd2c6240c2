package unnamed;

import iskuld.com.client993540.view.CommodityDetailPageView;

public final class DetailReloadCallback
    implements RefreshCallback
{

	public DetailReloadCallback(CommodityDetailPageView paramCommodityDetailPageView)
	{
		view = paramCommodityDetailPageView;
	}

	@Override
	public final void refresh()
	{
		// A refresh is forwarded as a(view, getActivity(view)), and nothing else happens here.
		CommodityDetailPageView.reload(view, CommodityDetailPageView.getActivity(view));
	}
	
	private CommodityDetailPageView view;
}
