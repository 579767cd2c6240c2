package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A list result: its status and its pages. */
public class GalleryData {
    public ErrorInfo status;
    public ArrayList<GalleryPage> pages = new ArrayList<GalleryPage>();

    public GalleryData(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Pages");
        for (int i = 0; list != null && i < list.length(); i++) {
            pages.add(new GalleryPage(list.optJSONObject(i)));
        }
    }
}
