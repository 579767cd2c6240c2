/*
 * Steers the in-app WebView. It posts error toasts and page-finished work to the view's handler,
 * records visited URLs on the view's back stack, and cancels the load on SSL errors. Each link
 * goes through AppLog.parseUrl, which decides whether the WebView loads it, and one redirect host
 * is offered to a named installed app.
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

import iskuld.com.client993540.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient
{
  final InnerWebView webView;
  
  public InnerWebViewClient(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }
  
  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    this.webView.mHandler.post(new PageErrorToastRunnable(this, paramString1));
  }
  
  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }
  
  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    // A URL is left out of the history only when it both contains Jump.aspx? and starts with the
    // server base URL. A Jump.aspx? URL on another host is pushed, and so is any other server
    // page.
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(ApiHelper.getServerUrl(paramWebView.getContext(), ""))))
      this.webView.historyback.push(new HistoryItem(paramString, false, true));
  }
  
  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    paramWebView.getSettings().setBlockNetworkImage(false);
    // The title is stored before PageFinishedRunnable is posted. A null title becomes an empty
    // string, so readers of OrgTitle need no null check.
    this.webView.OrgTitle = paramWebView.getTitle();
    if (this.webView.OrgTitle == null)
      this.webView.OrgTitle = "";
    this.webView.mHandler.post(new PageFinishedRunnable(this));
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(paramWebView, paramString);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Parsing happens for every link, before the redirect check.
    UrlAction localUrlAction = AppLog.parseUrl(this.webView.context, paramString);
    if (paramString.startsWith("http://redirect.simba.taobao.com"))
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
      // Hand the redirect to the Taobao app when it is installed
      for (ResolveInfo localResolveInfo : this.webView.context.getPackageManager().queryIntentActivities(localIntent, 0))
      {
        if (localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          localIntent.setPackage(localResolveInfo.activityInfo.packageName);
          this.webView.context.startActivity(localIntent);
          break;
        }
      }
      // Returning false lets the WebView load the redirect as well, whether or not the other app
      // was started.
      return false;
    }
    if (localUrlAction.passThrough)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    if (localUrlAction.type == UrlActionType.ACTIONGROUP)
    {
      // The value must be numeric. A value of 7 becomes actionitems:7, and any other text throws
      // NumberFormatException.
      int i = Integer.parseInt(localUrlAction.value);
      AppLog.parseUrl(this.webView.context, "actionitems:" + i);
    }
    // Links that are not passed through stay out of the WebView.
    return true;
  }
}
