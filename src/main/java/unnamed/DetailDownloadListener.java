/*
 * Asks the user to confirm a download that the web page requested, showing the dialog on
 * MyApplication.currentContext. The confirm button's listener receives the download URL, and the
 * cancel button gets its own listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAroundDetailView;

public final class DetailDownloadListener implements DownloadListener {

  /**
   * The detail view argument is not stored.
   */
  public DetailDownloadListener(WeShopAroundDetailView paramWeShopAroundDetailView) {
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
    new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(R.string.confirmDownload).setPositiveButton(R.string.confirmTitle, new DownloadConfirmListener(this, paramString1)).setNegativeButton(R.string.cancleTitle, new DownloadCancelListener(this)).show();
  }
}
