/*
 * Parses the product page's item object in a single constructor pass, filling nested holders that
 * are created with each DetailData. Scalar fields go into detail, whose item id is also copied
 * into item. Each array of the reply is then read in turn into its own list, and a missing array
 * leaves that list empty. Every class declared here is Serializable, so the data can be serialized
 * together with its holders.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The product page's data: the product, its SKUs, favourites, links, pictures, posts and sharing. */
public class DetailData implements Serializable {
    public ShareInfo shareInfo;
    public Detail detail = new Detail();
    public ActionItem buyAction;
    public ArrayList actionLinks = new ArrayList();
    public ArrayList<String> pictures = new ArrayList<String>();
    public Item item = new Item();
    public Dynamics dynamics = new Dynamics();
    public ArrayList<RecommendItem> recommends = new ArrayList<RecommendItem>();
    public ArrayList<Sku> skus = new ArrayList<Sku>();
    /** Whether the page shows the cart count badge. */
    public boolean showCartCount;

    public DetailData(JSONObject json) {
        JSONObject share = json.optJSONObject("ShareInfo");
        // The share info pairs the share title with an action built from the share's "Link"
        // object.
        shareInfo = new ShareInfo(share.optString("Title"), new ActionItem(share.optJSONObject("Link")));
        detail.itemId = json.optLong("ItemID");
        // item.id mirrors detail.itemId, so the posts written on the item and the product itself
        // carry the same id.
        item.id = detail.itemId;
        detail.groupId = json.optLong("GroupID");
        detail.title = json.optString("Title");
        // optDouble gives NaN, not 0, when "Price" is absent, so a missing price appears as NaN in
        // detail.price.
        detail.price = json.optDouble("Price");
        detail.priceInfo.label = json.optString("PriceLabel");
        detail.favorited = json.optBoolean("Favorited");
        detail.favoriteCount = json.optInt("FavoriteCount");
        detail.contactUrl = new ActionItem(json.optJSONObject("ContactAction"));
        buyAction = new ActionItem(json.optJSONObject("BuyAction"));
        showCartCount = json.optBoolean("ShowCartCount");
        JSONArray list = json.optJSONArray("ImageUrls");
        for (int i = 0; list != null && i < list.length(); i++) {
            detail.imageUrls.add(list.optString(i));
        }
        // The single variable list is reassigned before each loop, and each loop's null check
        // means an absent array is simply skipped.
        list = json.optJSONArray("Pictures");
        for (int i = 0; list != null && i < list.length(); i++) {
            pictures.add(list.optString(i));
        }
        list = json.optJSONArray("Favorites");
        for (int i = 0; list != null && i < list.length(); i++) {
            detail.favorites.add(new FavoriteItem(list.optJSONObject(i)));
        }
        list = json.optJSONArray("ActionLinks");
        for (int i = 0; list != null && i < list.length(); i++) {
            actionLinks.add(new ActionLink(list.optJSONObject(i)));
        }
        // Entries of "Posts" are parsed as RecommendItem, the same type used for "Recommends", and
        // are kept in dynamics.list in reply order.
        list = json.optJSONArray("Posts");
        for (int i = 0; list != null && i < list.length(); i++) {
            dynamics.list.add(new RecommendItem(list.optJSONObject(i)));
        }
        list = json.optJSONArray("Recommends");
        for (int i = 0; list != null && i < list.length(); i++) {
            recommends.add(new RecommendItem(list.optJSONObject(i)));
        }
        list = json.optJSONArray("Skus");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject sku = list.optJSONObject(i);
            // Each SKU is built from four keys; a missing "Stock" gives 0 and a missing "Price"
            // gives NaN.
            skus.add(new Sku(sku.optLong("SkuID"), sku.optString("Name"), sku.optDouble("Price"), sku.optInt("Stock")));
        }
    }

    /** The product itself. */
    public static class Detail implements Serializable {
        public long itemId;
        public long groupId;
        public String title;
        public double price;
        public PriceInfo priceInfo = new PriceInfo();
        public ArrayList<String> imageUrls = new ArrayList<String>();
        public boolean favorited;
        public int favoriteCount;
        public ArrayList favorites = new ArrayList();
        public ActionItem contactUrl;
    }

    /** The label before the total price. */
    public static class PriceInfo implements Serializable {
        public String label;
    }

    /** The item that posts are written on. */
    public static class Item implements Serializable {
        public long id;
    }

    /** The posts on the item, newest first. */
    public static class Dynamics implements Serializable {
        public ArrayList list = new ArrayList();
    }

    /** A buyable variant: its price and how many are in stock. */
    public static class Sku implements Serializable {
        public long id;
        public String name;
        public double price;
        public int stock;

        Sku(long id, String name, double price, int stock) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.stock = stock;
        }
    }
}
