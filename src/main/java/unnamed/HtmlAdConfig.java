package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The start-up ad of HTML mode: its image and the actions a tap opens (linkUrl), how it shows
 * (displayType 0 or 1 show the image, 0 also makes it tappable), its overlay colour, how long it
 * stays, whether a touch closes it, and the minutes between two shows.
 */
public class HtmlAdConfig {
    public String imageUrl;
    public int displayType;
    public ArrayList linkUrl;
    public int backgroundColor;
    public int displayMillis;
    public boolean closeOnTouch;
    public int intervalMinutes;

    public HtmlAdConfig(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        displayType = json.optInt("DisplayType");
        linkUrl = AppConfig.items(json.optJSONArray("Items"));
        backgroundColor = Color.parseColor(json.optString("BackgroundColor", "#cc000000"));
        displayMillis = json.optInt("DisplayMillis", 3000);
        closeOnTouch = json.optBoolean("CloseOnTouch");
        intervalMinutes = json.optInt("IntervalMinutes");
    }
}
