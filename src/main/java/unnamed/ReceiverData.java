package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's saved receivers, handed to the receiver chooser. */
public class ReceiverData implements Serializable {
    public ErrorInfo status;
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

    public ReceiverData(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("Receivers");
        for (int i = 0; array != null && i < array.length(); i++) {
            receivers.add(new ReceiverInfo(array.optJSONObject(i)));
        }
    }
}
