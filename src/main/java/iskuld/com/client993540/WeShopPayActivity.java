/*
 * Builds the pay screen from three Intent extras and coordinates the handlers of its results. The
 * channel rows come from the PayTypeList JSON. Each row is rendered by PayChannelAdapter and
 * stacked in a vertical layout under a title naming the order ids. A payment is checked in one of
 * two ways: a paying flag set before leaving makes onResume ask, and request code 0 coming back to
 * onActivityResult asks with the returned code. Both paths go through showPayCheck. Plugin
 * download progress reaches the screen as messages on a main-looper handler, and the static
 * accessors share the order ids, dialogs and stored order result.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import unnamed.DismissClickListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadProgressHandler;
import unnamed.PayChannel;
import unnamed.PayChannelAdapter;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayOrderResult;
import unnamed.PayResultHandler2;

/**
 * The pay screen of submitted orders (extras "TIDs", "PayTypeList", "toUID"): one row a pay
 * channel, and a button that gives up paying. After a web or UMS payment it asks whether the
 * payment is finished and has the server check it.
 */
public class WeShopPayActivity extends Activity {
    /**
     * Download byte counters, public so the download code can use them; this class does not set
     * them.
     */
    public int fileSize;
    public int downloadedSize;
    /**
     * Set in onCreate to the path of the app's internal files directory.
     */
    public String downloadDir;
    public ArrayList payChannels = new ArrayList();
    private String tids;
    private long toUid;
    private Handler handler;
    private Handler payResultHandler;
    private ProgressDialog progressDialog;
    private ProgressDialog downloadDialog;
    /**
     * Stored through setOrderResult; getOrderResult and getPayOrder both return it.
     */
    private PayOrderResult orderResult;
    private boolean paying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tids = getIntent().getStringExtra("TIDs");
        toUid = getIntent().getLongExtra("toUID", 0);
        downloadDir = getFilesDir().getPath();
        // Bound to the main looper, so messages sent through sendHandlerMessage from any thread
        // are handled on the UI thread.
        handler = new DownloadProgressHandler(this, getMainLooper());
        payResultHandler = new PayResultHandler2(this);
        try {
            // Each entry gives one channel from its PayName and PayType; for example,
            // [{"PayName":"Card","PayType":3}] adds one row of type 3. Any exception while parsing
            // is caught and printed, and the channels added before it are kept.
            JSONArray types = new JSONArray(getIntent().getStringExtra("PayTypeList"));
            for (int i = 0; i < types.length(); i++) {
                JSONObject type = types.getJSONObject(i);
                payChannels.add(new PayChannel(this, type.optString("PayName"), type.optInt("PayType")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // tids is formatted into the pay_title string resource as its argument.
        title.setText(getString(R.string.pay_title, tids));
        root.addView(title);
        PayChannelAdapter adapter = new PayChannelAdapter(this, this);
        // Every row is built at once through the adapter and added straight into the layout rather
        // than into a list view.
        for (int i = 0; i < adapter.getCount(); i++) {
            root.addView(adapter.getView(i, null, root));
        }
        Button giveUp = new Button(this);
        giveUp.setText(R.string.pay_give_up);
        giveUp.setOnClickListener(new PayConfirmClickListener(this));
        root.addView(giveUp);
        setContentView(root);
    }

    /** Back from a web payment (pay types 3 and 4): asks whether it is finished. */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so only the first resume after leaving to pay asks the
        // question; 0 is passed as the result code.
        if (paying) {
            paying = false;
            showPayCheck(0);
        }
    }

    /** The UMS plugin's result: asks whether the payment is finished. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled, and its result code goes to the check's confirm
        // listener.
        if (requestCode == 0) {
            showPayCheck(resultCode);
        }
    }

    private void showPayCheck(int resultCode) {
        new AlertDialog.Builder(this).setTitle(R.string.str_title_umspay).setMessage(R.string.pay_check_question)
                .setPositiveButton(R.string.confirmTitle, new PayCheckClickListener(this, resultCode))
                .setNegativeButton(R.string.cancleTitle, new DismissClickListener(this)).show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Offers the missing UMS pay plugin's download. */
    public void showInstallPrompt() {
        // Any progress dialog is dismissed first so that it does not stay up behind the prompt.
        dismissProgress();
        new AlertDialog.Builder(this).setTitle(R.string.str_title_umspay).setMessage(R.string.str_install_umspay)
                .setPositiveButton(R.string.unionpay_install_sure, new DownloadClickListener(this))
                .setNegativeButton(R.string.unionpay_install_cancel, new DismissClickListener(this)).show();
    }

    public static void sendHandlerMessage(WeShopPayActivity activity, int what) {
        activity.handler.sendEmptyMessage(what);
    }

    public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
        return activity.downloadDialog;
    }

    public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
        activity.downloadDialog = dialog;
    }

    /** Hands the downloaded plugin to the package installer. */
    public static void installApk(WeShopPayActivity activity, String path) {
        // Points a view Intent at a file URI with the package-archive type, which the package
        // installer handles.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),
                "application/vnd.android.package-archive"));
    }

    public static Handler getHandler(WeShopPayActivity activity) {
        return activity.handler;
    }

    /** The first of the orders to pay. */
    public static long getOrderId(WeShopPayActivity activity) {
        // tids must start with a number: for "12,15" this parses 12, and a non-numeric first part
        // makes parseLong throw NumberFormatException.
        return Long.parseLong(activity.tids.split(",")[0]);
    }

    public static String getOrderIds(WeShopPayActivity activity) {
        return activity.tids;
    }

    /** The seller, for the finish screen's message button. */
    public static long getToUid(WeShopPayActivity activity) {
        return activity.toUid;
    }

    public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
        // The previous dialog is dismissed before it is replaced, so it is not left showing with
        // no reference left to close it.
        activity.dismissProgress();
        activity.progressDialog = dialog;
    }

    public static ProgressDialog createProgressDialog(WeShopPayActivity activity, Context context, String message) {
        // Creates and shows the dialog in one step, with an empty title.
        return ProgressDialog.show(context, "", message);
    }

    /** Whether the UMS pay plugin is installed. */
    public static boolean isUnionPayAvailable(WeShopPayActivity activity) {
        try {
            // getPackageInfo throws when the package is not installed, so reaching the next line
            // means the plugin is installed.
            activity.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static PayOrderResult getOrderResult(WeShopPayActivity activity) {
        return activity.orderResult;
    }

    public static void setOrderResult(WeShopPayActivity activity, PayOrderResult result) {
        activity.orderResult = result;
    }

    public static PayOrderResult getPayOrder(WeShopPayActivity activity) {
        return activity.orderResult;
    }

    /** The handler that the secure payer's result (message 1) goes to. */
    public static Handler getPayResultHandler(WeShopPayActivity activity) {
        return activity.payResultHandler;
    }

    public static void setPaying(WeShopPayActivity activity, boolean paying) {
        activity.paying = paying;
    }

    /** The request code that the caller opened the screen with, as extra "RequestCode" (60234 without). */
    public static int getRequestCode(WeShopPayActivity activity) {
        return activity.getIntent().getIntExtra("RequestCode", 60234);
    }
}
