package unnamed;

import org.json.JSONObject;

/** The reply of a post publish: its status and the post as the post list shows it. */
public class PostResult {
    public ErrorInfo status;
    public RecommendItem post;

    public PostResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject item = json.optJSONObject("Post");
        post = item == null ? null : new RecommendItem(item);
    }
}
