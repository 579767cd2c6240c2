package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list load (grid, gallery, full list, favourites, shake): its pages (pictures) or
 * its entries (rows with children), the list's description, its filter actions and its paging.
 */
public class GalleryData implements Serializable {
    public ErrorInfo status;
    public String description;
    public ArrayList<ActionItem> filters = new ArrayList<ActionItem>();
    public ArrayList<GalleryPage> pages = new ArrayList<GalleryPage>();
    public ArrayList<GalleryEntry> entries = new ArrayList<GalleryEntry>();
    public Paging paging;

    public GalleryData(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        description = json.optString("Description");
        filters = GalleryEntry.actions(json.optJSONArray("Filters"));
        JSONArray array = json.optJSONArray("Pages");
        for (int i = 0; array != null && i < array.length(); i++) {
            pages.add(new GalleryPage(array.optJSONObject(i)));
        }
        array = json.optJSONArray("Entries");
        for (int i = 0; array != null && i < array.length(); i++) {
            entries.add(new GalleryEntry(array.optJSONObject(i)));
        }
        paging = new Paging(json.optJSONObject("Paging"));
    }
}
