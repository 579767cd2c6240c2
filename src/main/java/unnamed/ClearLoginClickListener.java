/*
 * Dialog button handler that signs the user out on the device. It blanks the in-memory login
 * string and the stored "login" preferences, reports result code 1 to the caller, and closes the
 * user info screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearLoginClickListener implements DialogInterface.OnClickListener {
    private LoginButtonListener parent;

    ClearLoginClickListener(final LoginButtonListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiHelper.loginString = "";
        // The three keys are overwritten with empty strings, not removed. commit writes
        // synchronously, so the values are saved before the screen finishes.
        final SharedPreferences.Editor edit = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        edit.commit();
        parent.parent.activity.setResult(1);
        SharedPreferences ps = parent.parent.activity.getBaseContext()
                .getSharedPreferences("login", Context.MODE_PRIVATE);
        PrefsStore prefs = new PrefsStore(ps);
        // Goes through PrefsStore on the same "login" file, after the first editor has committed,
        // to reset TSID and haveSend.
        prefs.putString("TSID", "");
        prefs.putBoolean("haveSend", false);
        parent.parent.activity.finish();
    }
}
