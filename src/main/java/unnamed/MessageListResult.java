/*
 * Parses a conversation-list reply into its status, its page count and one MessageItem per entry
 * of the Messages array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the conversation list, and how many pages there are. */
public class MessageListResult {
    public ErrorInfo status;
    public ArrayList messages = new ArrayList();
    public int pageCount;

    public MessageListResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        // pageCount is 0 when the reply has no PageCount.
        pageCount = json.optInt("PageCount");
        // A missing Messages array leaves messages empty.
        JSONArray list = json.optJSONArray("Messages");
        for (int i = 0; list != null && i < list.length(); i++) {
            messages.add(new MessageItem(list.optJSONObject(i)));
        }
    }
}
