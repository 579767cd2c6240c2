/*
 * Builds the HTML page on the UI thread once the ad step has finished. It resets the title, takes
 * the start URL from the page config, stores the action bar views on the activity, and wires or
 * hides the controls depending on showActions. It then configures the WebView and loads the URL.
 * The listeners and clients all receive this runnable and reach the activity through its outer
 * field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import iskuld.com.client993540.HtmlModeActivity;
import iskuld.com.client993540.JavascriptInterface;
import iskuld.com.client993540.R;

final class WebViewSetupRunnable implements Runnable {
	final AdPopupRunnable outer;

	WebViewSetupRunnable(AdPopupRunnable adPopupRunnable) {
		this.outer = adPopupRunnable;
	}

	@Override
	public final void run() {
		// The title is cleared and currentUrl is set before any load, so the clients attached
		// below start from the configured page.
		this.outer.activity.pageTitle = "";
		this.outer.activity.currentUrl = this.outer.activity.pageConfig.url;

		HtmlModeActivity.setActionBarLayout(
				this.outer.activity,
				(LinearLayout) this.outer.activity
						.findViewById(R.id.actionBar));
		HtmlModeActivity.setActionLeftView(
				this.outer.activity,
				(ImageView) this.outer.activity
						.findViewById(R.id.actionLeft));
		HtmlModeActivity.setActionRightView(
				this.outer.activity,
				(ImageView) this.outer.activity
						.findViewById(R.id.actionRight));
		HtmlModeActivity.setActionMenu10View(
				this.outer.activity,
				(ImageView) this.outer.activity
						.findViewById(R.id.favoriteIcon));
		HtmlModeActivity.setActionMenu01View(
				this.outer.activity,
				(ImageView) this.outer.activity
						.findViewById(R.id.actionMenu01));
		HtmlModeActivity.setActionMenu11View(
				this.outer.activity,
				(ImageView) this.outer.activity
						.findViewById(R.id.actionMenu11));
		HtmlModeActivity.setActionMenuView(
				this.outer.activity,
				(ImageView) this.outer.activity
						.findViewById(R.id.actionMenu));

		// The collapsed menu starts hidden whichever branch follows.
		HtmlModeActivity.getCollapsedMenuView(this.outer.activity).setVisibility(View.GONE);

		// With showActions the controls get their click and touch listeners. Without it, the right
		// view, scroll bar and menu bar are hidden and no listeners are attached.
		if (this.outer.activity.pageConfig.showActions) {
			HtmlModeActivity.getExitView(this.outer.activity).setOnClickListener(
					new ExitClickListener(this));
			HtmlModeActivity.getActionView(this.outer.activity).setOnClickListener(
					new ActionClickListener(this));
			HtmlModeActivity.getMenuView(this.outer.activity).setOnClickListener(
					new MenuClickListener(this));
			HtmlModeActivity.getRightView(this.outer.activity).setOnClickListener(
					new RightClickListener(this));
			HtmlModeActivity.getRightView(this.outer.activity).setOnTouchListener(
					new RightTouchListener(this));
			HtmlModeActivity.getScrollBar(this.outer.activity).setOnTouchListener(
					new HtmlModeTouchListener(this));
		} else {
			HtmlModeActivity.getRightView(this.outer.activity).setVisibility(View.GONE);
			HtmlModeActivity.getScrollBar(this.outer.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuBar(this.outer.activity).setVisibility(View.GONE);
		}

		this.outer.activity.webView = (WebView) this.outer.activity
				.findViewById(R.id.htmlWebView);
		// JavaScript must be enabled for page scripts to call the interface registered as
		// zhuievent below.
		this.outer.activity.webView.getSettings().setJavaScriptEnabled(true);
		// Form data and passwords are not saved, and zoom is turned off.
		this.outer.activity.webView.getSettings().setSaveFormData(false);
		this.outer.activity.webView.getSettings().setSavePassword(false);
		this.outer.activity.webView.getSettings().setSupportZoom(false);
		this.outer.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.outer.activity.webView.requestFocus(View.FOCUS_DOWN);
		// Database and DOM storage are enabled so that page scripts can keep local data.
		this.outer.activity.webView.getSettings().setDatabaseEnabled(true);
		this.outer.activity.webView.getSettings().setDomStorageEnabled(true);
		// The chrome client gets both this runnable and a plain WebChromeClient.
		this.outer.activity.webView.setWebChromeClient(new HtmlChromeClient(this,
				new WebChromeClient()));
		this.outer.activity.webView
				.setOnTouchListener(new HtmlControlsTouchListener(this));
		this.outer.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		this.outer.activity.webView.getSettings().setSupportMultipleWindows(false);
		this.outer.activity.webView.getSettings().setUseWideViewPort(true);
		this.outer.activity.webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		this.outer.activity.webView.getSettings()
				.setJavaScriptCanOpenWindowsAutomatically(true);
		this.outer.activity.webView.addJavascriptInterface(new JavascriptInterface(
				this.outer.activity), "zhuievent");
		this.outer.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// Network images are blocked from the start, so the first load fetches no remote images.
		this.outer.activity.webView.getSettings().setBlockNetworkImage(true);

		// The load comes last, after every setting, client and listener is in place, so the first
		// page already uses them.
		this.outer.activity.webView.loadUrl(this.outer.activity.currentUrl);
		AppLog.debug("ZhuiDebug", this.outer.activity.currentUrl);
	}
}
