/*
 * Click listener that closes the map activity by calling finish on it, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListGMapView;

public final class FinishClickListener3 implements android.view.View.OnClickListener {

	public FinishClickListener3(CListGMapView c) {
		mapView = c;
	}

	@Override
	public final void onClick(View arg0) {
		mapView.finish();
	}
	private CListGMapView mapView;
}
