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
	 * The first action is looked up at click time from CShakeView.h(view). An empty list makes
	 * get(0) throw.
	 */
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(CShakeView.b(task.view), (ActionItem)CShakeView.h(task.view).actions.get(0), null);
	}
	
	private ShakeUiUpdateTask task;
}
