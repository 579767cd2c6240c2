package unnamed;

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
        ApiHelper.sessionId = "";
        final SharedPreferences.Editor edit = parent.parent.activity.getSharedPreferences("login", 0).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        edit.commit();
        parent.parent.activity.setResult(1);
        SharedPreferences ps = parent.parent.activity.getBaseContext()
                .getSharedPreferences("iskuld.com.client993540_preferences", 0);
        PreferenceHelper prefs = new PreferenceHelper(ps);
        prefs.put("TSID", "");
        prefs.put("haveSend", false);
        parent.parent.activity.finish();
    }
}
