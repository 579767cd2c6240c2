package iskuld.com.client993540;

import android.app.Activity;

/** The options screen. */
public class OptionListActivity extends Activity {
}
