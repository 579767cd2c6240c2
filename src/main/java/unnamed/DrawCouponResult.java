package unnamed;

import org.json.JSONObject;

/** The reply to a coupon key: the coupon that the key drew, or the server's reason. */
public class DrawCouponResult {
    public ErrorInfo status;
    public CouponItem coupon;

    public DrawCouponResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        if (json.optJSONObject("Coupon") != null) {
            coupon = new CouponItem(json.optJSONObject("Coupon"));
        }
    }
}
