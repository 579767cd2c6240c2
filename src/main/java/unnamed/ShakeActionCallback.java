package unnamed;

import iskuld.com.client993540.view.CShakeView;

/**
 * Forwards each action event as a start() call on CShakeView.getListener(view).
 */
public final class ShakeActionCallback
    implements ActionCallback
{

	public ShakeActionCallback(CShakeView paramCShakeView)
	{
		view = paramCShakeView;
	}

	@Override
	public final void onComplete()
	{
		CShakeView.getListener(view).start();
	}
	
	private CShakeView view;
}
