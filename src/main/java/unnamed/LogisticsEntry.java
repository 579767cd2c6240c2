package unnamed;

import org.json.JSONObject;

/** One step of a package's trace: its time ("yyyy-MM-dd HH:mm:ss"), what happened and its date label. */
public class LogisticsEntry {
    public String time;
    public String content;
    public String dateLabel = "";

    public LogisticsEntry(JSONObject json) {
        time = json.optString("Time");
        content = json.optString("Content");
    }
}
