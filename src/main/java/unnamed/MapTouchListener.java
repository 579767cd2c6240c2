/*
 * Touch listener that closes the map view's side menu on any touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {

	public MapTouchListener(CListGMapView c) {
		mapView = c;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		mapView.sideMenu.close();
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}
	
	private CListGMapView mapView;
}
