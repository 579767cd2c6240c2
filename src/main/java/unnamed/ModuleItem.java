/*
 * Builds a module item from JSON. Its texts are read with optString, so missing keys give empty
 * strings. Each entry of the Actions array becomes an ActionItem, and the Source object is read
 * into the nested Source, Detail and Nested classes. The nested classes implement Serializable
 * like the item, so a whole item can be serialized.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of a module: its texts, pictures and the actions (ActionItem) that a tap opens. */
public class ModuleItem implements Serializable {
    public String imageUrl;
    public String title;
    public String iconUrl;
    public String detail;
    public String summary;
    public String subtitle;
    public ArrayList actions = new ArrayList();
    public Source source;

    public ModuleItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        iconUrl = json.optString("IconUrl");
        detail = json.optString("Detail");
        summary = json.optString("Summary");
        subtitle = json.optString("Subtitle");
        JSONArray list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.optJSONObject(i)));
        }
        // source is created even when the reply has no Source key, so callers can read source.kind
        // without a null check. It is then 0, with a null detail.
        source = new Source(json.optJSONObject("Source"));
    }

    /** What the item shows; kind 2 takes its picture from the detail when it has none. */
    public static class Source implements Serializable {
        public int kind;
        public Detail detail;

        Source(JSONObject json) {
            if (json != null) {
                kind = json.optInt("Kind");
                // detail stays null when the Detail key is missing or is not an object.
                detail = json.optJSONObject("Detail") == null ? null : new Detail(json.optJSONObject("Detail"));
            }
        }
    }

    /**
     * The target url of the source, plus the cover picture url in nested when the reply carries a
     * Nested object.
     */
    public static class Detail implements Serializable {
        public String url;
        public Nested nested;

        Detail(JSONObject json) {
            url = json.optString("Url");
            JSONObject cover = json.optJSONObject("Nested");
            // Without a Nested object, nested stays null, so readers of nested.coverUrl must check
            // it first.
            if (cover != null) {
                nested = new Nested();
                nested.coverUrl = cover.optString("CoverUrl");
            }
        }
    }

    public static class Nested implements Serializable {
        public String coverUrl;
    }
}
