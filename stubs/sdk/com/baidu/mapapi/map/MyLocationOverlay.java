// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no tiles are drawn or fetched.
package com.baidu.mapapi.map;

/** The layer that shows the phone's place and, enabled, its compass. */
public class MyLocationOverlay extends Overlay {
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    public boolean isCompassEnable() {
        return compass;
    }
}
