package unnamed;

import org.json.JSONObject;

/** The page that HTML mode shows: its URL, whether the action bar shows, and its settings. */
public class HtmlPageConfig {
    public String url;
    public boolean showActions;
    public Settings settings = new Settings();

    /** Settings of the page: hideMenuOnTouch hides the menu bar when the page is touched. */
    public static class Settings {
        public boolean hideMenuOnTouch;
    }

    public HtmlPageConfig(JSONObject json) {
        url = json.optString("Url");
        showActions = json.optBoolean("ShowActions");
        JSONObject settingsJson = json.optJSONObject("Settings");
        settings.hideMenuOnTouch = settingsJson != null && settingsJson.optBoolean("HideMenuOnTouch");
    }
}
