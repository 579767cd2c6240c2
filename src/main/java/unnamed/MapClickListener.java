/*
 * Forwards every tap on the Google map to the map view's handleMapClick and drops the tapped
 * coordinates, so the handling never depends on the tap's position.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import iskuld.com.client993540.view.CListGMapView;

public final class MapClickListener implements GoogleMap.OnMapClickListener {

	public MapClickListener(CListGMapView c) {
		mapView = c;
	}
	@Override
	public final void onMapClick(LatLng arg0) {
		mapView.handleMapClick();
	}
	
	private CListGMapView mapView; 
}
