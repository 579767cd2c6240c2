// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;

/** The location client: a request, while started, delivers the phone's last GPS fix to the listeners. */
public class LocationClient {
    private final LocationManager manager;
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        Location fix = started ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        if (fix == null) {
            return 1;
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(new BDLocation(fix.getLatitude(), fix.getLongitude()));
        }
        return 0;
    }
}
