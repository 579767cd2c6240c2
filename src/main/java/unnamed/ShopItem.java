package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A shop of the nearby-shop list and of the shop detail, as the server sends it. */
public class ShopItem implements Serializable {
    public long id;
    public String name;
    public String imageUrl;
    public String hours;
    public String price;
    public String address;
    public String phone;
    public String webUrl;
    public String distance;
    /** 1 when the shop gives a discount. */
    public int discountType;

    public ShopItem(JSONObject json) {
        id = json.optLong("ShopID");
        name = json.optString("Name");
        imageUrl = json.optString("ImageUrl");
        hours = json.optString("Hours");
        price = json.optString("Price");
        address = json.optString("Address");
        phone = json.optString("Phone");
        webUrl = json.optString("WebUrl");
        distance = json.optString("Distance");
        discountType = json.optInt("DiscountType");
    }
}
