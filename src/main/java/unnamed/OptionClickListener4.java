/*
 * On a tap, reads the app's versionName from the package manager and shows a dialog with the app
 * name followed by that version.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import iskuld.com.client993540.R;

/** "About" row of the options: shows the app's name and version. */
final class OptionClickListener4 implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionClickListener4(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        String version = "";
        // If the package lookup throws, the stack trace is printed and version stays empty, so the
        // message is the app name with a trailing space.
        try {
            version = adapter.activity.getPackageManager().getPackageInfo(adapter.activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The confirm button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.iskuld_icon).setTitle(R.string.option_about)
                .setMessage(adapter.activity.getString(R.string.app_name) + " " + version)
                .setPositiveButton(R.string.confirmTitle, null).show();
    }
}
