/*
 * Shows a short toast with the message of the exception caught while loading a list page.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.MListView;

final class ToastErrorTask
	implements Runnable
{
	private ListLoadTask task;
	private Exception error;

	ToastErrorTask(ListLoadTask listloadtask, Exception exception)
	{
		super();
		task = listloadtask;
		error = exception;
	}

	@Override
	public final void run()
	{
		// The exception's message is shown as it is.
		Toast.makeText(MListView.getActivity(task.view), error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
