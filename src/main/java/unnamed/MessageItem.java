package unnamed;

import org.json.JSONObject;

/** A row of the conversation list: a contact (id), its latest message and how many are unread. */
public class MessageItem {
    public long id;
    public String title;
    public int badgeCount;
    public String summary;
    public String time;
    public String imageUrl;

    public MessageItem(JSONObject json) {
        id = json.optLong("UserID");
        title = json.optString("Title");
        badgeCount = json.optInt("Unread");
        summary = json.optString("Summary");
        time = json.optString("Time");
        imageUrl = json.optString("Avatar");
    }
}
