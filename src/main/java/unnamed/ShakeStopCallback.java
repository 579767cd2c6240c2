package unnamed;

import iskuld.com.client993540.view.CShakeView;

/**
 * Forwards each stop event as a stop() call on CShakeView.getListener(view).
 */
public final class ShakeStopCallback
    implements StopCallback
{

	public ShakeStopCallback(CShakeView paramCShakeView)
	{
		view = paramCShakeView;
	}

	@Override
	public final void onStop()
	{
		CShakeView.getListener(view).stop();
	}
	
	private CShakeView view;
}
