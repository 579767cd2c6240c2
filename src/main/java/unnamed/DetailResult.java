package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A detail page from the server (AppLog.requestDetail): its status, title and content. */
public class DetailResult implements Serializable {
    public ErrorInfo status;
    public Detail detail = new Detail();

    public DetailResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject page = json.optJSONObject("Detail");
        if (page != null) {
            detail.title = page.optString("Title");
            detail.content = page.optString("Content");
        }
    }

    /** The page's title and content. */
    public static class Detail implements Serializable {
        public String title = "";
        public String content = "";
    }
}
