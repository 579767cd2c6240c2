/*
 * Reads the commodity page reply into four fixed parts (the product, the shop, the second button
 * and the merchant) plus a list of related items and the loaded actions. Each part is a plain
 * holder created together with the outer object, so the constructor only assigns its fields from
 * the matching JSON object. The shared button helper turns both the product's primary button and
 * the second section's button into Button values.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The native commodity page: the product, its shop, the second button, the merchant and related items. */
public class CommodityDetailData {
    public Product product = new Product();
    public Shop shop = new Shop();
    public Secondary secondary = new Secondary();
    public Merchant merchant = new Merchant();
    public ArrayList relatedItems = new ArrayList();
    public LoadResult actions = new LoadResult();

    public CommodityDetailData(JSONObject json) {
        JSONObject p = json.optJSONObject("Product");
        product.action = new ActionItem(p.optJSONObject("Action"));
        JSONArray images = p.optJSONArray("Images");
        // The array is sized from the reply, so a missing "Images" array gives a zero-length
        // array, not null. With three URLs, the loop copies indices 0 to 2.
        product.images = new String[images == null ? 0 : images.length()];
        for (int i = 0; i < product.images.length; i++) {
            product.images[i] = images.optString(i);
        }
        product.title = p.optString("Title");
        product.subtitle = p.optString("Subtitle");
        product.tag = p.optString("Tag");
        product.originalPrice = p.optString("OriginalPrice");
        product.price = p.optString("Price");
        product.sales = p.optString("Sales");
        product.saleTime = p.optString("SaleTime");
        // primaryButton is null when the product carries no "PrimaryButton" object, so any code
        // that reads it must check for null first.
        product.primaryButton = button(p.optJSONObject("PrimaryButton"));
        JSONObject s = json.optJSONObject("Shop");
        shop.action = new ActionItem(s.optJSONObject("Action"));
        shop.title = s.optString("Title");
        shop.rating = s.optString("Rating");
        shop.subtitle = s.optString("Subtitle");
        JSONObject second = json.optJSONObject("Secondary");
        secondary.action = new ActionItem(second.optJSONObject("Action"));
        secondary.button = button(second.optJSONObject("Button"));
        JSONObject m = json.optJSONObject("Merchant");
        merchant.action = new ActionItem(m.optJSONObject("Action"));
        merchant.name = m.optString("Name");
        merchant.iconUrl = m.optString("IconUrl");
        merchant.logo = m.optString("Logo");
        JSONArray related = json.optJSONArray("RelatedItems");
        for (int i = 0; related != null && i < related.length(); i++) {
            relatedItems.add(new RelatedItem(related.optJSONObject(i)));
        }
        // The whole reply object is handed to the actions result, not one of its parts.
        actions.add(json);
    }

    /**
     * Returns null for an absent object. Otherwise each missing key falls back to false, "" or 0
     * through the opt getters, so a button with no "Visible" key is hidden and has style 0.
     */
    private static Button button(JSONObject json) {
        if (json == null) {
            return null;
        }
        Button button = new Button();
        button.visible = json.optBoolean("Visible");
        button.disabled = json.optBoolean("Disabled");
        button.text = json.optString("Text");
        button.style = json.optInt("Style");
        return button;
    }

    /** The product: its action, pictures, texts, prices and first button. */
    public static class Product {
        public ActionItem action;
        public String[] images;
        public String title;
        public String subtitle;
        public String tag;
        public String originalPrice;
        public String price;
        public String sales;
        public String saleTime;
        public Button primaryButton;
    }

    /** The shop's row. */
    public static class Shop {
        public ActionItem action;
        public String title;
        public String rating;
        public String subtitle;
    }

    /** The second button and its action. */
    public static class Secondary {
        public ActionItem action;
        public Button button;
    }

    /** The merchant's row. */
    public static class Merchant {
        public ActionItem action;
        public String name;
        public String iconUrl;
        public String logo;
    }

    /** A button: shown or not, enabled or not, its text and style (0, 1 or 2). */
    public static class Button {
        public boolean visible;
        public boolean disabled;
        public String text;
        public int style;
    }
}
