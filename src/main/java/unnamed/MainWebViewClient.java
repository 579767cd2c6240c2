package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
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
		AppLog.logDebug("AppDebug", "onPageStarted:" + paramString);
	}

	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		paramSslErrorHandler.cancel();
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		AppLog.logDebug("AppDebug", "onPageFinished");
		super.onPageFinished(paramWebView, paramString);
		paramWebView.getSettings().setBlockNetworkImage(false);
		paramWebView.getSettings().setLoadsImagesAutomatically(true);
		paramWebView.setVisibility(0);
		this.activity.findViewById(R.id.mainview)
				.setVisibility(8);
		this.activity.findViewById(R.id.keepRetry)
				.setVisibility(8);
		this.activity.findViewById(R.id.bottomTabbar)
				.setVisibility(0);
		this.activity.findViewById(R.id.topTabbar)
				.setVisibility(0);
		main.setPageFinished(true);
        main.setLoading(this.activity, false);
		CookieSyncManager.getInstance().sync();
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		AppLog.logDebug("AppDebug", "shouldOverrideUrlLoading:" + paramString);
		UrlAction localUrlAction = AppLog.resolveUrl(
				this.activity, paramString);
		if (localUrlAction.type == UrlActionType.ACTION) {
			if (main.getAppConfig(this.activity).actionItems
					.size() > Integer.parseInt(localUrlAction.target)) {
				ActionItem localActionItem = (ActionItem) main.getAppConfig(
						this.activity).actionItems
						.get(Integer.parseInt(localUrlAction.target));
				ActionLauncher.launch(this.activity, localActionItem, null);
			}
		} else if (localUrlAction.type == UrlActionType.ACTIONGROUP) {
			int i = Integer.parseInt(localUrlAction.target);
			int j = 0;
			for (int k = 0;; k++) {
				if (k >= main.getAppConfig(this.activity).actionGroups
						.size())
					break;
				if (((ActionGroup) main.getAppConfig(this.activity).actionGroups
						.get(k)).id != i)
					continue;
				if (((ActionGroup) main.getAppConfig(this.activity).actionGroups
						.get(k)).actions.size() > 1) {
					ActionGroupOptions localActionGroupOptions = new ActionGroupOptions(
							true,
							(ActionGroup) main.getAppConfig(this.activity).actionGroups
									.get(k), null);
					ActionLauncher
							.launch(this.activity,
									(ActionItem) ((ActionGroup) main
											.getAppConfig(this.activity).actionGroups
											.get(k)).actions
											.get(0),
									localActionGroupOptions);
				} else if (((ActionGroup) main.getAppConfig(this.activity).actionGroups
						.get(k)).actions.size() == 1) {
					ActionLauncher
							.launch(this.activity,
									(ActionItem) ((ActionGroup) main
											.getAppConfig(this.activity).actionGroups
											.get(k)).actions
											.get(0),
									null);
				}
				j = 1;
			}
			if (j == 0)
				AppLog.resolveUrl(this.activity, "actionitems:"
						+ i);
		} else if (localUrlAction.passThrough) {
			super.shouldOverrideUrlLoading(paramWebView, paramString);
			return false;
		}
		return true;
	}
}
