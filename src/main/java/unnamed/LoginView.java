/*
 * Builds the login screen inside this RelativeLayout. It inflates the login layout into itself,
 * wires the login button to a LoginClickListener holding the username and password fields, and
 * sets the activity's title bar to the login title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.LoginActivity;
import iskuld.com.client993540.R;

public final class LoginView extends RelativeLayout
{
    /**
     * Package-visible so that LoginClickListener and LoginTask can reach the activity through this
     * view.
     */
    final LoginActivity activity;

    public LoginView(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;

    inflate(paramContext, R.layout.login, this);
    EditText usernameField = (EditText)findViewById(R.id.login_username);
    EditText passwordField = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, usernameField, passwordField));
    paramLoginActivity.setTitleBar(getResources().getString(R.string.login_title), null);
  }
}
