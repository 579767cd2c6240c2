/*
 * Sets up the Baidu map around the first page of the map view's result: it centers on that page's
 * location at zoom 14, enables clicks and zoom controls, adds a MapOverlay over all result pages
 * with the map_marker drawable, and adds a hidden popup view. The result needs at least one page
 * whose latitude and longitude strings parse as numbers; otherwise get(0) or parseDouble throws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListMapView;

public final class MapSetupTask implements Runnable {
    private CListMapView map;

    public MapSetupTask(CListMapView cListMapView) {
        this.map = cListMapView;
    }

    @Override
    public final void run() {
        // GeoPoint takes integer microdegrees, so a latitude of 39.915 becomes 39915000; the cast
        // drops any fraction.
        GeoPoint geoPoint = new GeoPoint((int) (Double.parseDouble(CListMapView.getResult(this.map).pages.get(0).detail.location.latitude) * 1000000.0d),
                (int) (Double.parseDouble(CListMapView.getResult(this.map).pages.get(0).detail.location.longitude) * 1000000.0d));

        CListMapView.getMapController(this.map).setZoom(14);
        CListMapView.getMapController(this.map).setCenter(geoPoint);
        CListMapView.getMapController(this.map).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = this.map.getResources().getDrawable(R.drawable.map_marker);
        // A Drawable starts with empty bounds, so the marker gets its intrinsic size here before
        // the overlay can draw it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CListMapView.setOverlay(this.map, new MapOverlay(this.map, drawable, CListMapView.getResult(this.map).pages, CListMapView.getMapView()));

        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.map));
        // The overlay item is added after the overlay is attached, and refresh then redraws the
        // map.
        CListMapView.getOverlay(this.map).addItem(CListMapView.getOverlayItem(this.map));
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getHostActivity(this.map).getLayoutInflater().inflate(R.layout.map_popup, null));
        // The popup is inflated without a parent and added to the map view as a child.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, null, 0));
        // The popup is added hidden.
        CListMapView.getPopupView().setVisibility(View.GONE);

    }
}
