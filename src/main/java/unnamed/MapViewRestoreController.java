/*
 * Restores saved instance state into the map view that CListMapView's static getMapView accessor
 * returns.
 */
package unnamed;

import android.os.Bundle;

import iskuld.com.client993540.view.CListMapView;

public class MapViewRestoreController {
  public MapViewRestoreController(final CListMapView view) {
  }

  public void restoreState(final Bundle bundle) {
    CListMapView.getMapView().onRestoreInstanceState(bundle);
  }
}
