/*
 * Reads the home configuration reply: status, display mode, badge, home URL, action items, action
 * groups, icon, notice and order links. Absent keys fall back to org.json's defaults (0, false, ""
 * or null), and the items() helper turns any action array into ActionItems.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The home configuration that main loads from the server. */
public class AppConfig {
    public ErrorInfo status;
    public int mode;
    public Settings settings = new Settings();
    public boolean hideAccount;
    public boolean badge;
    public int badgeCount;
    public String homeUrl;
    /**
     * Replaced by the list that items() builds in the constructor.
     */
    public ArrayList actionItems = new ArrayList();
    public ArrayList groups = new ArrayList();
    public JSONObject icon;
    public JSONObject notice;
    public String pendingOrdersLink;
    public String completedOrdersLink;

    /** Settings of the home screen: mode 0 makes the overlay icon tappable. */
    public static class Settings {
        public int mode;
    }

    public AppConfig(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        mode = json.optInt("Mode");
        JSONObject settingsJson = json.optJSONObject("Settings");
        // A reply without Settings leaves the settings mode at 0.
        settings.mode = settingsJson == null ? 0 : settingsJson.optInt("Mode");
        hideAccount = json.optBoolean("HideAccount");
        badge = json.optBoolean("Badge");
        badgeCount = json.optInt("BadgeCount");
        homeUrl = json.optString("HomeUrl");
        actionItems = items(json.optJSONArray("ActionItems"));
        JSONArray groupsJson = json.optJSONArray("ActionGroups");
        // Groups are appended to the list the field starts with, and a missing ActionGroups array
        // leaves it empty.
        for (int i = 0; groupsJson != null && i < groupsJson.length(); i++) {
            groups.add(new ActionGroup(groupsJson.optJSONObject(i)));
        }
        icon = json.optJSONObject("Icon");
        notice = json.optJSONObject("Notice");
        pendingOrdersLink = json.optString("PendingOrdersLink");
        completedOrdersLink = json.optString("CompletedOrdersLink");
    }

    /**
     * Returns a new list, empty when array is null, with one ActionItem for each entry in order.
     */
    public static ArrayList items(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ActionItem(array.optJSONObject(i)));
        }
        return list;
    }
}
