/*
 * Steers the shop detail WebView. Load errors become a toast on the UI thread, SSL errors cancel
 * the load, and finished pages re-enable network images and sync cookies. Each link goes through
 * AppLog.parseUrl, which decides whether the WebView loads it or the app handles it, and one
 * redirect host is offered to a named installed app.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import iskuld.com.client993540.view.WeShopAroundDetailView;

public final class DetailWebViewClient extends WebViewClient {

  final WeShopAroundDetailView detailView;
  
  public DetailWebViewClient(WeShopAroundDetailView paramWeShopAroundDetailView) {
    this.detailView = paramWeShopAroundDetailView;
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
    // paramString1 is the error description, which is passed to the toast.
    WeShopAroundDetailView.getRootView(this.detailView).post(new DetailErrorToastRunnable(this, paramString1));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString) {
    // Network images are allowed again once the page has finished.
    paramWebView.getSettings().setBlockNetworkImage(false);

    CookieSyncManager.getInstance().sync();
    super.onPageFinished(paramWebView, paramString);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {

    // The URL is parsed before the redirect check, so parsing runs for every link.
    UrlAction localUrlAction = AppLog.parseUrl(WeShopAroundDetailView.getActivity(this.detailView), paramString);
    if (paramString.startsWith("http://redirect.simba.taobao.com")) {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
      // Hand the redirect to the Taobao app when it is installed
      for (ResolveInfo localResolveInfo : WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(localIntent, 0)) {
        if (localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
          localIntent.setPackage(localResolveInfo.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.detailView).startActivity(localIntent);
          break;
        }
      }

      // Returns false even after starting the other app, so the WebView loads the redirect as
      // well. When no matching app is found, only the WebView loads it.
      return false;
    }
    if (localUrlAction.passThrough) {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    if (localUrlAction.type == UrlActionType.ACTIONGROUP) {
      // The action value must be an integer. A value of 12 becomes actionitems:12, and a value
      // that is not a number throws NumberFormatException.
      int i = Integer.parseInt(localUrlAction.value);

      AppLog.parseUrl(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + i);
    }
    // Any link that is not passed through is kept out of the WebView.
    return true;
  }
}
