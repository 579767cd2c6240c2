/*
 * Shows one commodity as a native page inside a scroll view. setup builds an empty widget tree,
 * shows a progress dialog and starts a background thread running the task from getLoadTask. setUI
 * parses the server's JSON on the calling thread, then posts the binding to the main-thread
 * handler. The binder and callback classes get the view passed in and reach its private widgets
 * and state through the public static getters and setters. The action list is kept in one
 * LoadResult that each "Load more" fetch extends.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.ClickableItem;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityDetailData;
import unnamed.DetailLoadCallback;
import unnamed.DetailLoadTask;
import unnamed.DetailReloadCallback;
import unnamed.DetailResult;
import unnamed.ErrorInfo;
import unnamed.HttpClient;
import unnamed.ListDialogClickListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.RefreshCallback;

/**
 * The commodity page (code 287): loads the item's page (DetailLoadTask), then binds the native
 * page (CommodityDetailBinder): picture, texts, prices, buttons, shop, merchant, related items and
 * share. "Refresh" loads it anew; "More" lists the page's actions, a page at a time.
 */
public class CommodityDetailPageView extends ScrollView {
    private BaseActivity activity;
    private ActionItem item;
    private DetailResult result;
    private boolean loading;
    /**
     * Bound to the main looper, so work posted from the load threads runs on the UI thread, where
     * widgets may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    private final RefreshCallback refreshCallback = new DetailReloadCallback(this);
    private final ActionCallback loadCallback = new DetailLoadCallback(this);
    /**
     * Stays null until the first successful bind, and showActions does nothing until then.
     */
    private LoadResult actions;
    private String[] images;
    private ActionItem primaryAction;
    private ActionItem shopAction;
    private ActionItem secondaryAction;
    private ActionItem merchantAction;
    private ArrayList relatedItems;
    /**
     * A ScrollView may hold only one direct child, so every widget goes into this vertical layout
     * rather than into the view itself.
     */
    private final LinearLayout page;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView tagView;
    private TextView originalPriceView;
    private TextView priceView;
    private TextView salesView;
    private TextView saleTimeView;
    private Button primaryButton;
    private Button secondaryButton;
    private LinearLayout shopLayout;
    private TextView shopTitleView;
    private TextView shopRatingView;
    private TextView shopSubtitleView;
    private LinearLayout merchantLayout;
    private ImageView merchantIconView;
    private TextView merchantNameView;
    private ImageView merchantLogoView;
    private View relatedLayout;
    private ListView relatedListView;
    private ImageView shareButton;
    private ProgressBar progressView;

    public CommodityDetailPageView(Context context) {
        super(context);
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        addView(page);
    }

    /**
     * Must run once, right after construction and before any getter is used. text() and button()
     * build their widgets with the activity field, and every widget field is null until this runs.
     */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
        // Created before the first load so that reload and the load callbacks can share this one
        // dialog.
        progressDialog = LoadingDialog.create(activity);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button("Refresh", new View.OnClickListener() {
            public void onClick(View view) {
                refreshCallback.refresh();
            }
        }));
        bar.addView(button("More", new View.OnClickListener() {
            public void onClick(View view) {
                showActions();
            }
        }));
        shareButton = new ImageView(activity);
        shareButton.setContentDescription("Share");
        bar.addView(shareButton);
        page.addView(bar);
        progressView = new ProgressBar(activity);
        page.addView(progressView);
        imageView = new ImageView(activity);
        imageView.setContentDescription("Picture 1");
        // Starts at zero width and height, so the picture takes no room until its layout params
        // are changed.
        page.addView(imageView, new LinearLayout.LayoutParams(0, 0));
        titleView = text(page);
        subtitleView = text(page);
        tagView = text(page);
        originalPriceView = text(page);
        priceView = text(page);
        salesView = text(page);
        saleTimeView = text(page);
        // No listener yet, so a tap does nothing until one is set on the button.
        primaryButton = button("", null);
        page.addView(primaryButton);
        shopLayout = new LinearLayout(activity);
        shopLayout.setOrientation(LinearLayout.VERTICAL);
        shopTitleView = text(shopLayout);
        shopRatingView = text(shopLayout);
        shopSubtitleView = text(shopLayout);
        page.addView(shopLayout);
        secondaryButton = button("", null);
        page.addView(secondaryButton);
        merchantLayout = new LinearLayout(activity);
        merchantIconView = new ImageView(activity);
        merchantLayout.addView(merchantIconView, new LinearLayout.LayoutParams(dip(24), dip(24)));
        merchantNameView = text(merchantLayout);
        merchantLogoView = new ImageView(activity);
        merchantLayout.addView(merchantLogoView, new LinearLayout.LayoutParams(dip(24), dip(24)));
        page.addView(merchantLayout);
        relatedListView = new ListView(activity);
        // The same ListView object under a second field, so getRelatedLayout and
        // getRelatedListView hand out one widget.
        relatedLayout = relatedListView;
        // Given a fixed height because a list inside a scroll view would not otherwise get a
        // usable height; at density 2.0 this is 400 pixels.
        page.addView(relatedListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(200)));
        // The dialog is shown before the thread starts, so the load cannot finish before the
        // dialog is on screen.
        progressDialog.show();
        new Thread(getLoadTask(this)).start();
    }

    /** Binds the loaded page (called on the load's thread): the content is the native page as JSON. */
    public void setUI(final BaseActivity activity, String content) throws Exception {
        // Parsing runs on the caller's thread. Malformed JSON throws to the caller before anything
        // is posted, so no half-bound page appears.
        final CommodityDetailData data = new CommodityDetailData(new JSONObject(content));
        handler.post(new Runnable() {
            public void run() {
                // Set on the main thread just before binding, so showActions, which also runs
                // there, never sees the list change under it.
                actions = data.actions;
                new CommodityDetailBinder(CommodityDetailPageView.this, data, activity).run();
                // Called only after the binder has run, so completion handling sees widgets that
                // are already filled.
                loadCallback.onComplete();
            }
        });
    }

    /** Tells of a load that the server refused. */
    public void showError(BaseActivity activity, ErrorInfo status) {
        // Hides the inline progress bar; the progress dialog is not touched here.
        activity.hideProgress(progressView);
        new AlertDialog.Builder(activity).setMessage(status.message).setPositiveButton(R.string.confirmTitle, null).show();
    }

    /** The actions of the page, and "Load more" while the server has more. */
    private void showActions() {
        if (actions == null) {
            return;
        }
        // For example, 5 actions with more on the server give 6 labels, and index 5 is "Load
        // more". Once allLoaded is true, 5 actions give exactly 5 labels.
        int size = actions.actions.size();
        CharSequence[] labels = new CharSequence[actions.allLoaded ? size : size + 1];
        for (int i = 0; i < size; i++) {
            labels[i] = ((ClickableItem) actions.actions.get(i)).text;
        }
        if (!actions.allLoaded) {
            labels[size] = "Load more";
        }
        // The listener gets the same labels array and LoadResult, so a tapped index maps back to
        // an action or to the extra last entry.
        new AlertDialog.Builder(activity).setItems(labels, new ListDialogClickListener(this, actions, activity, labels))
                .show();
    }

    /**
     * Converts dp to pixels, cutting off any fraction: 24 at density 1.5 gives 36, and 200 at 2.75
     * gives 550.
     */
    private int dip(int dip) {
        return (int) (dip * getResources().getDisplayMetrics().density);
    }

    /**
     * Adds the new TextView to the given parent in call order, so the order of calls in setup sets
     * the on-screen order.
     */
    private TextView text(LinearLayout parent) {
        TextView text = new TextView(activity);
        parent.addView(text);
        return text;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * The static accessors below give other classes that hold this view, such as the binder and
     * the callbacks, access to its private fields.
     */
    public static DetailResult getResult(CommodityDetailPageView view) {
        return view.result;
    }

    public static void setLoading(CommodityDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static void setResult(CommodityDetailPageView view, DetailResult result) {
        view.result = result;
    }

    /** Loads the page anew. */
    public static void reload(CommodityDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        new Thread(getLoadTask(view)).start();
    }

    public static boolean isLoading(CommodityDetailPageView view) {
        return view.loading;
    }

    public static ActionItem getItem(CommodityDetailPageView view) {
        return view.item;
    }

    public static Handler getHandler(CommodityDetailPageView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(CommodityDetailPageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CommodityDetailPageView view) {
        // Each call builds a new task, so no task is reused between the first load and later
        // reloads.
        return new DetailLoadTask(view);
    }

    /** Loads the next page of the actions, then lists them again. */
    public static Runnable getLoadMoreTask(final CommodityDetailPageView view) {
        return new Runnable() {
            public void run() {
                try {
                    // Skip is the number of actions already held, so the server returns the next
                    // batch. With 20 held, the query asks for Skip=20.
                    final JSONObject reply = HttpClient.request(view.activity, ApiHelper.getServerUrl(view.activity, "")
                            + "/weshop/item/WsCommodityActions." + ApiHelper.pageExtension + "?ID=" + view.item.id
                            + "&Skip=" + view.actions.actions.size() + ApiHelper.getCommonParams(view.activity), 0, true, false);
                    // The reply is merged and the dialog reopened on the main thread, where
                    // showActions also reads the same list.
                    view.handler.post(new Runnable() {
                        public void run() {
                            view.actions.add(reply);
                            view.showActions();
                        }
                    });
                } catch (Exception e) {
                    // On failure the trace is printed and the action dialog is not shown again.
                    e.printStackTrace();
                }
            }
        };
    }

    public static BaseActivity getActivity(CommodityDetailPageView view) {
        return view.activity;
    }

    public static ImageView getImageView(CommodityDetailPageView view) {
        return view.imageView;
    }

    public static String[] getImages(CommodityDetailPageView view) {
        return view.images;
    }

    public static void setImages(CommodityDetailPageView view, String[] images) {
        view.images = images;
    }

    public static ActionItem getPrimaryAction(CommodityDetailPageView view) {
        return view.primaryAction;
    }

    public static void setPrimaryAction(CommodityDetailPageView view, ActionItem action) {
        view.primaryAction = action;
    }

    public static ActionItem getShopAction(CommodityDetailPageView view) {
        return view.shopAction;
    }

    public static void setShopAction(CommodityDetailPageView view, ActionItem action) {
        view.shopAction = action;
    }

    public static ActionItem getSecondaryAction(CommodityDetailPageView view) {
        return view.secondaryAction;
    }

    public static void setSecondaryAction(CommodityDetailPageView view, ActionItem action) {
        view.secondaryAction = action;
    }

    public static ActionItem getMerchantAction(CommodityDetailPageView view) {
        return view.merchantAction;
    }

    public static void setMerchantAction(CommodityDetailPageView view, ActionItem action) {
        view.merchantAction = action;
    }

    /** What a share of the page shares: the page itself. */
    public static ActionItem getShareAction(CommodityDetailPageView view) {
        // Returns the page's own item, not a separate action.
        return view.item;
    }

    public static ArrayList getRelatedItems(CommodityDetailPageView view) {
        return view.relatedItems;
    }

    public static void setRelatedItems(CommodityDetailPageView view, ArrayList items) {
        view.relatedItems = items;
    }

    public static TextView getTitleView(CommodityDetailPageView view) {
        return view.titleView;
    }

    public static TextView getSubtitleView(CommodityDetailPageView view) {
        return view.subtitleView;
    }

    public static TextView getTagView(CommodityDetailPageView view) {
        return view.tagView;
    }

    public static TextView getOriginalPriceView(CommodityDetailPageView view) {
        return view.originalPriceView;
    }

    public static TextView getPriceView(CommodityDetailPageView view) {
        return view.priceView;
    }

    public static TextView getSalesView(CommodityDetailPageView view) {
        return view.salesView;
    }

    public static TextView getSaleTimeView(CommodityDetailPageView view) {
        return view.saleTimeView;
    }

    public static View getPrimaryButton(CommodityDetailPageView view) {
        return view.primaryButton;
    }

    /**
     * Returns the same Button as getPrimaryButton, typed as TextView because Button extends
     * TextView; callers use it to set the label.
     */
    public static TextView getPrimaryButtonText(CommodityDetailPageView view) {
        return view.primaryButton;
    }

    public static View getSecondaryButton(CommodityDetailPageView view) {
        return view.secondaryButton;
    }

    /**
     * Returns the same Button object as getSecondaryButton, for setting its text.
     */
    public static TextView getSecondaryButtonText(CommodityDetailPageView view) {
        return view.secondaryButton;
    }

    public static View getShopLayout(CommodityDetailPageView view) {
        return view.shopLayout;
    }

    public static TextView getShopTitleView(CommodityDetailPageView view) {
        return view.shopTitleView;
    }

    public static TextView getShopRatingView(CommodityDetailPageView view) {
        return view.shopRatingView;
    }

    public static TextView getShopSubtitleView(CommodityDetailPageView view) {
        return view.shopSubtitleView;
    }

    public static View getMerchantLayout(CommodityDetailPageView view) {
        return view.merchantLayout;
    }

    /**
     * Returns the same layout as getMerchantLayout, so a click listener set through this one
     * covers the whole merchant row.
     */
    public static View getMerchantClickView(CommodityDetailPageView view) {
        return view.merchantLayout;
    }

    public static ImageView getMerchantIconView(CommodityDetailPageView view) {
        return view.merchantIconView;
    }

    public static TextView getMerchantNameView(CommodityDetailPageView view) {
        return view.merchantNameView;
    }

    public static ImageView getMerchantLogoView(CommodityDetailPageView view) {
        return view.merchantLogoView;
    }

    public static View getRelatedLayout(CommodityDetailPageView view) {
        return view.relatedLayout;
    }

    /**
     * The related ListView, typed as an AdapterView so callers can set an adapter and item-click
     * listener.
     */
    public static AdapterView getRelatedListView(CommodityDetailPageView view) {
        return view.relatedListView;
    }

    public static ImageView getShareButton(CommodityDetailPageView view) {
        return view.shareButton;
    }

    /**
     * The inline spinner that showError hides; it is separate from the progress dialog.
     */
    public static View getProgressView(CommodityDetailPageView view) {
        return view.progressView;
    }
}
