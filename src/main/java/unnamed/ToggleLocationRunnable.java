/*
 * Switches the map view between locating and not locating, and runs on the UI thread after a click
 * on the locate button. Turning it off disables the map's my-location layer and compass and swaps
 * the button background. Turning it on enables them, then either opens the system location
 * settings when location is off or moves the camera to the last known fix.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListGMapView;

final class ToggleLocationRunnable implements Runnable {
	ToggleLocationRunnable(LocateClickListener f) {
		owner = f;
	}

	@Override
	public final void run() {
		// The view's locating flag is the only state read here, and each branch flips it after
		// changing the map.
		if (CListGMapView.isLocating(owner.mapView)) {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(
					R.drawable.btn_map_locate_stop);
			CListGMapView.getMap(owner.mapView).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setLocating(owner.mapView, false);
		} else {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(
					R.drawable.btn_map_locate_start);
			CListGMapView.getMap(owner.mapView).getUiSettings()
					.setCompassEnabled(true);
			CListGMapView.setLocating(owner.mapView, true);

			// When location is off, the settings screen is opened and the camera is not moved,
			// although the flag has already been set to true.
			if (!CListGMapView.isLocationEnabled((Context) owner.mapView)) {
				Intent intent = new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				owner.mapView.startActivity(intent);
			} else {
				// Centres on the last known fix at zoom 14 only when the client exists, is
				// connected and has a fix.
				if (CListGMapView.getLocationClient(owner.mapView) != null
						&& CListGMapView.getLocationClient(owner.mapView).isConnected()
						&& CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null) {
					CListGMapView
							.getMap(owner.mapView)
							.animateCamera(
									CameraUpdateFactory
											.newLatLngZoom(
													new LatLng(
															CListGMapView
																	.getLocationClient(owner.mapView)
																	.getLastLocation()
																	.getLatitude(),
															CListGMapView
																	.getLocationClient(owner.mapView)
																	.getLastLocation()
																	.getLongitude()),
													14));
				}
			}
		}
	}

	private LocateClickListener owner;
}
