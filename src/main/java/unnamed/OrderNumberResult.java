package unnamed;

import org.json.JSONObject;

/** Reply of the order counts: how many of the user's orders wait in each state. */
public class OrderNumberResult {
    public ErrorInfo errorInfo;
    public int pendingPayCount;
    public int pendingShipCount;
    public int pendingReceiveCount;
    public int pendingCommentCount;
    public int refundCount;

    public OrderNumberResult(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        pendingPayCount = json.optInt("WaitPay");
        pendingShipCount = json.optInt("WaitShip");
        pendingReceiveCount = json.optInt("WaitReceive");
        pendingCommentCount = json.optInt("WaitComment");
        refundCount = json.optInt("Refund");
    }
}
