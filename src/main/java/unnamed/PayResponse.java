package unnamed;

import org.json.JSONObject;

/** Reply of the pay list's request: the order string for the pay channel and its check value. */
public class PayResponse {
    public ErrorInfo response;
    public String orderId;
    public String resultCode;

    public PayResponse(JSONObject json) {
        response = new ErrorInfo(json.optJSONObject("StatusInfo"));
        orderId = json.optString("OrderID");
        resultCode = json.optString("ResultCode");
    }
}
