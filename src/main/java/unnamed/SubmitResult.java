package unnamed;

import org.json.JSONObject;

/** Reply of the cart submit: the new orders (TIDs), whether they are to be paid and with which pay types. */
public class SubmitResult {
    public ErrorInfo status;
    public boolean needPay;
    public String tids;
    /** The pay types as a JSON array of {"PayType", "PayName"}, handed to the pay screen. */
    public String payTypeList;
    /** The seller, for the finish screen's message button. */
    public long toUid;

    public SubmitResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        needPay = json.optBoolean("NeedPay");
        tids = json.optString("TIDs");
        payTypeList = json.optString("PayTypeList", "[]");
        toUid = json.optLong("ToUID");
    }
}
