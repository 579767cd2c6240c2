/*
 * Tests the commodity detail page that a BaseActivity shows when its intent carries an ActionItem
 * with action id 287. open() sets a login, builds the activity from that intent, settles it, and
 * returns the page view taken from the body through ShopTest.body. The tests read the page's parts
 * through the static accessors of CommodityDetailPageView and press its buttons by their shown
 * text with ShopTest.tap. They cover the loaded title, prices and related list, and the screens
 * that buy, picture, share and action picks start. They also cover a retry after a failed load, a
 * refresh that shows changed stub data, and a refusal from the server.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import iskuld.com.client993540.view.CommodityDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiHelper;

public class CommodityTest extends AppTest {

    /** Opens the commodity page of item id as the product page's link does (code 287). */
    static CommodityDetailPageView open(String id) {
        // The login is a static on ApiHelper. It is set before the activity is built so that it is
        // already in place when the page starts its load.
        ApiHelper.loginString = "demo-login";
        ActionItem item = new ActionItem();
        item.actionId = 287;
        item.id = id;
        // The item goes under the "ActionItem" extra, the same key the share intent is read with
        // below.
        Intent intent = new Intent().putExtra("ActionItem", item);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        settle();
        return (CommodityDetailPageView) ShopTest.body(activity);
    }

    @Test
    public void pageLoadsItsNativePageAndItsActionsOpen() {
        CommodityDetailPageView view = open("1");
        BaseActivity page = CommodityDetailPageView.getActivity(view);
        assertEquals("Green tea, spring picking", CommodityDetailPageView.getTitleView(view).getText().toString());
        assertEquals("12.00", CommodityDetailPageView.getPriceView(view).getText().toString());
        TextView original = CommodityDetailPageView.getOriginalPriceView(view);
        // The original price must be struck through. The flag is one bit of the paint flags, so it
        // is tested by masking.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Tea House", CommodityDetailPageView.getShopTitleView(view).getText().toString());
        assertEquals(1, CommodityDetailPageView.getRelatedListView(view).getAdapter().getCount());
        // After the settle, both the inline progress view and the progress dialog must be gone.
        assertEquals(View.GONE, CommodityDetailPageView.getProgressView(view).getVisibility());
        assertFalse(CommodityDetailPageView.getProgressDialog(view).isShowing());
        ShopTest.tap(view, "Buy");
        // Buy must start a screen whose intent carries the WeShopItemInfo extra.
        assertTrue(shadowOf(page).getNextStartedActivity().hasExtra("WeShopItemInfo"));
        CommodityDetailPageView.getImageView(view).performClick();
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // A tap on the main image opens the album with the item's three picture URLs as a string
        // array.
        assertEquals(3, album.getStringArrayExtra("piclist").length);
    }

    @Test
    public void failedLoadOffersRetryAndRefreshLoadsAnew() throws Exception {
        // The server is stopped before the page opens, so the first load fails and the error
        // dialog offers a retry.
        StubServer.stop();
        CommodityDetailPageView view = open("1");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        // The server is restarted on the same PORT before the positive button is pressed, so the
        // retry succeeds.
        StubServer.start(PORT);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Green tea, spring picking", CommodityDetailPageView.getTitleView(view).getText().toString());
        // Changes the first item's title in the stub state. Only a fresh load can then show the
        // new title, which is what Refresh is checked for.
        StubServer.state().optJSONArray("items").getJSONObject(0).put("Title", "Green tea, summer picking");
        ShopTest.tap(view, "Refresh");
        assertEquals("Green tea, summer picking", CommodityDetailPageView.getTitleView(view).getText().toString());
        // The new title must also appear among the texts of the whole window, not only in the
        // title view.
        assertTrue(ShopTest.texts(CommodityDetailPageView.getActivity(view).getWindow().getDecorView())
                .contains("Green tea, summer picking"));
    }

    @Test
    public void refusedLoadShowsTheServerMessage() {
        // The stub server refuses item 9, and its own message is what the dialog shows.
        open("9");
        assertEquals("No such item", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void shareOpensTheShareScreenForThePage() {
        CommodityDetailPageView view = open("1");
        CommodityDetailPageView.getShareButton(view).performClick();
        Intent share = shadowOf(CommodityDetailPageView.getActivity(view)).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Green tea, spring picking", share.getStringExtra("Title"));
        // The share screen gets the page's own ActionItem back, still with action id 287.
        assertEquals(287, ((ActionItem) share.getSerializableExtra("ActionItem")).actionId);
    }

    @Test
    public void actionsListLoadsMoreAndOpensThePickedAction() {
        CommodityDetailPageView view = open("1");
        // More opens a list dialog. The first page holds two actions, and "Load more" is the third
        // entry.
        ShopTest.tap(view, "More");
        ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, list.getItems().length);
        assertEquals("Load more", list.getItems()[2].toString());
        // Picking "Load more" fetches more actions. A new dialog then lists three entries, with
        // "Tea offer" last.
        list.clickOnItem(2);
        settle();
        list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, list.getItems().length);
        assertEquals("Tea offer", list.getItems()[2].toString());
        // Picking the first action starts a shop screen, which is told apart by its ShopHomeIndex
        // extra.
        list.clickOnItem(0);
        settle();
        Intent shop = shadowOf(CommodityDetailPageView.getActivity(view)).getNextStartedActivity();
        assertTrue(shop.hasExtra("ShopHomeIndex"));
    }
}
