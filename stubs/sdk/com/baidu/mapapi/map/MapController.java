// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no tiles are drawn or fetched.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves the map: its zoom and centre, and whether taps reach it. */
public class MapController {
    GeoPoint center = new GeoPoint(0, 0);
    float zoom = 12;
    boolean clickable;

    private final MapView view;

    MapController(MapView view) {
        this.view = view;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        view.showStatus();
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
        view.showStatus();
    }

    public void animateTo(GeoPoint center) {
        this.center = center;
        view.showStatus();
    }

    public void enableClick(boolean enabled) {
        clickable = enabled;
    }
}
