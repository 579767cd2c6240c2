package iskuld.com.client993540;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvertFadeOutTask;
import unnamed.AdvertStartupTask;
import unnamed.ApiHelper;
import unnamed.AppConfig;
import unnamed.AppLog;
import unnamed.ErrorInfo;
import unnamed.HttpClient;
import unnamed.PrefsStore;

/**
 * The start-up advert screen: it loads the server's advert, shows it when it is due, and then
 * opens the page given in the Intent extra "url".
 */
public class PhoneGap extends Activity {
    private static CountDownLatch loadLatch = new CountDownLatch(1);
    private static CountDownLatch dismissLatch = new CountDownLatch(1);
    public Advert advert;
    public LinearLayout container;
    public ImageView imageView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new AdvertFadeOutTask(this);
    private FrameLayout layoutView;
    private FrameLayout rootLayout;
    private PrefsStore prefs;
    private boolean advertShown;

    /** A start-up advert that the server sends: how it shows, for how long, and what a tap opens. */
    public static class Advert {
        public int type;
        public long delayMs;
        public int backgroundColor;
        public boolean touchClosable;
        public ArrayList clickItems;
        public String imageUrl;
        public int intervalMinutes;

        public Advert(JSONObject json) {
            type = json.optInt("Type");
            delayMs = json.optLong("Delay");
            backgroundColor = Color.parseColor(json.optString("BackgroundColor", "#000000"));
            touchClosable = json.optBoolean("TouchClose");
            clickItems = AppConfig.items(json.optJSONArray("Items"));
            imageUrl = json.optString("ImageUrl");
            intervalMinutes = json.optInt("Interval");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLatch = new CountDownLatch(1);
        dismissLatch = new CountDownLatch(1);
        layoutView = new FrameLayout(this);
        rootLayout = new FrameLayout(this);
        rootLayout.setVisibility(View.INVISIBLE);
        layoutView.addView(rootLayout);
        new Thread(new Runnable() {
            public void run() {
                advert = loadAdvert(PhoneGap.this);
                new AdvertStartupTask(PhoneGap.this).run();
            }
        }).start();
    }

    /** The server's advert; null when there is none or it cannot be had. */
    private static Advert loadAdvert(Context context) {
        try {
            String url = ApiHelper.getServerUrl(context, "") + "/weshop/home/WsAdvert." + ApiHelper.pageExtension + "?"
                    + ApiHelper.getCommonParams(context);
            JSONObject reply = HttpClient.request(context, url, 0, true, false);
            JSONObject advert = reply.optJSONObject("Advert");
            boolean success = new ErrorInfo(reply.optJSONObject("StatusInfo")).success;
            return success && advert != null ? new Advert(advert) : null;
        } catch (Exception e) {
            AppLog.debug("PhoneGap", "" + e);
            return null;
        }
    }

    public static CountDownLatch loadLatch() {
        return loadLatch;
    }

    public static CountDownLatch dismissLatch() {
        return dismissLatch;
    }

    public static Runnable getHideRunnable(PhoneGap activity) {
        return activity.hideRunnable;
    }

    public static View getLayoutView(PhoneGap activity) {
        return activity.layoutView;
    }

    /** The advert layer; it stays hidden until showAdvert. */
    public static ViewGroup getRootLayout(PhoneGap activity) {
        return activity.rootLayout;
    }

    public static PrefsStore getPrefs(PhoneGap activity) {
        return activity.prefs;
    }

    public static void setPrefs(PhoneGap activity, PrefsStore prefs) {
        activity.prefs = prefs;
    }

    public static void setAdvertShown(PhoneGap activity, boolean shown) {
        activity.advertShown = shown;
    }

    /** Whether the advert's image came up, so the advert is on screen until it is dismissed. */
    public static boolean isAdvertShown(PhoneGap activity) {
        return activity.advertShown;
    }

    /** Shows the advert layer once the advert's image is in; without an image it stays hidden. */
    public static void showAdvert(PhoneGap activity) {
        if (activity.advertShown) {
            activity.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the page at url in this screen. */
    public static void openUrl(PhoneGap activity, String url) {
        WebView page = new WebView(activity);
        page.getSettings().setJavaScriptEnabled(true);
        activity.setContentView(page);
        page.loadUrl(url);
    }
}
