package iskuld.com.client993540.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Stack;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.BackClickListener;
import unnamed.ContentChromeClient;
import unnamed.ContentTouchDismissListener;
import unnamed.ContentTouchListener;
import unnamed.DialogShowTask;
import unnamed.MenuCloseListener;
import unnamed.OpenWebUrlListener;
import unnamed.ShareClickListener2;
import unnamed.ShareInfo;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleNightModeListener;
import unnamed.ToggleNoOptimizeListener;
import unnamed.ToggleShowImgListener;
import unnamed.ForwardClickListener;
import unnamed.RefreshClickListener;

/**
 * The content reader's page view: the item's page in a web view, with its own page history
 * (back or close, forward, refresh) and a share button on a toolbar. A touch on the page swaps the
 * toolbar for floating back and menu buttons, which a drag moves and the menu button swaps back. A
 * page's file input gets the file picked for request 1; its alert() shows as a dialog. The options
 * menu sets the text size, night mode, raw page and images (stored under "htmlshow", each reloading
 * page 1) and opens the page in the browser.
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
    public Menu mMenu;
    public AlertDialog dialog;
    public int CurrentPage = 1;
    public View goback;
    public View menu;
    public View toolbar;
    /** The floating buttons' drag: its last y, whether it is under way and whether it has moved them. */
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public int screenHeight;
    /**
     * Loads page CurrentPage (the item's page) again with the "htmlshow" settings; run on a thread. A page that
     * can't be had is told in a dialog.
     */
    public Runnable loadContent = new Runnable() {
        public void run() {
            try {
                ((HttpURLConnection) new URL(OrgURL).openConnection()).getResponseCode();
            } catch (IOException e) {
                post(new DialogShowTask(ContentShowView.this, new AlertDialog.Builder(context).setIcon(R.drawable.iskuld_icon)
                        .setTitle(R.string.downloadTitle).setMessage(R.string.pageError).setPositiveButton(R.string.confirmTitle, null)));
                return;
            }
            post(new Runnable() {
                public void run() {
                    historyback.clear();
                    historyforward.clear();
                    open(OrgURL);
                }
            });
        }
    };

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
        findViewById(R.id.content_share).setOnClickListener(new ShareClickListener2(this, item, new ShareInfo(item.text, item)));
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        toolbar = findViewById(R.id.content_toolbar);
        goback = findViewById(R.id.content_goback);
        menu = findViewById(R.id.content_menu);
        goback.setOnTouchListener(new ContentTouchListener(this));
        menu.setOnTouchListener(new ContentTouchDismissListener(this, item));
        webView.setOnTouchListener((touched, event) -> {
            if (item.displayMode != 1) {
                toolbar.setVisibility(GONE);
                goback.setVisibility(VISIBLE);
                menu.setVisibility(VISIBLE);
            }
            return false;
        });
        OrgURL = item.link;
        open(item.link);
    }

    private void open(String url) {
        SharedPreferences settings = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        int size = settings.getInt("txtSize", android.R.style.TextAppearance_Small);
        webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Small ? 100
                : size == android.R.style.TextAppearance_Medium ? 125 : 150);
        webView.getSettings().setBlockNetworkImage(settings.getInt("ShowImg", 1) == 0);
        webView.setBackgroundColor(settings.getBoolean("NightMode", false) ? Color.BLACK : Color.WHITE);
        if (settings.getInt("NoOptimize", 0) == 1 && CurrentPage == 1 && url.equals(OrgURL)) {
            url = url + (url.contains("?") ? "&" : "?") + "NoOptimize=1";
        }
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

    /** Fills the options menu; "open in the browser" only for a page with an address. */
    public void reloadMenu(boolean hasUrl) {
        SharedPreferences settings = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        mMenu.clear();
        mMenu.add(R.string.content_text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        mMenu.add(settings.getBoolean("NightMode", false) ? R.string.content_day_mode : R.string.content_night_mode)
                .setOnMenuItemClickListener(new ToggleNightModeListener(this));
        mMenu.add(settings.getInt("NoOptimize", 0) == 0 ? R.string.content_raw_page : R.string.content_optimized_page)
                .setOnMenuItemClickListener(new ToggleNoOptimizeListener(this));
        mMenu.add(settings.getInt("ShowImg", 1) == 0 ? R.string.content_show_images : R.string.content_hide_images)
                .setOnMenuItemClickListener(new ToggleShowImgListener(this));
        if (hasUrl) {
            mMenu.add(R.string.content_open_browser).setOnMenuItemClickListener(new OpenWebUrlListener(this));
        }
        mMenu.add(R.string.content_close_menu).setOnMenuItemClickListener(new MenuCloseListener(this));
    }
}
