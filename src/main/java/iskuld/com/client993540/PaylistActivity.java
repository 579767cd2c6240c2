package iskuld.com.client993540;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * The generic pay list of an ActionItem (extra "ActionItem"): one row a pay channel that it can be
 * paid with (the secure payer, 1, and UnionPay, 2). Paid, it closes with the item's uiControl as result.
 */
public class PaylistActivity extends Activity {
    public ArrayList payItems = new ArrayList();
    public ActionItem actionItem;
    private ProgressDialog loadingDialog;
    private PayResponse payResponse;
    private Handler payResultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        payResultHandler = new PayResultHandler(this);
        payItems.add(new PayItem(this, getString(R.string.pay_type_1), 1));
        payItems.add(new PayItem(this, getString(R.string.pay_type_2), 2));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(actionItem.text);
        root.addView(title);
        PayListAdapter adapter = new PayListAdapter(this, this);
        for (int i = 0; i < adapter.getCount(); i++) {
            root.addView(adapter.getView(i, null, root));
        }
        setContentView(root);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static void setLoadingDialog(PaylistActivity activity, ProgressDialog dialog) {
        activity.loadingDialog = dialog;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    public static PayResponse getPayState(PaylistActivity activity) {
        return activity.payResponse;
    }

    /** The handler that the secure payer's result (message 1) goes to. */
    public static Handler getPayResultHandler(PaylistActivity activity) {
        return activity.payResultHandler;
    }
}
