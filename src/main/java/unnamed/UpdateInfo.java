package unnamed;

import org.json.JSONObject;

/** Reply of /utility/Update: whether a newer version exists, and its version, size and link. */
public class UpdateInfo {
    public ErrorInfo errorInfo;
    public String version;
    public String size;
    public String downloadUrl;

    public UpdateInfo(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        version = json.optString("Version");
        size = json.optString("Size");
        downloadUrl = json.optString("DownloadUrl");
    }
}
