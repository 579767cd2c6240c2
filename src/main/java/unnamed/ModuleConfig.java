package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a module page: its kind (which layout shows it), its style and its items
 * (ModuleItem). Read from a "Modules" entry of the module page reply.
 */
public class ModuleConfig implements Serializable {
    /** 1 list, 2 image grid, 3 gallery, 4 paged gallery, 5 roller, 6 text, 7 title, 8 text-image list, 9 image, 10 search box, 11 custom layout. */
    public int kind;
    public String title;
    /** Name of the layout that a custom-layout module inflates. */
    public String layoutName;
    public int visibleCount;
    public int columns;
    public int ratio;
    public boolean hideTitle;
    public String url;
    public int layoutType;
    public int colorScheme;
    public int showDivider;
    public int sizeLevel;
    public int normalColor;
    public int highlightColor;
    public int gravity;
    public int rollAnimation;
    public ArrayList items = new ArrayList();

    public ModuleConfig(JSONObject json) {
        kind = json.optInt("Kind");
        title = json.optString("Title");
        layoutName = json.optString("Layout");
        visibleCount = json.optInt("VisibleCount");
        columns = json.optInt("Columns");
        ratio = json.optInt("Ratio");
        hideTitle = json.optBoolean("HideTitle");
        url = json.optString("Url");
        layoutType = json.optInt("LayoutType");
        colorScheme = json.optInt("ColorScheme");
        showDivider = json.optInt("ShowDivider");
        sizeLevel = json.optInt("SizeLevel");
        normalColor = (int) json.optLong("NormalColor", 0xff000000L);
        highlightColor = (int) json.optLong("HighlightColor", 0xffcc0000L);
        gravity = json.optInt("Gravity");
        rollAnimation = json.optInt("RollAnimation");
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ModuleItem(list.optJSONObject(i)));
        }
    }
}
