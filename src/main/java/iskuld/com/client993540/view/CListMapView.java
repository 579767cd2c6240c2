/*
 * A FrameLayout holds a Baidu MapView with a my-location overlay, and a locate toggle sits at the
 * top right. Lifecycle callbacks registered on the host activity pause, resume and save the map,
 * and capture the creation bundle. A worker thread queries the item's places and posts back
 * through the handler. When the query fails or returns no pages, a toast shows the status message.
 * Otherwise the result is stored, MapSetupTask runs, and any captured state is restored after it.
 * mapView and popupView are static, so every instance shares them and the last one built wins.
 */
package iskuld.com.client993540.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.GalleryData;
import unnamed.LocateToggleClickListener;
import unnamed.MapOverlay;
import unnamed.MapSetupTask;
import unnamed.MapViewPauseController;
import unnamed.MapViewRestoreController;

/**
 * The Baidu map screen: the places of the item's query as markers, centred on the first, and a
 * button that switches location tracking. The map pauses with its screen and keeps its centre and
 * zoom when the screen is made anew.
 */
public class CListMapView extends FrameLayout {
    /**
     * Static, and overwritten by every constructor call, so getMapView and the location listener
     * always use the map of the latest instance.
     */
    private static MapView mapView;
    private static View popupView;
    private final BaseActivity activity;
    /**
     * Bound to the looper of the thread that runs the constructor; the worker's posts land there.
     */
    private final Handler handler = new Handler();
    private final TextView locateButton;
    /**
     * Starts false, matching the "start" drawable the locate button is given.
     */
    private boolean locating;
    private final LocationClient locationClient;
    private final MyLocationOverlay locationOverlay;
    private MapOverlay overlay;
    private GalleryData result;
    /**
     * Guards prepareLocation so that the location listener is registered at most once per
     * instance.
     */
    private boolean listening;
    /**
     * The bundle from onActivityPostCreated; null on a first launch, or when that callback has not
     * fired by the time data arrives.
     */
    private Bundle savedState;

    public CListMapView(final BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        mapView = new MapView(activity);
        addView(mapView);
        locationClient = new LocationClient(activity);
        locationOverlay = new MyLocationOverlay(mapView);
        // The my-location overlay is added before any place overlay that setup adds later.
        mapView.getOverlays().add(locationOverlay);
        locateButton = new TextView(activity);
        locateButton.setText(R.string.map_locate);
        locateButton.setPadding(20, 20, 20, 20);
        locateButton.setBackgroundResource(R.drawable.btn_map_locate_start);
        locateButton.setOnClickListener(new LocateToggleClickListener(this));
        // Gravity.RIGHT with no vertical gravity puts the button at the top right.
        addView(locateButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.RIGHT));
        // Registered on this activity, so only its own lifecycle events arrive; nothing here
        // unregisters the callbacks.
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityPostCreated(Activity a, Bundle state) {
                savedState = state;
            }

            public void onActivityPaused(Activity a) {
                // Pausing is handed to the pause controller bound to this view.
                new MapViewPauseController(CListMapView.this).pause();
            }

            public void onActivityResumed(Activity a) {
                mapView.onResume();
            }

            public void onActivitySaveInstanceState(Activity a, Bundle state) {
                // The map writes its centre and zoom into the activity's bundle, which comes back
                // as savedState when the activity is created anew.
                mapView.onSaveInstanceState(state);
            }

            public void onActivityCreated(Activity a, Bundle state) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The item must be non-null here.
                    final GalleryData data = AppLog.queryPlaces(activity, item.actionParam);
                    handler.post(new Runnable() {
                        public void run() {
                            // A successful query with no pages also ends here, toasting the status
                            // message.
                            if (!data.status.success || data.pages.isEmpty()) {
                                Toast.makeText(activity, data.status.message, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Stored before the setup task runs, so the task can read it through
                            // getResult.
                            result = data;
                            new MapSetupTask(CListMapView.this).run();
                            // The restore runs after setup, so a saved centre and zoom override
                            // what setup chose.
                            if (savedState != null) {
                                new MapViewRestoreController(CListMapView.this).restoreState(savedState);
                            }
                        }
                    });
                } catch (Exception e) {
                    // On any exception the trace is printed and nothing is posted, so the map
                    // stays empty.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static Handler getHandler(CListMapView map) {
        return map.handler;
    }

    public static Activity getHostActivity(CListMapView map) {
        return map.activity;
    }

    public static View getLocateButton(CListMapView map) {
        return map.locateButton;
    }

    public static boolean isLocating(CListMapView map) {
        return map.locating;
    }

    public static void setLocating(CListMapView map, boolean locating) {
        map.locating = locating;
    }

    public static LocationClient getLocationClient(CListMapView map) {
        return map.locationClient;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView map) {
        return map.locationOverlay;
    }

    public static MapController getMapController(CListMapView map) {
        return mapView.getController();
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static MapOverlay getOverlay(CListMapView map) {
        return map.overlay;
    }

    public static void setOverlay(CListMapView map, MapOverlay overlay) {
        map.overlay = overlay;
    }

    /** The marker of the map's centre, the first place. */
    public static OverlayItem getOverlayItem(CListMapView map) {
        // Each call builds a new item at the map's current centre, with an empty snippet.
        return new OverlayItem(mapView.getMapCenter(), map.getResources().getString(R.string.map_centre), "");
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static GalleryData getResult(CListMapView map) {
        return map.result;
    }

    /** Has the location client's fixes centre the map, once. */
    public static void prepareLocation(CListMapView map) {
        // Once registered, the listener is never removed here; every fix recentres the shared
        // static map.
        if (!map.listening) {
            map.listening = true;
            map.locationClient.registerLocationListener(new BDLocationListener() {
                public void onReceiveLocation(BDLocation location) {
                    // GeoPoint takes microdegrees as ints: degrees times 1,000,000, truncated
                    // toward zero. For example, 39.9152 becomes 39915200.
                    mapView.getController().animateTo(new GeoPoint((int) (location.getLatitude() * 1000000.0d),
                            (int) (location.getLongitude() * 1000000.0d)));
                }
            });
        }
    }
}
