/*
 * Shows a short toast with the failure message from the list view's last load result.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.MListView;

final class ToastMessageTask
	implements Runnable
{
	private ListLoadTask task;

	ToastMessageTask(ListLoadTask listloadtask)
	{
		super();
		task = listloadtask;
	}

	@Override
	public final void run()
	{
		// The message is read when the toast runs, from the result ListLoadTask stored on the
		// view.
		Toast.makeText(MListView.getActivity(task.view), MListView.getLoadResult(task.view).status.message, Toast.LENGTH_SHORT).show();
	}
}
