package iskuld.com.client993540.view;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.Stack;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.BackClickListener;
import unnamed.ContentChromeClient;
import unnamed.ForwardClickListener;
import unnamed.RefreshClickListener;

/**
 * The content reader's page view: the item's page in a web view, with its own page history
 * (back or close, forward, refresh) on a toolbar. A page's file input gets the file picked for
 * request 1; its alert() shows as a dialog.
 */
public class ContentShowView extends LinearLayout {
    public Activity context;
    /** The pages visited, the current one on top; forward holds the pages gone back from. */
    public Stack<String> historyback = new Stack<String>();
    public Stack<String> historyforward = new Stack<String>();
    public WebView webView;
    public String OrgURL = "";
    public String webUrl;
    /** The page's file input waiting for the picked file. */
    public ValueCallback mUploadMessage;

    public ContentShowView(Activity context) {
        super(context);
        this.context = context;
    }

    public ContentShowView(Activity context, ActionItem item) {
        this(context);
        inflate(context, R.layout.content_show, this);
        webView = (WebView) findViewById(R.id.content_web);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                historyforward.clear();
                open(url);
                return true;
            }
        });
        webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
        BaseActivity.setResultCallback((BaseActivity) context, new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 1 && mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(data != null && resultCode == Activity.RESULT_OK ? data.getData() : null);
                    mUploadMessage = null;
                }
            }
        });
        findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.content_forward).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
        OrgURL = item.link;
        open(item.link);
    }

    private void open(String url) {
        historyback.push(url);
        webUrl = url;
        webView.loadUrl(url);
    }

    /** Shows the page before the current one. */
    public void back() {
        historyforward.push(historyback.pop());
        webUrl = historyback.peek();
        webView.loadUrl(webUrl);
    }

    /** Shows again the page gone back from, if any. */
    public void forward() {
        if (!historyforward.isEmpty()) {
            open(historyforward.pop());
        }
    }

    public void refresh() {
        webView.loadUrl(webUrl);
    }
}
