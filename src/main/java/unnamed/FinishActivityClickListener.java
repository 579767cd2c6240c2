/*
 * Dialog button handler that finishes the activity hosting the person detail page, which it
 * reaches through the error task's parent view; the dialog and the button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.PersonDetailPageView;

final class FinishActivityClickListener implements
		DialogInterface.OnClickListener
{
	private PersonDetailErrorTask task;

	FinishActivityClickListener(PersonDetailErrorTask paramPersonDetailErrorTask)
	{
		this.task = paramPersonDetailErrorTask;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		PersonDetailPageView.getActivity(this.task.parent.view).finish();
	}
}
