package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CShakeView;

final class ShakeItemClickListener
        implements View.OnClickListener
{

	ShakeItemClickListener(ShakeUiUpdateTask paramShakeUiUpdateTask)
	{
		task = paramShakeUiUpdateTask;
	}

	/**
	 * Launches actions.get(0) of CShakeView.h(view) as it stands at click time. This fails if the
	 * list is empty.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.b(task.view), (ActionItem)CShakeView.h(task.view).actions.get(0), null);
	}
	private ShakeUiUpdateTask task;
}
