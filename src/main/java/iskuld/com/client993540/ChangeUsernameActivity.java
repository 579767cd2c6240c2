package iskuld.com.client993540;

import android.os.Bundle;

import unnamed.UsernameFormView;

/** Changes the user name of the logged-in account (confirmed with the password). */
public class ChangeUsernameActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UsernameFormView(this, this));
    }
}
