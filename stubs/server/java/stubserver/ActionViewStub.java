package stubserver;

import static stubserver.StubServer.copyInto;
import static stubserver.StubServer.state;
import static stubserver.StubServer.status;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the action screens of the app's server: a form of "actionForms" by its FormID, and
 * the catalog options (of "catalogs") under a parent value.
 */
final class ActionViewStub {
    private ActionViewStub() {
    }

    /** The form FormID; an unknown one fails, offering the module page instead. */
    static synchronized JSONObject form(Map<String, String> q) throws Exception {
        JSONObject forms = state.optJSONObject("actionForms");
        JSONObject form = forms == null ? null : forms.optJSONObject(String.valueOf(q.get("FormID")));
        if (form == null) {
            JSONObject reply = status(false, "No form " + q.get("FormID"));
            reply.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject()
                    .put("ActionID", 12).put("Text", "Module page").put("ActionParam", "ModuleID=1")));
            return reply;
        }
        return copyInto(status(true, "OK"), form);
    }

    /** The options of catalog CataLogID under the value CataValue. */
    static synchronized JSONObject catalog(Map<String, String> q) throws Exception {
        JSONObject catalogs = state.optJSONObject("catalogs");
        JSONObject catalog = catalogs == null ? null : catalogs.optJSONObject(String.valueOf(q.get("CataLogID")));
        if (catalog == null) {
            return status(false, "No catalog " + q.get("CataLogID"));
        }
        JSONArray options = catalog.optJSONArray(String.valueOf(q.get("CataValue")));
        return options == null ? status(false, "Nothing under " + q.get("CataValue"))
                : status(true, "OK").put("Options", new JSONArray(options.toString()));
    }
}
