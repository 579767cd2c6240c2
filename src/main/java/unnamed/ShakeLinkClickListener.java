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
	 * Launches the first action of CShakeView.h(view) when tapped. It needs at least one action
	 * present.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.b(task.view), (ActionItem)CShakeView.h(task.view).actions.get(0), null);
	}
	
	private ShakeUiUpdateTask task;
}
