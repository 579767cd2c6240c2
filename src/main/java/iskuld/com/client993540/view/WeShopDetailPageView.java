/*
 * Builds a product page inside a scroll view from a DetailPageResult and holds the state that its
 * click listeners and background work share. setup must be called before anything that reads data.
 * It fills one vertical column, wires each button to a listener object given this page, picks the
 * first SKU, starts a load through LoadDataEventListener and starts a daemon thread running
 * AutoScrollRunnable2. The static accessors let code holding only the view read and replace its
 * fields, such as the chosen SKU, the adapters, the running tasks and the location. Detaching the
 * page from its window cancels tasks through ViewTaskCanceller and interrupts the auto-scroll
 * thread.
 */
package iskuld.com.client993540.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.MyRange;
import unnamed.ActionItem;
import unnamed.ActionLink;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollRunnable2;
import unnamed.BuyNowClickListener;
import unnamed.CancelCallback;
import unnamed.ConfigRequestClickListener;
import unnamed.DataLoadTask;
import unnamed.DetailConfig;
import unnamed.DetailData;
import unnamed.DetailImageAdapter;
import unnamed.DetailPageResult;
import unnamed.ExpandToggleListener;
import unnamed.FavoriteClickListener;
import unnamed.FavoriteListAdapter;
import unnamed.FirstItemClickListener2;
import unnamed.ImageLoadTask;
import unnamed.LoadDataEventListener;
import unnamed.LoadingDialog;
import unnamed.OpenContactLinkClickListener;
import unnamed.OpenLinkIfLoggedInClickListener;
import unnamed.PicturesClickListener;
import unnamed.PriceUpdateListener;
import unnamed.SecondItemClickListener;
import unnamed.SelectFirstTabListener;
import unnamed.SelectSecondTabListener;
import unnamed.SelectThirdTabListener;
import unnamed.ShareButtonClickListener;
import unnamed.ShareClickListener3;
import unnamed.ThirdItemClickListener;
import unnamed.ViewTaskCanceller;

/**
 * The product page: the auto-stepping picture gallery, title and price, the SKU panel with the
 * quantity box and total, add to cart with the cart badge, buy now, the favourite toggle with the
 * "favourited by" strip, share, pictures, contact, share link and config buttons, and three tabs:
 * the posts with the publish box, the recommended items and the action links.
 */
public class WeShopDetailPageView extends ScrollView {
    private BaseActivity activity;
    private DetailData data;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whatever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    private ImageGallery gallery;
    private boolean reverse;
    private boolean autoScrolling = true;
    private Thread autoScroll;
    private View panelView;
    private ImageView arrowView;
    private MyRange quantityPicker;
    private TextView totalPriceView;
    private TextView cartCountView;
    /**
     * The chosen SKU; null until a radio button is checked, which only happens when there is at
     * least one SKU.
     */
    private DetailData.Sku sku;
    private View favoriteSection;
    private GridView favoriteList;
    private TextView favoriteCountView;
    private View favoriteMoreView;
    private ImageView favoriteIcon;
    private FavoriteListAdapter favoriteAdapter;
    private EditText contentEdit;
    private String locationText;
    private double latitude;
    private double longitude;
    private ListView postListView;
    private DetailImageAdapter postAdapter;
    /**
     * One view per tab, indexed as setTab expects; all three stack in one FrameLayout and only one
     * is visible at a time.
     */
    private final View[] tabPages = new View[3];
    private DataLoadTask dataTask;
    private ImageLoadTask imageTask;
    private final CancelCallback cancelCallback = new ViewTaskCanceller(this);

    private final LinearLayout page;

    public WeShopDetailPageView(Context context) {
        super(context);
        // A ScrollView holds a single child, so every section goes into this one vertical column.
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        addView(page);
    }

    public void setup(BaseActivity activity, ActionItem item, DetailPageResult result) {
        this.activity = activity;
        data = result.data;
        progressDialog = LoadingDialog.create(activity);
        gallery = new ImageGallery(activity);
        gallery.setAdapter(new PictureAdapter());
        gallery.setOnItemClickListener(new AlbumItemClickListener(this));
        // The gallery gets a fixed height of 100 dp, turned into pixels by dip.
        page.addView(gallery, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(100)));
        page.addView(text(data.detail.title, null));
        // Two decimals, so a price of 12.5 shows as 12.50.
        page.addView(text(String.format("%.2f", data.detail.price), null));
        cartCountView = text("", null);
        // Hidden until something sets and shows the cart count.
        cartCountView.setVisibility(GONE);
        page.addView(cartCountView);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        // The SKU panel starts folded, which is why isPanelOpen reads true at first.
        panel.setVisibility(GONE);
        panelView = panel;
        arrowView = new ImageView(activity);
        panel.addView(arrowView);
        RadioGroup skus = new RadioGroup(activity);
        for (int i = 0; i < data.skus.size(); i++) {
            RadioButton button = new RadioButton(activity);
            // Radio ids are the list index plus one, and the change listener subtracts one again.
            // With three SKUs the ids are 1, 2 and 3, and checking id 2 selects data.skus index 1.
            button.setId(i + 1);
            button.setText(data.skus.get(i).name);
            skus.addView(button);
        }
        panel.addView(skus);
        quantityPicker = new MyRange(activity);
        quantityPicker.setValueChangeListener(new PriceUpdateListener(this));
        panel.addView(quantityPicker);
        totalPriceView = text("", null);
        panel.addView(totalPriceView);
        // The listener is set before the first check below, so that check runs selectSku. The
        // quantity picker and total view must already exist because selectSku writes to them.
        skus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int id) {
                selectSku(id - 1);
            }
        });
        if (data.skus.size() > 0) {
            // Choosing the first SKU sets sku, caps the quantity at its stock, sets the quantity
            // to 1 and shows the total. With no SKUs, sku stays null and prices fall back to the
            // product price.
            skus.check(1);
        }
        page.addView(panel);

        LinearLayout buttons = row();
        buttons.addView(text("Add to cart", new ExpandToggleListener(this)));
        buttons.addView(text("Buy now", new BuyNowClickListener(this)));
        favoriteIcon = new ImageView(activity);
        favoriteIcon.setContentDescription("Favourite");
        favoriteIcon.setImageResource(data.detail.favorited ? R.drawable.detail_favorite_on : R.drawable.detail_favorite_off);
        favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
        buttons.addView(favoriteIcon);
        buttons.addView(text("Share", new ShareClickListener3(this)));
        page.addView(buttons);
        LinearLayout more = row();
        more.addView(text("Pictures", new PicturesClickListener(this)));
        more.addView(text("Contact seller", new OpenLinkIfLoggedInClickListener(this)));
        more.addView(text("Share link", new OpenContactLinkClickListener(this)));
        page.addView(more);
        page.addView(text("Config", new ConfigRequestClickListener(this)));

        LinearLayout favorites = new LinearLayout(activity);
        favorites.setOrientation(LinearLayout.VERTICAL);
        favoriteSection = favorites;
        favoriteCountView = text("", null);
        favorites.addView(favoriteCountView);
        favoriteList = new GridView(activity);
        favoriteList.setNumColumns(6);
        favorites.addView(favoriteList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(40)));
        favoriteMoreView = text("More", null);
        favorites.addView(favoriteMoreView);
        // The grid has six columns, so "More" appears only once the count passes six: 7 shows it,
        // 6 hides it.
        favoriteMoreView.setVisibility(data.detail.favoriteCount > 6 ? VISIBLE : GONE);
        // favoriteCountView and data must both be set before this call.
        resetFavoriteState(this);
        // With no favourites the whole section is hidden and no adapter is made, so
        // getFavoriteAdapter returns null until setFavoriteAdapter is called.
        if (data.detail.favorites.size() > 0) {
            favoriteAdapter = new FavoriteListAdapter(this, data.detail.favorites);
            favoriteList.setAdapter(favoriteAdapter);
        } else {
            favoriteList.setVisibility(INVISIBLE);
            favoriteSection.setVisibility(GONE);
        }
        page.addView(favorites);

        LinearLayout tabs = row();
        tabs.addView(text("Posts", new SelectFirstTabListener(this)));
        tabs.addView(text("Recommended", new SelectSecondTabListener(this)));
        tabs.addView(text("Links", new SelectThirdTabListener(this)));
        page.addView(tabs);
        FrameLayout pages = new FrameLayout(activity);
        LinearLayout posts = new LinearLayout(activity);
        posts.setOrientation(LinearLayout.VERTICAL);
        contentEdit = new EditText(activity);
        contentEdit.setHint("Write a post");
        posts.addView(contentEdit);
        LinearLayout publish = row();
        publish.addView(text("Location", new View.OnClickListener() {
            public void onClick(View view) {
                addLocation();
            }
        }));
        publish.addView(text("Publish", new ShareButtonClickListener(this)));
        posts.addView(publish);
        postListView = new ListView(activity);
        // As with favourites, an empty post list leaves postAdapter null and hides the list.
        if (data.dynamics.list.size() > 0) {
            postAdapter = new DetailImageAdapter(this, data.dynamics.list);
            postListView.setAdapter(postAdapter);
        } else {
            postListView.setVisibility(GONE);
        }
        // Zero height with weight 1 lets the post list fill whatever the edit box and publish row
        // leave in the tab.
        posts.addView(postListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        ListView recommends = new ListView(activity);
        recommends.setAdapter(new DetailImageAdapter(this, data.recommends));
        LinearLayout links = new LinearLayout(activity);
        links.setOrientation(LinearLayout.VERTICAL);
        View.OnClickListener[] linkListeners = {new FirstItemClickListener2(this), new SecondItemClickListener(this),
                new ThirdItemClickListener(this)};
        // At most three links are shown; link i gets the i-th of the three listeners, so a fourth
        // link is never displayed.
        for (int i = 0; i < data.actionLinks.size() && i < 3; i++) {
            links.addView(text(((ActionLink) data.actionLinks.get(i)).text, linkListeners[i]));
        }
        tabPages[0] = posts;
        tabPages[1] = recommends;
        tabPages[2] = links;
        for (View page : tabPages) {
            pages.addView(page);
        }
        // This must come after tabPages is filled, because setTab touches every entry.
        setTab(0);
        page.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(240)));

        // The cart-count option comes from the page data and the source from the opening action's
        // parameter; the load starts at once through LoadDataEventListener.onComplete.
        DetailConfig config = new DetailConfig();
        config.options.showCartCount = data.showCartCount;
        config.source = item.actionParam;
        new LoadDataEventListener(this, config).onComplete();
        autoScroll = new Thread(new AutoScrollRunnable2(this));
        // As a daemon the auto-scroll thread does not hold the process open; onDetachedFromWindow
        // also interrupts it.
        autoScroll.setDaemon(true);
        autoScroll.start();
    }

    /** Shows tab index: 0 the posts, 1 the recommended items, 2 the action links. */
    public void setTab(int index) {
        // Any index outside 0 to 2 matches no page and hides all three.
        for (int i = 0; i < tabPages.length; i++) {
            tabPages[i].setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Tasks are cancelled before the thread is interrupted and before the view leaves the
        // window, so their results find the page still in place.
        cancelCallback.cancelTasks();
        if (autoScroll != null) {
            autoScroll.interrupt();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The quantity picker is reset to 1 and the total refreshed on each SKU change, so the old
     * SKU's quantity never exceeds the new stock.
     */
    private void selectSku(int index) {
        sku = data.skus.get(index);
        quantityPicker.setMaxValue(sku.stock);
        MyRange.getEditText(quantityPicker).setText("1");
        new PriceUpdateListener(this).onValueChanged(1);
    }

    /** Puts where the phone is into the post, as "@lat,lng". */
    private void addLocation() {
        // Uses only the last fix the GPS provider cached, and no new request is made, so a phone
        // with no cached fix shows "No location".
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            Toast.makeText(activity, "No location", Toast.LENGTH_SHORT).show();
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Four decimals: a fix at 31.230416, 121.473701 gives "@31.2304,121.4737", appended after
        // a space to the post text. The exact coordinates are kept in latitude and longitude.
        locationText = String.format("@%.4f,%.4f", latitude, longitude);
        contentEdit.append(" " + locationText);
    }

    private int dip(int dip) {
        // Multiplies by screen density and truncates: at density 2.0, dip(100) is 200 pixels, and
        // at 1.5, dip(15) is 22.
        return (int) (dip * getResources().getDisplayMetrics().density);
    }

    private LinearLayout row() {
        return new LinearLayout(activity);
    }

    private TextView text(String text, View.OnClickListener listener) {
        // With a listener the row is a Button, which is a TextView, so one method makes both
        // labels and buttons.
        TextView view = listener == null ? new TextView(activity) : new Button(activity);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    /** The gallery of the product's pictures, "Picture N" each. */
    private class PictureAdapter extends BaseAdapter {
        public int getCount() {
            return data.detail.imageUrls.size();
        }

        public Object getItem(int position) {
            return data.detail.imageUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // Reuses the recycled view the gallery passes in, and only makes a new one when there
            // is none.
            ImageView image = view == null ? new ImageView(activity) : (ImageView) view;
            image.setLayoutParams(new Gallery.LayoutParams(dip(100), dip(100)));
            image.setBackgroundColor(Color.LTGRAY);
            image.setContentDescription("Picture " + (position + 1));
            // Loads at the 100 dp cell size, showing the activity's default image until the
            // picture arrives.
            activity.imageLoader.loadImage(activity, data.detail.imageUrls.get(position), image, activity.defaultImage,
                    dip(100), dip(100), null, 0);
            return image;
        }
    }

    /** The picture gallery; a step past either end stays where it is. */
    public static class ImageGallery extends Gallery {
        public ImageGallery(Context context) {
            super(context);
        }

        public void selectNext() {
            step(1);
        }

        public void selectPrevious() {
            step(-1);
        }

        // The auto-step runs off the UI thread; the gallery moves on it.
        private void step(final int by) {
            // Posting moves the step onto the gallery's UI thread, and reads the selection there,
            // at the moment it runs.
            post(new Runnable() {
                public void run() {
                    int position = getSelectedItemPosition() + by;
                    // With five pictures, a next step from position 4 gives 5, which is not below
                    // the count, so the selection stays at 4.
                    if (position >= 0 && position < getCount()) {
                        setSelection(position);
                    }
                }
            });
        }
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopDetailPageView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(WeShopDetailPageView view) {
        return view.progressDialog;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static DetailData getProductData(WeShopDetailPageView view) {
        return view.data;
    }

    public static ActionItem getBuyAction(WeShopDetailPageView view) {
        return view.data.buyAction;
    }

    public static long getItemId(WeShopDetailPageView view) {
        return view.data.detail.itemId;
    }

    public static long getSkuId(WeShopDetailPageView view) {
        // Reads 0 while no SKU is chosen.
        return view.sku == null ? 0 : view.sku.id;
    }

    public static MyRange getQuantityPicker(WeShopDetailPageView view) {
        return view.quantityPicker;
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        // The chosen SKU's price, or the product price when no SKU is chosen.
        return view.sku == null ? view.data.detail.price : view.sku.price;
    }

    public static TextView getTotalPriceView(WeShopDetailPageView view) {
        return view.totalPriceView;
    }

    /** True while the SKU panel is folded away: add to cart and buy now first unfold it. */
    public static boolean isPanelOpen(WeShopDetailPageView view) {
        // Any state but VISIBLE, GONE or INVISIBLE, counts here.
        return view.panelView.getVisibility() != VISIBLE;
    }

    public static View getPanelView(WeShopDetailPageView view) {
        return view.panelView;
    }

    public static View getArrowView(WeShopDetailPageView view) {
        return view.arrowView;
    }

    public static TextView getCartCountView(WeShopDetailPageView view) {
        return view.cartCountView;
    }

    /** The "favourited by" section. */
    public static View getEmptyView(WeShopDetailPageView view) {
        return view.favoriteSection;
    }

    public static AdapterView getFavoriteList(WeShopDetailPageView view) {
        return view.favoriteList;
    }

    public static View getFavoriteMoreView(WeShopDetailPageView view) {
        return view.favoriteMoreView;
    }

    public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
        return view.favoriteIcon;
    }

    public static FavoriteListAdapter getFavoriteAdapter(WeShopDetailPageView view) {
        return view.favoriteAdapter;
    }

    public static void setFavoriteAdapter(WeShopDetailPageView view, FavoriteListAdapter adapter) {
        view.favoriteAdapter = adapter;
    }

    /** Shows the favourite count anew. */
    public static void resetFavoriteState(WeShopDetailPageView view) {
        // Reads the count from data, so a count of 7 reads "Favourited by 7"; code that changes
        // the count must set it there first.
        view.favoriteCountView.setText("Favourited by " + view.data.detail.favoriteCount);
    }

    public static void showFavoriteMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static EditText getContentEdit(WeShopDetailPageView view) {
        return view.contentEdit;
    }

    /** The kind of a post written here: 1, text. */
    public static int getContentType(WeShopDetailPageView view) {
        // Returns 1 for every view; nothing on the page sets another kind.
        return 1;
    }

    public static String getLocationText(WeShopDetailPageView view) {
        return view.locationText;
    }

    public static double getLatitude(WeShopDetailPageView view) {
        return view.latitude;
    }

    public static void setLatitude(WeShopDetailPageView view, double latitude) {
        view.latitude = latitude;
    }

    public static double getLongitude(WeShopDetailPageView view) {
        return view.longitude;
    }

    public static void setLongitude(WeShopDetailPageView view, double longitude) {
        view.longitude = longitude;
    }

    public static ListView getPostListView(WeShopDetailPageView view) {
        return view.postListView;
    }

    public static DetailImageAdapter getPostAdapter(WeShopDetailPageView view) {
        return view.postAdapter;
    }

    public static void setPostAdapter(WeShopDetailPageView view, DetailImageAdapter adapter) {
        view.postAdapter = adapter;
    }

    public static ImageGallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static boolean isReverse(WeShopDetailPageView view) {
        return view.reverse;
    }

    public static void setReverse(WeShopDetailPageView view, boolean reverse) {
        view.reverse = reverse;
    }

    public static void setAutoScrolling(WeShopDetailPageView view, boolean autoScrolling) {
        view.autoScrolling = autoScrolling;
    }

    public static DataLoadTask getDataTask(WeShopDetailPageView view) {
        return view.dataTask;
    }

    public static void setDataTask(WeShopDetailPageView view, DataLoadTask task) {
        view.dataTask = task;
    }

    public static ImageLoadTask getImageTask(WeShopDetailPageView view) {
        return view.imageTask;
    }

    public static void setImageTask(WeShopDetailPageView view, ImageLoadTask task) {
        view.imageTask = task;
    }
}
