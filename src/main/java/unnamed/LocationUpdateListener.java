/*
 * Location callbacks that store each fix on the activity and in ApiHelper.location as "lat,lng".
 * When no model has been loaded yet, they start content loading on a new thread. The activity's
 * loading flag, set before the thread starts, keeps a second load from starting. A disabled
 * provider also triggers loading, so content can still load without a location.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import iskuld.com.client993540.main;

public final class LocationUpdateListener implements LocationListener {
	private main activity;

	public LocationUpdateListener(main paramHome) {
		this.activity = paramHome;
	}

	public final void onLocationChanged(Location paramLocation) {
		main.setLocation(this.activity, paramLocation);
		// For example, latitude 31.2 and longitude 121.5 give "31.2,121.5".
		ApiHelper.location = main.getLocation(this.activity).getLatitude()
				+ ","
				+ main.getLocation(this.activity)
						.getLongitude();
		if (main.getModel(this.activity) == null) {
			AppLog.debug("AppDebug", "locationManager.removeUpdates");
			// Only the network provider is unregistered here; fixes from other providers keep
			// arriving.
			if ("network".equals(paramLocation.getProvider())) {
				main.getLocationManager(this.activity)
						.removeUpdates(this);
			}
			if (!main.isLoading(this.activity)) {
				AppLog.debug("AppDebug", "loadContent 3");
				main.setLoading(this.activity, true);
				Thread localThread = new Thread(
						main.getLoadContentRunnable(this.activity));
				localThread.start();
			}
		}
	}

	public final void onProviderDisabled(String paramString) {
		if (main.getModel(this.activity) == null) {
			// Return early when a load is already running, the same guard used in
			// onLocationChanged.
			if (main.isLoading(this.activity)) {
				return;
			}
			main.setLoading(this.activity, true);
			Thread localThread = new Thread(
					main.getLoadContentRunnable(this.activity));
			localThread.start();
		}
	}

	public final void onProviderEnabled(String paramString) {
	}

	public final void onStatusChanged(String paramString, int paramInt,
			Bundle paramBundle) {
		// The codes follow LocationProvider: 0 is out of service, 1 is temporarily unavailable and
		// 2 is available. Each is only logged.
		switch (paramInt) {
		default:
			break;
		case 0:
			AppLog.debug("GPS", "当前GPS状态为服务区外状态");
			break;
		case 1:
			AppLog.debug("GPS", "当前GPS状态为暂停服务状态");
			break;
		case 2:
			AppLog.debug("GPS", "当前GPS状态为可见状态");
		}
	}
}
