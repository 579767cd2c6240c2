package unnamed;

import org.json.JSONObject;

/** The server's reply to a picture upload: the status and the id under which it keeps the picture. */
public class UploadedImage {
    public ErrorInfo status;
    public long id;

    public UploadedImage(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        id = json.optLong("ID");
    }
}
