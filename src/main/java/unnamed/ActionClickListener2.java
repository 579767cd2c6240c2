/*
 * Click listener that calls toggle on the map view's side menu on every click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListGMapView;

public final class ActionClickListener2 implements
		android.view.View.OnClickListener {

	public ActionClickListener2(CListGMapView c) {
		mapView = c;
	}

	@Override
	public final void onClick(View arg0) {
		mapView.sideMenu.toggle();
	}
	private CListGMapView mapView;

}
