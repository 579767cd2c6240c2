package stubserver;

import static stubserver.StubServer.copyInto;
import static stubserver.StubServer.state;
import static stubserver.StubServer.status;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the module pages of the app's server: a page of "modulePages" by its ModuleID
 * (HTML, or native modules), and the search that a search-box module opens.
 */
final class ModulesStub {
    private ModulesStub() {
    }

    /** The page ModuleID; an unknown one fails, offering the home page's first module page instead. */
    static synchronized JSONObject modulePage(Map<String, String> q) throws Exception {
        JSONObject pages = state.optJSONObject("modulePages");
        JSONObject page = pages == null ? null : pages.optJSONObject(String.valueOf(q.get("ModuleID")));
        if (page == null) {
            JSONObject reply = status(false, "No module page " + q.get("ModuleID"));
            reply.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject()
                    .put("ActionID", 12).put("Text", "Module page").put("ActionParam", "ModuleID=1")));
            return reply;
        }
        return copyInto(status(true, "OK"), page);
    }

    /** An HTML list of the module items, of every page, whose title holds the Keyword. */
    static synchronized String search(Map<String, String> q) {
        String word = String.valueOf(q.get("Keyword")).toLowerCase(Locale.ROOT);
        StringBuilder rows = new StringBuilder();
        JSONObject pages = state.optJSONObject("modulePages");
        for (String id : pages == null ? java.util.List.<String>of() : StubServer.keys(pages)) {
            JSONArray modules = pages.optJSONObject(id).optJSONArray("Modules");
            for (int m = 0; modules != null && m < modules.length(); m++) {
                JSONArray items = modules.optJSONObject(m).optJSONArray("Items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    String title = items.optJSONObject(i).optString("Title");
                    if (!word.isEmpty() && title.toLowerCase(Locale.ROOT).contains(word)) {
                        rows.append("<li>").append(title).append("</li>");
                    }
                }
            }
        }
        return StubServer.page("Search: " + word, rows.length() == 0 ? "<p>Nothing found.</p>" : "<ul>" + rows + "</ul>");
    }
}
