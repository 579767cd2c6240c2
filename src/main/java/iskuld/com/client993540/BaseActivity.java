package iskuld.com.client993540;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import iskuld.com.client993540.view.ActionView;
import iskuld.com.client993540.view.BaseMenuBar;
import iskuld.com.client993540.view.ModulePageView;
import iskuld.com.client993540.view.WeShopCommentListView;
import iskuld.com.client993540.view.WeShopLoginView;
import iskuld.com.client993540.view.WeShopUserInfoView;

import unnamed.ActionGroupOptions;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityMotionListener;
import unnamed.ActivityProgressTask;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.BundleSaver;
import unnamed.CommentResult;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ItemHeaderView;
import unnamed.RefreshCallback;
import unnamed.SelectPageClickListener;
import unnamed.SelectTabClickListener;
import unnamed.SideMenu;
import unnamed.TouchCallback;

/**
 * The generic screen: puts up the view for the ActionItem it is started with (extra
 * "ActionItem"): the comment list for a page of comments (extra "Comment"); an item whose view
 * is not in the app shows its title. Opened with a group of several actions (extra "InnerItem"),
 * it shows them as tabs and in a side panel that a tap on the title slides open and any touch
 * slides shut. Its menu bar (the Menu button or key) goes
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
    private TouchCallback touchCallback = new ActivityMotionListener(this);
    public final SideMenu sideMenu = new SideMenu();
    private BaseMenuBar menuBar;
    private ActivityResultCallback resultCallback;
    private BundleSaver bundleSaver;
    /** The state the screen was recreated with, or null. */
    public Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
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
        if (options != null && options.group != null && options.group.items.size() > 1) {
            pages = options.group.items;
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
                    if (slideOffset == 0 && !sliding && sideMenu.touchable) {
                        overlayView.setVisibility(View.VISIBLE);
                        new ActivityProgressTask(BaseActivity.this).execute(new Integer[] {panelWidth, panelWidth / 8});
                    }
                }
            });
        }
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        View view = null;
        CommentResult comments = (CommentResult) getIntent().getSerializableExtra("Comment");
        if (comments != null) {
            WeShopCommentListView commentList = new WeShopCommentListView(this);
            commentList.setup(this, item, comments);
            view = commentList;
        } else if (item != null && item.actionId == 200001) {
            view = new WeShopLoginView(this);
        } else if (item != null && item.actionId == 260) {
            view = new WeShopUserInfoView(this);
        } else if (item != null && item.actionId == 12) {
            view = new ModulePageView(this, item);
        } else if (item != null && item.actionId == 13) {
            view = new ActionView(this, item);
        }
        if (view != null) {
            ((FrameLayout) header.bodyView).addView(view);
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

    /** Puts the screen up anew. */
    public void refresh() {
        recreate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchCallback.onMotion(event);
        return super.dispatchTouchEvent(event);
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
            item = (ActionItem) pages.get(index);
            header.titleText.setText(item.text);
        }
    }
}
