/*
 * Shows the load-error dialog for a CommodityDetailPageView, using the exception's message as its
 * text. The retry and close buttons get listeners that reach the page through loader.view.
 */
package unnamed;

import iskuld.com.client993540.R;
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
		try
		{
			(new android.app.AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.view))).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(error.getMessage()).setPositiveButton(R.string.retryTitle, new DetailErrorRetryListener(this)).setNegativeButton(R.string.CloseApp, new DetailErrorExitListener(this)).show();
			return;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Package-visible because the retry and exit listeners read task.loader.view.
	 */
	final DetailLoadTask loader;
	private Exception error;
}
