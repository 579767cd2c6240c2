/*
 * Handles a change to the polling interval list preference. It finds the label for the chosen
 * value, shows it as the summary and saves the raw value under "interval". In "http" app mode it
 * then stops and restarts CheckNewService; no service is touched in other modes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import iskuld.com.client993540.CheckNewService;
import iskuld.com.client993540.LocalSettingsActivity;
import iskuld.com.client993540.R;

public final class IntervalPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalPreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    int i = 0;
    // Linear search over the first three entries of intervalValues, so the activity's
    // intervalValues and intervalLabels arrays need at least three entries each. For example, a
    // value equal to intervalValues[1] stops at i = 1 and shows intervalLabels[1].
    while ((i < 3) && (!this.activity.intervalValues[i].equals(paramObject)))
      i++;
    // If nothing matched, i is 3 and the summary falls back to the raw value.
    this.preference.setSummary(i < 3 ? this.activity.intervalLabels[i] : (String)paramObject);
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("iskuld.com.client993540_preferences", Context.MODE_PRIVATE).edit();
    localEditor.putString("interval", (String)paramObject);
    localEditor.commit();
    if (this.activity.getString(R.string.appModel).equals("http"))
    {
      // The stop comes before the start so that a running service is replaced, not left alone.
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
