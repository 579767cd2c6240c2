package iskuld.com.client993540;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/** The app: its global state and the screens it has open. */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static boolean isLoggedIn;
    /** The home list's mode from the server; 26 shows every item with the message badge. */
    public static int mode;
    public static int badgeCount;
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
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
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /** Closes every open screen of the app. */
    public void exitAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
