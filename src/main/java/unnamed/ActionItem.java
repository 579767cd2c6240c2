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
    /** 20 for an order page of the login screen (Pending/CompletedOrdersClickListener). */
    public int displayMode;
    /** The query string of the item's server request, as "ItemID=1&Type=1". */
    public String actionParam = "";
    public String zid;
    public String sourceId;
    /** Without it the screen the item opens leaves no history (FLAG_ACTIVITY_NO_HISTORY). */
    public boolean keepInHistory;
    /** Set once an order's action has been confirmed and run. */
    public boolean sent;
    /** The selected tab among the packages of the logistics screen. */
    public boolean selected;
    /** The logistics number of a package tab. */
    public String logisticsNo;
    /** Server of the pay list's request; empty is the app's server. */
    public String host = "";
    public String zidSuffix = "";
    /** Result code that the pay list closes with once paid. */
    public int uiControl;
    public int cacheSeconds;
    /** 1 with an entry of type 4, like code 402, removes the row the action stands on. */
    public int mode;
    /** The action that a picture or a module item with several runs. */
    public boolean isDefault;
    /** A filter's arrow: 10 and 11 (ascending, descending). */
    public int arrowType;
    /** The address or query that the screen of the code loads, as the buy action's order query. */
    public String url = "";
    /** The id of what the screen shows, as the commodity page's item. */
    public String id = "";
    /** Query parts added as they are to the item's catalog requests, as "&Key=value". */
    public String extraParams;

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
        sourceId = json.optString("SourceID", null);
        zid = json.optString("ZID", null);
        mode = json.optInt("Mode");
        isDefault = json.optBoolean("IsDefault");
        arrowType = json.optInt("ArrowType");
        url = json.optString("Url");
        id = json.optString("ID");
        uiControl = json.optInt("UIControl");
        keepInHistory = json.optBoolean("KeepInHistory");
    }
}
