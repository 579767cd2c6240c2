package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.LoginActivity;

public final class LoginView extends RelativeLayout
{
    final LoginActivity activity;

    public LoginView(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;

    inflate(paramContext, 2130903105, this);
    EditText usernameField = (EditText)findViewById(2131361929);
    EditText passwordField = (EditText)findViewById(2131362063);
    ((TextView)findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, usernameField, passwordField));
    paramLoginActivity.setTitleBar(getResources().getString(2131165356), null);
  }
}
