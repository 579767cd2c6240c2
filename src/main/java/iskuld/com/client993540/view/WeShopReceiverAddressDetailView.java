/*
 * Shows one receiver address taken from the starting Intent as a text block, with Modify and
 * Delete buttons below it. The view registers itself as the activity's result callback, so results
 * from screens opened here come back to onActivityResult. There, a 10001 result with data replaces
 * the receiver, redraws the text and is passed on as this screen's own result. The static getters
 * give the modify and delete listeners the activity, the main-thread handler, the loading dialog
 * and the current receiver.
 */
package iskuld.com.client993540.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

import unnamed.ActivityResultCallback;
import unnamed.DeleteAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ReceiverInfo;

/**
 * One saved receiver address (code 212, extra "ReceiverInfo"): its name, mobile and address, with
 * "Modify", which opens the form and shows the edit it returns, and "Delete".
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultCallback {
    private final BaseActivity activity;
    /**
     * Bound to the main looper so that listeners working off the UI thread can post their view
     * updates back to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Dialog loadingDialog;
    private ReceiverInfo receiverInfo;
    private final TextView text;

    public WeShopReceiverAddressDetailView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        loadingDialog = LoadingDialog.create(activity);
        // Not null-checked: show() reads this receiver's fields right away, so the Intent must
        // carry "ReceiverInfo".
        receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
        text = new TextView(activity);
        text.setPadding(20, 20, 20, 20);
        addView(text);
        // Must run after text is created and receiverInfo is read, since show() writes the
        // receiver into that TextView.
        show();
        Button modify = new Button(activity);
        modify.setText(R.string.address_modify);
        modify.setOnClickListener(new ModifyAddressClickListener(this));
        addView(modify);
        Button delete = new Button(activity);
        delete.setText(R.string.address_delete);
        delete.setOnClickListener(new DeleteAddressClickListener(this));
        addView(delete);
        // This registration is what routes the activity's results to onActivityResult below.
        BaseActivity.setResultCallback(activity, this);
    }

    private void show() {
        text.setText(receiverInfo.receiverName + "  " + receiverInfo.mobileNumber + "\n" + receiverInfo.fullAddress);
    }

    /** The form's edit (10001) is shown here and handed on to the screen below. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored; any other result code, or a null Intent, leaves the shown
        // receiver as it was.
        if (resultCode == 10001 && data != null) {
            receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            show();
            // Passes the same Intent back with code 10001, so the screen that opened this one also
            // receives the edited receiver.
            activity.setResult(10001, data);
        }
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView view) {
        return view.handler;
    }

    public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
        return view.loadingDialog;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }
}
