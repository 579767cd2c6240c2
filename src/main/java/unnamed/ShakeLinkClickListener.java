package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CShakeView;

final class ShakeLinkClickListener
        implements View.OnClickListener
{

	ShakeLinkClickListener(ShakeUiUpdateTask paramShakeUiUpdateTask)
	{
		task = paramShakeUiUpdateTask;
	}

	/**
	 * Launches the first action of CShakeView.getPage(view) when tapped. It needs at least one action
	 * present.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.getActivity(task.view), (ActionItem)CShakeView.getPage(task.view).actions.get(0), null);
	}
	
	private ShakeUiUpdateTask task;
}
