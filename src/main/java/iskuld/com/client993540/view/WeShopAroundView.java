/*
 * Lists nearby shops in pages, under a bar holding a city button, a search box and a search
 * button; when the list has no rows, an empty message shows in its place. The constructor builds
 * the bar and the list and sets location.district from ApiHelper. It then starts two threads:
 * AroundShopsLoadRunnable for the first page, and one that fetches the cities. Paging runs through
 * a ListPager wrapping AroundScrollListener as the list's scroll listener. The keyword, city, page
 * index and count, loading flag and last result are shared with the helper classes through static
 * accessors. updateView posts AroundShopsUpdateRunnable so that a result is shown on the UI
 * thread.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

import unnamed.ApiHelper;
import unnamed.AppLog;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundEditorActionListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchItemClickListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopsLoadRunnable;
import unnamed.AroundShopsUpdateRunnable;
import unnamed.CityItem;
import unnamed.DialogDismissClickListener;
import unnamed.ListPager;
import unnamed.ShopItem;
import unnamed.ShopsResult;
import unnamed.WeShopAroundListAdapter;
import unnamed.WeShopAroundTextAdapter;

/**
 * Nearby shops: 10 a page, more on scrolling to the bottom, narrowed by a keyword (the search
 * box) and a city (the city dialog). A tap on a shop opens its page.
 */
public class WeShopAroundView extends LinearLayout {
    /**
     * Static, so it holds the last city dialog opened by any instance, and getCityDialog reads it
     * without needing a view.
     */
    private static Dialog cityDialog;
    public InputMethodManager inputMethodManager;
    private final BaseActivity activity;
    private final ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
    /**
     * Empty until the cities thread finishes its fetch, at which point the whole list is replaced
     * rather than filled in.
     */
    private ArrayList<CityItem> cities = new ArrayList<CityItem>();
    private CityItem selectedCity;
    private final TextView cityButton;
    private final EditText searchEdit;
    private final TextView clearButton;
    /**
     * A search starts with an empty keyword on page 1, and pageCount stays 0 until a load sets it.
     */
    private String keyword = "";
    private int pageIndex = 1;
    private int pageCount;
    /**
     * lastPosition and loading are set and read only through the static accessors.
     */
    private int lastPosition;
    private boolean loading;
    /**
     * Built once around this view's AroundScrollListener; it becomes the list's scroll listener
     * further down.
     */
    private final ListPager listHelper = new ListPager(new AroundScrollListener(this));
    private final ListView listView;
    private WeShopAroundListAdapter adapter;
    /**
     * A single load runnable, reused for every load of this view.
     */
    private final Runnable loadTask = new AroundShopsLoadRunnable(this);
    private ShopsResult result;
    private final Location location = new Location();

    public WeShopAroundView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout bar = new LinearLayout(activity);
        cityButton = new TextView(activity);
        cityButton.setText(R.string.around_all_cities);
        cityButton.setPadding(20, 20, 20, 20);
        cityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCities();
            }
        });
        bar.addView(cityButton);
        searchEdit = new EditText(activity);
        searchEdit.setHint(R.string.around_search_hint);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Starts with the cursor hidden; taps on the box go to AroundSearchClickListener.
        searchEdit.setCursorVisible(false);
        searchEdit.setOnClickListener(new AroundSearchClickListener(this));
        searchEdit.setOnEditorActionListener(new AroundEditorActionListener(this));
        searchEdit.addTextChangedListener(new AroundSearchTextWatcher(this));
        bar.addView(searchEdit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Searches what the box holds, as the keyboard's search key does.
        clearButton = new TextView(activity);
        clearButton.setText(R.string.around_search);
        clearButton.setPadding(20, 20, 20, 20);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // onEditorAction calls the editor action listener set on the box, so the button
                // and the keyboard key share one search path.
                searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        });
        bar.addView(clearButton);
        addView(bar);
        listView = new ListView(activity);
        listView.setOnScrollListener(listHelper);
        listView.setOnItemClickListener(new AroundSearchItemClickListener(this));
        TextView empty = new TextView(activity);
        empty.setText(R.string.around_no_shops);
        empty.setPadding(20, 20, 20, 20);
        // The empty text is added to the layout ahead of the list. setEmptyView then shows it only
        // while the list has no rows, and hides the list meanwhile.
        addView(empty);
        listView.setEmptyView(empty);
        addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The district is copied once at construction, so later reassignments of
        // ApiHelper.location are not seen here.
        location.district = ApiHelper.location;
        // The first page starts loading before the cities arrive, because both threads run at the
        // same time.
        new Thread(loadTask).start();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // cities is replaced only when the fetch succeeds; on failure it stays the
                    // empty list and the dialog offers nothing.
                    cities = AppLog.fetchCities(WeShopAroundView.this.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Offers the cities in a dialog; a tap picks one. */
    private void showCities() {
        ListView list = new ListView(activity);
        // Uses cities as it stands when the dialog opens, so opening it before the fetch ends
        // shows an empty list.
        list.setAdapter(new WeShopAroundTextAdapter(this, activity, cities));
        list.setOnItemClickListener(new AroundCategoryItemClickListener(this));
        // Stored in the static field, where getCityDialog reads it.
        cityDialog = new AlertDialog.Builder(activity).setView(list)
                .setNegativeButton(R.string.cancleTitle, new DialogDismissClickListener(this)).show();
    }

    /** The place the shops are near. */
    public static class Location {
        public String district;
    }

    public static BaseActivity getActivity(WeShopAroundView view) {
        return view.activity;
    }

    public static ArrayList<ShopItem> getShops(WeShopAroundView view) {
        return view.shops;
    }

    public static List<CityItem> getCities(WeShopAroundView view) {
        return view.cities;
    }

    public static CityItem getSelectedCity(WeShopAroundView view) {
        return view.selectedCity;
    }

    public static void setCity(WeShopAroundView view, CityItem city) {
        view.selectedCity = city;
    }

    public static TextView getCityButton(WeShopAroundView view) {
        return view.cityButton;
    }

    public static Dialog getCityDialog() {
        return cityDialog;
    }

    public static EditText getSearchEdit(WeShopAroundView view) {
        return view.searchEdit;
    }

    public static View getClearButton(WeShopAroundView view) {
        return view.clearButton;
    }

    public static String getKeyword(WeShopAroundView view) {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword) {
        view.keyword = keyword;
    }

    public static int getPageIndex(WeShopAroundView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopAroundView view, int pageIndex) {
        view.pageIndex = pageIndex;
    }

    public static int getPageCount(WeShopAroundView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static void increasePage(WeShopAroundView view) {
        // Increments without comparing against pageCount.
        view.pageIndex++;
    }

    public static int getLastPosition(WeShopAroundView view) {
        return view.lastPosition;
    }

    public static void setLastPosition(WeShopAroundView view, int position) {
        view.lastPosition = position;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading) {
        view.loading = loading;
    }

    public static ListPager getListHelper(WeShopAroundView view) {
        return view.listHelper;
    }

    /**
     * Returns the shop ListView.
     */
    public static ListView getGridView(WeShopAroundView view) {
        return view.listView;
    }

    public static WeShopAroundListAdapter getAdapter(WeShopAroundView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopAroundView view, WeShopAroundListAdapter adapter) {
        view.adapter = adapter;
    }

    public static Runnable getLoadTask(WeShopAroundView view) {
        return view.loadTask;
    }

    public static ShopsResult getResult(WeShopAroundView view) {
        return view.result;
    }

    public static void setResult(WeShopAroundView view, ShopsResult result) {
        view.result = result;
    }

    public static Location getLocation(WeShopAroundView view) {
        return view.location;
    }

    /** Shows the latest result; called from the load thread. */
    public static void updateView(WeShopAroundView view) {
        // View.post runs the update on the UI thread, so the load thread can call this.
        view.post(new AroundShopsUpdateRunnable(view));
    }

    public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
