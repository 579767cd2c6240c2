package unnamed;

import org.json.JSONObject;

/** The reply to a new receiver address: the status and the new receiver's id. */
public class SaveAddressResponse {
    public ErrorInfo errorInfo;
    public int id;

    public SaveAddressResponse(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        id = json.optInt("ID");
    }
}
