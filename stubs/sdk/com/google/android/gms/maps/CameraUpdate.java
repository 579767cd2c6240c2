// Stand-in for Google Play services Maps (com.google.android.gms.maps), which no registry serves: no tiles are drawn or fetched.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: where to and at which zoom. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
