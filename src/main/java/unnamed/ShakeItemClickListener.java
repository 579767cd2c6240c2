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
	 * Launches actions.get(0) of CShakeView.getPage(view) as it stands at click time. This fails if the
	 * list is empty.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.getActivity(task.view), (ActionItem)CShakeView.getPage(task.view).actions.get(0), null);
	}
	private ShakeUiUpdateTask task;
}
