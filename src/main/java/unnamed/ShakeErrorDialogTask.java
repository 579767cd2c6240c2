package unnamed;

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
		// Any Exception while building or showing the dialog is only printed, so none leaves run.
		try
		{
			(new android.app.AlertDialog.Builder(CShakeView.getActivity(view))).setIcon(2130837672).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeErrorExitListener(this)).show();
			return;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	final CShakeView view;
}
