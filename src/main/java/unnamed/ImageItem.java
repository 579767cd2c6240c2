package unnamed;

import org.json.JSONObject;

/** A picture sent in a conversation: what the preview shows when its message's picture is tapped. */
public class ImageItem {
    public long id;
    public String url;
    public String title;
    public DateText date;

    public ImageItem(JSONObject json) {
        id = json.optLong("ID");
        url = json.optString("Url");
        title = json.optString("Title");
        date = new DateText();
        date.value = json.optString("Date");
    }

    /** A date as the server writes it ("yyyy-MM-dd HH:mm:ss"). */
    public static class DateText {
        String value;

        /** The day part. */
        public String format() {
            return value.length() > 10 ? value.substring(0, 10) : value;
        }
    }
}
