package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Where a paged reply stands: its page, the number of pages and of items. */
public class Paging implements Serializable {
    public int total;
    public int pageIndex = 1;
    public int pageCount = 1;

    public Paging(JSONObject json) {
        if (json != null) {
            total = json.optInt("Total");
            pageIndex = json.optInt("PageIndex", 1);
            pageCount = json.optInt("PageCount", 1);
        }
    }
}
