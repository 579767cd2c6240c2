package iskuld.com.client993540;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;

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
    /** The screen in front, on which the app's own dialogs open. */
    public static Activity currentActivity;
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
                currentActivity = activity;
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
