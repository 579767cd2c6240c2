package iskuld.com.client993540;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;

import unnamed.ApplicationInitRunnable;
import unnamed.MyGeneralListener;
import unnamed.WeShopUserInfo;

/** The app: its global state and the screens it has open. */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static boolean isLoggedIn;
    /** The user of the phone login. */
    public static WeShopUserInfo userInfo;
    /** The home list's mode from the server; 26 shows every item with the message badge. */
    public static int mode;
    public static int badgeCount;
    /** The order pages that the login screen opens, as the home configuration gives them. */
    public static String pendingOrdersLink;
    public static String completedOrdersLink;
    /** The screen in front, on which the web pages' dialogs stand. */
    public static Context currentContext;
    /** Pieces in the user's cart, as the last cart add or count gave it. */
    public static int cartCount;
    /** True once the image that pictures show while loading is loaded (ImageLoadTask). */
    public static boolean dataLoaded;
    /** The WeChat API; null, as no WeChat app is registered here. */
    public static IWXAPI wxApi;
    /** False once the map SDK reports that its key check failed. */
    public boolean mapAvailable = true;
    /** True from the start until the main loop has run once (ApplicationInitRunnable). */
    public boolean initializing;
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initializing = true;
        new BMapManager(this).init(new MyGeneralListener());
        new Handler(getMainLooper()).post(new ApplicationInitRunnable(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                activities.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                currentContext = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    public static void setInitializing(MyApplication app, boolean initializing) {
        app.initializing = initializing;
    }

    /** Closes every open screen of the app. */
    public void exitAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
