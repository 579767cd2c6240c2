/*
 * Shows one shop's details in a scrolling column of text rows, a 140 px image and a 600 px web
 * view. The constructor builds the rows, wires the detail clients to the web view and starts a
 * thread that fetches the shop with AppLog.fetchShop, using the item's actionParam. Back on the UI
 * thread, the result's first shop is stored, the phone row gets a dial listener and
 * ShopDetailBindRunnable fills the rows; a failed or empty result shows the status message as a
 * toast instead. The binding code reaches the views and the shop through the static accessors.
 */
package iskuld.com.client993540.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import iskuld.com.client993540.BaseActivity;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.DetailDownloadListener;
import unnamed.DetailWebChromeClient;
import unnamed.DetailWebViewClient;
import unnamed.DialClickListener2;
import unnamed.ShopItem;
import unnamed.ShopsResult;
import unnamed.ShopDetailBindRunnable;

/**
 * A shop's detail: name, image, hours, price, address, phone (a tap dials it), distance, the
 * discount badge and the shop's web page. The shop is loaded for the item's query ("ShopID=N").
 */
public class WeShopAroundDetailView extends ScrollView {
    private final BaseActivity activity;
    /**
     * shop stays null until a load succeeds, so getShop returns null before that and after a
     * failed fetch.
     */
    private ShopItem shop;
    private final TextView nameView;
    private final ImageView imageView;
    private final TextView hoursView;
    private final TextView priceView;
    private final TextView addressView;
    private final TextView phoneView;
    private final TextView distanceView;
    private final TextView discountView;
    private final WebView webView;

    public WeShopAroundDetailView(final BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        nameView = text(rows);
        imageView = new ImageView(activity);
        rows.addView(imageView, new LinearLayout.LayoutParams(140, 140));
        hoursView = text(rows);
        priceView = text(rows);
        addressView = text(rows);
        phoneView = text(rows);
        distanceView = text(rows);
        discountView = text(rows);
        webView = new WebView(activity);
        webView.setWebViewClient(new DetailWebViewClient(this));
        // DetailWebChromeClient receives this view together with a plain WebChromeClient.
        webView.setWebChromeClient(new DetailWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new DetailDownloadListener(this));
        // The web view has a fixed height of 600 px inside the scroll view.
        rows.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 600));
        addView(rows);
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ShopsResult result = AppLog.fetchShop(activity, item.actionParam);
                    // The view's post runs this block on the UI thread, so the fetch thread itself
                    // never touches the views.
                    post(new Runnable() {
                        public void run() {
                            // A failed status and a success with no shops both end here, showing
                            // the status message as a long toast.
                            if (!result.status.success || result.shops.isEmpty()) {
                                Toast.makeText(activity, result.status.message, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Only the first shop is used, even when the result holds more.
                            shop = result.shops.get(0);
                            phoneView.setOnClickListener(new DialClickListener2(WeShopAroundDetailView.this, shop));
                            // run is called directly on the UI thread rather than on a new thread.
                            // shop and the dial listener are already set when it runs.
                            new ShopDetailBindRunnable(WeShopAroundDetailView.this).run();
                        }
                    });
                } catch (Exception e) {
                    // A fetch that throws is only printed, so the rows stay empty and no toast
                    // appears.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private TextView text(LinearLayout rows) {
        TextView view = new TextView(activity);
        view.setPadding(20, 10, 20, 10);
        rows.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static ShopItem getShop(WeShopAroundDetailView view) {
        return view.shop;
    }

    public static TextView getNameView(WeShopAroundDetailView view) {
        return view.nameView;
    }

    public static ImageView getImageView(WeShopAroundDetailView view) {
        return view.imageView;
    }

    public static TextView getHoursView(WeShopAroundDetailView view) {
        return view.hoursView;
    }

    public static TextView getPriceView(WeShopAroundDetailView view) {
        return view.priceView;
    }

    public static TextView getAddressView(WeShopAroundDetailView view) {
        return view.addressView;
    }

    public static TextView getPhoneView(WeShopAroundDetailView view) {
        return view.phoneView;
    }

    public static TextView getDistanceView(WeShopAroundDetailView view) {
        return view.distanceView;
    }

    public static TextView getDiscountView(WeShopAroundDetailView view) {
        return view.discountView;
    }

    public static WebView getWebView(WeShopAroundDetailView view) {
        return view.webView;
    }

    /**
     * Returns the view itself.
     */
    public static android.view.View getRootView(WeShopAroundDetailView view) {
        return view;
    }
}
