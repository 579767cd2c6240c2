/*
 * Inflates the preferences from R.xml.settings. Then, for five of them looked up by key, it sets
 * the first summary from the stored value and attaches a change listener built with this activity
 * and that preference. The interval list's values and labels are copied into the two public
 * fields.
 */
package iskuld.com.client993540;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings screen: background notification, check interval, notify hours and vibrate,
 * kept in "iskuld.com.client993540_preferences". Each setting shows its value in its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public CharSequence[] intervalValues;
    public CharSequence[] intervalLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // findPreference returns null when the key is absent from the XML, so each key used here
        // must match one there.
        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setSummary(notify.isChecked() ? R.string.settingOn : R.string.settingOff);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
        ListPreference interval = (ListPreference) findPreference("interval");
        // These are parallel arrays: the value at index i is shown with the label at the same
        // index.
        intervalValues = interval.getEntryValues();
        intervalLabels = interval.getEntries();
        // getEntry gives the label of the stored value, not the value itself.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        // The summary is the stored value followed by the unit string, so a stored "8" shows as
        // "8" and then the unit.
        start.setSummary(start.getValue() + getString(R.string.timeUnit));
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + getString(R.string.timeUnit));
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setSummary(vibrate.isChecked() ? R.string.settingOn : R.string.settingOff);
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
    }
}
