package iskuld.com.client993540;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;

import iskuld.com.client993540.component.LayoutRelative;
import iskuld.com.client993540.view.BaseMenuBar;
import iskuld.com.client993540.view.PersonDetailPageView;
import iskuld.com.client993540.view.WeShopAlbumCoverView;
import iskuld.com.client993540.view.WeShopCityPickerView;
import iskuld.com.client993540.view.WeShopEvaluationView;
import iskuld.com.client993540.view.WeShopReceiverAddressAddView;
import iskuld.com.client993540.view.WeShopReceiverAddressDetailView;
import iskuld.com.client993540.view.WeShopReceiverAddressListView;
import iskuld.com.client993540.view.CListMapView;
import iskuld.com.client993540.view.WeShopAroundDetailView;
import iskuld.com.client993540.view.WeShopAroundView;
import iskuld.com.client993540.view.CListFullView;
import iskuld.com.client993540.view.CListGalleryView;
import iskuld.com.client993540.view.CListGridImgTxtView;
import iskuld.com.client993540.view.CListGridView;
import iskuld.com.client993540.view.CListView;
import iskuld.com.client993540.view.CShakeView;
import iskuld.com.client993540.view.MListView;
import iskuld.com.client993540.view.WeShopCommentListView;
import iskuld.com.client993540.view.WeShopFriendDynamicView;
import iskuld.com.client993540.view.WeShopFinishView;
import iskuld.com.client993540.view.WeShopLogisticView;
import iskuld.com.client993540.view.WeShopMyOrderView;
import iskuld.com.client993540.view.WeShopOrderCartView;
import iskuld.com.client993540.view.WeShopOrderSubmitView;
import iskuld.com.client993540.view.CommodityDetailPageView;
import iskuld.com.client993540.view.ActionView;
import iskuld.com.client993540.view.ContentShowView;
import iskuld.com.client993540.view.InnerWebView;
import iskuld.com.client993540.view.BaseMenuBar;
import iskuld.com.client993540.view.ModulePageView;
import iskuld.com.client993540.view.WeShopCommentListView;
import iskuld.com.client993540.view.WeShopDetailPageView;
import iskuld.com.client993540.view.WeShopShopHomeView;
import iskuld.com.client993540.view.WeShopLoginView;
import iskuld.com.client993540.view.WeShopPersonalCenterView;
import iskuld.com.client993540.view.WeShopMessageHistroyListView;
import iskuld.com.client993540.view.WeShopMessageLastListView;
import iskuld.com.client993540.view.WeShopUserInfoView;

import unnamed.ActionCallback;
import unnamed.ActionGroupOptions;
import unnamed.ActionItem;
import unnamed.MenuController;
import unnamed.ActionLauncher;
import unnamed.ActivityMotionListener;
import unnamed.ActivityProgressTask;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.BundleSaver;
import unnamed.CommentResult;
import unnamed.DetailResult;
import unnamed.DynamicPage;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HomePageResult;
import unnamed.FavoriteListLoadTask;
import unnamed.FriendDynamicLoadTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.GalleryData;
import unnamed.DetailPageResult;
import unnamed.DetailResult;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.ItemHeaderView;
import unnamed.OnFinishListener;
import unnamed.RefreshCallback;
import unnamed.SelectPageClickListener;
import unnamed.SelectTabClickListener;
import unnamed.SidePanel;
import unnamed.StopCallback;
import unnamed.ItemList;
import unnamed.ModuleItem;
import unnamed.RefreshCallback;
import unnamed.SelectPageClickListener;
import unnamed.SelectTabClickListener;
import unnamed.ShopHomeResult;
import unnamed.TouchCallback;
import unnamed.WeShopUserInfo;

/**
 * The generic screen: puts up the view for the ActionItem it is started with (extra
 * "ActionItem"): the comment list for a page of comments (extra "Comment"), the personal centre
 * for its page (extra "HomePage"), the friend feed for a page of it (extra "FriendDynamicList"), a
 * person's page for code 271; an item whose view
 * "ActionItem"): the comment list for a page of comments (extra "Comment"), the product page
 * ("WeShopItemInfo"), a shop's home ("ShopHomeIndex"), a share's result list ("ApiFormShowList"), the
 * product's pictures ("Pictures"), the commodity page (code 287); an item whose view
 * is not in the app shows its title. Opened with a group of several actions (extra "InnerItem"),
 * it shows them as tabs and in a side panel that a tap on the title or a rightward swipe slides
 * open and any touch slides shut. Its menu bar (the Menu button or key) goes
 * home, to the options, refreshes the screen or opens the group's actions. The results of the
 * screens it starts go to the view's ActivityResultCallback.
 */
public class BaseActivity extends Activity implements RefreshCallback {
    public ActionItem item;
    /** Covers the page while the side panel is open. */
    public View overlayView;
    private ArrayList pages;
    private LinearLayout tabBar;
    private ItemHeaderView header;
    private FrameLayout page;
    private int panelWidth;
    private int slideOffset;
    private boolean sliding;
    private float swipeStartX;
    private TouchCallback touchCallback = new ActivityMotionListener(this);
    private BaseMenuBar menuBar;
    private ActivityResultCallback resultCallback;
    /** Loads the images of the screen's view; shown until then: defaultImage, or defaultAvatar for a person. */
    public final ImageLoader imageLoader = new ImageLoader();
    public Object defaultImage = new ColorDrawable(Color.LTGRAY);
    public final Drawable defaultAvatar = new ColorDrawable(Color.GRAY);
    public int screenWidth;
    public int screenHeight;
    private OnFinishListener finishListener;
    /** Holds the screen's view; a view may swap itself for another here. */
    public ViewGroup contentContainer;
    /** The logged-in user (an empty one before the phone login). */
    public WeShopUserInfo userInfo;
    /** What an icon shows until it is loaded. */
    public Object defaultIcon = new ColorDrawable(Color.GRAY);
    public final SidePanel sideMenu = new SidePanel();
    /** The list the screen shows (extra "ListInfo"), or the last one its view loaded. */
    public GalleryData listInfo;
    /** The view's hooks: when the screen comes back, when it leaves, and the menu's refresh. */
    public ActionCallback resumeCallback;
    public StopCallback pauseCallback;
    public RefreshCallback refreshCallback;
    private BundleSaver bundleSaver;
    /** The state the screen was recreated with, or null. */
    public Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        userInfo = MyApplication.userInfo != null ? MyApplication.userInfo : new WeShopUserInfo(new JSONObject());
        ActionGroupOptions options = (ActionGroupOptions) getIntent().getSerializableExtra("InnerItem");
        FrameLayout root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        header = new ItemHeaderView(this, this);
        header.titleText.setText(item == null || item.text == null ? "" : item.text);
        page = new FrameLayout(this);
        page.setBackgroundColor(Color.WHITE);
        page.addView(content);
        overlayView = new View(this);
        overlayView.setVisibility(View.GONE);
        overlayView.setOnClickListener(new HideViewClickListener(this));
        overlayView.setOnTouchListener(new ActivityTouchListener(this));
        page.addView(overlayView);
        // The group's actions, or those of the module item that opened the screen (ItemClickListener).
        ArrayList group = options == null ? null : options.group != null ? options.group.items
                : options.module instanceof ModuleItem ? ((ModuleItem) options.module).actions : null;
        if (group != null && group.size() > 1) {
            pages = group;
            panelWidth = (int) (240 * getResources().getDisplayMetrics().density);
            tabBar = new LinearLayout(this);
            LinearLayout panel = new LinearLayout(this);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackgroundColor(Color.DKGRAY);
            int selected = 0;
            for (int i = 0; i < pages.size(); i++) {
                ActionItem tab = (ActionItem) pages.get(i);
                if (item != null && tab.actionId == item.actionId) {
                    selected = i;
                }
                tabBar.addView(label(tab.text, Color.BLACK, new SelectTabClickListener(this, i)),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                panel.addView(label(tab.text, Color.WHITE, new SelectPageClickListener(this, i)));
            }
            content.addView(tabBar);
            selectTab(selected, false);
            root.addView(panel, new FrameLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            header.titleText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    openPanel();
                }
            });
        }
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        View view = null;
        CommentResult comments = (CommentResult) getIntent().getSerializableExtra("Comment");
        DynamicPage feed = (DynamicPage) getIntent().getSerializableExtra("FriendDynamicList");
        listInfo = (GalleryData) getIntent().getSerializableExtra("ListInfo");
        if (comments != null) {
            WeShopCommentListView commentList = new WeShopCommentListView(this);
            commentList.setup(this, item, comments);
            view = commentList;
        } else if (getIntent().getSerializableExtra("HomePage") != null) {
            WeShopPersonalCenterView centre = new WeShopPersonalCenterView(this);
            centre.setup(this, item, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
            view = centre;
        } else if (feed != null) {
            WeShopFriendDynamicView feedView = new WeShopFriendDynamicView(this);
            feedView.setup(this, feed);
            view = feedView;
        } else if (item != null && item.actionId == 271) {
            view = new PersonDetailPageView(this, item);
        } else if (getIntent().hasExtra("WeShopItemInfo")) {
            WeShopDetailPageView detail = new WeShopDetailPageView(this);
            detail.setup(this, item, (DetailPageResult) getIntent().getSerializableExtra("WeShopItemInfo"));
            view = detail;
        } else if (getIntent().hasExtra("ShopHomeIndex")) {
            WeShopShopHomeView shop = new WeShopShopHomeView(this);
            shop.setup(this, item, (ShopHomeResult) getIntent().getSerializableExtra("ShopHomeIndex"));
            view = shop;
        } else if (getIntent().hasExtra("ApiFormShowList") || getIntent().hasExtra("Pictures")) {
            // The share's result list (code 3) or the product's pictures (code 200002), a row each.
            LinearLayout rows = new LinearLayout(this);
            rows.setOrientation(LinearLayout.VERTICAL);
            ItemList list = (ItemList) getIntent().getSerializableExtra("ApiFormShowList");
            ArrayList pictures = list != null ? list.items : (ArrayList) getIntent().getSerializableExtra("Pictures");
            for (int i = 0; i < pictures.size(); i++) {
                if (list != null) {
                    rows.addView(label(((ActionItem) pictures.get(i)).text, Color.BLACK, null));
                } else {
                    ImageView picture = new ImageView(this);
                    picture.setContentDescription("Picture " + (i + 1));
                    imageLoader.loadImage(this, (String) pictures.get(i), picture, defaultImage, 0, 0, null, 0);
                    rows.addView(picture, new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2));
                }
            }
            view = rows;
        } else if (item != null && item.actionId == 287) {
            CommodityDetailPageView commodity = new CommodityDetailPageView(this);
            commodity.setup(this, item);
            view = commodity;
        } else if (item != null && item.actionId == 200001) {
            view = new WeShopLoginView(this);
        } else if (item != null && item.actionId == 260) {
            view = new WeShopUserInfoView(this);
        } else if (item != null && item.actionId == 250) {
            view = new WeShopMessageLastListView(this);
        } else if (item != null && item.actionId == 240) {
            view = new WeShopMessageHistroyListView(this, item);
        } else if (item != null && item.actionId == 210) {
            view = new WeShopReceiverAddressListView(this);
        } else if (item != null && (item.actionId == 211 || item.actionId == 213)) {
            view = new WeShopReceiverAddressAddView(this);
        } else if (item != null && item.actionId == 212) {
            view = new WeShopReceiverAddressDetailView(this);
        } else if (item != null && item.actionId == 200005) {
            view = new WeShopCityPickerView(this);
        } else if (item != null && item.actionId == 200004) {
            view = new WeShopEvaluationView(this);
        } else if (item != null && item.actionId == 200007) {
            WeShopAlbumCoverView covers = new WeShopAlbumCoverView(this);
            covers.showAlbums(this, getIntent().getParcelableArrayListExtra("SelectedPics"));
            view = covers;
        } else if (item != null && item.actionId == 230) {
            view = new WeShopOrderCartView(this);
        } else if (item != null && item.actionId == 231) {
            // The order submit's coupon tips; the first commit names no code, 231 is the project's choice.
            view = new WeShopOrderSubmitView(this);
        } else if (item != null && (item.actionId == 200010 || item.actionId == 232)) {
            view = new WeShopMyOrderView(this);
        } else if (item != null && item.actionId == 234) {
            // An order's logistics; the first commit names no code, 234 is the project's choice.
            view = new WeShopLogisticView(this);
        } else if (item != null && item.actionId == 200003) {
            view = new WeShopFinishView(this);
        } else if (item != null && item.actionId == 280) {
            view = new WeShopAroundView(this);
        } else if (item != null && item.actionId == 281) {
            view = new WeShopAroundDetailView(this, item);
        } else if (item != null && item.actionId == 283) {
            view = new CListMapView(this, item);
        } else if (listInfo != null) {
            CListView list = new CListView(this);
            list.setup(this, item, listInfo);
            view = list;
        } else if (item != null && item.actionId == 12) {
            view = new ModulePageView(this, item);
        } else if (item != null && item.actionId == 13) {
            view = new ActionView(this, item);
        } else if (item != null && item.actionId == 15) {
            view = new ContentShowView(this, item);
        } else if (item != null && item.actionId == 16) {
            view = new InnerWebView(this, item);
        } else if (item != null) {
            view = listView(item);
        }
        contentContainer = (FrameLayout) header.bodyView;
        if (view != null) {
            contentContainer.addView(view);
        }
        root.addView(page);
        ArrayList menuItems = new ArrayList();
        for (int code : new int[] {100, 101, 102}) {
            ActionItem row = new ActionItem();
            row.actionId = code;
            menuItems.add(row);
        }
        if (pages != null) {
            menuItems.addAll(pages);
        }
        menuBar = new BaseMenuBar(this, menuItems, header.titleText.getText().toString(), this);
        content.addView(label(getString(R.string.viewer_menu), Color.BLACK, new View.OnClickListener() {
            public void onClick(View view) {
                toggleMenu();
            }
        }), 0);
        root.addView(menuBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /**
     * The list screens. The first commit names no codes for them; 1401-1408 are the project's
     * choice (1406, the favourites screen, comes with its list as "ListInfo").
     */
    private View listView(ActionItem item) {
        switch (item.actionId) {
            case 1401:
                return new CListGridView(this, item);
            case 1402:
                return new CListGridImgTxtView(this, item);
            case 1403:
                return new CListGalleryView(this, item);
            case 1404:
                return new CListFullView(this, item);
            case 1405:
                return new MListView(this, item);
            case 262:
            case 272:
            case 1407:
                // the personal centre (262), the friend feed (272) or the favourites (1407) inside this screen;
                // the first commit names no codes for these, 262 and 272 are the project's choice
                LayoutRelative box = new LayoutRelative(this);
                RelativeLayout.LayoutParams fill = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (item.actionId == 262) {
                    new PersonalCenterLoadTask(this, item, -1, null, box, fill).execute();
                } else if (item.actionId == 272) {
                    new FriendDynamicLoadTask(this, item, -1, null, box, fill).execute();
                } else {
                    new FavoriteListLoadTask(this, item, -1, null, box, fill).execute();
                }
                return box;
            case 1408:
                return new CShakeView(this, item);
            default:
                return null;
        }
    }

    /** The list that the view loaded. */
    public void handleResult(GalleryData result) {
        listInfo = result;
    }

    /** The content reader's options menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (contentContainer != null && contentContainer.getChildAt(0) instanceof ContentShowView) {
            new MenuController((ContentShowView) contentContainer.getChildAt(0)).updateMenu(menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCallback != null) {
            resumeCallback.onComplete();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pauseCallback != null) {
            pauseCallback.onStop();
        }
    }

    public void hideProgress(View progress) {
        progress.setVisibility(View.GONE);
    }

    /** Titles the screen after a loaded page. */
    public void showResult(DetailResult result) {
        setTitleText(result.detail.title);
    }

    private TextView label(String text, int color, View.OnClickListener listener) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextColor(color);
        label.setPadding(20, 20, 20, 20);
        label.setOnClickListener(listener);
        return label;
    }

    private void toggleMenu() {
        if (menuBar.isOpen()) {
            menuBar.close();
        } else {
            menuBar.open();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            toggleMenu();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public static void setResultCallback(BaseActivity activity, ActivityResultCallback callback) {
        activity.resultCallback = callback;
    }

    public static void setFinishListener(BaseActivity activity, OnFinishListener listener) {
        activity.finishListener = listener;
    }

    /** The view's OnFinishListener hears of the finish first, so that it can set the result. */
    @Override
    public void finish() {
        if (finishListener != null) {
            finishListener.onFinish();
        }
        super.finish();
    }

    /** Back finishes through finish(), so that the view's OnFinishListener hears of it. */
    @Override
    public void onBackPressed() {
        finish();
    }

    /** The screen's own hearer of touches, in place of the one that slides the side panel shut. */
    public static void setTouchCallback(BaseActivity activity, TouchCallback callback) {
        activity.touchCallback = callback;
    }

    public static void setBundleSaver(BaseActivity activity, BundleSaver saver) {
        activity.bundleSaver = saver;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bundleSaver != null) {
            bundleSaver.saveState(outState);
        }
    }

    /** Opens the web page at url. */
    public void open(String url, ActionGroupOptions options) {
        ActionItem page = new ActionItem();
        page.actionId = 10;
        page.link = url;
        ActionLauncher.launch(this, page, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A detail page of the screen has loaded: its title becomes the screen's. */
    public void onDetailLoaded(DetailResult data) {
        header.titleText.setText(data.detail.title);
    }

    public void setTitleText(String title) {
        header.titleText.setText(title);
    }

    /** Puts the screen up anew. */
    /** Puts the screen up anew, or has its view (refreshCallback) load anew. */
    public void refresh() {
        if (refreshCallback != null) {
            refreshCallback.refresh();
            return;
        }
        recreate();
    }

    /**
     * A rightward swipe slides the side panel open, unless the view under it (a dragged gallery, a
     * scrolled page) has made sideMenu not touchable.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchCallback.onMotion(event);
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            swipeStartX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getX() - swipeStartX > panelWidth / 4) {
            openPanel();
        }
        return handled;
    }

    private void openPanel() {
        if (pages != null && slideOffset == 0 && !sliding && sideMenu.touchable) {
            overlayView.setVisibility(View.VISIBLE);
            new ActivityProgressTask(this).execute(new Integer[] {panelWidth, panelWidth / 8});
        }
    }

    /** A touch slides an open side panel shut. */
    public void handleTouch() {
        if (slideOffset > 0 && !sliding) {
            new ActivityProgressTask(this).execute(new Integer[] {slideOffset, -(panelWidth / 8)});
        }
    }

    public static void setSliding(BaseActivity activity, boolean sliding) {
        activity.sliding = sliding;
        if (!sliding && activity.slideOffset == 0) {
            activity.overlayView.post(new HideViewRunnable(activity));
        }
    }

    public static void slideBy(BaseActivity activity, int dx) {
        activity.slideOffset += dx;
        activity.page.setTranslationX(activity.slideOffset);
    }

    /** Marks tab index as the selected one; with show, the page shows that tab's item. */
    public void selectTab(int index, boolean show) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setBackgroundColor(i == index ? Color.LTGRAY : Color.TRANSPARENT);
        }
        if (show) {
            // The tab's item opens in this screen's place, with the same tabs.
            ActionLauncher.launch(this, (ActionItem) pages.get(index),
                    (ActionGroupOptions) getIntent().getSerializableExtra("InnerItem"));
            finish();
        }
    }
}
