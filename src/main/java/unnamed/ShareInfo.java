package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** What is shared: its title and the action that opens it. */
public class ShareInfo implements Serializable {
    public String title;
    public ActionItem link;

    public ShareInfo(String title, ActionItem link) {
        this.title = title;
        this.link = link;
    }

    /** The shared action as the share request sends it: its code and query. */
    public String getActionItem() {
        try {
            return link == null ? "" : new JSONObject().put("ActionID", link.actionId)
                    .put("ActionParam", link.actionParam).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
