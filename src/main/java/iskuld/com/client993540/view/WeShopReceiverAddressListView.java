/*
 * Lists the saved receivers from a ReceiverData, which either comes in the Intent or is fetched on
 * a background thread and posted to the UI thread. Each call to show() rebuilds every row. A
 * failed request gets an error row, and each receiver gets a two-line block that returns it as
 * result 10002, plus a details row that opens code 212. A final row opens code 211 to add a new
 * address. Screens opened here use request 60234, and because this view is the result callback,
 * any result reloads the list.
 */
package iskuld.com.client993540.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AppLog;
import unnamed.ReceiverData;
import unnamed.ReceiverInfo;

/**
 * The receiver chooser (code 210; extra "ReceiverInfo", the saved receivers, else loaded here): a
 * tap on a receiver returns it (10002, extra "ReceiverInfo"); each has its detail screen, and "New
 * address" opens the form. Whatever those screens return, the list is loaded anew.
 */
public class WeShopReceiverAddressListView extends LinearLayout implements ActivityResultCallback {
    private final BaseActivity activity;

    public WeShopReceiverAddressListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        BaseActivity.setResultCallback(activity, this);
        // The extra holds the whole ReceiverData rather than a single receiver; null means nothing
        // was passed, so the list is fetched.
        ReceiverData given = (ReceiverData) activity.getIntent().getSerializableExtra("ReceiverInfo");
        if (given != null) {
            show(given);
        } else {
            load();
        }
    }

    private void load() {
        // The fetch runs off the UI thread and is posted back through this view's post(). An
        // exception is only printed, so a failed fetch leaves the current rows in place.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ReceiverData data = AppLog.getReceivers(activity);
                    post(new Runnable() {
                        public void run() {
                            show(data);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void show(final ReceiverData data) {
        // Clears the old rows, so a reload replaces the list instead of appending a second copy.
        removeAllViews();
        // The error row comes first, but the receivers in data are still listed below it.
        if (!data.errorInfo.success) {
            addRow(data.errorInfo.message);
        }
        for (final ReceiverInfo info : data.receivers) {
            LinearLayout receiver = new LinearLayout(activity);
            receiver.setOrientation(VERTICAL);
            // Name and mobile are separated by two spaces, and "  (default)" is appended only for
            // the receiver flagged isDefault.
            receiver.addView(row(info.receiverName + "  " + info.mobileNumber + (info.isDefault ? "  (default)" : "")));
            receiver.addView(row(info.fullAddress));
            addView(receiver);
            receiver.setOnClickListener(new OnClickListener() {
                        public void onClick(android.view.View v) {
                            // Returns the tapped receiver under the same "ReceiverInfo" key with
                            // code 10002 and closes the chooser.
                            activity.setResult(10002, new Intent().putExtra("ReceiverInfo", info));
                            activity.finish();
                        }
                    });
            addRow(activity.getString(R.string.address_details, info.receiverName)).setOnClickListener(new OnClickListener() {
                public void onClick(android.view.View v) {
                    // The detail screen reads this receiver from "ReceiverInfo"; whatever it
                    // returns reaches onActivityResult and triggers a reload.
                    activity.startActivityForResult(open(212).putExtra("ReceiverInfo", info), 60234);
                }
            });
        }
        addRow(activity.getString(R.string.address_new)).setOnClickListener(new OnClickListener() {
            public void onClick(android.view.View v) {
                // IsModify false opens the form for a new address; IsFirst is true only when data
                // has no receivers yet.
                activity.startActivityForResult(open(211).putExtra("IsModify", false)
                        .putExtra("IsFirst", data.receivers.isEmpty()), 60234);
            }
        });
    }

    /**
     * The actionId of the fresh ActionItem decides which view BaseActivity puts up, for example
     * 211 for the form or 212 for the detail.
     */
    private Intent open(int code) {
        ActionItem item = new ActionItem();
        item.actionId = code;
        return new Intent(activity, BaseActivity.class).putExtra("ActionItem", item);
    }

    /**
     * Appends the row directly to this list and returns it, so the caller can attach a click
     * listener.
     */
    private TextView addRow(String text) {
        TextView row = row(text);
        addView(row);
        return row;
    }

    private TextView row(String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setPadding(20, 20, 20, 20);
        return row;
    }

    /**
     * Reloads whatever the request or result code, including when the opened screen was cancelled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        load();
    }
}
