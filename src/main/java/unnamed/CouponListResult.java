package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the user's coupons: the page's coupons, the offered ones beside them, and the paging. */
public class CouponListResult {
    public ErrorInfo status;
    public PageInfo pageInfo;
    public ArrayList coupons;
    public ArrayList extraCoupons;

    public CouponListResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        if (json.optJSONObject("PageInfo") != null) {
            pageInfo = new PageInfo();
            pageInfo.currentPage = json.optJSONObject("PageInfo").optInt("CurrentPage");
            pageInfo.pageCount = json.optJSONObject("PageInfo").optInt("PageCount");
        }
        coupons = list(json.optJSONArray("Coupons"));
        extraCoupons = list(json.optJSONArray("ExtraCoupons"));
    }

    static ArrayList list(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new CouponItem(array.optJSONObject(i)));
        }
        return list;
    }

    /** Which page this is, of how many. */
    public static class PageInfo {
        public int currentPage;
        public int pageCount;
    }
}
