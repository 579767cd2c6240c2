package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import iskuld.com.client993540.view.WeShopMyOrderView;
import securepay.SecurePayer;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.ReceiverData;

/** The order cart, order submit, pay, pay list, my orders, logistics and order-finished screens. */
public class CartPayOrdersTest extends AppTest {

    @Before
    public void logIn() {
        ApiHelper.loginString = "demo-login";
    }

    @After
    public void unpaid() {
        SecurePayer.setPaid(false);
    }

    /** The screen that BaseActivity puts up for the item, with the extras. */
    static BaseActivity open(int actionId, String actionParam, Intent extras) {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.actionParam = actionParam;
        return open(extras.setClass(androidx(), BaseActivity.class).putExtra("ActionItem", item));
    }

    static BaseActivity open(Intent intent) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static android.content.Context androidx() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    static View body(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
    }

    /** The texts on the screen, one a line. */
    static String texts(View view) {
        if (view instanceof EditText || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(View view, String text) {
        View found = find(view, text);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        settle();
    }

    static void confirm(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    static JSONObject order(long id) {
        JSONArray orders = StubServer.state().optJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            if (orders.optJSONObject(i).optLong("ID") == id) {
                return orders.optJSONObject(i);
            }
        }
        return null;
    }

    static ActionItem item(Intent intent) {
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    @Test
    public void cartShowsItsItemsAndTotalAndAnotherReceiverGetsItsFee() {
        BaseActivity cart = open(230, "", new Intent());
        String shown = texts(body(cart));
        assertTrue(shown, shown.contains("Green tea x2  12.00\nShipping: Express ¥8.00\nTea cup x1  30.00\n"));
        assertTrue(shown, shown.contains("Receiver: Li Lei  13800138000\n1 Tianhe Road\n"));
        assertTrue(shown, shown.contains("Total: ¥70.00"));
        tap(body(cart), "Receiver: Li Lei  13800138000");
        Intent chooser = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(210, item(chooser).actionId);
        ReceiverData receivers = (ReceiverData) chooser.getSerializableExtra("ReceiverInfo");
        assertEquals(2, receivers.receivers.size());
        shadowOf(cart).receiveResult(chooser, 10002, new Intent().putExtra("ReceiverInfo", receivers.receivers.get(1)));
        settle();
        shown = texts(body(cart));
        assertTrue(shown, shown.contains("Receiver: Han Meimei  13900139000\n8 Chaoyang Road\n"));
        assertTrue(shown, shown.contains("Shipping: No delivery Not delivered to this city"));
        assertTrue(shown, shown.contains("Total: ¥54.00"));
    }

    @Test
    public void submitMakesTheOrdersEmptiesTheCartAndOpensThePayScreen() throws Exception {
        BaseActivity cart = open(230, "", new Intent());
        firstEdit(body(cart)).setText("Wrap it well");
        tap(body(cart), "5 off the tea shop");
        assertTrue(texts(body(cart)).contains("Total: ¥65.00"));
        tap(body(cart), "Submit order");
        Intent pay = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("100,101", pay.getStringExtra("TIDs"));
        assertEquals("Wrap it well", order(100).optString("Comment"));
        assertEquals(19.0, order(100).optDouble("Total"), 0.001);
        assertEquals("pay", order(101).optString("State"));
        assertEquals(0, StubServer.state().getJSONObject("cart").getJSONArray("demo").length());
        tap(body(cart), "Submit order");
        assertEquals("The cart is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartWithoutAReceiverAsksForOneAndSendsNothing() throws Exception {
        StubServer.state().getJSONArray("receivers").getJSONObject(0).put("IsDefault", false);
        BaseActivity cart = open(230, "", new Intent());
        tap(body(cart), "Submit order");
        assertEquals("\u8BF7\u586B\u5199\u6536\u8D27\u5730\u5740\uFF01", ShadowToast.getTextOfLatestToast());
        assertEquals(null, order(100));
        tap(body(cart), "Add a receiver address");
        Intent first = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(211, item(first).actionId);
        assertTrue(first.getBooleanExtra("IsFirst", false));
    }

    @Test
    public void cartWithNothingToPayOpensTheFinishScreenMarkedBought() throws Exception {
        StubServer.state().getJSONObject("cart").put("demo", new JSONArray());
        BaseActivity cart = open(230, "SkuID=13&BuyCount=1", new Intent());
        assertTrue(texts(body(cart)).contains("Tea sample x1  0.00"));
        tap(body(cart), "Submit order");
        Intent finish = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(200003, item(finish).actionId);
        assertTrue(finish.getBooleanExtra("buyok", false));
        assertEquals("ship", order(100).optString("State"));
    }

    static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static org.robolectric.android.controller.ActivityController<WeShopPayActivity> payController;

    /** The pay screen of the seed's unpaid order 1, as the cart's submit opens it. */
    static WeShopPayActivity payScreen() throws Exception {
        Intent intent = new Intent(androidx(), WeShopPayActivity.class).putExtra("TIDs", "1").putExtra("toUID", 2001L)
                .putExtra("PayTypeList", StubServer.state().getJSONArray("payTypes").toString());
        payController = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup();
        settle();
        return payController.get();
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void secureChannelSendsThePayRequestAndTheUnpaidAnswerShows() throws Exception {
        WeShopPayActivity pay = payScreen();
        tap(content(pay), "Secure payer");
        assertEquals("The payment was cancelled.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("pay", order(1).optString("State"));
    }

    @Test
    public void paidAnswerOpensTheFinishScreenMarkedBought() throws Exception {
        SecurePayer.setPaid(true);
        WeShopPayActivity pay = payScreen();
        tap(content(pay), "Secure payer");
        assertEquals("ship", order(1).optString("State"));
        assertTrue(pay.isFinishing());
        Intent finish = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(200003, item(finish).actionId);
        BaseActivity screen = open(finish);
        assertTrue(texts(body(screen)).startsWith("Thank you, the order is paid."));
    }

    @Test
    public void webPayIsCheckedWithTheServerWhenTheUserSaysItIsFinished() throws Exception {
        WeShopPayActivity pay = payScreen();
        tap(content(pay), "Web pay");
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(PhoneGap.class.getName(), web.getComponent().getClassName());
        payController.pause().resume();
        settle();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("The payment is not confirmed yet.", ShadowToast.getTextOfLatestToast());
        new java.net.URL(web.getStringExtra("url").replace("WebPay", "WsPayNotify")).openStream().close();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pay.isFinishing());
        assertTrue(shadowOf(pay).getNextStartedActivityForResult().intent.getBooleanExtra("buyok", false));
    }

    @Test
    public void refusedPayRequestClosesTheProgressAndSaysSo() throws Exception {
        WeShopPayActivity pay = payScreen();
        ApiHelper.loginString = "gone";
        tap(content(pay), "UnionPay");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The operation failed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void givingUpOpensTheFinishScreenMarkedNotBought() throws Exception {
        WeShopPayActivity pay = payScreen();
        tap(content(pay), "Give up paying");
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pay.isFinishing());
        Intent finish = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(2001L, finish.getLongExtra("toUID", 0));
        assertTrue(texts(body(open(finish))).startsWith("The order is not paid yet."));
    }

    @Test
    public void missingUmsPluginIsDownloadedFromTheServer() throws Exception {
        WeShopPayActivity pay = payScreen();
        tap(content(pay), "UMS pay");
        assertEquals(pay.getString(R.string.str_install_umspay), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent install = shadowOf(pay).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("PK\u0003\u0004stand-in UMS pay plugin", new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get(install.getData().getPath())), "ISO-8859-1"));
    }

    @Test
    public void failedPluginDownloadIsToldAndNotInstalled() throws Exception {
        WeShopPayActivity pay = payScreen();
        tap(content(pay), "UMS pay");
        StubServer.stop();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("Network error", shadowOf(WeShopPayActivity.getDownloadDialog(pay)).getMessage().toString());
    }

    @Test
    public void cartActionOpensTheCouponTipsOneRowACoupon() {
        BaseActivity cart = open(230, "", new Intent());
        tap(body(cart), "Coupon tips");
        BaseActivity tips = open(shadowOf(cart).getNextStartedActivityForResult().intent);
        assertEquals("Tea shop: coupon for Green tea\nCoupon for Tea cup\nCoupon for the whole order\n", texts(body(tips)));
    }

    /** My orders with the query, its list laid out on the screen. */
    static ListView orders(String actionParam) {
        ListView list = (ListView) ((ViewGroup) body(open(200010, actionParam, new Intent()))).getChildAt(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void myOrdersLoadsTwentyAPageAndTheNextOnScrolling() {
        ListView list = orders("");
        assertEquals(20, list.getAdapter().getCount() - 1);
        assertEquals("Tea shop\nGreen tea\n12.00\nFinished\n1 item(s)\nLogistics\nBuy again\n",
                texts(list.getAdapter().getView(0, null, list)));
        list.setSelection(20);
        list.layout(0, 0, 480, 800);
        settle();
        assertEquals(25, list.getAdapter().getCount() - 1);
        assertEquals("Pay\nBuy again\n", texts(((ViewGroup) list.getAdapter().getView(24, null, list)).getChildAt(2))
                .substring("Waiting for payment\n1 item(s)\n".length()));
    }

    @Test
    public void refusedOrderPageIsToldAndEndsTheLoad() {
        ListView list = orders("");
        ApiHelper.loginString = "gone";
        list.setSelection(20);
        list.layout(0, 0, 480, 800);
        settle();
        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
        assertFalse(WeShopMyOrderView.isLoading((WeShopMyOrderView) list.getParent()));
    }

    @Test
    public void secondActionRunsAfterItsConfirmationAndResult60235ReloadsPageOne() throws Exception {
        ListView list = orders("");
        BaseActivity activity = (BaseActivity) list.getContext();
        list.setSelection(20);
        list.layout(0, 0, 480, 800);
        settle();
        tap(list.getAdapter().getView(0, null, list), "Buy again");
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent again = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(230, item(again).actionId);
        assertEquals("SkuID=11&BuyCount=1&itemid=11&OID=25&toUID=2001", item(again).actionParam);
        shadowOf(activity).receiveResult(again, 60235, null);
        settle();
        assertEquals(20, list.getAdapter().getCount() - 1);
        StubServer.state().put("orders", new JSONArray());
        shadowOf(activity).receiveResult(again, 60235, null);
        list.layout(0, 0, 480, 800);
        settle();
        assertEquals(0, list.getAdapter().getCount() - 1);
        tap(body(activity), "Home");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void unpaidOrderIsPaidThroughThePayList() {
        ListView list = orders("FilterType=0");
        assertEquals(2, list.getAdapter().getCount() - 1);
        BaseActivity activity = (BaseActivity) list.getContext();
        tap(list.getAdapter().getView(1, null, list), "Pay");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PaylistActivity.class.getName(), intent.getComponent().getClassName());
        PaylistActivity payList = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
        ApiHelper.loginString = "gone";
        tap(content(payList), "UnionPay");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The operation failed.", ShadowToast.getTextOfLatestToast());
        ApiHelper.loginString = "demo-login";
        tap(content(payList), "Secure payer");
        assertEquals("The payment was cancelled.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        SecurePayer.setPaid(true);
        tap(content(payList), "Secure payer");
        assertTrue(payList.isFinishing());
        assertEquals(60235, shadowOf(payList).getResultCode());
        assertEquals("ship", order(1).optString("State"));
    }

    @Test
    public void logisticsShowsEachPackagesTraceInItsTab() throws Exception {
        BaseActivity activity = open(234, "OID=3", new Intent());
        String shown = texts(body(activity));
        assertTrue(shown, shown.startsWith("Package 1\nPackage 2\n"));
        ListView list = (ListView) ((ViewGroup) body(activity)).getChildAt(2);
        assertEquals("05-06\n08:30\nOut for delivery\n", texts(list.getAdapter().getView(0, null, list)));
        assertEquals("05-05\n20:10\nArrived in Hangzhou\n", texts(list.getAdapter().getView(1, null, list)));
        assertEquals("09:00\nPicked up by the courier\n", texts(list.getAdapter().getView(2, null, list)));
        tap(body(activity), "Package 2");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("10:00\nPicked up by the courier\n", texts(((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1)));
        StubServer.state().getJSONObject("logistics").remove("SF1001");
        tap(body(activity), "Package 1");
        assertEquals("No trace for SF1001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void finishScreenOpensTheUnpaidOrdersMessagesTheSellerAndHandsItsResult() {
        BaseActivity finish = open(200003, "", new Intent().putExtra("buyok", true).putExtra("toUID", 2001L));
        assertEquals(1, shadowOf(finish).getResultCode());
        tap(body(finish), "Message the seller");
        ActionItem message = item(shadowOf(finish).getNextStartedActivity());
        assertEquals(240, message.actionId);
        assertEquals("&toUID=2001", message.actionParam);
        tap(body(finish), "Unpaid orders");
        ActionItem filtered = item(shadowOf(finish).getNextStartedActivityForResult().intent);
        assertEquals(232, filtered.actionId);
        assertEquals("FilterType=0", filtered.actionParam);
        tap(body(finish), "Home");
        assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }
}
