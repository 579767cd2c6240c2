/*
 * Shows a shake-failed dialog on the CShakeView's activity. Its only button is a close button
 * handled by ShakeErrorExitListener.
 */
package unnamed;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CShakeView;

public final class ShakeErrorDialogTask
    implements Runnable
{

	public ShakeErrorDialogTask(CShakeView paramCShakeView)
	{
		view = paramCShakeView;
	}

	public final void run()
	{
		try
		{
			(new android.app.AlertDialog.Builder(CShakeView.getActivity(view))).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(R.string.shake_failed).setNegativeButton(R.string.CloseApp, new ShakeErrorExitListener(this)).show();
			return;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	final CShakeView view;
}
