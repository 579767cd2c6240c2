/*
 * Locate button handler that posts a LocateToggleTask through the map view's handler instead of
 * toggling in place; the task reaches the map view through this listener's field.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListMapView;

public final class LocateToggleClickListener implements View.OnClickListener {
    final CListMapView mapView;

    public LocateToggleClickListener(CListMapView cListMapView) {
        this.mapView = cListMapView;
    }

    @Override
    public final void onClick(View view) {
        CListMapView.getHandler(this.mapView).post(new LocateToggleTask(this));
    }
}
