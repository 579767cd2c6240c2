/*
 * Builds a vertical layout with a header line above a MapCardView. It fetches the card on a worker
 * thread and finishes on the main thread through a Handler: a failed StatusInfo shows its message
 * in a toast, and otherwise the reply's Card is parsed, mapDetail takes its title and
 * MapCardUpdater runs. The card layout hands its views in through the bind methods. initialize
 * adds the map WebView and the call button to the bound container, and the static getters expose
 * the card and views to other classes.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.ErrorInfo;
import unnamed.HttpClient;
import unnamed.MapCardUpdater;
import unnamed.MapCardView;
import unnamed.MapLoader;

/**
 * A place's card: its map, title, address, hours and phone, with a button that dials the phone.
 * The card is loaded for the item's query ("ShopID=N").
 */
public class MapCardActivity extends Activity {
    public MapLoader mapLoader = new MapLoader();
    /** The label of the place on its map. */
    public String mapDetail = "";
    private TextView header;
    private ImageView imageView;
    private TextView titleView;
    private TextView addressView;
    private TextView hoursView;
    private TextView phoneView;
    private RelativeLayout container;
    private WebView webView;
    private TextView callButton;
    /**
     * Null until a successful reply is parsed; getLatitude and getLongitude read through it, so
     * they need a loaded card.
     */
    private Card card;

    /** What the card shows, as the server sends it. */
    public static class Card {
        public String title;
        public String address;
        public String hours;
        public String phone;
        public String mapData;
        public double latitude;
        public double longitude;

        /**
         * optString yields an empty string and optDouble the given 0 for a missing key, so an
         * absent position reads as 0, 0.
         */
        Card(JSONObject json) {
            title = json.optString("Title");
            address = json.optString("Address");
            hours = json.optString("Hours");
            phone = json.optString("Phone");
            mapData = json.optString("MapData");
            latitude = json.optDouble("Latitude", 0);
            longitude = json.optDouble("Longitude", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(this);
        header.setPadding(20, 20, 20, 20);
        root.addView(header);
        root.addView(new MapCardView(this, this));
        setContentView(root);
        final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        final Handler handler = new Handler(getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    // For actionParam "ShopID=7" the URL is the server URL, then
                    // "/weshop/shop/WsMapCard.", the page extension and "?ShopID=7", with the
                    // common parameters appended right after. The request blocks, which is why it
                    // runs off the main thread.
                    final JSONObject reply = HttpClient.request(MapCardActivity.this, ApiHelper.getServerUrl(MapCardActivity.this, "")
                            + "/weshop/shop/WsMapCard." + ApiHelper.pageExtension + "?" + item.actionParam
                            + ApiHelper.getCommonParams(MapCardActivity.this), 0, true, false);
                    // Parsing and view updates are posted to the main looper, as views may only be
                    // touched on the thread that created them.
                    handler.post(new Runnable() {
                        public void run() {
                            ErrorInfo status = new ErrorInfo(reply.optJSONObject("StatusInfo"));
                            if (!status.success) {
                                Toast.makeText(MapCardActivity.this, status.message, Toast.LENGTH_LONG).show();
                                return;
                            }
                            card = new Card(reply.optJSONObject("Card"));
                            // mapDetail is set before MapCardUpdater runs, so the updater finds
                            // the place's label already set.
                            mapDetail = card.title;
                            new MapCardUpdater(MapCardActivity.this).run();
                        }
                    });
                } catch (Exception e) {
                    // A failed request or parse is only logged; no toast is shown and the card
                    // stays empty.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void setHeader(String title, View right) {
        header.setText(title);
    }

    public static void bindImage(MapCardActivity activity, ImageView view) {
        activity.imageView = view;
    }

    public static void bindTitle(MapCardActivity activity, TextView view) {
        activity.titleView = view;
    }

    public static void bindAddress(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static void bindHours(MapCardActivity activity, TextView view) {
        activity.hoursView = view;
    }

    public static void bindPhone(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    /**
     * initialize reads the bound container and image view, so both must be bound before it is
     * called.
     */
    public static void bindContainer(MapCardActivity activity, RelativeLayout view) {
        activity.container = view;
    }

    /** Puts the map and the call button into the card's container. */
    public static void initialize(MapCardActivity activity) {
        activity.imageView.setImageResource(R.drawable.map_marker);
        activity.webView = new WebView(activity);
        // The WebView fills the container. The call button is added after it, and a RelativeLayout
        // draws later children over earlier ones, so the button sits on top of the map.
        activity.container.addView(activity.webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.callButton = new TextView(activity);
        activity.callButton.setText(R.string.map_call);
        activity.callButton.setPadding(20, 20, 20, 20);
        // Colors are ARGB with a full alpha byte, so both are opaque.
        activity.callButton.setBackgroundColor(0xFF2E7D32);
        activity.callButton.setTextColor(0xFFFFFFFF);
        activity.container.addView(activity.callButton);
    }

    public static Card getCard(MapCardActivity activity) {
        return activity.card;
    }

    public static double getLatitude(MapCardActivity activity) {
        return activity.card.latitude;
    }

    public static double getLongitude(MapCardActivity activity) {
        return activity.card.longitude;
    }

    public static WebView getWebView(MapCardActivity activity) {
        return activity.webView;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.titleView;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static TextView getHoursView(MapCardActivity activity) {
        return activity.hoursView;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static View getCallButton(MapCardActivity activity) {
        return activity.callButton;
    }
}
