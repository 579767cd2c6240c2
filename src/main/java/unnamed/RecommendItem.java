/*
 * Builds one list row from a JSON object with opt reads, so absent keys give empty strings, zero
 * or false instead of exceptions; the Tags array's strings are collected into tags.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A row of the product page's lists (posts, recommended items): picture, title, price and like. */
public class RecommendItem implements Serializable {
    public ArrayList tags = new ArrayList();
    public String imageUrl;
    public String title;
    public String price;
    public String countText;
    public int badgeType;
    /**
     * ShowSuccessRunnable sets this to false after a like and refreshes the adapter, which hides
     * the row's like text.
     */
    public boolean showFavorite;
    public long itemId;

    public RecommendItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        price = json.optString("Price");
        countText = json.optString("CountText");
        badgeType = json.optInt("BadgeType");
        showFavorite = json.optBoolean("ShowFavorite");
        itemId = json.optLong("ItemID");
        // Without a Tags array the tag list stays empty.
        JSONArray list = json.optJSONArray("Tags");
        for (int i = 0; list != null && i < list.length(); i++) {
            tags.add(list.optString(i));
        }
    }
}
