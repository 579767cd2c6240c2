/*
 * Mirrors the vibrate checkbox's new state into the summary, using settingOn for true and
 * settingOff for false, and saves it under "vibrate" in the shared preferences file. Returning
 * true lets the framework keep the value too.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import iskuld.com.client993540.LocalSettingsActivity;
import iskuld.com.client993540.R;

public final class VibratePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibratePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // The cast assumes a Boolean, which a CheckBoxPreference supplies.
    this.preference.setSummary(((Boolean)paramObject).booleanValue() ? this.activity.getString(R.string.settingOn) : this.activity.getString(R.string.settingOff));
    // The chained commit() writes synchronously.
    this.activity.getSharedPreferences("iskuld.com.client993540_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)paramObject).booleanValue()).commit();
    return true;
  }
}
