/*
 * Handles a change to the start-time list preference. It shows the chosen value followed by the
 * timeUnit string as the summary, and saves the value under "starttime" in the shared preferences
 * file. Returning true lets the framework store the value too.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import iskuld.com.client993540.LocalSettingsActivity;
import iskuld.com.client993540.R;

public final class StartTimePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // The cast assumes a String, which a ListPreference supplies; a value of 8 shows as 8 followed
    // by the unit.
    this.preference.setSummary((String)paramObject + this.activity.getString(R.string.timeUnit));
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("iskuld.com.client993540_preferences", Context.MODE_PRIVATE).edit();
    localEditor.putString("starttime", (String)paramObject);
    // commit() writes synchronously on the calling thread.
    localEditor.commit();
    return true;
  }
}
