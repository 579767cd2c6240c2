// Stand-in for Google Play services location (com.google.android.gms.location), which no registry serves.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The fused location client: its last location is the phone's last GPS fix. */
public class LocationClient {
    private final LocationManager manager;
    private boolean connected;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Location getLastLocation() {
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
