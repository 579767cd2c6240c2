/*
 * Builds the options screen's menu from two Intent flags and keeps one lazily made loading dialog.
 * Each row is an OptionItem with a fixed id: settings 2, share 1, update 3, about 4, account 5,
 * exit 6 and logout 7. Opened with fromUserInfo, the screen drops the share row and adds a logout
 * row at the end, while HideAccount drops the account row.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options screen: local settings, update check, about, account management and exit; opened
 * from the user info screen (extra "fromUserInfo") it offers logout instead of sharing.
 */
public class OptionListActivity extends Activity {
    public ListView listView;
    public boolean fromUserInfo;
    public Handler handler = new Handler();
    private boolean hideAccount;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags default to false when the extra is absent, and they are read before the view
        // is built because initMenu depends on them.
        fromUserInfo = getIntent().getBooleanExtra("fromUserInfo", false);
        hideAccount = getIntent().getBooleanExtra("HideAccount", false);
        setContentView(new OptionListView(this, this));
    }

    /** Fills the list with the rows this screen offers. */
    public static void initMenu(OptionListActivity activity) {
        // For example, fromUserInfo true and HideAccount false give settings, update, about,
        // account, exit and logout. activity.listView must already be assigned, since the adapter
        // is set on it at the end.
        ArrayList items = new ArrayList();
        items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
        if (!activity.fromUserInfo) {
            items.add(new OptionItem(activity, activity.getString(R.string.option_share), 1));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
        if (!activity.hideAccount) {
            items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.option_exit), 6));
        if (activity.fromUserInfo) {
            items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
        }
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    public static ProgressDialog getProgressDialog(OptionListActivity activity) {
        // The dialog is made on the first call and reused afterward, so every caller shares the
        // same dialog.
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage(activity.getString(R.string.loading));
        }
        return activity.progressDialog;
    }
}
