package unnamed;

import org.json.JSONObject;

/** The logged-in user of the WeShop pages: the name shown and the avatar picture. */
public class WeShopUserInfo {
    public String name;
    public String userId;
    public Avatar avatar;

    public WeShopUserInfo(JSONObject json) {
        name = json.optString("NickName");
        userId = json.optString("UserName");
        JSONObject picture = json.optJSONObject("Avatar");
        avatar = picture == null ? null : new Avatar(picture);
    }

    /** The user's picture. */
    public static class Avatar {
        public String url;

        public Avatar(JSONObject json) {
            url = json.optString("Url");
        }
    }
}
