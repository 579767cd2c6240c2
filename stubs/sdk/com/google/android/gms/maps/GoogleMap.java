// Stand-in for Google Play services Maps (com.google.android.gms.maps), which no registry serves: no tiles are drawn or fetched.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of a MapView: keeps the state that the app sets (my-location layer, camera, markers)
 * and calls the listeners that it registers.
 */
public final class GoogleMap {
    /** Hears taps on the map outside the markers. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Makes the view of a marker's info window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocation;
    private LatLng target = new LatLng(0, 0);
    private float zoom;
    private OnMapClickListener clickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        view.showStatus();
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.showStatus();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public float getCameraZoom() {
        return zoom;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Adds a marker: a pin described by its title; a tap on it shows its info window. */
    public Marker addMarker(MarkerOptions options) {
        final View pin = new View(view.getContext());
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, new Runnable() {
            public void run() {
                View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker[0]);
                if (window == null) {
                    TextView text = new TextView(view.getContext());
                    text.setText(marker[0].getTitle());
                    window = text;
                }
                view.showInfoWindow(window);
            }
        }, new Runnable() {
            public void run() {
                view.showInfoWindow(null);
            }
        });
        pin.setContentDescription(marker[0].getTitle());
        pin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                marker[0].showInfoWindow();
            }
        });
        view.addPin(pin);
        return marker[0];
    }

    void click() {
        if (clickListener != null) {
            clickListener.onMapClick(target);
        }
    }
}
