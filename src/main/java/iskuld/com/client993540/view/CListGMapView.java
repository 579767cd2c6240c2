/*
 * Builds a map screen entirely in code: a MapView fills a FrameLayout, with a bar of three text
 * buttons at the bottom and a side menu 200 dp wide over it. onCreate starts a worker thread that
 * queries places for the intent's ActionItem parameter. The thread posts the result through a
 * main-looper handler to showPlaces, which adds one marker and one side-menu entry per page. The
 * location client connects in onStart and disconnects in onStop, so it is connected only between
 * those two calls. Static accessors hand the private map, locate button, locating flag and
 * location client to code outside the class.
 */
package iskuld.com.client993540.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import iskuld.com.client993540.R;

import unnamed.ActionClickListener2;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.FinishClickListener3;
import unnamed.GalleryData;
import unnamed.GalleryPage;
import unnamed.LocateClickListener;
import unnamed.MapClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.SideMenu;

/**
 * The Google map screen: the places of the item's query as markers (a tap shows the title in the
 * info window), a side menu listing them that any map touch closes, a button that switches the
 * my-location layer, and a close button.
 */
public class CListGMapView extends Activity {
    /**
     * Public so code outside the class can reach it; created in onCreate and filled one entry per
     * place by showPlaces.
     */
    public SideMenu sideMenu;
    /**
     * Bound to the main looper, so a runnable posted from the worker thread runs on the UI thread,
     * where the map and views may be touched.
     */
    public Handler handler;
    private MapView mapView;
    private TextView locateButton;
    /**
     * Starts false; this class changes it only through setLocating and reads it only through
     * isLocating.
     */
    private boolean locating;
    private LocationClient locationClient;
    /**
     * One marker per place, in page order. Index 0 is the camera target, and handleMapClick walks
     * the whole list.
     */
    private final ArrayList<Marker> markers = new ArrayList<Marker>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the worker thread starts, so the thread's post always finds a handler.
        handler = new Handler(getMainLooper());
        // Constructed here but connected only in onStart, so it is unconnected between onCreate
        // and onStart.
        locationClient = new LocationClient(this);
        FrameLayout root = new FrameLayout(this);
        mapView = new MapView(this);
        mapView.setOnTouchListener(new MapTouchListener(this));
        mapView.getMap().setOnMapClickListener(new MapClickListener(this));
        mapView.getMap().setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        root.addView(mapView);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button(R.string.map_close, new FinishClickListener3(this)));
        bar.addView(button(R.string.map_menu, new ActionClickListener2(this)));
        locateButton = button(R.string.map_locate, new LocateClickListener(this));
        // The locate button starts with the "stop" drawable; the locating flag starts false.
        locateButton.setBackgroundResource(R.drawable.btn_map_locate_stop);
        bar.addView(locateButton);
        // Gravity.BOTTOM pins the wrap-content bar to the bottom edge over the map.
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        sideMenu = new SideMenu(this);
        // 200 is in dp, converted to pixels by the screen density; for example, a density of 2.0
        // gives 400 pixels. A height of -1 is MATCH_PARENT.
        root.addView(sideMenu, new FrameLayout.LayoutParams((int) (200 * getResources().getDisplayMetrics().density), -1));
        setContentView(root);
        // Null when the intent carries no "ActionItem" extra; the query then gets an empty
        // parameter instead of failing.
        final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // The place query runs off the main thread; only its result is handed back to the UI
        // thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final GalleryData data = AppLog.queryPlaces(CListGMapView.this, item == null ? "" : item.actionParam);
                    handler.post(new Runnable() {
                        public void run() {
                            showPlaces(data);
                        }
                    });
                } catch (Exception e) {
                    // On any exception the trace is printed, and nothing is posted, so the map
                    // stays without markers or message.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Text button factory: a TextView showing the string resource, with 20 px padding on every
     * side and the given click listener.
     */
    private TextView button(int text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setPadding(20, 20, 20, 20);
        button.setOnClickListener(listener);
        return button;
    }

    /** Marks the places on the map and lists them in the side menu; the camera goes to the first. */
    private void showPlaces(GalleryData data) {
        // A failed status shows its message as a long toast and adds no markers.
        if (!data.status.success) {
            Toast.makeText(this, data.status.message, Toast.LENGTH_LONG).show();
            return;
        }
        for (GalleryPage page : data.pages) {
            // Coordinates arrive as strings. parseDouble throws NumberFormatException on text that
            // is not a number; this runs in the posted runnable, outside the worker's catch.
            LatLng point = new LatLng(Double.parseDouble(page.detail.location.latitude),
                    Double.parseDouble(page.detail.location.longitude));
            // The Marker returned by addMarker is kept so that handleMapClick can later hide its
            // info window.
            markers.add(mapView.getMap().addMarker(new MarkerOptions().position(point).title(page.title)));
            sideMenu.addEntry(page.title);
        }
        // With no pages the list stays empty and the camera is left where it is.
        if (!markers.isEmpty()) {
            // Zoom level 12 around the first place.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 12));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop.
        locationClient.connect();
    }

    @Override
    protected void onStop() {
        locationClient.disconnect();
        super.onStop();
    }

    /** A tap on the map closes the open info window. */
    public void handleMapClick() {
        // Which marker has its window open is not tracked, so every marker's window is hidden.
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
    }

    public static GoogleMap getMap(CListGMapView map) {
        return map.mapView.getMap();
    }

    public static View getLocateButton(CListGMapView map) {
        return map.locateButton;
    }

    public static boolean isLocating(CListGMapView map) {
        return map.locating;
    }

    public static void setLocating(CListGMapView map, boolean locating) {
        map.locating = locating;
    }

    /** Whether the phone's GPS is on. */
    public static boolean isLocationEnabled(Context context) {
        // Only the GPS provider is checked, so a phone with network location but GPS off gives
        // false.
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static LocationClient getLocationClient(CListGMapView map) {
        return map.locationClient;
    }
}
