package unnamed;

import org.json.JSONObject;

/** An action offered in a list to pick from, as the commodity page's actions list. */
public class ClickableItem extends ActionItem {

    public ClickableItem(JSONObject json) {
        super(json);
    }
}
