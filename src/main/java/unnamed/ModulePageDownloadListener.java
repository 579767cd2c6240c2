package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;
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
		(new AlertDialog.Builder(MyApplication.currentContext)).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(R.string.confirmDownload).setPositiveButton(R.string.confirmTitle, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancleTitle, new DownloadCancelListener(this)).show();
	}
}
