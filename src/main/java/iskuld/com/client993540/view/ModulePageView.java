/*
 * Shows one module page, loaded on a background thread, either in a web view or natively in a
 * renderer inside a scroll view. The constructor stacks a hidden pull header, a hidden
 * JavaScript-enabled web view and a scroll view holding contentLayout with the ModulePageLayout
 * renderer. It then shows a progress dialog and starts a ModulePageLoader. The loader and its
 * callbacks reach the view's state through the static accessors: showPage posts a
 * ModulePageRefreshTask to the main-looper handler, and a failed load ends in showResult with a
 * choice dialog. A pull down on the scroll view calls reload through ModulePageReloadCallback;
 * reload shows the header and starts a new loader, and finishLoading hides the header again.
 */
package iskuld.com.client993540.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ErrorInfo;
import unnamed.ItemClickListener2;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;

/**
 * A module page (action 12): loads the page that the item's ActionParam names and shows it as
 * HTML in a web view, or natively with ModulePageLayout. Pulled down at its top it loads again.
 */
public class ModulePageView extends LinearLayout {
    private final BaseActivity activity;
    private final ActionItem item;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressDialog progressDialog;
    private final TextView pullHeader;
    private final WebView webView;
    private final LinearLayout contentLayout;
    private final ModulePageLayout renderer;
    /**
     * loading and pageData are set and read only through the static accessors, and showResult
     * clears loading.
     */
    private boolean loading;
    private ModulePage pageData;
    /**
     * pullStart is -1 when no pull is under way; otherwise it holds the y of a touch that went
     * down while the scroll view was at its top.
     */
    private float pullStart = -1;

    public ModulePageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        // CookieSyncManager.getInstance fails unless createInstance has run first, so the
        // singleton is created before any web view work.
        CookieSyncManager.createInstance(activity);
        pullHeader = new TextView(activity);
        pullHeader.setText(R.string.module_refreshing);
        pullHeader.setVisibility(GONE);
        addView(pullHeader);
        webView = new WebView(activity);
        // Starts hidden; getWebView exposes it so it can be shown once a page has loaded.
        webView.setVisibility(GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ScrollView scroll = new ScrollView(activity);
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(VERTICAL);
        renderer = new ModulePageLayout(activity);
        contentLayout.addView(renderer);
        scroll.addView(contentLayout);
        scroll.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // A gesture only counts as a pull if the finger went down while the scroll view
                // was scrolled to its top (getScrollY() == 0).
                if (event.getAction() == MotionEvent.ACTION_DOWN && view.getScrollY() == 0) {
                    pullStart = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reloads when the release is more than 150 px below the down point and the
                    // view is still at its top. For example, down at y 40 and up at y 200 is 160
                    // px and reloads, while up at y 180 is 140 px and does not.
                    if (pullStart >= 0 && view.getScrollY() == 0 && event.getY() - pullStart > 150) {
                        new ModulePageReloadCallback(ModulePageView.this).refresh();
                    }
                    // Reset on every release, so the next gesture must again start at the top.
                    pullStart = -1;
                }
                // Returning false leaves the touch to the scroll view, so it still scrolls
                // normally.
                return false;
            }
        });
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.module_loading));
        // The dialog is up before the load thread starts; showResult dismisses it on failure.
        progressDialog.show();
        new Thread(getLoadTask(this)).start();
    }

    /** Tells of a failed load: the server's message, its actions and a retry unless hidden. */
    public void showResult(Activity activity, ErrorInfo errorInfo) {
        // Clears the loading flag and drops the progress dialog before the error dialog appears.
        loading = false;
        progressDialog.dismiss();
        int count = errorInfo.actions.size();
        // One label per server action, plus a trailing Retry label unless retryHidden is set. For
        // example, 2 actions with retry give 3 labels, with Retry at index 2.
        CharSequence[] labels = new CharSequence[count + (errorInfo.retryHidden ? 0 : 1)];
        for (int i = 0; i < count; i++) {
            labels[i] = ((ActionItem) errorInfo.actions.get(i)).text;
        }
        if (!errorInfo.retryHidden) {
            labels[count] = activity.getString(R.string.retryTitle);
        }
        // The listener receives errorInfo and this same labels array, whose indexes follow
        // errorInfo.actions with Retry last.
        new AlertDialog.Builder(activity).setTitle(errorInfo.message)
                .setItems(labels, new ItemClickListener2(this, errorInfo, activity, labels)).show();
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }

    public static void setPageData(ModulePageView view, ModulePage pageData) {
        view.pageData = pageData;
    }

    public static ModulePage getPageData(ModulePageView view) {
        return view.pageData;
    }

    /**
     * Returns the same pageData as getPageData.
     */
    public static ModulePage getModule(ModulePageView view) {
        return view.pageData;
    }

    /**
     * The module id is the item's sourceId, and the module params below are its actionParam.
     */
    public static String getModuleId(ModulePageView view) {
        return view.item.sourceId;
    }

    public static String getModuleParams(ModulePageView view) {
        return view.item.actionParam;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    /** Shows the loaded page; called on the loading thread. */
    public static void showPage(ModulePageView view) {
        // Posts through the main-looper handler, so ModulePageRefreshTask touches the views on the
        // UI thread.
        view.handler.post(new ModulePageRefreshTask(view));
    }

    public static ProgressDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(ModulePageView view) {
        // Builds a new ModulePageLoader on each call, so the constructor and each reload run their
        // own task.
        return new ModulePageLoader(view);
    }

    /** Ends a load: the pull header goes. */
    public static void finishLoading(ModulePageView view) {
        view.pullHeader.setVisibility(GONE);
    }

    /** Loads the page again, the pull header showing meanwhile. */
    public static void reload(ModulePageView view) {
        // Shows the header before the load starts; the progress dialog is not shown again on a
        // reload.
        view.pullHeader.setVisibility(VISIBLE);
        new Thread(getLoadTask(view)).start();
    }

    public static ViewGroup getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModulePageLayout getModuleRenderer(ModulePageView view) {
        return view.renderer;
    }
}
