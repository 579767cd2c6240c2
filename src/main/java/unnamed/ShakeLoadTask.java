/*
 * Runs the shake request. It marks the view busy, stores the list result, keeps the first page on
 * success, and posts the view's UI task through its handler.
 */
package unnamed;

import iskuld.com.client993540.view.CShakeView;

public final class ShakeLoadTask
    implements Runnable
{

	public ShakeLoadTask(CShakeView paramCShakeView)
	{
		view = paramCShakeView;
	}

	public final void run()
	{
		try
		{
			CShakeView.setBusy(view, true);
			CShakeView.setResult(view, AppLog.requestList(CShakeView.getActivity(view), CShakeView.getRequest(view), "", 0, CShakeView.getImageSize(view), false));
			if(CShakeView.getResult(view).status.success)
			{
				// Only pages.get(0) is kept; an empty pages list throws, which the catch below
				// turns into showError().
				CShakeView.setPage(view, CShakeView.getResult(view).pages.get(0));
				CShakeView.getHandler(view).post(CShakeView.getUiTask(view));
				return;
			}
			// A failed status and any thrown exception both end in view.showError().
			view.showError();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			view.showError();
		}
	}
	private CShakeView view;
}
