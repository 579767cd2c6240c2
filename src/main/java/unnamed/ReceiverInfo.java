package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One saved receiver address of the user: region codes, street, name and phone. Extra "ReceiverInfo". */
public class ReceiverInfo implements Serializable {
    public int id;
    public String receiverName = "";
    public String mobileNumber = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public int province;
    public int city;
    public int district;
    public String address = "";
    public String postCode = "";
    /** Province, city and district names, then the street, joined by single spaces. */
    public String fullAddress = "";
    public boolean isDefault;

    public ReceiverInfo() {
    }

    /** Reads a receiver of a server reply. */
    public ReceiverInfo(JSONObject json) {
        id = json.optInt("ID");
        receiverName = json.optString("ReceiverName");
        mobileNumber = json.optString("MobileNumber");
        areaCode = json.optString("AreaCode");
        phoneNumber = json.optString("PhoneNumber");
        phoneExt = json.optString("PhoneExt");
        province = json.optInt("Province");
        city = json.optInt("City");
        district = json.optInt("District");
        address = json.optString("Address");
        postCode = json.optString("PostCode");
        fullAddress = json.optString("FullAddress");
        isDefault = json.optBoolean("IsDefault");
    }
}
