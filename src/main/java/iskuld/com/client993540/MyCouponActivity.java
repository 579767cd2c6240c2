/*
 * Builds its screen in code: a draw button, then a CouponListView with a non-selectable header
 * line, then an empty-list text. The first load is posted through RefreshCouponRunnable.
 * loadCoupons either starts the usable-coupon load or resets to page 1 and starts a page load, and
 * the scroll listener starts each further page. The worker runnables and CouponHandler reach the
 * lists, page numbers and views through the static getters and setters, and showCoupons binds the
 * result. The loadingMore flag is set before every page load and cleared only in showCoupons,
 * which keeps page loads from overlapping.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AcceptCouponRunnable;
import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResult;
import unnamed.CouponSubmitClickListener;
import unnamed.DialogDismissListener;
import unnamed.DismissAndRefreshListener;
import unnamed.DrawCouponRunnable;
import unnamed.LoadCouponListRunnable;
import unnamed.LoadCouponPageRunnable;
import unnamed.RefreshCouponRunnable;
import unnamed.RejectCouponRunnable;

/**
 * The user's coupons, 20 a page, the next page loaded when the list is scrolled to its end; with
 * the item's query "ft=-2" only the usable ones, in one list. A row opens its link; an expanded
 * row's buttons show the coupon's detail (where an offered coupon is accepted or rejected) and its
 * code. "Draw a coupon" asks for a key and draws the coupon that it stands for.
 */
public class MyCouponActivity extends Activity {
    private Handler couponHandler;
    private final Handler uiHandler = new Handler();
    /**
     * Holds the progress dialog from drawCoupon, so the code handling the draw's result can close
     * it; null until the first draw.
     */
    private Dialog drawDialog;
    private CouponListView listView;
    private View emptyView;
    private CouponAdapter adapter;
    /**
     * showCoupons hands this list to the adapter and, for pages after the first, only notifies it,
     * so later pages' rows must reach this same list object.
     */
    private ArrayList coupons;
    private ArrayList usableCoupons;
    /**
     * Starts at 1; the scroll listener raises it before starting the next page's load.
     */
    private int currentPage = 1;
    private int pageCount;
    private CouponListResult pageResult;
    private boolean usableOnly;
    private boolean loadingMore;

    /** The coupon list; lastPage is set once the last page is in. */
    public static class CouponListView extends ListView {
        public boolean lastPage;

        public CouponListView(Context context) {
            super(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // A missing item or query leaves usableOnly false, which means the full paged list.
        usableOnly = item != null && item.actionParam != null && item.actionParam.contains("ft=-2");
        couponHandler = new CouponHandler(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button draw = new Button(this);
        draw.setText(R.string.coupon_draw);
        draw.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showKeyDialog();
            }
        });
        root.addView(draw);
        listView = new CouponListView(this);
        TextView header = new TextView(this);
        header.setText(usableOnly ? R.string.coupon_usable_title : R.string.coupon_title);
        header.setPadding(20, 20, 20, 20);
        // A header counts as a list position, so position 0 in click callbacks is this header, and
        // scroll totals include it.
        listView.addHeaderView(header, null, false);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is on screen: first 15, visible 6 and total 21 give 21
                // >= 21. The usable list never pages, and nothing loads before the first adapter
                // exists. lastPage or a running load also stops it.
                if (!usableOnly && adapter != null && first + visible >= total && !listView.lastPage && !loadingMore) {
                    // Set before the thread starts, so the next scroll callbacks, which come often
                    // while scrolling, do not start a second load of the same page.
                    loadingMore = true;
                    currentPage++;
                    new Thread(new LoadCouponPageRunnable(MyCouponActivity.this)).start();
                }
            }
        });
        // Height 0 with weight 1 lets the list take the space left between the button and the
        // empty text.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setText(R.string.coupon_empty);
        empty.setPadding(20, 20, 20, 20);
        empty.setVisibility(View.GONE);
        emptyView = empty;
        root.addView(emptyView);
        setContentView(root);
        // Posted rather than run, so the first load starts after onCreate has returned and the
        // content view is set.
        uiHandler.post(new RefreshCouponRunnable(this));
    }

    private void showKeyDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.coupon_draw);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint(R.string.coupon_key_hint);
        content.addView(input);
        Button submit = new Button(this);
        submit.setText(R.string.coupon_key_submit);
        // The input and the dialog are handed to the submit listener; the dialog is not kept on
        // the activity.
        submit.setOnClickListener(new CouponSubmitClickListener(this, input, dialog));
        content.addView(submit);
        dialog.setContentView(content);
        dialog.show();
    }

    public static Context getContext(MyCouponActivity a) {
        return a;
    }

    public static Handler getCouponHandler(MyCouponActivity a) {
        return a.couponHandler;
    }

    public static Handler getUiHandler(MyCouponActivity a) {
        return a.uiHandler;
    }

    public static Dialog getDrawDialog(MyCouponActivity a) {
        return a.drawDialog;
    }

    public static CouponListView getCouponListView(MyCouponActivity a) {
        return a.listView;
    }

    public static View getEmptyView(MyCouponActivity a) {
        return a.emptyView;
    }

    public static ArrayList getCoupons(MyCouponActivity a) {
        return a.coupons;
    }

    public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
        a.coupons = coupons;
    }

    public static ArrayList getUsableCoupons(MyCouponActivity a) {
        return a.usableCoupons;
    }

    public static void setUsableCoupons(MyCouponActivity a, ArrayList coupons) {
        a.usableCoupons = coupons;
    }

    public static int getCurrentPage(MyCouponActivity a) {
        return a.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity a, int page) {
        a.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity a) {
        return a.pageCount;
    }

    public static void setPageCount(MyCouponActivity a, int count) {
        a.pageCount = count;
    }

    public static CouponListResult getPageResult(MyCouponActivity a) {
        return a.pageResult;
    }

    public static void setPageResult(MyCouponActivity a, CouponListResult result) {
        a.pageResult = result;
    }

    /** Shows the merged list: a new adapter for page 1, the same one told of the added rows after. */
    public static void showCoupons(MyCouponActivity a) {
        a.listView.setVisibility(View.VISIBLE);
        a.emptyView.setVisibility(View.GONE);
        // On the first load currentPage is 1, so a new adapter is set. On scrolling to page 2 the
        // adapter exists, so it is only notified of the rows added to its list. A reload through
        // loadCoupons resets to page 1 and gets a fresh adapter.
        if (a.currentPage > 1 && a.adapter != null) {
            a.adapter.notifyDataSetChanged();
        } else {
            a.adapter = new CouponAdapter(a, a, a.coupons);
            a.listView.setAdapter(a.adapter);
        }
        // Clears the guard so the next scroll to the end may load another page.
        a.loadingMore = false;
    }

    /** Loads the list anew: page 1 of all coupons, or the usable ones. */
    public static void loadCoupons(MyCouponActivity a) {
        if (a.usableOnly) {
            new Thread(new LoadCouponListRunnable(a)).start();
        } else {
            // Resetting the page and setting the guard before the thread starts keeps the scroll
            // listener from starting a page load alongside this one.
            a.currentPage = 1;
            a.loadingMore = true;
            new Thread(new LoadCouponPageRunnable(a)).start();
        }
    }

    /** Draws the coupon of the key on the server while a progress dialog shows. */
    public static void drawCoupon(MyCouponActivity a, String key) {
        // ProgressDialog.show returns the dialog already showing; it is kept in drawDialog, which
        // getDrawDialog exposes to the code handling the draw.
        a.drawDialog = ProgressDialog.show(a, null, a.getString(R.string.coupon_drawing));
        new Thread(new DrawCouponRunnable(a, key)).start();
    }

    /** The coupon that a key drew; "My coupons" closes and reloads the list, "Close" only closes. */
    public static void showDrawnCoupon(MyCouponActivity a, CouponItem coupon) {
        Dialog dialog = new Dialog(a);
        dialog.setTitle(R.string.coupon_drawn);
        LinearLayout content = new LinearLayout(a);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(a);
        title.setText(coupon.title);
        title.setPadding(20, 20, 20, 20);
        content.addView(title);
        Button refresh = new Button(a);
        refresh.setText(R.string.coupon_title);
        refresh.setOnClickListener(new DismissAndRefreshListener(a, dialog));
        content.addView(refresh);
        Button close = new Button(a);
        close.setText(R.string.coupon_close);
        close.setOnClickListener(new DialogDismissListener(a, dialog));
        content.addView(close);
        dialog.setContentView(content);
        dialog.show();
    }

    /** The coupon's detail; a coupon that a shop offers (logId) is accepted or rejected here. */
    public static void showCouponDetail(final MyCouponActivity a, final CouponItem coupon) {
        // The message is the merchant's name line, only when a merchant is set, then the validity
        // label with either "start - end" or the no-end text, then the note on its own line.
        AlertDialog.Builder builder = new AlertDialog.Builder(a).setTitle(coupon.title).setMessage(
                (coupon.merchant == null ? "" : coupon.merchant.getName() + "\n")
                        + a.getString(R.string.coupon_validity) + (coupon.hasPeriod
                        ? coupon.startDate + " - " + coupon.endDate : a.getString(R.string.coupon_no_end))
                        + "\n" + coupon.note);
        // A non-zero logId gets accept and reject buttons, each starting a worker with that id;
        // zero gets one confirm button, whose null listener just closes the dialog.
        if (coupon.logId != 0) {
            builder.setPositiveButton(R.string.coupon_accept, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    new Thread(new AcceptCouponRunnable(a, coupon.logId)).start();
                }
            }).setNegativeButton(R.string.coupon_reject, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    new Thread(new RejectCouponRunnable(a, coupon.logId)).start();
                }
            });
        } else {
            builder.setPositiveButton(R.string.confirmTitle, null);
        }
        builder.show();
    }

    /** The code that the shop takes the coupon by. */
    public static void showCouponCode(MyCouponActivity a, CouponItem coupon) {
        // One confirm button with a null listener, which only closes the dialog.
        new AlertDialog.Builder(a).setTitle(R.string.coupon_code).setMessage(coupon.code)
                .setPositiveButton(R.string.confirmTitle, null).show();
    }
}
