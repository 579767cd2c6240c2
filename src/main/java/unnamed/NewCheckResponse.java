package unnamed;

import org.json.JSONObject;

/** Reply of /content/NewCheck: how many contents are new, and the id, text and target of the newest. */
public class NewCheckResponse {
    public ErrorInfo result;
    public String lastId;
    public int newCount;
    public String content;
    public int zhuiType;
    public int zhuiId;
    public int scId;
    public int softId;

    public NewCheckResponse(JSONObject json) {
        result = new ErrorInfo(json.optJSONObject("StatusInfo"));
        lastId = json.optString("LastID");
        newCount = json.optInt("NewCount");
        content = json.optString("Content");
        zhuiType = json.optInt("ZhuiType");
        zhuiId = json.optInt("ZhuiID");
        scId = json.optInt("SCID");
        softId = json.optInt("SoftID");
    }
}
