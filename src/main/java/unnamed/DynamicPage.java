package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the friend feed from the server. Passed to BaseActivity as the Intent extra
 * "FriendDynamicList".
 */
public class DynamicPage implements Serializable {
    public ErrorInfo status;
    public PageInfo pageInfo = new PageInfo();
    public List dynamics = new ArrayList();

    public DynamicPage(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject page = json.optJSONObject("PageInfo");
        if (page != null) {
            pageInfo.pageIndex = page.optInt("PageIndex");
            pageInfo.pageCount = page.optInt("PageCount");
        }
        JSONArray list = json.optJSONArray("Dynamics");
        for (int i = 0; list != null && i < list.length(); i++) {
            dynamics.add(new DynamicItem(list.optJSONObject(i)));
        }
    }

    /** Which page this is, and how many there are. */
    public static class PageInfo implements Serializable {
        public int pageIndex;
        public int pageCount;
    }
}
