package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CShakeView;

final class ShakeDetailClickListener
        implements View.OnClickListener
{

	ShakeDetailClickListener(ShakeUiUpdateTask paramShakeUiUpdateTask)
	{
		task = paramShakeUiUpdateTask;
	}

	/**
	 * Reads CShakeView.getPage(view) when clicked, not when created, and launches its first action. An
	 * empty actions list throws.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.getActivity(task.view), (ActionItem)CShakeView.getPage(task.view).actions.get(0), null);
	}
	
	private ShakeUiUpdateTask task;
}
