/*
 * Builds a complaint form in code for the order passed as the ActionItem extra: a title ending in
 * the item's ActionParam, a reason field, and Submit and Close buttons with their own listeners.
 * The order, the reason field and a loading dialog made at start are exposed through static
 * accessors.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.FinishClickListener2;
import unnamed.LoadingDialog;
import unnamed.SubmitArgueClickListener;

/**
 * The complaint on an order (code 200006; the ActionItem's ActionParam is the order's query, as
 * "OID=3"): the reason, "Submit" and "Close". A complaint taken closes the screen with result 60235.
 */
public class WeShopArgueActivity extends Activity {
    private ActionItem order;
    private Dialog loadingDialog;
    private EditText reasonEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // The dialog is created here but not shown; it is exposed through getLoadingDialog.
        loadingDialog = LoadingDialog.create(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // The ActionItem extra must be present, since its actionParam is read here; with "OID=3"
        // the title reads as the argue title, a space, then OID=3.
        title.setText(getString(R.string.argue_title) + " " + order.actionParam);
        layout.addView(title);
        // Kept in a field so that getReasonEdit can hand out the reason the user typed.
        reasonEdit = new EditText(this);
        reasonEdit.setHint(R.string.argue_reason);
        layout.addView(reasonEdit);
        Button submit = new Button(this);
        submit.setText(R.string.argue_submit);
        submit.setOnClickListener(new SubmitArgueClickListener(this));
        layout.addView(submit);
        Button close = new Button(this);
        close.setText(R.string.argue_close);
        close.setOnClickListener(new FinishClickListener2(this));
        layout.addView(close);
        setContentView(layout);
    }

    public static Dialog getLoadingDialog(WeShopArgueActivity activity) {
        return activity.loadingDialog;
    }

    public static ActionItem getOrder(WeShopArgueActivity activity) {
        return activity.order;
    }

    public static EditText getReasonEdit(WeShopArgueActivity activity) {
        return activity.reasonEdit;
    }
}
