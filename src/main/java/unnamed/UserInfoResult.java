/*
 * Parses the user centre reply with opt calls, so a missing key gives empty values rather than an
 * exception.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reply of the user centre: the user, the order summary and the rows of the user menu. */
public class UserInfoResult {
    public ErrorInfo errorInfo;
    public WeShopUserInfo userInfo;
    public OrderSummary orderSummary;
    public ArrayList menu = new ArrayList();

    public UserInfoResult(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        // The user stays null when the reply has no "User" object.
        userInfo = json.optJSONObject("User") == null ? null : new WeShopUserInfo(json.optJSONObject("User"));
        // A missing summary is parsed from an empty object, so orderSummary is never null.
        orderSummary = new OrderSummary(json.optJSONObject("OrderSummary") == null ? new JSONObject()
                : json.optJSONObject("OrderSummary"));
        JSONArray rows = json.optJSONArray("Menu");
        // The null check in the loop condition leaves menu empty when "Menu" is absent.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            menu.add(new ActionItem(rows.optJSONObject(i)));
        }
    }
}
