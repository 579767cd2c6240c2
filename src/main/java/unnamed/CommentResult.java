/*
 * Turns a comments reply into its status and the list of Comment objects, one per element of the
 * "Comments" array. Each Comment in turn reads its own "Pictures" array into SourceItem objects
 * whose only set field is sourceId.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of comments from the server. Passed to BaseActivity as the Intent extra "Comment". */
public class CommentResult implements Serializable {
    public ErrorInfo status;
    public ArrayList<Comment> comments = new ArrayList<Comment>();

    public CommentResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Comments");
        // An absent "Comments" or "Pictures" array gives an empty list rather than failing,
        // because the null check ends the loop before its first read.
        for (int i = 0; list != null && i < list.length(); i++) {
            comments.add(new Comment(list.optJSONObject(i)));
        }
    }

    /** One comment: its writer, its text and its pictures. */
    public static class Comment implements Serializable {
        public String userName;
        public String content;
        public ArrayList<SourceItem> pictures = new ArrayList<SourceItem>();

        Comment(JSONObject json) {
            userName = json.optString("UserName");
            content = json.optString("Content");
            JSONArray list = json.optJSONArray("Pictures");
            for (int i = 0; list != null && i < list.length(); i++) {
                SourceItem picture = new SourceItem();
                picture.sourceId = list.optJSONObject(i).optString("SourceID");
                pictures.add(picture);
            }
        }
    }
}
