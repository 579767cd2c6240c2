package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import iskuld.com.client993540.view.CListGMapView;
import iskuld.com.client993540.view.CListMapView;
import iskuld.com.client993540.view.WeShopAroundDetailView;
import iskuld.com.client993540.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ShopItem;

/** Nearby shops, the shop detail, the two map screens and the map card. */
public class AroundMapsTest extends AppTest {

    static Intent intent(Class<? extends Activity> screen, int actionId, String actionParam) {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.actionParam = actionParam;
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("ActionItem", item);
    }

    /** The view that BaseActivity puts up for the item, once loaded. */
    static View open(int actionId, String actionParam) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                intent(BaseActivity.class, actionId, actionParam)).setup().get();
        settle();
        return ((ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
    }

    static ArrayList<String> names(WeShopAroundView view) {
        ArrayList<String> names = new ArrayList<String>();
        for (ShopItem shop : WeShopAroundView.getShops(view)) {
            names.add(shop.name);
        }
        return names;
    }

    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(list).populateItems();
        settle();
    }

    static void phoneAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void nearbyShopsLoadTenThenTheNextPageAtTheBottomAndNoMore() {
        WeShopAroundView view = (WeShopAroundView) open(280, "");
        ListView list = WeShopAroundView.getGridView(view);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Tea House", names(view).get(0));
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Dumpling House", names(view).get(11));
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(2, WeShopAroundView.getPageIndex(view));
    }
}
