/*
 * Pauses the map view that CListMapView's static getMapView accessor returns.
 */
package unnamed;

import iskuld.com.client993540.view.CListMapView;

public class MapViewPauseController {
  public MapViewPauseController(final CListMapView view) {
  }

  public void pause() {
    CListMapView.getMapView().onPause();
  }
}
