/*
 * Parses one list picture together with its detail. The detail is never null and always has all
 * three blocks, because a missing object is replaced by an empty JSONObject and each block then
 * takes the opt defaults (empty strings, 0, false). The place's point is read from a top-level
 * "Location" key and written into the detail after the detail is built.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture of a list, with its actions; a shaken item also carries its detail, whose kind the
 * type tells (11 reward, 12 post, 18 item, 19 link). A map's place has its title and location.
 */
public class GalleryPage implements Serializable {
    public String title;
    public String imageUrl = "";
    public int type;
    public ArrayList actions = new ArrayList();
    /**
     * Built from empty JSON, so detail and its blocks are also non-null after the no-argument
     * constructor.
     */
    public Detail detail = new Detail(new JSONObject());

    public GalleryPage() {
    }

    public GalleryPage(JSONObject json) {
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        type = json.optInt("Type");
        actions = GalleryEntry.actions(json.optJSONArray("Actions"));
        // This replaces the detail from the field initialiser, and an empty object stands in when
        // "Detail" is missing.
        detail = new Detail(json.optJSONObject("Detail") == null ? new JSONObject() : json.optJSONObject("Detail"));
        JSONObject location = json.optJSONObject("Location");
        if (location != null) {
            // The point is written only after detail is rebuilt, since Detail's constructor leaves
            // location at its empty strings; the values stay text.
            detail.location.latitude = location.optString("Latitude");
            detail.location.longitude = location.optString("Longitude");
        }
    }

    /** The shaken item's detail, one block a kind. */
    public static class Detail implements Serializable {
        public Reward reward;
        public Post post;
        public Item item;
        /**
         * Detail's constructor never sets this; GalleryPage fills it from the top-level "Location"
         * object.
         */
        public Location location = new Location();

        Detail(JSONObject json) {
            reward = new Reward(opt(json, "Reward"));
            post = new Post(opt(json, "Post"));
            item = new Item(opt(json, "Item"));
        }

        /**
         * Returns the named child object, or a fresh empty one, so the block constructors never
         * get null.
         */
        private static JSONObject opt(JSONObject json, String key) {
            return json.optJSONObject(key) == null ? new JSONObject() : json.optJSONObject(key);
        }
    }

    /** A place's point in degrees, as text. */
    public static class Location implements Serializable {
        /**
         * These stay empty strings, not null, when the JSON gives no location.
         */
        public String latitude = "";
        public String longitude = "";
    }

    public static class Reward implements Serializable {
        public String imageUrl;
        public String title;
        public int count;

        Reward(JSONObject json) {
            imageUrl = json.optString("ImageUrl");
            title = json.optString("Title");
            // A missing "Count" gives 0.
            count = json.optInt("Count");
        }
    }

    public static class Post implements Serializable {
        public String avatarUrl;
        public String author;
        public String text;
        public String imageUrl;

        Post(JSONObject json) {
            avatarUrl = json.optString("AvatarUrl");
            author = json.optString("Author");
            text = json.optString("Text");
            imageUrl = json.optString("ImageUrl");
        }
    }

    public static class Item implements Serializable {
        public String imageUrl;
        public String title;
        public boolean liked;
        public String subtitle;
        public String description;

        Item(JSONObject json) {
            imageUrl = json.optString("ImageUrl");
            title = json.optString("Title");
            // A missing "Liked" gives false.
            liked = json.optBoolean("Liked");
            subtitle = json.optString("Subtitle");
            description = json.optString("Description");
        }
    }
}
