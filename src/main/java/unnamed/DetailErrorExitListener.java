package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.CommodityDetailPageView;

final class DetailErrorExitListener
        implements DialogInterface.OnClickListener
{

	DetailErrorExitListener(DetailErrorDialogTask paramDetailErrorDialogTask)
	{
		task = paramDetailErrorDialogTask;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Finishes the activity from getActivity(view), so leaving closes the whole page and not just the
		// dialog.
		CommodityDetailPageView.getActivity(task.loader.view).finish();
	}
	private DetailErrorDialogTask task;
}
