/*
 * Dialog button handler that starts the person detail page's load task on a new background thread
 * and then shows the page's progress dialog; the dialog and the button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.PersonDetailPageView;

final class ShowProgressClickListener implements
		DialogInterface.OnClickListener
{
	private PersonDetailErrorTask task;

	ShowProgressClickListener(PersonDetailErrorTask paramPersonDetailErrorTask)
	{
		this.task = paramPersonDetailErrorTask;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		new Thread(PersonDetailPageView.getLoadTask(this.task.parent.view)).start();
		PersonDetailPageView.getProgressDialog(this.task.parent.view).show();
	}
}
