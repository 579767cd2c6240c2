/*
 * Stacks a header TextView, a filter list from newFilterList and a two-column GridView that takes
 * the remaining height. The constructor shows a progress dialog and starts the shared GridLoadTask
 * on a new thread. The load state lives here and is handed out through static accessors: page,
 * refresh and loading flags, result, pages, entries and the last first-visible position.
 * postUpdate posts a GridDataUpdater to the main-thread handler. reload restarts the same task at
 * page 1 with refresh set, and getQueryParams turns the chosen filter into a query fragment. The
 * grid's scroll, selection and touch listeners and the host's resume and refresh callbacks are all
 * bound to this view.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ChoiceClickListener;
import unnamed.ErrorInfo;
import unnamed.GalleryData;
import unnamed.GridDataCallback;
import unnamed.GridDataUpdater;
import unnamed.GridItemSelectedListener;
import unnamed.GridLoadTask;
import unnamed.GridRetryCallback;
import unnamed.GridScrollListener;
import unnamed.GridTouchListener;
import unnamed.ListRequest;
import unnamed.LoadingDialog;
import unnamed.TextListAdapter;

import java.util.ArrayList;

/**
 * The grid screen: a paged grid of a list's pictures (or of its entries' thumbnails, whose tap
 * opens their children) under the list's description and the text list of its filters. The next
 * page loads on scrolling to the end; a filter tap reloads the grid with it.
 */
public class CListGridView extends LinearLayout {
    /**
     * The host activity, kept for dialogs and resources.
     */
    private final BaseActivity host;
    private final ListRequest request;
    private final Dialog progress;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, started on a fresh thread both by the constructor and by each
     * reload.
     */
    private final Runnable loadTask = new GridLoadTask(this);
    /**
     * Raw lists filled outside this class through getPages and getEntries; reload does not clear
     * them.
     */
    private final ArrayList pages = new ArrayList();
    private final ArrayList entries = new ArrayList();
    private final TextView header;
    private final AbsListView filterList;
    private final GridView grid;
    /**
     * Width of one grid cell in pixels: half the screen width, for two columns. For example, a
     * 1080-pixel-wide screen gives 540.
     */
    private final int cellSize;
    /**
     * Starts empty and is replaced by the result's filters in showHeader. getSelectedIndex
     * searches it.
     */
    private ArrayList filters = new ArrayList();
    /**
     * Null means no filter is chosen: getQueryParams gives "" and getSelectedIndex gives -1.
     */
    private ActionItem selectedAction;
    private GalleryData result;
    /**
     * Page numbers start at 1. advancePage raises the number, and setPage or reload set it
     * directly.
     */
    private int page = 1;
    /**
     * -1 means no scroll position has been recorded yet; reload puts it back to -1.
     */
    private int lastFirstVisible = -1;
    private boolean loading;
    private boolean refresh;

    public CListGridView(BaseActivity host, ActionItem item) {
        super(host);
        setOrientation(VERTICAL);
        this.host = host;
        request = new ListRequest(item.actionParam);
        progress = LoadingDialog.create(host);
        header = new TextView(host);
        addView(header);
        // newFilterList runs inside this constructor, before any subclass constructor body, so an
        // override must not rely on subclass fields.
        filterList = newFilterList();
        addView(filterList);
        cellSize = host.getResources().getDisplayMetrics().widthPixels / 2;
        grid = new GridView(host);
        grid.setNumColumns(2);
        grid.setOnScrollListener(new GridScrollListener(this));
        grid.setOnItemSelectedListener(new GridItemSelectedListener(this));
        grid.setOnTouchListener(new GridTouchListener(this));
        // A height of 0 with weight 1 gives the grid all the height left under the header and
        // filters.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Plain assignments that replace whatever callbacks the host held before.
        host.resumeCallback = new GridDataCallback(this);
        host.refreshCallback = new GridRetryCallback(this);
        // The dialog is shown before the thread starts, so it is up during the first load.
        progress.show();
        new Thread(loadTask).start();
    }

    /** The view that lists the filters. */
    protected AbsListView newFilterList() {
        return new ListView(getContext());
    }

    /** The adapter of the filters. */
    protected ListAdapter filterAdapter(ArrayList filters) {
        return new TextListAdapter(this, filters);
    }

    /** A first page (or a reload): its description and filters, over a grid emptied of the old cells. */
    public void showHeader(String description) {
        header.setText(description);
        // Clears the old cells; a new adapter is not set here.
        grid.setAdapter(null);
        // The result must already be set through setResult, otherwise this dereferences null.
        filters = result.filters;
        // Goes through filterAdapter, so a subclass can supply an adapter that suits its own
        // filter view.
        filterList.setAdapter(filterAdapter(filters));
    }

    public static void updateHeader(CListGridView g, String description) {
        g.header.setText(description);
    }

    /** A failed status: offers its actions, then the retry unless the status says none. */
    public void showErrorDialog(BaseActivity activity, ErrorInfo status) {
        // The dialog is dismissed and the loading flag cleared before the choices appear.
        progress.dismiss();
        loading = false;
        // One choice per status action, plus a retry unless retryHidden. For example, 2 actions
        // with retry shown give 3 choices: action 0, action 1, then retry.
        int count = status.actions.size() + (status.retryHidden ? 0 : 1);
        CharSequence[] choices = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            // Indices below the action count take that action's text; the one index after them is
            // the retry label.
            choices[i] = i < status.actions.size() ? ((ActionItem) status.actions.get(i)).text
                    : activity.getString(R.string.retryTitle);
        }
        // The listener gets the same choices array and status, so a tapped index can be matched
        // back to an action or to the retry.
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new ChoiceClickListener(this, status, activity, choices)).show();
    }

    public static BaseActivity getHostActivity(CListGridView g) {
        return g.host;
    }

    public static Runnable getLoadTask(CListGridView g) {
        return g.loadTask;
    }

    public static Dialog getProgressDialog(CListGridView g) {
        return g.progress;
    }

    public static Handler getHandler(CListGridView g) {
        return g.handler;
    }

    public static ListRequest getRequest(CListGridView g) {
        return g.request;
    }

    public static int getPage(CListGridView g) {
        return g.page;
    }

    public static void setPage(CListGridView g, int page) {
        g.page = page;
    }

    public static void advancePage(CListGridView g) {
        g.page++;
    }

    public static int getPageCount(CListGridView g) {
        // Before any result has arrived the count is 1.
        return g.result == null ? 1 : g.result.paging.pageCount;
    }

    /** The chosen filter's query, or "". */
    public static String getQueryParams(CListGridView g) {
        // The parameter gets a leading "&" so it can follow other query parameters; for example,
        // "tag=5" becomes "&tag=5".
        return g.selectedAction == null ? "" : "&" + g.selectedAction.actionParam;
    }

    public static void setResult(CListGridView g, GalleryData result) {
        g.result = result;
    }

    public static GalleryData getResult(CListGridView g) {
        return g.result;
    }

    /** A load has answered. */
    public static void setPending(CListGridView g, boolean pending) {
    }

    public static void postUpdate(CListGridView g) {
        // Posted so the grid update runs on the main thread even when called from the loading
        // thread.
        g.handler.post(new GridDataUpdater(g));
    }

    public static void setLoading(CListGridView g, boolean loading) {
        g.loading = loading;
    }

    public static boolean isLoading(CListGridView g) {
        return g.loading;
    }

    public static boolean isRefresh(CListGridView g) {
        return g.refresh;
    }

    public static void setRefresh(CListGridView g, boolean refresh) {
        g.refresh = refresh;
    }

    public static ArrayList getPages(CListGridView g) {
        return g.pages;
    }

    public static ArrayList getEntries(CListGridView g) {
        return g.entries;
    }

    public static GridView getGridView(CListGridView g) {
        return g.grid;
    }

    public static int getCellSize(CListGridView g) {
        return g.cellSize;
    }

    public static int getLastFirstVisible(CListGridView g) {
        return g.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridView g, int first) {
        g.lastFirstVisible = first;
    }

    /** The position of the chosen filter among the filters, or -1. */
    public static int getSelectedIndex(CListGridView g) {
        // The null check in the loop condition returns -1 at once when no filter is chosen.
        // Otherwise the first filter whose actionParam equals the chosen one wins.
        for (int i = 0; g.selectedAction != null && i < g.filters.size(); i++) {
            if (((ActionItem) g.filters.get(i)).actionParam.equals(g.selectedAction.actionParam)) {
                return i;
            }
        }
        return -1;
    }

    public static void setSelectedAction(CListGridView g, ActionItem action) {
        g.selectedAction = action;
    }

    /** Loads page 1 anew, with the chosen filter. */
    public static void reload(CListGridView g) {
        // The order matters: paging and scroll state are reset and the dialog shown before the
        // thread starts, so the task sees page 1 with refresh on.
        g.page = 1;
        g.refresh = true;
        g.lastFirstVisible = -1;
        g.progress.show();
        new Thread(g.loadTask).start();
    }
}
