package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reply of the logistics request: the trace of one package, newest first, or the order's packages. */
public class LogisticsResult {
    public ErrorInfo status;
    public Data data = new Data();
    /** The packages of an order, one tab each: ActionItems with text and logisticsNo. */
    public List packages = new ArrayList();

    public LogisticsResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("Entries");
        for (int i = 0; array != null && i < array.length(); i++) {
            data.entries.add(new LogisticsEntry(array.optJSONObject(i)));
        }
        array = json.optJSONArray("Packages");
        for (int i = 0; array != null && i < array.length(); i++) {
            ActionItem tab = new ActionItem(array.optJSONObject(i));
            tab.logisticsNo = array.optJSONObject(i).optString("LogisticsNo");
            packages.add(tab);
        }
    }

    /** The trace. */
    public static class Data {
        public List entries = new ArrayList();
    }
}
