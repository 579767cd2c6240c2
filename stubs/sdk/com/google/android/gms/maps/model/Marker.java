// Stand-in for Google Play services Maps (com.google.android.gms.maps), which no registry serves: no tiles are drawn or fetched.
package com.google.android.gms.maps.model;

/** A marker on the map; the map shows its info window when it is tapped. */
public final class Marker {
    private final MarkerOptions options;
    private final Runnable show;
    private final Runnable hide;

    public Marker(MarkerOptions options, Runnable show, Runnable hide) {
        this.options = options;
        this.show = show;
        this.hide = hide;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void showInfoWindow() {
        show.run();
    }

    public void hideInfoWindow() {
        hide.run();
    }
}
