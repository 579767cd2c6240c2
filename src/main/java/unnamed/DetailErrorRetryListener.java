package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class DetailErrorRetryListener
        implements DialogInterface.OnClickListener
{

	DetailErrorRetryListener(DetailErrorDialogTask paramDetailErrorDialogTask)
	{
		task = paramDetailErrorDialogTask;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Shows getProgressDialog(view) again first, since the error path dismissed it, then reruns
		// getLoadTask(view) on a new thread.
		CommodityDetailPageView.getProgressDialog(task.loader.view).show();
		Thread t = new Thread(CommodityDetailPageView.getLoadTask(task.loader.view));
		t.start();
	}
	
	private DetailErrorDialogTask task;
}
