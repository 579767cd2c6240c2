/*
 * Builds the checkout cart screen in code: a receiver area, the cart rows, a comment field a
 * group, coupon check boxes, the total, a submit button and an action button that stays hidden
 * unless the server sends one. The constructor starts a thread that fetches the cart JSON and
 * posts the result to the main-thread handler. show() fills cartGroups, comments and coupons, then
 * notifies CartAdapter, whose observer rebuilds the rows. The total is goodsTotal minus discount
 * plus shippingFee, redrawn by showTotal. In this class shippingFee changes only through
 * setLastReceiverId and updateShippingFee, and discount only through the coupon boxes. The
 * listener classes reach this state through the static accessors.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.CartAddressClickListener;
import unnamed.CartCheckoutClickListener;
import unnamed.CartComment;
import unnamed.CartCoupon;
import unnamed.CartPayClickListener;
import unnamed.ErrorInfo;
import unnamed.HttpClient;
import unnamed.OrderCartActivityResultListener;
import unnamed.OrderCartDismissClickListener;
import unnamed.ReceiverInfo;
import unnamed.ShippingRow;

/**
 * The order cart (code 230): the user's cart from the server, a group a seller with its items, its
 * shipping row and a comment to the seller; the coupons, the receiver row, the total, the submit
 * button and the cart's own action.
 */
public class WeShopOrderCartView extends LinearLayout {
    /** One entry a cart group: its ShippingRow, then its items' texts. */
    public List cartGroups = new ArrayList();
    /**
     * One CartComment a group, in the same order as cartGroups; the group's EditText keeps its
     * text up to date.
     */
    public List comments = new ArrayList();
    /**
     * One CartCoupon an offered coupon, in server order; clicking its box updates selected and
     * selectedId.
     */
    public List coupons = new ArrayList();
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressDialog progressDialog;
    private final CartInfo cartInfo = new CartInfo();
    private final LinearLayout rows;
    private final CartAdapter cartAdapter = new CartAdapter();
    private final TextView receiverNameText;
    private final TextView receiverAddressText;
    private final TextView addReceiverView;
    private final TextView totalText;
    private final LinearLayout extras;
    private final Button actionButton;
    /**
     * Empty until a successful load stores the server's CartID.
     */
    private String cartId = "";
    /**
     * Grows through appendCommentParam; nothing in this class clears it.
     */
    private String commentParams = "";
    /**
     * Grows through appendCouponParam; nothing in this class clears it.
     */
    private String couponParams = "";
    private long receiverId;
    private int lastReceiverId;
    /**
     * The three parts of the shown total: goods total, minus the discount from checked coupons,
     * plus the sum of group shipping fees.
     */
    private double goodsTotal;
    private double discount;
    private double shippingFee;

    /** What the cart screen knows of the cart beside its rows. */
    public static class CartInfo {
        /**
         * False until setReceiverId runs.
         */
        public boolean addressSet;
        /** The chosen receiver; null until one is chosen. */
        public Object shippingInfo;
        public ActionItem actionItem;
        /**
         * Empty until a successful load stores the server's OrderIdentity.
         */
        public String orderIdentity = "";
    }

    public WeShopOrderCartView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        LinearLayout address = new LinearLayout(activity);
        address.setOrientation(VERTICAL);
        receiverNameText = text(address, "");
        receiverAddressText = text(address, "");
        // Name and address stay hidden at first, so only the add-receiver hint shows.
        receiverNameText.setVisibility(GONE);
        receiverAddressText.setVisibility(GONE);
        addReceiverView = text(address, activity.getString(R.string.cart_add_receiver));
        // The whole receiver block, hint included, takes the click.
        address.setOnClickListener(new CartAddressClickListener(this));
        addView(address);
        rows = new LinearLayout(activity);
        rows.setOrientation(VERTICAL);
        addView(rows);
        extras = new LinearLayout(activity);
        extras.setOrientation(VERTICAL);
        addView(extras);
        totalText = text(this, "");
        Button submit = new Button(activity);
        submit.setText(R.string.cart_submit);
        submit.setOnClickListener(new CartCheckoutClickListener(this));
        addView(submit);
        actionButton = new Button(activity);
        actionButton.setVisibility(GONE);
        actionButton.setOnClickListener(new CartPayClickListener(this));
        addView(actionButton);
        // rows is a plain LinearLayout, so the adapter serves only as a row source; each
        // notifyDataSetChanged rebuilds the rows through this observer.
        cartAdapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                showRows();
            }
        });
        BaseActivity.setResultCallback(activity, new OrderCartActivityResultListener(this));
        // The cart fetch does network work, so it runs on its own thread.
        new Thread(new Runnable() {
            public void run() {
                load();
            }
        }).start();
    }

    private TextView text(ViewGroup parent, String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setPadding(10, 10, 10, 10);
        parent.addView(view);
        return view;
    }

    /** Fetches the cart; the item's query, or the buy query in its url (the product page's Buy now), adds a bought item first. */
    private void load() {
        try {
            // The URL is the server path, then "?", the item's actionParam, "&", the item's url
            // and whatever getCommonParams returns; the last two arguments are passed through to
            // HttpClient unchanged.
            final JSONObject json = HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                    + "/weshop/order/WsOrderCart." + ApiHelper.pageExtension + "?" + activity.item.actionParam
                    + "&" + activity.item.url + ApiHelper.getCommonParams(activity), 0, true, false);
            // This runs on the worker thread, so the JSON is handed to show() on the UI thread
            // through the handler.
            handler.post(new Runnable() {
                public void run() {
                    show(json);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                public void run() {
                    showToast(WeShopOrderCartView.this, activity, e.getMessage());
                }
            });
        }
    }

    private void show(JSONObject json) {
        ErrorInfo status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        // On a failed status only a dialog with the server's message shows; no rows, fields or
        // totals are filled.
        if (!status.success) {
            new AlertDialog.Builder(activity).setMessage(status.message)
                    .setPositiveButton(R.string.confirmTitle, new OrderCartDismissClickListener(this)).show();
            return;
        }
        cartId = json.optString("CartID");
        cartInfo.orderIdentity = json.optString("OrderIdentity");
        // optDouble gives NaN when GoodsTotal is missing, and that NaN then carries into every
        // total shown.
        goodsTotal = json.optDouble("GoodsTotal");
        JSONArray groups = json.optJSONArray("Groups");
        // A missing Groups array leaves the cart with no rows.
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            ArrayList rowsOfGroup = new ArrayList();
            // The shipping row goes in at index 0 of its group's list, ahead of the item texts;
            // CartAdapter moves it after them for display.
            ShippingRow shipping = new ShippingRow();
            shipping.groupId = group.optLong("GroupID");
            rowsOfGroup.add(shipping);
            JSONArray items = group.optJSONArray("Items");
            for (int j = 0; items != null && j < items.length(); j++) {
                JSONObject item = items.optJSONObject(j);
                // An item with Name "Tea", Count 2 and Price "9.50" gives the text "Tea x2  9.50".
                rowsOfGroup.add(item.optString("Name") + " x" + item.optInt("Count") + "  " + item.optString("Price"));
            }
            cartGroups.add(rowsOfGroup);
            // Final so that the watcher below writes into this group's own CartComment.
            final CartComment comment = new CartComment();
            comment.sellerId = group.optLong("SellerID");
            comments.add(comment);
            EditText edit = new EditText(activity);
            edit.setHint(activity.getString(R.string.cart_comment_hint, group.optString("ShopName")));
            edit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    comment.comment = s.toString();
                }
            });
            extras.addView(edit);
        }
        // A missing Coupons array adds no boxes and leaves discount at 0.
        JSONArray offered = json.optJSONArray("Coupons");
        for (int i = 0; offered != null && i < offered.length(); i++) {
            final CartCoupon coupon = new CartCoupon();
            coupon.couponId = offered.optJSONObject(i).optLong("CouponID");
            coupons.add(coupon);
            // Read once here; a coupon without Value gives NaN.
            final double value = offered.optJSONObject(i).optDouble("Value");
            final CheckBox box = new CheckBox(activity);
            box.setText(offered.optJSONObject(i).optString("Name"));
            box.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    boolean checked = box.isChecked();
                    coupon.selected = checked;
                    // -1 stands for no coupon while the box is unchecked.
                    coupon.selectedId = checked ? coupon.couponId : -1;
                    // The discount adds or drops this coupon's value: checking coupons worth 5 and
                    // 3 gives 8, and unchecking the 5 leaves 3.
                    discount += checked ? value : -value;
                    showTotal();
                }
            });
            extras.addView(box);
        }
        JSONObject action = json.optJSONObject("Action");
        // Without an Action object the action button stays hidden and cartInfo.actionItem stays
        // null.
        if (action != null) {
            cartInfo.actionItem = new ActionItem(action);
            actionButton.setText(cartInfo.actionItem.text);
            actionButton.setVisibility(VISIBLE);
        }
        // Fires the observer, so the rows are built before the total is drawn.
        cartAdapter.notifyDataSetChanged();
        showTotal();
        JSONObject receiver = json.optJSONObject("Receiver");
        // A receiver sent with the cart goes to a new OrderCartActivityResultListener as if an
        // activity result had come back, with request code 60234, result code 10002 and the
        // receiver in the ReceiverInfo extra.
        if (receiver != null) {
            new OrderCartActivityResultListener(this).onActivityResult(60234, 10002,
                    new Intent().putExtra("ReceiverInfo", new ReceiverInfo(receiver)));
        }
    }

    private void showTotal() {
        // With goods 100, discount 8 and shipping 12 the text is the prefix then "104.00";
        // String.format uses the default locale, so the decimal separator follows the device.
        totalText.setText(getPricePrefix(this) + String.format("%.2f", goodsTotal - discount + shippingFee));
    }

    private void showRows() {
        // Every change drops all row views and makes new ones; no view is reused.
        rows.removeAllViews();
        for (int i = 0; i < cartAdapter.getCount(); i++) {
            rows.addView(cartAdapter.getView(i, null, rows));
        }
    }

    /** The cart's rows: each group's items, then its shipping row. */
    private class CartAdapter extends BaseAdapter {
        /**
         * The flat list is rebuilt on every call, so getCount and each getItem walk all groups
         * again; groups [[S1, "a", "b"], [S2, "c"]] give ["a", "b", S1, "c", S2].
         */
        private List all() {
            List list = new ArrayList();
            for (Object group : cartGroups) {
                List rowsOfGroup = (List) group;
                // Relies on show() putting the ShippingRow at index 0 of each group's list.
                list.addAll(rowsOfGroup.subList(1, rowsOfGroup.size()));
                list.add(rowsOfGroup.get(0));
            }
            return list;
        }

        public int getCount() {
            return all().size();
        }

        public Object getItem(int position) {
            return all().get(position);
        }

        public long getItemId(int position) {
            // The position serves as the row id, so ids shift when groups change.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = getItem(position);
            TextView view = new TextView(getContext());
            view.setPadding(10, 10, 10, 10);
            // Shipping rows format their name and fee into the cart_shipping string; item rows
            // show the text built in show().
            view.setText(row instanceof ShippingRow ? getContext().getString(R.string.cart_shipping,
                    ((ShippingRow) row).shippingName, ((ShippingRow) row).shippingFee) : (String) row);
            return view;
        }
    }

    public static BaseActivity getActivity(WeShopOrderCartView view) {
        return view.activity;
    }

    public static ProgressDialog getProgressDialog(WeShopOrderCartView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(WeShopOrderCartView view) {
        return view.handler;
    }

    public static CartInfo getCartInfo(WeShopOrderCartView view) {
        return view.cartInfo;
    }

    public static void showToast(WeShopOrderCartView view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void appendCommentParam(WeShopOrderCartView view, String param) {
        view.commentParams += param;
    }

    public static void appendCouponParam(WeShopOrderCartView view, String param) {
        view.couponParams += param;
    }

    /** The submit's CartID value: the cart id, then the comment and coupon parameters. */
    public static String getCartIdPart1(WeShopOrderCartView view) {
        return view.cartId;
    }

    public static String getCartIdPart2(WeShopOrderCartView view) {
        return view.commentParams;
    }

    public static String getCartIdPart3(WeShopOrderCartView view) {
        return view.couponParams;
    }

    public static String getCartId(WeShopOrderCartView view) {
        return view.cartId;
    }

    public static long getReceiverId(WeShopOrderCartView view) {
        return view.receiverId;
    }

    /** The chosen receiver: the cart has an address to ship to from now on. */
    public static void setReceiverId(WeShopOrderCartView view, long id) {
        view.receiverId = id;
        // From here on, cartInfo reports an address and holds the id, boxed as a Long, as its
        // shipping info.
        view.cartInfo.addressSet = true;
        view.cartInfo.shippingInfo = id;
    }

    public static int getLastReceiverId(WeShopOrderCartView view) {
        return view.lastReceiverId;
    }

    /** A new receiver: its fees replace the old receiver's. */
    public static void setLastReceiverId(WeShopOrderCartView view, int id) {
        view.lastReceiverId = id;
        // Fees start again from 0, so the updateShippingFee calls for the new receiver add up from
        // zero: two groups with fees 6 and 4 give 10.
        view.shippingFee = 0;
    }

    public static TextView getReceiverNameText(WeShopOrderCartView view) {
        return view.receiverNameText;
    }

    public static TextView getReceiverAddressText(WeShopOrderCartView view) {
        return view.receiverAddressText;
    }

    public static View getAddReceiverView(WeShopOrderCartView view) {
        return view.addReceiverView;
    }

    public static BaseAdapter getCartAdapter(WeShopOrderCartView view) {
        return view.cartAdapter;
    }

    /** Adds the fee of one group. */
    public static void updateShippingFee(WeShopOrderCartView view, double fee) {
        // Only adds, so setLastReceiverId must have reset the sum before a receiver's fees come
        // in.
        view.shippingFee += fee;
    }

    public static double getGoodsTotal(WeShopOrderCartView view) {
        return view.goodsTotal;
    }

    public static double getDiscount(WeShopOrderCartView view) {
        return view.discount;
    }

    public static double getShippingFee(WeShopOrderCartView view) {
        return view.shippingFee;
    }

    public static String getPricePrefix(WeShopOrderCartView view) {
        // The prefix is the cart_total string resource, put in front of the formatted amount by
        // showTotal.
        return view.getContext().getString(R.string.cart_total);
    }

    public static TextView getTotalText(WeShopOrderCartView view) {
        return view.totalText;
    }
}
