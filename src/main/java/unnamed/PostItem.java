package unnamed;

import org.json.JSONObject;

/** One post of a person: icon, title, subtitle, a photo or a link card, a petition, and its action. */
public class PostItem {
    public String iconUrl;
    public String title;
    public String subtitle;
    public String photoUrl;
    public String petition;
    public LinkInfo link;
    public ActionItem action;

    PostItem(JSONObject json) {
        iconUrl = json.optString("Icon");
        title = json.optString("Title");
        subtitle = json.optString("Subtitle");
        photoUrl = json.optString("Photo");
        petition = json.optString("Petition");
        JSONObject card = json.optJSONObject("Link");
        link = card == null ? null : new LinkInfo(card);
        action = new ActionItem(json.optJSONObject("Action"));
    }
}
