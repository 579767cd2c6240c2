package unnamed;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class DetailErrorDialogTask
        implements Runnable
{

	DetailErrorDialogTask(DetailLoadTask paramDetailLoadTask, Exception paramException)
	{
		loader = paramDetailLoadTask;
		error = paramException;
	}

	public final void run()
	{
		// The dialog message is the exception's getMessage, which may be null. An Exception thrown
		// while showing it is only printed.
		try
		{
			(new android.app.AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.view))).setIcon(2130837672).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new DetailErrorRetryListener(this)).setNegativeButton(2131165225, new DetailErrorExitListener(this)).show();
			return;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	final DetailLoadTask loader;
	private Exception error;
}
