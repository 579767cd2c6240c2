package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the shop query: its shops, the paging and the list's title. */
public class ShopsResult {
    public ErrorInfo status;
    /** Null when the reply carries no paging. */
    public Page page;
    public ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
    public String title;

    public ShopsResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        title = json.optString("Title");
        JSONObject paging = json.optJSONObject("Page");
        if (paging != null) {
            page = new Page();
            page.pageIndex = paging.optInt("PageIndex");
            page.pageCount = paging.optInt("PageCount");
        }
        JSONArray list = json.optJSONArray("Shops");
        for (int i = 0; list != null && i < list.length(); i++) {
            shops.add(new ShopItem(list.optJSONObject(i)));
        }
    }

    /** Which page this is and how many there are. */
    public static class Page {
        public int pageIndex;
        public int pageCount;
    }
}
