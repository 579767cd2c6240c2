package iskuld.com.client993540;

import android.preference.PreferenceActivity;

/** The local settings screen. */
public class LocalSettingsActivity extends PreferenceActivity {
}
