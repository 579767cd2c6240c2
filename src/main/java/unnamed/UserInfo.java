package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** The person on a person's page: avatar, name, gender, signature, area and three stat tiles. */
public class UserInfo {
    public String avatarUrl;
    public String name;
    public boolean male;
    public String signature;
    public String area;
    public Stat firstStat;
    public Stat secondStat;
    public Stat thirdStat;

    UserInfo(JSONObject json) {
        avatarUrl = json.optString("Avatar");
        name = json.optString("NickName");
        male = json.optBoolean("Male");
        signature = json.optString("Signature");
        area = json.optString("Area");
        JSONArray stats = json.optJSONArray("Stats");
        firstStat = new Stat(stats.optJSONObject(0));
        secondStat = new Stat(stats.optJSONObject(1));
        thirdStat = new Stat(stats.optJSONObject(2));
    }

    /** A stat tile: a count, its label and what a tap opens. */
    public static class Stat {
        public int count;
        public String label;
        public ActionItem action;

        Stat(JSONObject json) {
            count = json.optInt("Count");
            label = json.optString("Label");
            action = new ActionItem(json.optJSONObject("Action"));
        }
    }
}
