/*
 * Shows a password form view as the whole screen, built with this screen for both of its
 * arguments.
 */
package iskuld.com.client993540;

import android.os.Bundle;

import unnamed.PasswordFormView;

/** Changes the password of the logged-in account. */
public class ChangePasswordActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new PasswordFormView(this, this));
    }
}
