/*
 * Reacts to the background-notification checkbox on the local settings screen. A true value starts
 * a background service and a false value stops it. The service depends on the appModel string
 * resource: "http" uses CheckNewService, "socket" uses TuisongService, and any other value starts
 * or stops neither. Either way the summary text is updated and the "bgnotification" flag is saved.
 * Returning true lets the preference framework keep the new value as well.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import iskuld.com.client993540.CheckNewService;
import iskuld.com.client993540.LocalSettingsActivity;
import iskuld.com.client993540.R;

public final class BackgroundNotifyPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotifyPreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // The same preferences file name is written by the interval, start-time, end-time and vibrate
    // listeners.
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("iskuld.com.client993540_preferences", Context.MODE_PRIVATE).edit();
    // The cast assumes a Boolean, which a CheckBoxPreference supplies; any other value type would
    // throw ClassCastException.
    if (((Boolean)paramObject).booleanValue())
    {
      if (this.activity.getString(R.string.appModel).equals("http"))
      {
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      }
      if (this.activity.getString(R.string.appModel).equals("socket"))
      {
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      }
      this.preference.setSummary(this.activity.getString(R.string.settingOn));
      localEditor.putBoolean("bgnotification", true);
      // commit() writes synchronously, so the flag is on disk before this method returns.
      localEditor.commit();
    }
    else
    {
      if (this.activity.getString(R.string.appModel).equals("http"))
      {
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      }
      if (this.activity.getString(R.string.appModel).equals("socket"))
      {
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      }
      this.preference.setSummary(this.activity.getString(R.string.settingOff));
      localEditor.putBoolean("bgnotification", false);
      localEditor.commit();
    }
    return true;
  }
}
