package unnamed;

import org.json.JSONObject;

/** Reply of the paid check: whether the server has the orders as paid. */
public class PayCheckResponse {
    public ErrorInfo status;
    public boolean paid;

    public PayCheckResponse(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        paid = json.optBoolean("Paid");
    }
}
