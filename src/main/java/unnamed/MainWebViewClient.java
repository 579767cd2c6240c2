/*
 * WebViewClient for the main screen. When a page finishes, it unblocks images and swaps the
 * loading and retry views for the WebView and both tab bars. It also clears the loading flag and
 * syncs cookies. Link loads go through AppLog.parseUrl: action links launch one item of the loaded
 * model, group links launch a group's first item, and only pass-through results are left for the
 * WebView to load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

public final class MainWebViewClient extends WebViewClient {
	private main activity;

	public MainWebViewClient(main paramHome) {
		this.activity = paramHome;
	}

	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		AppLog.debug("AppDebug", "onPageStarted:" + paramString);
	}

	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Any SSL error cancels the load rather than proceeding with it.
		paramSslErrorHandler.cancel();
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		AppLog.debug("AppDebug", "onPageFinished");
		super.onPageFinished(paramWebView, paramString);
		// Network images are allowed only once the page has loaded, which clears any earlier
		// block.
		paramWebView.getSettings().setBlockNetworkImage(false);
		paramWebView.getSettings().setLoadsImagesAutomatically(true);
		paramWebView.setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.mainview)
				.setVisibility(View.GONE);
		this.activity.findViewById(R.id.keepRetry)
				.setVisibility(View.GONE);
		this.activity.findViewById(R.id.bottomTabbar)
				.setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.topTabbar)
				.setVisibility(View.VISIBLE);
		// Clears the loading flag that the location and retry paths check before starting another
		// load.
		main.setPageFinished(true);
        main.setLoading(this.activity, false);
		CookieSyncManager.getInstance().sync();
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		AppLog.debug("AppDebug", "shouldOverrideUrlLoading:" + paramString);
		UrlAction localUrlAction = AppLog.parseUrl(
				this.activity, paramString);
		if (localUrlAction.type == UrlActionType.ACTION) {
			// The index is checked against the size of the model's action items; an index out of
			// range launches nothing.
			if (main.getModel(this.activity).actionItems
					.size() > Integer.parseInt(localUrlAction.value)) {
				ActionItem localActionItem = (ActionItem) main.getModel(
						this.activity).actionItems
						.get(Integer.parseInt(localUrlAction.value));
				ActionLauncher.launch(this.activity, localActionItem, null);
			}
		} else if (localUrlAction.type == UrlActionType.ACTIONGROUP) {
			int i = Integer.parseInt(localUrlAction.value);
			int j = 0;
			// Scans every group for the matching id. j records whether any group matched, so two
			// groups with the same id would each launch.
			for (int k = 0;; k++) {
				if (k >= main.getModel(this.activity).groups
						.size())
					break;
				if (((ActionGroup) main.getModel(this.activity).groups
						.get(k)).id != i)
					continue;
				// A group with several items launches its first item with group options built from
				// the whole group. A group with one item launches that item alone. An empty group
				// launches nothing but still counts as found.
				if (((ActionGroup) main.getModel(this.activity).groups
						.get(k)).items.size() > 1) {
					ActionGroupOptions localActionGroupOptions = new ActionGroupOptions(
							true,
							(ActionGroup) main.getModel(this.activity).groups
									.get(k), null);
					ActionLauncher
							.launch(this.activity,
									(ActionItem) ((ActionGroup) main
											.getModel(this.activity).groups
											.get(k)).items
											.get(0),
									localActionGroupOptions);
				} else if (((ActionGroup) main.getModel(this.activity).groups
						.get(k)).items.size() == 1) {
					ActionLauncher
							.launch(this.activity,
									(ActionItem) ((ActionGroup) main
											.getModel(this.activity).groups
											.get(k)).items
											.get(0),
									null);
				}
				j = 1;
			}
			// When no group matched, the id is passed to parseUrl again in actionitems: form.
			if (j == 0)
				AppLog.parseUrl(this.activity, "actionitems:"
						+ i);
		} else if (localUrlAction.passThrough) {
			// Returning false lets the WebView load the URL itself. Every other branch returns
			// true, so the WebView does not load those URLs.
			super.shouldOverrideUrlLoading(paramWebView, paramString);
			return false;
		}
		return true;
	}
}
