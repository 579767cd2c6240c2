/*
 * Click handler for the login button on the user info view. It chooses one of two dialogs from the
 * login string captured when the view was built. With a stored login it shows a sign-out
 * confirmation; without one it shows a login prompt offering login, register and cancel. The
 * dialog listeners reach the activity back through this object's parent field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.UserInfoActivity;

final class LoginButtonListener implements View.OnClickListener {

    final UserInfoView parent;
    /**
     * Fixed at construction. An empty string means no login is stored.
     */
    private String loginStr;

    LoginButtonListener(final UserInfoView parent, final UserInfoActivity activity, final String loginStr) {
        super();
        this.parent = parent;
        this.loginStr = loginStr;
    }

    @Override
    public final void onClick(final View view) {
        // A non-empty string means a login is stored. The positive button clears it through
        // ClearLoginClickListener, and the negative button keeps it.
        if (!loginStr.equals("")) {
            new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.default_dialog_icon).setTitle(R.string.alert_dialog_title).setMessage(R.string.checkout_confirm)
                    .setPositiveButton(R.string.checkout_dialog_positive, new ClearLoginClickListener(this))
                    .setNegativeButton(R.string.checkout_dialog_negative, new KeepLoginListener(this))
                    .show();
        } else {
            // With no stored login there are three buttons: positive leads to login, neutral to
            // registration, and negative cancels.
            new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.default_dialog_icon).setTitle(R.string.alert_dialog_title)
                    .setMessage(parent.activity.getString(R.string.login_prompt))
                    .setPositiveButton(R.string.login_positive, new LoginRedirectListener(this))
                    .setNeutralButton(R.string.login_neutral, new RegisterClickListener(this))
                    .setNegativeButton(R.string.login_negative, new CancelLoginListener(this))
                    .show();
        }
    }
}
