package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A saved receiver (delivery address) of the user; passed between screens as extra "ReceiverInfo". */
public class ReceiverInfo implements Serializable {
    public int id;
    public String name = "";
    public String mobile = "";
    public String phone = "";
    public String address = "";
    public int cityId;

    public ReceiverInfo() {
    }

    public ReceiverInfo(JSONObject json) {
        id = json.optInt("ID");
        name = json.optString("Name");
        mobile = json.optString("Mobile");
        phone = json.optString("Phone");
        address = json.optString("Address");
        cityId = json.optInt("CityID");
    }
}
