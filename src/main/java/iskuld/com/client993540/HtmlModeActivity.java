package iskuld.com.client993540;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import unnamed.AdPopupRunnable;
import unnamed.ApiHelper;
import unnamed.ErrorInfo;
import unnamed.HtmlFadeOutTask;
import unnamed.HtmlPageConfig;
import unnamed.HttpClient;
import unnamed.PrefsStore;

/**
 * HTML mode: a configured web page full screen, with a start-up ad popup and an action bar. Its
 * worker thread loads the page and ad configuration (WsHtmlMode), then runs the ad step
 * (AdPopupRunnable), which posts the WebView setup. The action bar (exit, action panel, menu, right
 * button) is the menu bar; when it hides, the floating handle (scroll bar) and its track show.
 */
public class HtmlModeActivity extends Activity {
    private static CountDownLatch adLatch = new CountDownLatch(1);
    public Handler handler = new Handler(Looper.getMainLooper());
    public HtmlPageConfig pageConfig;
    public HtmlPageConfig.Settings settings;
    public PhoneGap.Advert adConfig;
    public String pageTitle;
    public String currentUrl;
    public WebView webView;
    private PrefsStore preferenceStore;
    private View adPopupView;
    private final Runnable hideAdRunnable = new HtmlFadeOutTask(this);
    private boolean adReady;
    private ValueCallback uploadMessage;
    private LinearLayout menuBar;
    private ImageView exitView;
    private ImageView rightView;
    private ImageView collapsedMenuView;
    private ImageView actionView;
    private ImageView scrollBar;
    private ImageView menuView;
    private View scrollBarTrack;
    private int dragStartY;
    private boolean touchActive;
    private boolean touchConsumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        adPopupView = findViewById(R.id.adPopup);
        scrollBarTrack = findViewById(R.id.scrollTrack);
        adLatch = new CountDownLatch(1);
        new Thread(new Runnable() {
            public void run() {
                if (loadConfig()) {
                    new AdPopupRunnable(HtmlModeActivity.this).run();
                }
            }
        }).start();
    }

    /** Loads the page and ad configuration; a failure shows the server's message and closes. */
    private boolean loadConfig() {
        try {
            String url = ApiHelper.getServerUrl(this, "") + "/weshop/home/WsHtmlMode." + ApiHelper.pageExtension
                    + "?" + ApiHelper.getCommonParams(this);
            JSONObject json = HttpClient.request(this, url, 0, false, true);
            ErrorInfo status = new ErrorInfo(json.optJSONObject("StatusInfo"));
            if (!status.success) {
                throw new Exception(status.message);
            }
            pageConfig = new HtmlPageConfig(json.optJSONObject("Page"));
            settings = pageConfig.settings;
            adConfig = json.optJSONObject("Advert") == null ? null : new PhoneGap.Advert(json.optJSONObject("Advert"));
            return true;
        } catch (final Exception e) {
            handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(HtmlModeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }
            });
            return false;
        }
    }

    /** Hands the file chosen for a page's upload field (request code 1) to the waiting page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && uploadMessage != null) {
            uploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            uploadMessage = null;
        }
    }

    public static CountDownLatch getAdLatch() {
        return adLatch;
    }

    public static void setPreferenceStore(HtmlModeActivity a, PrefsStore store) {
        a.preferenceStore = store;
    }

    public static PrefsStore getPreferenceStore(HtmlModeActivity a) {
        return a.preferenceStore;
    }

    public static View getAdPopupView(HtmlModeActivity a) {
        return a.adPopupView;
    }

    public static Runnable getHideAdRunnable(HtmlModeActivity a) {
        return a.hideAdRunnable;
    }

    public static boolean isAdReady(HtmlModeActivity a) {
        return a.adReady;
    }

    public static void setIconLoaded(HtmlModeActivity a, boolean loaded) {
        a.adReady = loaded;
    }

    public static void setUploadMessage(HtmlModeActivity a, ValueCallback callback) {
        a.uploadMessage = callback;
    }

    public static ValueCallback getPendingCallback(HtmlModeActivity a) {
        return a.uploadMessage;
    }

    public static void setActionBarLayout(HtmlModeActivity a, LinearLayout view) {
        a.menuBar = view;
    }

    public static void setActionLeftView(HtmlModeActivity a, ImageView view) {
        a.exitView = view;
    }

    public static void setActionRightView(HtmlModeActivity a, ImageView view) {
        a.rightView = view;
    }

    public static void setActionMenu10View(HtmlModeActivity a, ImageView view) {
        a.collapsedMenuView = view;
    }

    public static void setActionMenu01View(HtmlModeActivity a, ImageView view) {
        a.actionView = view;
    }

    public static void setActionMenu11View(HtmlModeActivity a, ImageView view) {
        a.scrollBar = view;
    }

    public static void setActionMenuView(HtmlModeActivity a, ImageView view) {
        a.menuView = view;
    }

    public static View getMenuBar(HtmlModeActivity a) {
        return a.menuBar;
    }

    public static View getExitView(HtmlModeActivity a) {
        return a.exitView;
    }

    public static View getRightView(HtmlModeActivity a) {
        return a.rightView;
    }

    public static View getCollapsedMenuView(HtmlModeActivity a) {
        return a.collapsedMenuView;
    }

    public static View getActionView(HtmlModeActivity a) {
        return a.actionView;
    }

    /** The floating handle that stands in for the hidden menu bar and can be dragged up and down. */
    public static View getScrollBar(HtmlModeActivity a) {
        return a.scrollBar;
    }

    public static View getMenuView(HtmlModeActivity a) {
        return a.menuView;
    }

    public static View getScrollBarTrack(HtmlModeActivity a) {
        return a.scrollBarTrack;
    }

    /** The lowest bottom edge the dragged handle may reach: the bottom of its track. */
    public static int getDragLimit(HtmlModeActivity a) {
        return a.scrollBarTrack.getBottom();
    }

    public static void setDragStartY(HtmlModeActivity a, int y) {
        a.dragStartY = y;
    }

    public static int getDragStartY(HtmlModeActivity a) {
        return a.dragStartY;
    }

    /** A touch on the handle is active between its down and up; only then does a move drag it. */
    public static void setTouchActive(HtmlModeActivity a, boolean active) {
        a.touchActive = active;
    }

    public static boolean isDragEnabled(HtmlModeActivity a) {
        return a.touchActive;
    }

    /** Set when the current touch on the handle has dragged it, so its up is no tap. */
    public static void setTouchConsumed(HtmlModeActivity a, boolean consumed) {
        a.touchConsumed = consumed;
    }

    public static boolean isTouchConsumed(HtmlModeActivity a) {
        return a.touchConsumed;
    }
}
