/*
 * Parses one friend-feed entry from a server JSON object into plain public fields, which the feed
 * adapter reads to pick a row kind and fill it. Missing keys fall back to the org.json opt
 * defaults: empty strings, zero counts and an empty picture list. The class and its Source block
 * are Serializable, so a page of entries can travel in an Intent extra.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friend feed: type 1 text, 2 photos, 3 video, 4 a shared service (source).
 */
public class DynamicItem implements Serializable {
    /**
     * The feed adapter turns type 2 into one of two photo kinds by picture count, keeps 3 and 4 as
     * video and shared, and treats every other value, 1 included, as plain text.
     */
    public int type;
    public String nickName;
    public String avatarUrl;
    public String time;
    public String content;
    public String location;
    public ArrayList<String> pictures = new ArrayList<String>();
    public String videoCover;
    public int likeCount;
    public int commentCount;
    public int shareCount;
    /**
     * Built up front, so source is never null even when the JSON has no "Source" object.
     */
    public Source source = new Source();

    DynamicItem(JSONObject json) {
        type = json.optInt("Type");
        nickName = json.optString("NickName");
        avatarUrl = json.optString("Avatar");
        time = json.optString("Time");
        content = json.optString("Content");
        location = json.optString("Location");
        JSONArray list = json.optJSONArray("Pictures");
        // The null check sits in the loop condition, so an absent "Pictures" array leaves the list
        // empty instead of throwing.
        for (int i = 0; list != null && i < list.length(); i++) {
            pictures.add(list.optString(i));
        }
        videoCover = json.optString("VideoCover");
        likeCount = json.optInt("LikeCount");
        commentCount = json.optInt("CommentCount");
        shareCount = json.optInt("ShareCount");
        JSONObject from = json.optJSONObject("Source");
        // With no "Source" object, or one without "Service", service stays null and goes unchanged
        // into the shared row's reply text.
        source.service = from == null ? null : from.optString("Service", null);
    }

    /** What a shared entry came from: the service's name, or null when it is gone. */
    public static class Source implements Serializable {
        public String service;
    }
}
