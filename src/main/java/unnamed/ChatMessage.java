package unnamed;

import org.json.JSONObject;

/**
 * One message of a conversation; isSelf when the user sent it. A message with messageId 0 is the
 * list's "earlier messages" row.
 */
public class ChatMessage {
    public long messageId;
    public String time = "";
    public boolean isSelf;
    /** The sender's avatar. */
    public String imageUrl;
    /** The sender's user name. */
    public String from = "";
    public String text;
    public long imageId;

    public ChatMessage() {
    }

    public ChatMessage(JSONObject json) {
        messageId = json.optLong("ID");
        time = json.optString("Time");
        isSelf = json.optBoolean("IsSelf");
        imageUrl = json.optString("Avatar");
        from = json.optString("From");
        text = json.optString("Text");
        imageId = json.optLong("ImageID");
    }
}
