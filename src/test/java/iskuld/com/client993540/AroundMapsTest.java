/*
 * Checks the nearby-shop list, the shop detail, the Google and Baidu map screens and the map card
 * against StubServer's seed shops. launched captures the intent that ActionLauncher starts from a
 * bare activity, and open builds BaseActivity from it and returns the first child of
 * R.id.bodyView, so the action id decides which view a test gets. Location is supplied through the
 * shadow LocationManager before a map screen is built. List paging is driven by selecting the last
 * row and populating the ListView.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import iskuld.com.client993540.view.CListGMapView;
import iskuld.com.client993540.view.CListMapView;
import iskuld.com.client993540.view.WeShopAroundDetailView;
import iskuld.com.client993540.view.WeShopAroundView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ShopItem;

/** Nearby shops, the shop detail, the two map screens and the map card. */
public class AroundMapsTest extends AppTest {

    /** The screen that ActionLauncher opens for the item, as a home row launches it. */
    static Intent launched(int actionId, String actionParam) {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.actionParam = actionParam;
        // A bare Activity is enough as the launcher, since only the intent it would start is
        // needed.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionLauncher.launch(home, item, null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The view that BaseActivity puts up for the item, once loaded. */
    static View open(int actionId, String actionParam) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                launched(actionId, actionParam)).setup().get();
        settle();
        // Callers cast this child to the view class they expect for the action id, so a different
        // screen fails at the cast.
        return ((ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
    }

    static ArrayList<String> names(WeShopAroundView view) {
        ArrayList<String> names = new ArrayList<String>();
        // Reads the view's current shop list in order, so tests can compare names against the
        // server's order.
        for (ShopItem shop : WeShopAroundView.getShops(view)) {
            names.add(shop.name);
        }
        return names;
    }

    static void scrollToEnd(ListView list) {
        // Selecting the last row and populating the items makes the ListView bind its bottom row,
        // which is what starts the next page; settle then waits for that request.
        list.setSelection(list.getCount() - 1);
        shadowOf(list).populateItems();
        settle();
    }

    static void phoneAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before simulateLocation so that listeners on it get the fix, which is
        // stamped with the current time.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void nearbyShopsLoadTenThenTheNextPageAtTheBottomAndNoMore() throws Exception {
        // Blanking the second seed shop's price checks that a recycled row shows an empty price
        // instead of keeping an old one.
        StubServer.state().getJSONArray("nearbyShops").getJSONObject(1).put("Price", "");
        WeShopAroundView view = (WeShopAroundView) open(280, "");
        ListView list = WeShopAroundView.getGridView(view);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Tea House", names(view).get(0));
        // Position 1 is bound into the row built for position 0, and then position 0 is bound back
        // into it, checking reuse in both directions.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("", ((TextView) row.findViewById(R.id.my_shop_around_entry_price)).getText().toString());
        // Tea House's discount badge shows on a row that hid it
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, row, list).findViewById(R.id.my_shop_around_entry_title).getVisibility());
        // The first page has ten shops. Scrolling to the end adds two more, ending with Dumpling
        // House as the twelfth. A second scroll adds nothing, and the page index stays 2.
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Dumpling House", names(view).get(11));
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(2, WeShopAroundView.getPageIndex(view));
    }

    @Test
    public void keywordSearchShowsOnlyMatchingShopsAndNoMatchAnEmptyList() {
        WeShopAroundView view = (WeShopAroundView) open(280, "");
        WeShopAroundView.getSearchEdit(view).setText("tea");
        // Clicking the button with text in the box runs the search, and "tea" matches Tea House,
        // so matching ignores case.
        WeShopAroundView.getClearButton(view).performClick();
        settle();
        assertEquals("[Tea House, Tea Garden, West Lake Tea]", names(view).toString());
        WeShopAroundView.getSearchEdit(view).setText("zzz");
        WeShopAroundView.getClearButton(view).performClick();
        settle();
        ListView list = WeShopAroundView.getGridView(view);
        // No match leaves an empty adapter and shows the list's empty view.
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(list.getEmptyView().isShown());
    }

    @Test
    public void pickingACityReloadsTheListForIt() {
        WeShopAroundView view = (WeShopAroundView) open(280, "");
        WeShopAroundView.getCityButton(view).performClick();
        // The city dialog keeps its ListView as the first child of the custom content area.
        // populateItems must run before performItemClick can click row 1.
        ListView cities = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        shadowOf(cities).populateItems();
        shadowOf(cities).performItemClick(1);
        settle();
        assertEquals("Hangzhou", WeShopAroundView.getCityButton(view).getText().toString());
        assertEquals("[Shoe Store, West Lake Tea, Silk Shop, Coffee Room, Dumpling House]", names(view).toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingAShopShowsItsDetailAndWebPageAndThePhoneOpensTheDialer() {
        WeShopAroundView view = (WeShopAroundView) open(280, "");
        ListView list = WeShopAroundView.getGridView(view);
        // Position 2 is Book Corner in the seed order. The tap starts action 281, which is built
        // here to read the detail view.
        shadowOf(list).performItemClick(2);
        settle();
        Intent opened = shadowOf(WeShopAroundView.getActivity(view)).getNextStartedActivity();
        assertEquals(281, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionId);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        settle();
        WeShopAroundDetailView detail = (WeShopAroundDetailView) ((ViewGroup) screen.findViewById(R.id.bodyView)).getChildAt(0);
        assertEquals("Book Corner", WeShopAroundDetailView.getNameView(detail).getText().toString());
        assertEquals("30 Nanjing Road", WeShopAroundDetailView.getAddressView(detail).getText().toString());
        assertEquals("折", WeShopAroundDetailView.getDiscountView(detail).getText().toString());
        assertEquals(BASE + "/weshop/home/about.html", shadowOf(WeShopAroundDetailView.getWebView(detail)).getLastLoadedUrl());
        // The phone view dials through ACTION_DIAL with a tel: URI of the shop's number.
        WeShopAroundDetailView.getPhoneView(detail).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000003", dial.getDataString());
    }

    @Test
    public void aShopWithoutPhoneShowsSoAndDialsNothing() {
        WeShopAroundDetailView detail = (WeShopAroundDetailView) open(281, "ShopID=4");
        // Shop 4 has no phone: the label reads No phone, and the discount badge is INVISIBLE
        // rather than GONE, so it keeps its space.
        assertEquals("No phone", WeShopAroundDetailView.getPhoneView(detail).getText().toString());
        assertEquals(View.INVISIBLE, WeShopAroundDetailView.getDiscountView(detail).getVisibility());
        WeShopAroundDetailView.getPhoneView(detail).performClick();
        // Tapping the No phone label starts nothing.
        assertNull(shadowOf(WeShopAroundDetailView.getActivity(detail)).getNextStartedActivity());
    }

    @Test
    public void shopPageErrorsShowAToastAndDownloadsAskFirst() {
        WeShopAroundDetailView detail = (WeShopAroundDetailView) open(281, "ShopID=1");
        WebView web = WeShopAroundDetailView.getWebView(detail);
        // Calls the web view client directly. The error's description ends up at the end of a
        // toast, after a colon.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net down", BASE);
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(": net down"));
        // A download asks first. On the positive button, the download URL becomes the data of a
        // started intent.
        shadowOf(web).getDownloadListener().onDownloadStart(BASE + "/download/app.apk", "", "", "", 10);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = shadowOf(WeShopAroundDetailView.getActivity(detail)).getNextStartedActivity();
        assertEquals(BASE + "/download/app.apk", download.getDataString());
    }

    @Test
    public void googleMapLocatesOpensTheMenuShowsMarkerTitlesAndCloses() {
        // The fix is in place before the screen is built, so the first locate can use it.
        phoneAt(31.25, 121.5);
        CListGMapView screen = Robolectric.buildActivity(CListGMapView.class,
                launched(282, "CityID=0")).setup().get();
        settle();
        GoogleMap map = CListGMapView.getMap(screen);
        // The locate button toggles. The first click turns on my-location and the compass, sets
        // the started background and moves the camera to the fix at zoom 14. The second click
        // turns both off.
        CListGMapView.getLocateButton(screen).performClick();
        settle();
        assertTrue(map.isMyLocationEnabled());
        assertTrue(map.getUiSettings().isCompassEnabled());
        assertEquals(R.drawable.btn_map_locate_start,
                shadowOf(CListGMapView.getLocateButton(screen).getBackground()).getCreatedFromResId());
        assertEquals(31.25, map.getCameraTarget().latitude, 1e-9);
        assertEquals(14, map.getCameraZoom(), 0);
        CListGMapView.getLocateButton(screen).performClick();
        settle();
        assertFalse(map.isMyLocationEnabled());
        assertFalse(map.getUiSettings().isCompassEnabled());

        ArrayList<View> found = new ArrayList<View>();
        // found is not cleared before the Menu search, so the map view stays at index 0 and the
        // menu button is the last entry.
        screen.getWindow().getDecorView().findViewsWithText(found, "Map", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        com.google.android.gms.maps.MapView mapView = (com.google.android.gms.maps.MapView) found.get(0);
        screen.findViewById(android.R.id.content).findViewsWithText(found, "Menu", View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        assertTrue(screen.sideMenu.isOpen());
        // A click on the map closes the open side menu, and later the open info window.
        mapView.performClick();
        assertFalse(screen.sideMenu.isOpen());

        found.clear();
        // Markers are found by their content description. Clicking Book Corner's marker fills
        // R.id.Title in the info window.
        mapView.findViewsWithText(found, "Book Corner", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertEquals("Book Corner", ((TextView) mapView.getInfoWindow().findViewById(R.id.Title)).getText().toString());
        mapView.performClick();
        assertNull(mapView.getInfoWindow());

        found.clear();
        // found is cleared first, so index 0 is the Close button, which finishes the activity.
        screen.findViewById(android.R.id.content).findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void baiduMapMarksTheResultsTracksTheLocationAndKeepsItsStateOverPauseAndRestore() {
        phoneAt(31.3, 121.6);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class,
                launched(283, "CityID=1")).setup();
        settle();
        CListMapView view = (CListMapView) ((ViewGroup) controller.get().findViewById(R.id.bodyView)).getChildAt(0);
        // getMapView takes no view argument; after recreate it is called again to read the rebuilt
        // screen's map.
        MapView map = CListMapView.getMapView();
        // The first center is not the fix at 31.3: 31300000 in E6 units appears only after
        // locating. Zoom is 14, with eight result markers and Tea House first.
        assertEquals(31234400, map.getMapCenter().getLatitudeE6());
        assertEquals(14, map.getZoomLevel(), 0);
        assertEquals(8, CListMapView.getOverlay(view).size());
        assertEquals("Tea House", CListMapView.getOverlay(view).getItem(0).getTitle());

        CListMapView.getLocateButton(view).performClick();
        settle();
        // Locating starts the location client, enables the overlay's compass and recentres on the
        // fix. The second click stops both.
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
        assertEquals(31300000, map.getMapCenter().getLatitudeE6());
        CListMapView.getLocateButton(view).performClick();
        settle();
        assertFalse(CListMapView.getLocationClient(view).isStarted());
        assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());

        controller.pause();
        // Pausing the controller pauses the map view. After recreate, the rebuilt map keeps the
        // located center rather than going back to the first one.
        assertTrue(map.isPaused());
        controller.recreate();
        settle();
        assertEquals(31300000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
    }

    @Test
    public void mapCardShowsThePlaceAndCallsIt() {
        // Action 284 with ShopID=2 opens MapCardActivity itself, so it is built from the launched
        // intent instead of through BaseActivity.
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class,
                launched(284, "ShopID=2")).setup().get();
        settle();
        assertEquals("Noodle Bar", MapCardActivity.getTitleView(card).getText().toString());
        assertEquals("20 Nanjing Road", MapCardActivity.getAddressView(card).getText().toString());
        assertEquals("09:00-21:00", MapCardActivity.getHoursView(card).getText().toString());
        assertEquals("0571-88000002", MapCardActivity.getPhoneView(card).getText().toString());
        // The card's web view gets HTML through loadDataWithBaseURL, and the check only needs it
        // to contain Shanghai.
        assertTrue(shadowOf(MapCardActivity.getWebView(card)).getLastLoadDataWithBaseURL().data.contains("Shanghai"));
        // The call button dials the same number that the phone label shows.
        MapCardActivity.getCallButton(card).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());
    }
}
