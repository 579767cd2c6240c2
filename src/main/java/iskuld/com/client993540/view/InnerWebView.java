package iskuld.com.client993540.view;

import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.DownloadPromptListener;
import unnamed.HistoryItem;
import unnamed.InnerActivityResultListener;
import unnamed.InnerBackClickListener;
import unnamed.InnerBackTouchListener;
import unnamed.InnerChromeClient;
import unnamed.InnerCompleteCallback;
import unnamed.InnerForwardClickListener;
import unnamed.InnerReloadClickListener;
import unnamed.InnerTouchDismissListener;
import unnamed.InnerTouchListener;
import unnamed.InnerWebViewClient;

/**
 * A web page inside a screen: the item's link in a web view with a toolbar (back or close, forward,
 * reload). A touch on the page swaps the toolbar for floating back and menu buttons, and a swipe
 * from its left edge goes to the screen's side panel. App-action links open their screens, a
 * download asks first, and the page's title is the screen's, again after an action.
 */
public class InnerWebView extends LinearLayout {
    public BaseActivity context;
    public WebView webView;
    public ValueCallback mUploadMessage;
    public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
    public ImageView forward;
    public View goback;
    public View menu;
    public View toolbar;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public int screenHeight;
    public float x1;
    public float x2;
    public String OrgTitle = "";
    public Handler mHandler = new Handler();

    public InnerWebView(BaseActivity context, ActionItem item) {
        super(context);
        this.context = context;
        inflate(context, R.layout.content_show, this);
        CookieSyncManager.createInstance(context);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        toolbar = findViewById(R.id.content_toolbar);
        goback = findViewById(R.id.content_goback);
        menu = findViewById(R.id.content_menu);
        forward = (ImageView) findViewById(R.id.content_forward);
        findViewById(R.id.content_share).setVisibility(GONE);
        findViewById(R.id.content_back).setOnClickListener(new InnerBackClickListener(this));
        forward.setOnClickListener(new InnerForwardClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new InnerReloadClickListener(this));
        goback.setOnTouchListener(new InnerBackTouchListener(this));
        menu.setOnTouchListener(new InnerTouchDismissListener(this, item));
        webView = (WebView) findViewById(R.id.content_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new DownloadPromptListener(this));
        webView.setOnTouchListener(new InnerTouchListener(this, item));
        BaseActivity.setResultCallback(context, new InnerActivityResultListener(this));
        context.resumeCallback = new InnerCompleteCallback(this);
        webView.loadUrl(item.link);
    }
}
