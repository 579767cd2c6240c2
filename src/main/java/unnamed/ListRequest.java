package unnamed;

import java.io.Serializable;

/** What a list load asks for: the list's query (the item's ActionParam) and the parent of the rows. */
public class ListRequest implements Serializable {
    public String params;
    public long parentId;

    public ListRequest(String params) {
        this.params = params == null ? "" : params;
    }
}
