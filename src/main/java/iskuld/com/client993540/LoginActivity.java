package iskuld.com.client993540;

import android.os.Bundle;

import unnamed.LoginView;

/** Login with user name and password; result OK once logged in. */
public class LoginActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoginView(this, this));
    }
}
