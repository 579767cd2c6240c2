package unnamed;

import iskuld.com.client993540.view.CommodityDetailPageView;

public final class DetailLoadTask
    implements Runnable
{

	public DetailLoadTask(CommodityDetailPageView paramCommodityDetailPageView)
	{
		view = paramCommodityDetailPageView;
	}

	public final void run()
	{
		// Does nothing when c(view) is true.
		if(!CommodityDetailPageView.c(view))
		{
			// Set before the request starts, and undone on every path below.
			CommodityDetailPageView.a(view, true);
			AppLog.debug("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// The response is stored through a(view, ...) and then read back for its status
				// and content.
				CommodityDetailPageView.a(view, AppLog.requestDetail(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.d(view).url, CommodityDetailPageView.d(view).id, "", CommodityDetailPageView.d(view).actionId, 1, 0, "", "", 200, CommodityDetailPageView.d(view), true));
				AppLog.debug("ZhuiDebug", "EndLoadingHtml");
				if(CommodityDetailPageView.a(view).status.success)
				{
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.a(view).detail.content);
					CommodityDetailPageView.a(view, false);
					CommodityDetailPageView.f(view).dismiss();
					return;
				}
				// A failed status is posted through e(view) and shown by DetailResultPostTask.
				CommodityDetailPageView.a(view, false);
				CommodityDetailPageView.f(view).dismiss();
				CommodityDetailPageView.e(view).post(new DetailResultPostTask(this, CommodityDetailPageView.a(view).status));
				return;
			}
			catch(Exception e)
			{
				// Undoes the earlier a(view, true) and dismisses f(view) before the error dialog
				// is posted.
				CommodityDetailPageView.a(view, false);
				CommodityDetailPageView.f(view).dismiss();
				CommodityDetailPageView.e(view).post(new DetailErrorDialogTask(this, e));
				return;
			}
		}
	}
	final CommodityDetailPageView view;
}
