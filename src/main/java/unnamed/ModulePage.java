package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page of the server: HTML to show in a web view, or (with empty HTML) a background and
 * the modules (ModuleConfig) that ModulePageLayout shows natively.
 */
public class ModulePage implements Serializable {
    public ErrorInfo errorInfo;
    public String html;
    public int backgroundColor;
    public String backgroundUrl;
    public ArrayList modules = new ArrayList();

    public ModulePage(JSONObject json) {
        errorInfo = new ErrorInfo(json.optJSONObject("StatusInfo"));
        html = json.optString("Html");
        backgroundColor = (int) json.optLong("BackgroundColor");
        backgroundUrl = json.optString("BackgroundUrl");
        JSONArray list = json.optJSONArray("Modules");
        for (int i = 0; list != null && i < list.length(); i++) {
            modules.add(new ModuleConfig(list.optJSONObject(i)));
        }
    }
}
