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
		// Does nothing when isLoading(view) is true.
		if(!CommodityDetailPageView.isLoading(view))
		{
			// Set before the request starts, and undone on every path below.
			CommodityDetailPageView.setLoading(view, true);
			AppLog.debug("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// The response is stored through setResult(view, ...) and then read back for its status
				// and content.
				CommodityDetailPageView.setResult(view, AppLog.requestDetail(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getItem(view).url, CommodityDetailPageView.getItem(view).id, "", CommodityDetailPageView.getItem(view).actionId, 1, 0, "", "", 200, CommodityDetailPageView.getItem(view), true));
				AppLog.debug("ZhuiDebug", "EndLoadingHtml");
				if(CommodityDetailPageView.getResult(view).status.success)
				{
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getResult(view).detail.content);
					CommodityDetailPageView.setLoading(view, false);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
					return;
				}
				// A failed status is posted through getHandler(view) and shown by DetailResultPostTask.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new DetailResultPostTask(this, CommodityDetailPageView.getResult(view).status));
				return;
			}
			catch(Exception e)
			{
				// Undoes the earlier setLoading(view, true) and dismisses getProgressDialog(view)
				// before the error dialog is posted.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new DetailErrorDialogTask(this, e));
				return;
			}
		}
	}
	final CommodityDetailPageView view;
}
