/*
 * Carries a failed load status from DetailLoadTask to the handler's thread, where run passes it to
 * the view's showError together with the page activity.
 */
package unnamed;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class DetailResultPostTask
        implements Runnable
{

	DetailResultPostTask(DetailLoadTask paramDetailLoadTask, ErrorInfo paramErrorInfo)
	{
		loader = paramDetailLoadTask;
		result = paramErrorInfo;
	}

	public final void run()
	{
		loader.view.showError(CommodityDetailPageView.getActivity(loader.view), result);
	}
	private DetailLoadTask loader;
	private ErrorInfo result;
}
