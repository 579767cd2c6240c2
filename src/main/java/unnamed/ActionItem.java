package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the app: what a row, icon or link opens. actionId is the routing code that
 * ActionLauncher switches on. Passed between screens as the Intent extra "ActionItem".
 */
public class ActionItem implements Serializable {
    public int actionId;
    public int category;
    public String text;
    public String imageUrl = "";
    /** Address of the web page that code 10 opens. */
    public String link;
    /** The query string of the item's server request, as "ItemID=1&Type=1". */
    public String actionParam = "";
    public String zid;
    public String sourceId;
    /** Without it the screen the item opens leaves no history (FLAG_ACTIVITY_NO_HISTORY). */
    public boolean keepInHistory;
    /** Server of the item's requests; empty is the app's server. */
    public String host = "";
    public int cacheSeconds;
    /** Query parts added as they are to the item's catalog requests, as "&Key=value". */
    public String extraParams;
    /** The action that a module item with several runs. */
    public boolean isDefault;

    public ActionItem() {
    }

    /** The item of a link: "actionitems:N" opens action N, any other link the web page (code 10). */
    public ActionItem(UrlAction action) {
        if (action.type == UrlActionType.ACTIONITEMS) {
            actionId = Integer.parseInt(action.value);
        } else {
            actionId = 10;
            link = action.url;
        }
    }

    /** Reads an item of a server reply. */
    public ActionItem(JSONObject json) {
        actionId = json.optInt("ActionID");
        category = json.optInt("Category");
        text = json.optString("Text");
        imageUrl = json.optString("ImageUrl");
        link = json.optString("Link");
        actionParam = json.optString("ActionParam");
        isDefault = json.optBoolean("IsDefault");
    }
}
