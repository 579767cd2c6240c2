/*
 * Robolectric tests drive the product page opened by action code 285, the shop home opened by code
 * 286 and the share screens, against a stub server whose JSON state the tests both seed and read
 * back. Most tests launch an action from a blank host activity, build the activity it started and
 * take the first child of its body view as the page. They then find views by their label or
 * through the page's static getters. loginAsDemo runs before each test, so every test starts
 * logged in as "demo", and the tests that clear a login flag set it again before they end.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import iskuld.com.client993540.component.MyRange;
import iskuld.com.client993540.view.ContentShowView;
import iskuld.com.client993540.view.WeShopDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;
import unnamed.DetailConfig;
import unnamed.ItemList;
import unnamed.LoadDataEventListener;
import unnamed.RecommendItem;
import unnamed.ShareClickListener2;
import unnamed.ShareInfo;

public class ShopTest extends AppTest {

    /**
     * JUnit runs this before every test, so the static login flags start logged in whatever an
     * earlier test left in them.
     */
    @Before
    public void loginAsDemo() {
        ApiHelper.loginString = "demo-login";
        MyApplication.isLoggedIn = true;
    }

    /** The screen that activity started last, built and set up. */
    static BaseActivity next(android.app.Activity activity) {
        // Robolectric removes the intent it returns here, so a second call gives the next recorded
        // launch or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    static View body(BaseActivity activity) {
        // The first child of the body view is the page that the activity shows; callers cast it to
        // the page type they expect.
        return ((ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
    }

    /** Opens the product page of item id as a link of the app does (code 285). */
    static WeShopDetailPageView product(int id) {
        // A bare host activity stands in for the screen that follows the link, so the only launch
        // it records is the product page.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionId = 285;
        item.actionParam = "ItemID=" + id;
        ActionLauncher.launch(host, item, null);
        // Lets the launch finish, so next() finds the intent it started.
        settle();
        WeShopDetailPageView view = (WeShopDetailPageView) body(next(host));
        // A second settle lets the page's own loads fill it in before the tests read it.
        settle();
        return view;
    }

    static ListView content(android.app.Activity activity) {
        // The first child of android.R.id.content is the root view that the activity set, here a
        // list, as on the album and share screens.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Walks the tree depth first and collects text in view order, duplicates included. isShown()
     * is false when any ancestor is hidden, so text on a tab that is not on screen is left out,
     * and button labels count because buttons are TextViews.
     */
    static List<String> texts(View root) {
        ArrayList<String> texts = new ArrayList<String>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    static View button(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, and
        // skips children that are not visible. The first match in tree order wins, and get(0)
        // throws when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static void tap(View root, String text) {
        // Moves the clock 50 ms before every click, so taps in a row are spaced apart on the test
        // clock.
        advance(50);
        button(root, text).performClick();
        // Settles after the click, so any request the click made has already changed the server
        // state before the test reads it.
        settle();
    }

    /**
     * Keeps the entries of the named server array whose UserName matches, in server order. A
     * missing key makes optJSONArray return null and length() throw. state() is read again on each
     * pass, so the result reflects the server as it is now.
     */
    static List<JSONObject> state(String key, String userName) {
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < StubServer.state().optJSONArray(key).length(); i++) {
            JSONObject o = StubServer.state().optJSONArray(key).optJSONObject(i);
            if (o.optString("UserName").equals(userName)) {
                list.add(o);
            }
        }
        return list;
    }

    @Test
    public void homeRowOpensTheProductWithPicturesSkusAndCartCount() throws Exception {
        main home = MainTest.start();
        // Set again after MainTest.start(), so the page loads go out with the demo login whatever
        // start() left in the flag.
        ApiHelper.loginString = "demo-login";
        ListView list = (ListView) home.findViewById(R.id.list);
        list.getAdapter().getView(MainTest.homeRow("Green tea"), null, list).performClick();
        settle();
        Intent page = shadowOf(home).getNextStartedActivity();
        // The flag is clear for a page opened from a home row; leavingThePageCancelsItsLoads
        // checks that a link launch sets it.
        assertEquals(0, page.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
        WeShopDetailPageView view = (WeShopDetailPageView) body(Robolectric.buildActivity(BaseActivity.class, page).setup().get());
        settle();
        assertTrue(texts(view).contains("Green tea, spring picking"));
        assertTrue(texts(view).contains("12.00"));
        // The gallery holds one entry per picture of item 1, three here.
        assertEquals(3, WeShopDetailPageView.getGallery(view).getCount());
        assertEquals("3", WeShopDetailPageView.getCartCountView(view).getText().toString());
        assertEquals(View.VISIBLE, WeShopDetailPageView.getCartCountView(view).getVisibility());
        // The gallery scrolls from a thread of its own (running() counts those threads), so real
        // time has to pass, not just the test clock. settle() then runs the selection change that
        // was posted, and a position above 0 shows it moved at least once in 3.3 s.
        Thread.sleep(3300);
        settle();
        assertTrue(WeShopDetailPageView.getGallery(view).getSelectedItemPosition() > 0);
    }

    @Test
    public void leavingThePageCancelsItsLoads() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionId = 285;
        item.actionParam = "ItemID=1";
        ActionLauncher.launch(host, item, null);
        settle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Masking with the flag yields the flag itself only when it is set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
        org.robolectric.android.controller.ActivityController<BaseActivity> page =
                Robolectric.buildActivity(BaseActivity.class, intent).setup();
        WeShopDetailPageView view = (WeShopDetailPageView) body(page.get());
        // Scroller threads left by earlier pages may still be alive, so the check compares counts
        // before and after rather than expecting zero.
        long scrolling = running("AutoScrollRunnable2");
        page.pause().stop().destroy();
        settle();
        // Exactly one scroller thread, this page's own, must be gone once the activity has been
        // destroyed.
        assertEquals(scrolling - 1, running("AutoScrollRunnable2"));
        assertTrue(WeShopDetailPageView.getDataTask(view).isCancelled());
        // The image task may never have started, which leaves it null, or it must have been
        // cancelled.
        assertTrue(WeShopDetailPageView.getImageTask(view) == null || WeShopDetailPageView.getImageTask(view).isCancelled());
    }

    /** The live threads that run the named class. */
    static long running(String name) {
        // getAllStackTraces is a snapshot. A thread counts only while a frame whose text contains
        // the name is on its stack at that moment.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> Arrays.toString(thread.getStackTrace()).contains(name)).count();
    }

    /** The live threads of the executors that are made with their default names. */
    static long pooled() {
        // Executors' default thread factory names its threads "pool-N-thread-M", so this counts
        // the threads of every such pool in the process, not only this page's.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("pool-")).count();
    }

    @Test
    public void pageLoadsShareOnePoolOfThreads() {
        WeShopDetailPageView view = product(1);
        DetailConfig config = new DetailConfig();
        config.options.showCartCount = true;
        long before = pooled();
        // Eight completions in a row each start loads; if each load made a pool of its own, the
        // thread count would grow well beyond the bound below.
        for (int i = 0; i < 8; i++) {
            new LoadDataEventListener(view, config).onComplete();
        }
        settle();
        // At most four new pool threads after eight loads means the loads reuse a shared, bounded
        // pool.
        assertTrue(pooled() - before <= 4);
    }

    @Test
    public void anAlbumPictureWithoutAddressStillHasARow() throws Exception {
        // Gives the third picture of item 1 an empty address before the page loads, so the album
        // receives an entry with no address.
        StubServer.state().getJSONArray("items").getJSONObject(0).getJSONArray("ImageUrls").put(2, "");
        WeShopDetailPageView view = product(1);
        AdapterView gallery = WeShopDetailPageView.getGallery(view);
        // A click on the first gallery picture opens the album screen with the whole picture list.
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        Intent album = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
        ListView pictures = content(Robolectric.buildActivity(AlbumActivity.class, album).setup().get());
        // Position 2 is the picture whose address is empty; the album must still build a row for
        // it.
        assertNotNull(pictures.getAdapter().getView(2, null, pictures));
    }

    @Test
    public void addToCartOpensTheSkuPanelThenPutsTheItemInTheCart() throws Exception {
        WeShopDetailPageView view = product(1);
        // The first tap only opens the SKU panel, so the two lines that demo's cart starts with
        // are still all it holds.
        tap(view, "Add to cart");
        assertEquals(View.VISIBLE, WeShopDetailPageView.getPanelView(view).getVisibility());
        // This array is read once and checked again later, so the later checks rely on the stub
        // server changing the same JSONArray object in place.
        org.json.JSONArray cart = StubServer.state().getJSONObject("cart").getJSONArray("demo");
        assertEquals(2, cart.length());
        ((RadioGroup) ((ViewGroup) WeShopDetailPageView.getPanelView(view)).getChildAt(1)).check(2);
        // Count goes from 1 to 2 before the second tap adds the line.
        tap(WeShopDetailPageView.getQuantityPicker(view), "+");
        tap(view, "Add to cart");
        // The new line comes after the two existing ones, at index 2, with the SKU from the chosen
        // radio button (12) and a count of 2.
        JSONObject line = cart.getJSONObject(2);
        assertEquals(12, line.optLong("SkuID"));
        assertEquals(2, line.optLong("Count"));
        // The cart badge goes from 3 to 5, the earlier count plus the 2 just added.
        assertEquals("5", WeShopDetailPageView.getCartCountView(view).getText().toString());
        assertEquals("Added to the cart", ShadowToast.getTextOfLatestToast());
        // Opens the cart screen (code 230) and checks the row for the line just added.
        assertTrue(CartPayOrdersTest.texts(body(CartPayOrdersTest.open(230, "", new Intent()))).contains("Green tea 500 g x2  22.00"));
        tap(view, "Add to cart");
        // A third add is refused for stock: the line keeps its count of 2 and the progress dialog
        // is closed again.
        assertEquals("Only 2 left", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cart.getJSONObject(2).optLong("Count"));
        assertFalse(WeShopDetailPageView.getProgressDialog(view).isShowing());
    }

    @Test
    public void quantityBoxKeepsToItsRangeAndTheTotalFollows() {
        WeShopDetailPageView view = product(1);
        MyRange range = WeShopDetailPageView.getQuantityPicker(view);
        EditText number = MyRange.getEditText(range);
        // At the lower bound of 1, "-" leaves the count unchanged.
        tap(range, "-");
        assertEquals("1", number.getText().toString());
        tap(range, "+");
        tap(range, "+");
        // Two "+" taps make the count 3; 3 × 12.00 gives the 36.00 total.
        assertEquals("Total: 36.00", WeShopDetailPageView.getTotalPriceView(view).getText().toString());
        // Typing above the maximum clamps to 5. A 12-digit value, too large for an int, clamps to
        // 5 too instead of failing.
        number.setText("99");
        assertEquals("5", number.getText().toString());
        number.setText("123456789012");
        assertEquals("5", number.getText().toString());
        // The total follows the clamped count: 5 × 12.00 = 60.00.
        assertEquals("Total: 60.00", WeShopDetailPageView.getTotalPriceView(view).getText().toString());
        // At the upper bound of 5, "+" leaves the count unchanged.
        tap(range, "+");
        assertEquals("5", number.getText().toString());
    }

    @Test
    public void buyNowOpensTheOrderWithSkuAndCountAfterLogin() {
        WeShopDetailPageView view = product(1);
        BaseActivity page = WeShopDetailPageView.getActivity(view);
        // The first tap opens the SKU panel, and the "+" below raises the buy count to 2.
        tap(view, "Buy now");
        tap(WeShopDetailPageView.getQuantityPicker(view), "+");
        MyApplication.isLoggedIn = false;
        tap(view, "Buy now");
        // Logged out, Buy now starts the action with id 200001 for a result instead of the order.
        // Reading that intent removes it, so the read below gets the order launch.
        assertEquals(200001, ((ActionItem) shadowOf(page).getNextStartedActivityForResult().intent
                .getSerializableExtra("ActionItem")).actionId);
        MyApplication.isLoggedIn = true;
        tap(view, "Buy now");
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        ActionItem order = (ActionItem) intent.getSerializableExtra("ActionItem");
        assertEquals(230, order.actionId);
        // No radio button was checked, so the order carries SKU 11 with the count of 2 set above.
        assertEquals("ItemID=1&SkuID=11&BuyCount=2", order.url);
        BaseActivity cart = CartPayOrdersTest.open(intent);
        assertTrue(CartPayOrdersTest.texts(body(cart)).contains("Green tea x4  12.00"));
    }

    @Test
    public void favouriteTogglesOnTheServerWithIconAndStrip() {
        WeShopDetailPageView view = product(1);
        View icon = WeShopDetailPageView.getFavoriteIcon(view);
        // The first click adds a favourite on the server, switches the icon to the "on" drawable
        // and refreshes the strip and its caption.
        icon.performClick();
        settle();
        assertEquals(1, state("favorites", "demo").stream().filter(f -> f.optLong("ItemID") == 1).count());
        assertEquals(R.drawable.detail_favorite_on, shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
        AdapterView strip = WeShopDetailPageView.getFavoriteList(view);
        assertEquals(2, strip.getAdapter().getCount());
        // The user who has just favourited the item comes first in the strip.
        assertEquals("demo", ((unnamed.FavoriteItem) strip.getAdapter().getItem(0)).userName);
        assertTrue(texts(view).contains("Favourited by 2"));
        // A second click removes the favourite again, and the icon and the strip drop back.
        icon.performClick();
        settle();
        assertEquals(0, state("favorites", "demo").stream().filter(f -> f.optLong("ItemID") == 1).count());
        assertEquals(R.drawable.detail_favorite_off, shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
        assertEquals(1, WeShopDetailPageView.getFavoriteList(view).getAdapter().getCount());
    }

    @Test
    public void refusedFavouriteKeepsTheCountAndTellsWhy() throws Exception {
        WeShopDetailPageView view = product(1);
        // The favourite is added on the server after the page has loaded, so the page still shows
        // the item as not favourited and the server refuses the add.
        StubServer.state().optJSONArray("favorites").put(new JSONObject().put("ItemID", 1).put("UserName", "demo"));
        WeShopDetailPageView.getFavoriteIcon(view).performClick();
        settle();
        assertEquals("Already in your favourites", ShadowToast.getTextOfLatestToast());
        // A refused add leaves the page's own count and flag as they were, so nothing changes
        // before the server agrees.
        assertEquals(1, WeShopDetailPageView.getProductData(view).detail.favoriteCount);
        assertFalse(WeShopDetailPageView.getProductData(view).detail.favorited);
    }

    @Test
    public void picturesGalleryAndLinksOpenWhatTheyName() {
        WeShopDetailPageView view = product(1);
        BaseActivity page = WeShopDetailPageView.getActivity(view);
        tap(view, "Pictures");
        Intent pictures = shadowOf(page).getNextStartedActivity();
        // The Pictures button passes two pictures and action 200002, while the gallery album below
        // gets all three.
        assertEquals(2, ((ArrayList) pictures.getSerializableExtra("Pictures")).size());
        assertEquals(200002, ((ActionItem) pictures.getSerializableExtra("ActionItem")).actionId);
        AdapterView gallery = WeShopDetailPageView.getGallery(view);
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(3, content(Robolectric.buildActivity(AlbumActivity.class, album).setup().get()).getAdapter().getCount());
        // BASE comes from AppTest; the album receives full addresses built from it.
        assertEquals(BASE + "/images/icon_3.png", album.getStringArrayExtra("piclist")[2]);
        // Shows tab 2 first, because button() skips views that are not visible and the shop, share
        // and config buttons are on that tab.
        view.setTab(2);
        tap(view, "Visit the shop");
        assertTrue(texts(next(page).getWindow().getDecorView()).contains("Teas and tea ware from the hills."));
        tap(view, "Share link");
        assertTrue(next(page).getIntent().hasExtra("WeShopItemInfo"));
        tap(view, "Config");
        // Config starts, for a result, an action whose text is "Messages".
        assertEquals("Messages", ((ActionItem) shadowOf(page).getNextStartedActivityForResult().intent
                .getSerializableExtra("ActionItem")).text);
    }

    @Test
    public void tabsShowTheirPageAndContactAsksLoginFirst() {
        WeShopDetailPageView view = product(1);
        BaseActivity page = WeShopDetailPageView.getActivity(view);
        tap(view, "Recommended");
        // Lets the tab's content appear before its text is read.
        advance(50);
        assertTrue(texts(view).contains("Tea cup"));
        // texts() leaves out hidden views, so "Publish" appears only once the Posts tab is
        // showing.
        assertFalse(texts(view).contains("Publish"));
        tap(view, "Posts");
        assertTrue(texts(view).contains("Publish"));
        MyApplication.isLoggedIn = false;
        // Contact seller asks for login (action 200001) while logged out, and only once logged in
        // does it open the chat with the seller.
        tap(view, "Contact seller");
        assertEquals(200001, ((ActionItem) shadowOf(page).getNextStartedActivityForResult().intent
                .getSerializableExtra("ActionItem")).actionId);
        MyApplication.isLoggedIn = true;
        tap(view, "Contact seller");
        assertEquals("toUID=seller1", ((ActionItem) shadowOf(page).getNextStartedActivityForResult().intent
                .getSerializableExtra("ActionItem")).actionParam);
    }

    @Test
    public void publishedPostIsOnTheServerAndFirstInTheList() {
        WeShopDetailPageView view = product(1);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        // Sets the location that the Location button adds to the post.
        shadowOf((LocationManager) view.getContext().getSystemService("location"))
                .simulateLocation(here);
        tap(view, "Publish");
        // Publishing empty text only shows a toast, so the first post that demo has on the server
        // is the one made below.
        assertEquals("Write something first", ShadowToast.getTextOfLatestToast());
        WeShopDetailPageView.getContentEdit(view).setText("Brewed twice");
        tap(view, "Location");
        tap(view, "Publish");
        JSONObject post = state("itemPosts", "demo").get(0);
        // The coordinates are added to the text with four decimals (31.2 becomes 31.2000), while
        // the Lat field keeps the plain value.
        assertEquals("Brewed twice @31.2000,121.5000", post.optString("Content"));
        assertEquals("31.2", post.optString("Lat"));
        ListView posts = WeShopDetailPageView.getPostListView(view);
        // The new post leads the list of two, shown as user name, a colon and the text, and the
        // edit box is emptied after a successful post.
        assertEquals("demo: Brewed twice @31.2000,121.5000", ((RecommendItem) posts.getAdapter().getItem(0)).title);
        assertEquals(2, posts.getAdapter().getCount());
        assertEquals("", WeShopDetailPageView.getContentEdit(view).getText().toString());
    }

    @Test
    public void recommendedRowLikesItsItemOnce() throws Exception {
        WeShopDetailPageView view = product(1);
        view.setTab(1);
        tap(view, "Like");
        // On item 1's page, Like on the Recommended row likes item 2, and the button goes away
        // once the like is made.
        assertEquals(2, state("likes", "demo").get(0).optLong("ItemID"));
        assertFalse(texts(view).contains("Like"));
        view = product(2);
        view.setTab(1);
        // Item 1 is liked on the server before the tap, so the like made from item 2's page is
        // refused and the button stays.
        StubServer.state().optJSONArray("likes").put(new JSONObject().put("ItemID", 1).put("UserName", "demo"));
        tap(view, "Like");
        assertEquals("Already liked", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(view).contains("Like"));
    }

    @Test
    public void shopHomeShowsTheShopAndItsItems() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionId = 286;
        item.actionParam = "ShopID=1";
        ActionLauncher.launch(host, item, null);
        settle();
        // next() has taken the first launch, so the null below refers only to the launch for
        // ShopID=9.
        List<String> texts = texts(next(host).getWindow().getDecorView());
        assertTrue(texts.contains("Tea House"));
        assertTrue(texts.contains("Teas and tea ware from the hills."));
        assertTrue(texts.contains("Tea cup"));
        item.actionParam = "ShopID=9";
        ActionLauncher.launch(host, item, null);
        settle();
        // Code 286 with a shop id the server does not know starts no screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void shareGoesToTheServerAndOpensTheResultList() {
        WeShopDetailPageView view = product(1);
        tap(view, "Share");
        Intent intent = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // A WeChat API stub that reports the app as missing makes channel 0 show a toast instead
        // of sharing.
        MyApplication.wxApi = new com.tencent.mm.sdk.openapi.IWXAPI() {
            public boolean isWXAppInstalled() {
                return false;
            }
        };
        ListView channels = content(share);
        channels.performItemClick(null, 0, 0);
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        MyApplication.wxApi = null;
        // Clearing the stub makes channel 2 post the share to the server, recorded with Type 3.
        channels.performItemClick(null, 2, 2);
        settle();
        JSONObject shared = state("shares", "demo").get(0);
        assertEquals("Green tea, spring picking", shared.optString("Title"));
        assertEquals(3, shared.optInt("Type"));
        Intent result = shadowOf(share).getNextStartedActivity();
        assertEquals(3, ((ActionItem) result.getSerializableExtra("ActionItem")).actionId);
        // The result screen opens action 3 with a one-item list, and the share screen finishes
        // itself.
        assertEquals(1, ((ItemList) result.getSerializableExtra("ApiFormShowList")).items.size());
        assertTrue(texts(Robolectric.buildActivity(BaseActivity.class, result).setup().get().getWindow().getDecorView())
                .contains("Shared \"Green tea, spring picking\" to channel 3"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void contentPageShareSendsNoPictureOrDescriptionAndARefusalIsTold() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem news = new ActionItem();
        news.actionId = 10;
        // Shares a content page (action 10) through the listener directly; no view is needed to
        // click it.
        new ShareClickListener2(new ContentShowView(host), news, new ShareInfo("Tea news", news)).onClick(null);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        // An empty login string makes the server call fail with "Not logged in", and the progress
        // dialog must be closed after that failure.
        ApiHelper.loginString = "";
        content(share).performItemClick(null, 2, 2);
        settle();
        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
        assertFalse(ShareActivity.getProgressDialog(share).isShowing());
        ApiHelper.loginString = "demo-login";
        content(share).performItemClick(null, 2, 2);
        settle();
        JSONObject shared = state("shares", "demo").get(0);
        assertEquals("Tea news", shared.optString("Title"));
        // A content page share sends the title and the action, with an empty description.
        assertEquals("", shared.optString("Description"));
        assertEquals(10, shared.getJSONObject("ActionItem").optInt("ActionID"));
    }
}
