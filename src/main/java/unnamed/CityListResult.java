package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One level of the region list: the places under one parent (provinces, a province's cities ...). */
public class CityListResult implements Serializable {
    public ErrorInfo errorInfo;
    public boolean hasChildren;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListResult(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Cities");
        for (int i = 0; list != null && i < list.length(); i++) {
            cities.add(new CityItem(list.optJSONObject(i).optString("Name"), list.optJSONObject(i).optInt("ID")));
        }
        hasChildren = !cities.isEmpty();
    }
}
