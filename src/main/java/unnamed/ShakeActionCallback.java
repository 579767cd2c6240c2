package unnamed;

import iskuld.com.client993540.view.CShakeView;

/**
 * Forwards each action event as a start() call on CShakeView.a(view).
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
		CShakeView.a(view).start();
	}
	
	private CShakeView view;
}
