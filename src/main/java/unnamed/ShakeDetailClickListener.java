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
	 * Reads CShakeView.h(view) when clicked, not when created, and launches its first action. An
	 * empty actions list throws.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.b(task.view), (ActionItem)CShakeView.h(task.view).actions.get(0), null);
	}
	
	private ShakeUiUpdateTask task;
}
