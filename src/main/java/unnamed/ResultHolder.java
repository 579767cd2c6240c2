package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The reply of /action/Catalog: its status and the options under the asked parent value. */
public class ResultHolder {
    public ErrorInfo status;
    public ArrayList options;

    public ResultHolder(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        options = CatalogOption.list(json.optJSONArray("Options"));
    }
}
