package unnamed;

import org.json.JSONObject;

/** A page of a list result: its title and the place it stands for. */
public class GalleryPage {
    public String title;
    public Detail detail = new Detail();

    public GalleryPage(JSONObject json) {
        title = json.optString("Title");
        JSONObject location = json.optJSONObject("Location");
        if (location != null) {
            detail.location.latitude = location.optString("Latitude");
            detail.location.longitude = location.optString("Longitude");
        }
    }

    /** The page's detail. */
    public static class Detail {
        public Location location = new Location();
    }

    /** A point in degrees, as text. */
    public static class Location {
        public String latitude = "";
        public String longitude = "";
    }
}
