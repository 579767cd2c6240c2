/*
 * Click handler for the loaded ad icon. It launches the first action item of its IconLoadTask,
 * cancels the pending auto-hide runnable and hides the ad popup at once. It does nothing when the
 * item list is empty.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

final class IconClickListener implements android.view.View.OnClickListener {
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void onClick(View v) {
		if (task.items.size()>0)
		{
			ActionLauncher.launch(this.task.activity,(ActionItem)this.task.items.get(0),null);
			this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdRunnable(this.task.activity));
			HtmlModeActivity.getAdPopupView(this.task.activity).setVisibility(View.GONE);
		}
	}
}
