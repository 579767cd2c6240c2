package unnamed;

import org.json.JSONObject;

/** Reply of the pay request: what the pay channel needs (payData) and the value its result is checked with. */
public class PayOrderResult {
    public ErrorInfo errorInfo;
    public String payData;
    public String checkValue;

    public PayOrderResult(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        payData = json.optString("PayData", null);
        checkValue = json.optString("CheckValue");
    }
}
