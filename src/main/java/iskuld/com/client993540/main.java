/*
 * Sets up the home screen and drives its start. onCreate wires the overlay, tab list and WebView
 * listeners, then either starts RegisterTask (when no login string is stored, after raising the
 * shared latch to one) or goes straight to onRegisterSuccess, and asks for network location
 * updates. Other classes receive the activity as an argument and reach its private state through
 * the static accessors. showConfig takes a loaded AppConfig and shows it either as the native list
 * with its tab bar or as a page in the WebView, then adds the icon overlay and the notice dialog.
 * A result for request 1 runs loadContentRunnable again on a new thread.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppLog;
import unnamed.AppUtils;
import unnamed.ApiHelper;
import unnamed.ContentLoadTask;
import unnamed.DismissTouchListener;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusTouchListener;
import unnamed.IconLoadTask2;
import unnamed.ImageLoader;
import unnamed.ListItemClickListener;
import unnamed.LocationUpdateListener;
import unnamed.MainListAdapter;
import unnamed.MainWebViewClient;
import unnamed.PrefsStore;
import unnamed.RegisterTask;
import unnamed.ServiceStartTask;
import unnamed.UpdateDialogTask;

/**
 * The home screen. It registers the device on first start, loads the home configuration once
 * the location is known (or unavailable), and shows it as a list or as a web page, with the icon
 * overlay and the update or notice prompt that the configuration holds.
 */
public class main extends Activity {
    /**
     * Set in onCreate from AppUtils.md5 over the device's ANDROID_ID followed by the package name.
     */
    public static String pushToken;
    public static boolean registered;
    /**
     * Bound to the main looper, so runnables posted here, such as the overlay fade and the notice
     * dialog, run on the UI thread whichever thread posts them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts with a count of zero, so await on it returns at once. onCreate swaps in a latch of
     * count one only when registration must run first. It is static, so every instance shares it
     * and reads it through getLatch.
     */
    private static CountDownLatch latch = new CountDownLatch(0);
    /**
     * Wraps the private "login" preferences. It is static and only assigned in onCreate, so
     * getSpUtil returns null before the first onCreate.
     */
    private static PrefsStore spUtil;
    public ImageLoader imageLoader = new ImageLoader();
    /**
     * The configuration last passed to showConfig; null until then, which isBadgeEnabled checks.
     */
    private AppConfig model;
    /**
     * Set true before a reload thread starts. showConfig clears it only on the list branch; the
     * web branch leaves it as it is.
     */
    private boolean loading;
    private static boolean pageFinished;
    private Location location;
    private LocationManager locationManager;
    /**
     * Kept so onDestroy can unregister the same listener instance that was registered.
     */
    private LocationUpdateListener locationListener;
    private ListView listView;
    /** Dims the home under the icon; a touch on it, beside the icon, hides it. */
    private View overlayView;
    /**
     * One instance of each runnable per activity, handed out by the static getters, so other
     * classes post the very same object.
     */
    private final Runnable hideOverlayRunnable = new FadeOutRunnable(this);
    private final Runnable loadContentRunnable = new ContentLoadTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        listView = (ListView) findViewById(R.id.list);
        overlayView = findViewById(R.id.overlay);
        overlayView.setOnTouchListener(new DismissTouchListener(this));
        ((AdapterView) findViewById(R.id.bottomTabbar)).setOnItemClickListener(new ListItemClickListener(this));
        WebView webView = (WebView) findViewById(R.id.webview);
        // CookieSyncManager has to be created for this context before WebView cookies can be
        // synced.
        CookieSyncManager.createInstance(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnTouchListener(new FocusTouchListener(this));

        spUtil = new PrefsStore(getSharedPreferences("login", Context.MODE_PRIVATE));
        pushToken = AppUtils.md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                + getPackageName());
        ApiHelper.loginString = spUtil.getString("loginstr", "");
        // An empty stored login string means no registration yet. The latch rises to one before
        // RegisterTask starts, so code awaiting getLatch blocks until the latch is counted down;
        // with a stored string the service start runs at once.
        if (ApiHelper.loginString.equals("")) {
            latch = new CountDownLatch(1);
            new RegisterTask(this).execute();
        } else {
            onRegisterSuccess(this);
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LocationUpdateListener listener = locationListener = new LocationUpdateListener(this);
        try {
            // Uses the network provider, at most one update a minute (60000 ms), with no minimum
            // distance.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, listener);
            // When the provider is off, or the request throws, the listener's disabled callback is
            // called directly, so the same path runs as for a provider switched off later.
            if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            AppLog.debug("GPS", "" + e);
            listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
        }
    }

    /** Back from the login or registration of a refused load (request 1): loads the home again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on a new thread. loading is set first, so a check of isLoading already sees the
        // reload under way.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setLoading(this, true);
            new Thread(loadContentRunnable).start();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so no location update arrives after the screen is gone.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /** Shows a loaded home configuration. */
    public void showConfig(AppConfig config) {
        model = config;
        // The mode, badge count and order links are copied into static fields of MyApplication,
        // where other screens can read them.
        MyApplication.mode = config.mode;
        MyApplication.badgeCount = config.badgeCount;
        MyApplication.pendingOrdersLink = config.pendingOrdersLink;
        MyApplication.completedOrdersLink = config.completedOrdersLink;
        findViewById(R.id.keepRetry).setVisibility(View.GONE);
        // An empty homeUrl selects the native list. Any other value is loaded in the WebView and
        // the list setup is skipped.
        if (config.homeUrl.equals("")) {
            // A copy, so the appended item leaves config.actionItems unchanged. Unless mode is 26,
            // one blank ActionItem goes at the end.
            ArrayList items = new ArrayList(config.actionItems);
            if (MyApplication.mode != 26) {
                items.add(new ActionItem());
            }
            listView.setAdapter(new MainListAdapter(this, this, items));
            listView.setVisibility(View.VISIBLE);
            findViewById(R.id.mainview).setVisibility(View.GONE);
            // Each group contributes the text of its first item, or an empty string for an empty
            // group, so tab positions match group positions. With no groups the tab bar is hidden.
            ArrayList<String> groupNames = new ArrayList<String>();
            for (Object group : config.groups) {
                ArrayList groupItems = ((ActionGroup) group).items;
                groupNames.add(groupItems.isEmpty() ? "" : ((ActionItem) groupItems.get(0)).text);
            }
            ListView groups = (ListView) findViewById(R.id.bottomTabbar);
            groups.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, groupNames));
            groups.setVisibility(groupNames.isEmpty() ? View.GONE : View.VISIBLE);
            loading = false;
        } else {
            ((WebView) findViewById(R.id.webview)).loadUrl(config.homeUrl);
        }
        // The overlay is shown at once, the image from ImageUrl is loaded into overlayIcon along
        // with the icon's Items, and the fade is scheduled after Delay milliseconds, or 3000 when
        // Delay is absent.
        if (config.icon != null) {
            overlayView.setVisibility(View.VISIBLE);
            new IconLoadTask2(this, this, (ImageView) findViewById(R.id.overlayIcon),
                    AppConfig.items(config.icon.optJSONArray("Items")))
                    .execute(new String[] {config.icon.optString("ImageUrl")});
            handler.postDelayed(hideOverlayRunnable, config.icon.optInt("Delay", 3000));
        }
        // The notice dialog is posted rather than shown directly, so it runs on the UI thread
        // after the current work.
        if (config.notice != null) {
            handler.post(new UpdateDialogTask(this, config.notice.optString("DownloadUrl"),
                    config.notice.optString("Message"), config.notice.optString("LastID"),
                    config.notice.optString("CheckDate")));
        }
    }

    /**
     * This getter and the static accessors below expose the activity's private state to other
     * classes, which pass the activity in.
     */
    public static AppConfig getModel(main activity) {
        return activity.model;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static PrefsStore getSpUtil() {
        return spUtil;
    }

    public static Runnable getHideOverlayRunnable(main activity) {
        return activity.hideOverlayRunnable;
    }

    public static View getOverlayView(main activity) {
        return activity.overlayView;
    }

    public static AdapterView getListView(main activity) {
        return activity.listView;
    }

    public static Runnable getLoadContentRunnable(main activity) {
        return activity.loadContentRunnable;
    }

    public static Location getLocation(main activity) {
        return activity.location;
    }

    public static void setLocation(main activity, Location location) {
        activity.location = location;
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static boolean isLoading(main activity) {
        return activity.loading;
    }

    public static void setLoading(main activity, boolean loading) {
        activity.loading = loading;
    }

    public static void setPageFinished(boolean finished) {
        pageFinished = finished;
    }

    public static boolean isBadgeEnabled(main activity) {
        // False until a configuration has been shown.
        return activity.model != null && activity.model.badge;
    }

    /** Whether a service of the given class name is running. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are checked, and the match is on the exact class
        // name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(100)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** With a login string, binds the push token and starts the background service. */
    public static void onRegisterSuccess(Context context) {
        // Uses the application context so the thread does not keep this activity alive, and the
        // work runs off the UI thread.
        new Thread(new ServiceStartTask(context.getApplicationContext())).start();
    }
}
