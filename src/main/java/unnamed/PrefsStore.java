/*
 * Wraps one SharedPreferences file with string and boolean getters and setters; each setter writes
 * through commit(), so the value is stored by the time it returns.
 */
package unnamed;

import android.content.SharedPreferences;

/** The app's preference helper: reads and saves values of one SharedPreferences file. */
public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    /**
     * A key that was never stored reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
