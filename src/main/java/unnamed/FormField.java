package unnamed;

import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;

/** One field of an action screen's form: its definition from the server, its options and its view. */
public class FormField {
    public Definition definition;
    public ArrayList<CatalogOption> options;
    public View view;

    public FormField(JSONObject json) {
        definition = new Definition(json);
        options = CatalogOption.list(json.optJSONArray("Options"));
    }

    /**
     * Type (header, text, check, compose, catalog, tags, photo), key, label; a catalog's id and
     * the key of the catalog whose choice refills it.
     */
    public static class Definition {
        public String type;
        public String key;
        public String label;
        public int catalogId;
        public String parent;
        public String sourceId;

        Definition(JSONObject json) {
            type = json.optString("Type");
            key = json.optString("Key");
            label = json.optString("Label");
            catalogId = json.optInt("CatalogID");
            parent = json.optString("Parent");
            sourceId = json.optString("SourceID");
        }
    }
}
