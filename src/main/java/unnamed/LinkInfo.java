package unnamed;

import org.json.JSONObject;

/** The link card of a post: what it links to, with its sales and price. */
public class LinkInfo {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String sales;
    public String price;

    LinkInfo(JSONObject json) {
        title = json.optString("Title");
        subtitle = json.optString("Subtitle");
        imageUrl = json.optString("ImageUrl");
        sales = json.optString("Sales");
        price = json.optString("Price");
    }
}
