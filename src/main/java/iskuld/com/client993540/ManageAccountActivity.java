package iskuld.com.client993540;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account management screen: a list of the four account screens. */
public class ManageAccountActivity extends AccountActivity {
    public ListView accountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ManageAccountView(this, this));
    }
}
