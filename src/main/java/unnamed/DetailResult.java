package unnamed;

import org.json.JSONObject;

/** The reply of a commodity page load: its status, title and content (the native page as JSON text). */
public class DetailResult {
    public ErrorInfo status;
    public Detail detail = new Detail();

    public DetailResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject detailJson = json.optJSONObject("Detail");
        if (detailJson != null) {
            detail.title = detailJson.optString("Title");
            detail.content = detailJson.optString("Content");
        }
    }

    /** The loaded page. */
    public static class Detail {
        public String title;
        public String content;
    }
}
