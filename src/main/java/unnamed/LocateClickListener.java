/*
 * Click listener for the map's locate button that posts a location-tracking toggle to the map
 * view's handler instead of running it inline.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListGMapView;

public final class LocateClickListener implements View.OnClickListener {

    public LocateClickListener(CListGMapView c) {
        super();
        mapView = c;
    }

    final CListGMapView mapView;

    @Override
    public final void onClick(View v) {
        mapView.handler.post(new ToggleLocationRunnable(this));
    }

}
