/*
 * Stacks a description TextView over a Gallery that takes the remaining height. The constructor
 * shows a loading dialog and starts the shared loadTask on a new thread. The state that task reads
 * and writes is reached through static accessors: page index, loading and reload flags, data,
 * pages and entries. showResult fits the selection listener on page 1 and posts a
 * GalleryUpdateRunnable to the main-thread handler. reload resets to page 1 and restarts the same
 * task. The constructor also replaces the host activity's resume and refresh callbacks with ones
 * bound to this view.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ErrorInfo;
import unnamed.GalleryData;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryReloadCallback;
import unnamed.GallerySelectionListener;
import unnamed.GalleryUpdateRunnable;
import unnamed.ListRequest;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * The gallery screen: a list's pictures (or entries) one a screen, under its description. Moving
 * to the last one loads the next page; a tap on a picture runs its action.
 */
public class CListGalleryView extends LinearLayout {
    /**
     * Main-looper handler, so runnables posted by the loading thread update views on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseActivity activity;
    private final ListRequest request;
    private final Dialog progress;
    /**
     * A single Runnable instance, started on a fresh thread both by the constructor and by each
     * reload.
     */
    private final Runnable loadTask = new GalleryLoadRunnable(this);
    /**
     * Raw lists filled outside this class through getPages and getEntries; nothing here clears
     * them, not even reload.
     */
    private final ArrayList pages = new ArrayList();
    private final ArrayList entries = new ArrayList();
    private final TextView description;
    private final Gallery gallery;
    private GalleryData data;
    /**
     * Page numbers start at 1. nextPage raises the number, reload puts it back to 1, and
     * showResult treats 1 as the first page.
     */
    private int pageIndex = 1;
    /**
     * Set through setLoading; within this class only showError clears it.
     */
    private boolean loading;
    /**
     * Set true by reload and cleared only through setReload.
     */
    private boolean reload;

    public CListGalleryView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        // The item must be non-null; its actionParam becomes the list request.
        request = new ListRequest(item.actionParam);
        progress = LoadingDialog.create(activity);
        description = new TextView(activity);
        addView(description);
        gallery = new Gallery(activity);
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        // A height of 0 with weight 1 makes the gallery take all the height left under the
        // description.
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Plain field assignments, so any callbacks the activity held before are replaced.
        activity.resumeCallback = new GalleryRefreshCallback(this);
        activity.refreshCallback = new GalleryReloadCallback(this);
        // The dialog is shown before the thread starts, so it is already up when the first load
        // runs.
        progress.show();
        new Thread(loadTask).start();
    }

    /** A list that shows nothing: its description, or that it is empty. */
    public void showEmptyView(String text) {
        // A null or empty text falls back to the list_empty string.
        description.setText(text == null || text.equals("") ? activity.getString(R.string.list_empty) : text);
    }

    public static void setDescription(CListGalleryView v, String text) {
        v.description.setText(text);
    }

    /** A failed status: its message, with a retry and a close. */
    public void showError(BaseActivity activity, ErrorInfo status) {
        // The loading flag is cleared before the dialog, so it is already false while the user
        // decides.
        loading = false;
        new AlertDialog.Builder(activity).setMessage(status.message)
                .setPositiveButton(R.string.retryTitle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry runs the full reload: page 1, reload flag set, and the same load
                        // task.
                        reload(CListGalleryView.this);
                    }
                }).setNegativeButton(R.string.CloseApp, null).show();
    }

    /** A page is in: the first one brings the next-page watch, then the gallery is updated. */
    public static void showResult(CListGalleryView v) {
        // Page 1 covers both the first load and every reload, so a reload replaces the selection
        // listener with one holding the new data.
        if (v.pageIndex == 1) {
            v.gallery.setOnItemSelectedListener(new GallerySelectionListener(v, v.data));
        }
        // Posted rather than run directly, so the gallery update happens on the main thread even
        // when called from the loader.
        v.handler.post(new GalleryUpdateRunnable(v));
    }

    public static void reload(CListGalleryView v) {
        // The order matters: state is reset and the dialog shown before the thread starts, so the
        // task sees page 1 with the reload flag on.
        v.pageIndex = 1;
        v.reload = true;
        v.progress.show();
        new Thread(v.loadTask).start();
    }

    public static BaseActivity getActivity(CListGalleryView v) {
        return v.activity;
    }

    public static Dialog getProgressDialog(CListGalleryView v) {
        return v.progress;
    }

    public static Runnable getLoadTask(CListGalleryView v) {
        return v.loadTask;
    }

    public static ArrayList getPages(CListGalleryView v) {
        return v.pages;
    }

    public static ArrayList getEntries(CListGalleryView v) {
        return v.entries;
    }

    public static void setLoading(CListGalleryView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(CListGalleryView v) {
        return v.loading;
    }

    public static void setData(CListGalleryView v, GalleryData data) {
        v.data = data;
    }

    public static GalleryData getData(CListGalleryView v) {
        return v.data;
    }

    public static ListRequest getCatalogId(CListGalleryView v) {
        return v.request;
    }

    /** The gallery has no filter. */
    public static String getFilter(CListGalleryView v) {
        // Always the empty string.
        return "";
    }

    public static int getPageIndex(CListGalleryView v) {
        return v.pageIndex;
    }

    public static int getPageCount(CListGalleryView v) {
        // Before any data has arrived the count is 1, so a caller comparing pages sees a single
        // page.
        return v.data == null ? 1 : v.data.paging.pageCount;
    }

    public static void nextPage(CListGalleryView v) {
        // No bound is checked here; comparing against getPageCount is up to the caller.
        v.pageIndex++;
    }

    public static void setReload(CListGalleryView v, boolean reload) {
        v.reload = reload;
    }

    public static boolean isReload(CListGalleryView v) {
        return v.reload;
    }

    /** The first load is over. */
    public static void setFirstLoad(CListGalleryView v, boolean firstLoad) {
    }

    public static Gallery getGallery(CListGalleryView v) {
        return v.gallery;
    }
}
