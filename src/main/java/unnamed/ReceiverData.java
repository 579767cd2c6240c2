/*
 * Parses a receivers reply: the status from StatusInfo, then one ReceiverInfo for each entry of
 * the Receivers array; Serializable so it can travel in an Intent extra.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's saved receivers (AppLog.getReceivers), handed to the receiver chooser as extra "ReceiverInfo". */
public class ReceiverData implements Serializable {
    public ErrorInfo errorInfo;
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

    public ReceiverData(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Receivers");
        // A missing Receivers array leaves the list empty instead of failing.
        for (int i = 0; list != null && i < list.length(); i++) {
            receivers.add(new ReceiverInfo(list.optJSONObject(i)));
        }
    }
}
