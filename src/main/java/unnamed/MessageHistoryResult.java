package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of one conversation, newest first; paging.total is the page count; images are the
 * pictures that the page's messages carry.
 */
public class MessageHistoryResult {
    public ErrorInfo status;
    public ArrayList messages = new ArrayList();
    public Paging paging = new Paging();
    public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

    public MessageHistoryResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        paging.total = json.optInt("PageCount");
        paging.lastTime = json.optString("LastTime");
        JSONArray list = json.optJSONArray("Messages");
        for (int i = 0; list != null && i < list.length(); i++) {
            messages.add(new ChatMessage(list.optJSONObject(i)));
        }
        list = json.optJSONArray("Images");
        for (int i = 0; list != null && i < list.length(); i++) {
            images.add(new ImageItem(list.optJSONObject(i)));
        }
    }

    /** How many pages the conversation has, and the time of its oldest message on this page. */
    public static class Paging {
        public int total;
        public String lastTime;
    }
}
