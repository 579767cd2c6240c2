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
			CShakeView.a(view, true);
			CShakeView.a(view, AppLog.requestList(CShakeView.b(view), CShakeView.c(view), "", 0, CShakeView.d(view), false));
			if(CShakeView.e(view).status.success)
			{
				// Only the first item is used. An empty list throws here and ends in showError
				// through the catch.
				CShakeView.a(view, (GalleryPage)CShakeView.e(view).pages.get(0));
				CShakeView.g(view).post(CShakeView.f(view));
				return;
			}
			// Reached when the status reports failure.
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
