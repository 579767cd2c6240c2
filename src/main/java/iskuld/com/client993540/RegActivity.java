package iskuld.com.client993540;

import android.os.Bundle;

import unnamed.RegFormView;

/** Registration of a new account; result OK once registered and logged in. */
public class RegActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RegFormView(this, this));
    }
}
