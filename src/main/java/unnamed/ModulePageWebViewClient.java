/*
 * WebViewClient for module pages. It logs page starts. When a page finishes, it turns image
 * loading back on, shows the WebView, clears the page's loading flag and syncs cookies. mailto,
 * geo and tel links go to the system. All other URLs are routed through AppLog.parseUrl, which
 * decides whether the WebView loads them itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import iskuld.com.client993540.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
	private ModulePageView view;
	
	public ModulePageWebViewClient(ModulePageView modulepageview)
	{
	    super();
		view = modulepageview;
	}

	public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
	{
		AppLog.debug("DevDebug", (new StringBuilder("onPageStarted:")).append(s).toString());
	}

	public final void onPageFinished(WebView webview, String s)
	{
		AppLog.debug("DevDebug", "onPageFinished");
		super.onPageFinished(webview, s);
		// Allows network images again and enables automatic image loading once the page has
		// finished.
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		webview.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(view, false);
		CookieSyncManager.getInstance().sync();
	}

	public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
	{
		// Cancelling the handler stops the load on any SSL error. No error page or prompt is
		// shown.
		sslerrorhandler.cancel();
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		boolean handled = true;
		// mailto, geo and tel links skip parsing and go to the else branch, which opens them with
		// ACTION_VIEW.
		if (!s.startsWith("mailto:") && !s.startsWith("geo:") && !s.startsWith("tel:"))
		{
			UrlAction urlaction = AppLog.parseUrl(ModulePageView.getActivity(view), s);
			// A pass-through URL returns false so the WebView loads it itself.
			if (urlaction.passThrough)
			{
				super.shouldOverrideUrlLoading(webview, s);
				handled = false;
			}
			else if (urlaction.type == UrlActionType.ACTIONGROUP)
			{
				// The value must be an integer or parseInt throws NumberFormatException. For
				// example, a value of 7 is parsed again as actionitems:7. The result of that
				// second parse is not used.
				int val = Integer.parseInt(urlaction.value);
				AppLog.parseUrl(ModulePageView.getActivity(view), (new StringBuilder("actionitems:")).append(val).toString());
			}
		}
		else
		{
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
			ModulePageView.getActivity(view).startActivity(intent);
		}
		// This returns true for every URL except pass-through ones, so the WebView does not
		// navigate to them itself.
		return handled;
	}
}
