package iskuld.com.client993540;

import android.os.Bundle;

import unnamed.UserInfoView;

/** The stored account: its user name, and logout or the way to log in or register. */
public class UserInfoActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UserInfoView(this, this));
    }
}
