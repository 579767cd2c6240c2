package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.view.ModulePageView;

public final class ModulePageDownloadListener
	implements DownloadListener
{
	public ModulePageDownloadListener(ModulePageView modulepageview)
	{
		super();
	}

	/**
	 * Every download start asks for confirmation in a dialog on MyApplication.currentContext.
	 * Only the URL is passed on to the confirm listener.
	 */
	public final void onDownloadStart(final String url, String s, String s1, String s2, long l)
	{
		(new AlertDialog.Builder(MyApplication.currentContext)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
