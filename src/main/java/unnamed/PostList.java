package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A person's posts on the person's page, and the action for more of them (null when no more). */
public class PostList {
    public ArrayList items = new ArrayList();
    public ActionItem more;

    PostList(JSONObject json) {
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new PostItem(list.optJSONObject(i)));
        }
        JSONObject more = json.optJSONObject("More");
        this.more = more == null ? null : new ActionItem(more);
    }
}
