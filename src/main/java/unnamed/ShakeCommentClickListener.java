package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CShakeView;

final class ShakeCommentClickListener
        implements View.OnClickListener
{

	ShakeCommentClickListener(ShakeUiUpdateTask paramShakeUiUpdateTask)
	{
		task = paramShakeUiUpdateTask;
	}

	/**
	 * The first action is looked up at click time from CShakeView.getPage(view). An empty list makes
	 * get(0) throw.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.getActivity(task.view), (ActionItem)CShakeView.getPage(task.view).actions.get(0), null);
	}
	
	private ShakeUiUpdateTask task;
}
