/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if it is not running, prepares and requests a location, enables the compass and shows the
 * stop icon. Turning off stops the client if it is running, disables the compass and shows the
 * start icon.
 */
package unnamed;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListMapView;

final class LocateToggleTask implements Runnable {
    private LocateToggleClickListener listener;

    LocateToggleTask(LocateToggleClickListener locateToggleClickListener) {
        this.listener = locateToggleClickListener;
    }

    @Override
    public final void run() {
        boolean locating;
        CListMapView cListMapView = this.listener.mapView;
        // The flag is inverted, so true becomes false and false becomes true.
        if (CListMapView.isLocating(this.listener.mapView)) {
            locating = false;
        } else {
            locating = true;
        }
        CListMapView.setLocating(cListMapView, locating);
        // The flag is read again after being set, so the branch follows the new state.
        if (CListMapView.isLocating(this.listener.mapView)) {
            // Checking isStarted keeps start from being called on a client that is already
            // running.
            if (!CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
                CListMapView.getLocationClient(this.listener.mapView).start();
            }
            CListMapView.prepareLocation(this.listener.mapView);
            CListMapView.getLocationClient(this.listener.mapView).requestLocation();
            CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
            CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.btn_map_locate_stop);
            return;
        }
        // Likewise, stop is called only on a running client.
        if (CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
            CListMapView.getLocationClient(this.listener.mapView).stop();
        }
        CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
        CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.btn_map_locate_start);
    }
}
