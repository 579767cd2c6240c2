/*
 * Places one Baidu map marker per page in the list, at the latitude and longitude of the page's
 * detail location and titled with the page title. A marker tap writes that marker's title into
 * CListMapView's shared popup view and makes the popup visible.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

import iskuld.com.client993540.view.CListMapView;

/** The markers of the Baidu map screen, one per result page; a tap shows its title in the popup. */
public class MapOverlay extends ItemizedOverlay<OverlayItem> {
    public MapOverlay(CListMapView map, Drawable marker, List pages, MapView mapView) {
        super(marker, mapView);
        for (Object item : pages) {
            GalleryPage page = (GalleryPage) item;
            // The latitude and longitude strings are parsed as degrees and scaled by 1,000,000 to
            // the integer microdegrees that GeoPoint takes, with truncation: "39.9151234" becomes
            // 39915123. A string that does not parse throws and stops the constructor.
            addItem(new OverlayItem(new GeoPoint((int) (Double.parseDouble(page.detail.location.latitude) * 1000000.0d),
                    (int) (Double.parseDouble(page.detail.location.longitude) * 1000000.0d)), page.title, ""));
        }
    }

    @Override
    protected boolean onTap(int index) {
        ((TextView) CListMapView.getPopupView()).setText(getItem(index).getTitle());
        CListMapView.getPopupView().setVisibility(View.VISIBLE);
        // Returning true marks the tap as handled.
        return true;
    }
}
