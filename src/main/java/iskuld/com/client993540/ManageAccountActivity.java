package iskuld.com.client993540;

import android.app.Activity;

/** The account management screen. */
public class ManageAccountActivity extends Activity {
}
