/*
 * Shows an order's logistics. The constructor opens a progress dialog and fetches the packages on
 * a new thread with AppLog.getPackages, passing the item's actionParam. The result is handled on
 * the main thread through the handler: a failed status shows its message in a dialog, and a
 * non-empty package list becomes one tab per package, after which the first tab is clicked. Each
 * tab's click goes to a LogisticsItemClickListener that gets the whole tab list and its own item.
 * Helper code reaches the adapter, date format, elapsed text, dialog and stored year, month and
 * day through static accessors.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.LogisticsAdapter;
import unnamed.LogisticsDismissClickListener;
import unnamed.LogisticsItemClickListener;
import unnamed.LogisticsResult;

/**
 * The logistics of an order (code 234, the item's query names the order): a tab a package, the
 * selected package's trace, newest first, and the time since it was sent.
 */
public class WeShopLogisticView extends LinearLayout {
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shown at start and again by each refreshTabs call.
     */
    private final ProgressDialog progressDialog;
    private final LinearLayout tabLayout;
    private final TextView elapsedText;
    private final LogisticsAdapter adapter;
    /**
     * Pattern yyyy-MM-dd HH:mm:ss, one instance handed out through getDateFormat.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * These three stay 0 until their setters are called; this class only stores them.
     */
    private int lastYear;
    private int lastMonth;
    private int lastDay;

    public WeShopLogisticView(final BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        tabLayout = new LinearLayout(activity);
        addView(tabLayout);
        elapsedText = new TextView(activity);
        addView(elapsedText);
        ListView list = new ListView(activity);
        adapter = new LogisticsAdapter(this, activity, new ArrayList());
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take the space left below the tabs and the elapsed
        // text.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Runs on the worker thread; result is final so the posted runnable can read
                    // it.
                    final LogisticsResult result = AppLog.getPackages(activity, activity.item.actionParam);
                    // Dialog and view changes are posted to the main looper because this code runs
                    // on the worker thread.
                    handler.post(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            // Checked first, so packages is not read on a failure.
                            if (!result.status.success) {
                                showMessage(WeShopLogisticView.this, activity, result.status.message);
                            } else if (result.packages.size() > 0) {
                                refreshTabs(result.packages, tabLayout);
                                // Runs the first tab's listener, which starts that package's trace
                                // load right after refreshTabs reopened the dialog.
                                tabLayout.getChildAt(0).performClick();
                            }
                        }
                    });
                } catch (Exception e) {
                    // If the fetch throws, nothing is posted; the dialog is closed and the stack
                    // trace printed.
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Shows a tab a package, the selected one marked; a tab's tap loads its trace. */
    public void refreshTabs(List tabs, ViewGroup layout) {
        // Clearing first lets the method run again without piling up old tabs.
        layout.removeAllViews();
        for (Object tab : tabs) {
            TextView view = new TextView(getContext());
            view.setText(((ActionItem) tab).text);
            view.setPadding(20, 20, 20, 20);
            // Each item's selected flag sets its highlight, so flags must be set before the call.
            view.setBackgroundColor(((ActionItem) tab).selected ? Color.LTGRAY : Color.TRANSPARENT);
            // Every listener gets the full list along with its own item.
            view.setOnClickListener(new LogisticsItemClickListener(this, tabs, (ActionItem) tab));
            layout.addView(view);
        }
        // The trace's load (LogisticsItemClickListener) follows; its task dismisses the dialog.
        progressDialog.show();
    }

    public static BaseActivity getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static LogisticsAdapter getAdapter(WeShopLogisticView view) {
        return view.adapter;
    }

    public static DateFormat getDateFormat(WeShopLogisticView view) {
        return view.dateFormat;
    }

    public static TextView getElapsedText(WeShopLogisticView view) {
        return view.elapsedText;
    }

    public static Handler getHandler(WeShopLogisticView view) {
        return view.handler;
    }

    public static int getLastYear(WeShopLogisticView view) {
        return view.lastYear;
    }

    public static void setLastYear(WeShopLogisticView view, int value) {
        view.lastYear = value;
    }

    public static int getLastMonth(WeShopLogisticView view) {
        return view.lastMonth;
    }

    public static void setLastMonth(WeShopLogisticView view, int value) {
        view.lastMonth = value;
    }

    public static int getLastDay(WeShopLogisticView view) {
        return view.lastDay;
    }

    public static void setLastDay(WeShopLogisticView view, int value) {
        view.lastDay = value;
    }

    public static ProgressDialog getProgressDialog(WeShopLogisticView view) {
        return view.progressDialog;
    }

    public static ViewGroup getTabLayout(WeShopLogisticView view) {
        return view.tabLayout;
    }

    public static void showMessage(WeShopLogisticView view, Context context, String message) {
        // Builds the dialog on the given context; its confirm button's listener is built with this
        // view.
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.confirmTitle, new LogisticsDismissClickListener(view)).show();
    }
}
