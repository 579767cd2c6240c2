/*
 * Loads one paged list for an item's actionParam and shows it in a single ListView. loadTask runs
 * on a worker thread, calls AppLog.loadList for the current page and posts update to the main
 * thread. update merges the page into entries or pages and sets a new adapter. The static
 * accessors let callers change page and refresh, show the dialog and start loadTask again.
 */
package iskuld.com.client993540.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppLog;
import unnamed.CListFullAdapter;
import unnamed.CListFullPageAdapter;
import unnamed.GalleryData;
import unnamed.GalleryEntry;
import unnamed.GalleryPage;
import unnamed.ListPager;
import unnamed.ListRequest;
import unnamed.LoadingDialog;
import unnamed.LoadingFooter;
import unnamed.MessageEntry;

import java.util.ArrayList;

/**
 * The full list: a row an entry (a tap opens its children, its button runs its action) or a
 * picture with its action; while more pages remain, the last row loads the next one.
 */
public class CListFullView extends LinearLayout {
    private final BaseActivity activity;
    private final ListRequest request;
    private final Dialog progress;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<GalleryEntry> entries = new ArrayList<GalleryEntry>();
    private final ArrayList<GalleryPage> pages = new ArrayList<GalleryPage>();
    private final ListView list;
    /**
     * The last load's result; null after a failed load, with the exception kept in error.
     */
    private GalleryData result;
    private Exception error;
    /**
     * Page number sent to the load, starting at 1; the last page equals pageCount.
     */
    private int page = 1;
    private boolean loading;
    /**
     * When true, the next load replaces the lists; when false, it appends to them.
     */
    private boolean refresh = true;

    private final Runnable update = new Runnable() {
        public void run() {
            progress.dismiss();
            loading = false;
            // A thrown exception shows its message with no status, and a failed status shows the
            // status message. In both cases the list stays as it was.
            if (result == null || !result.status.success) {
                ActionLauncher.showError(activity, result == null ? error.getMessage() : result.status.message,
                        result == null ? null : result.status);
                return;
            }
            if (refresh) {
                entries.clear();
                pages.clear();
            }
            // The previous placeholder, a "more" message row or a loading footer, is removed
            // before appending, so a placeholder only ever sits at the end.
            if (!entries.isEmpty() && entries.get(entries.size() - 1) instanceof MessageEntry) {
                entries.remove(entries.size() - 1);
            }
            if (!pages.isEmpty() && pages.get(pages.size() - 1) instanceof LoadingFooter) {
                pages.remove(pages.size() - 1);
            }
            entries.addAll(result.entries);
            pages.addAll(result.pages);
            // More pages remain while page is below pageCount: page 2 of 3 adds a placeholder,
            // page 3 of 3 does not.
            boolean more = page < result.paging.pageCount;
            // Any picture pages select the page adapter; otherwise entries are shown with the row
            // adapter. A new adapter is set on each load.
            if (!pages.isEmpty()) {
                if (more) {
                    pages.add(new LoadingFooter());
                }
                list.setAdapter(new CListFullPageAdapter(CListFullView.this, activity, null, pages));
            } else {
                if (more) {
                    entries.add(new MessageEntry(activity.getString(R.string.list_more)));
                }
                list.setAdapter(new CListFullAdapter(CListFullView.this, activity, null, entries));
            }
        }
    };

    private final Runnable loadTask = new Runnable() {
        public void run() {
            // Runs on the worker thread, so loading is set here and not before the thread starts.
            loading = true;
            try {
                result = AppLog.loadList(activity, request, "", page, 0, "");
            } catch (Exception e) {
                result = null;
                error = e;
            }
            // update touches views, so it goes through the main-looper handler.
            handler.post(update);
        }
    };

    public CListFullView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = new ListRequest(item.actionParam);
        progress = LoadingDialog.create(activity);
        list = new ListView(activity);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The dialog is shown before the first load thread starts, and update dismisses it.
        showLoading(this);
        new Thread(loadTask).start();
    }

    public static boolean isLoading(CListFullView v) {
        return v.loading;
    }

    public static void setPage(CListFullView v, int page) {
        v.page = page;
    }

    public static void advancePage(CListFullView v) {
        v.page++;
    }

    public static ListRequest getRequest(CListFullView v) {
        return v.request;
    }

    public static void setRefresh(CListFullView v, boolean refresh) {
        v.refresh = refresh;
    }

    public static void showLoading(CListFullView v) {
        v.progress.show();
    }

    public static Runnable getLoadTask(CListFullView v) {
        return v.loadTask;
    }

    public static ArrayList<GalleryEntry> getEntries(CListFullView v) {
        return v.entries;
    }

    public static ArrayList<GalleryPage> getPages(CListFullView v) {
        return v.pages;
    }

    public static ListView getListView(CListFullView v) {
        return v.list;
    }

    /** The list pages by itself. */
    public static ListPager getPager(CListFullView v) {
        return null;
    }
}
