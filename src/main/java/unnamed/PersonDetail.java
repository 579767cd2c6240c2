package unnamed;

import org.json.JSONObject;

/** A person's page, read from a person detail's content: the profile and the person's posts. */
public class PersonDetail {
    public Profile profile = new Profile();
    public PostList posts;

    public PersonDetail(JSONObject json) {
        JSONObject user = json.optJSONObject("User");
        profile.user = user == null ? null : new UserInfo(user);
        JSONObject button = json.optJSONObject("ActionButton");
        profile.actionButton = button == null ? null : new ButtonInfo(button);
        button = json.optJSONObject("SendButton");
        profile.sendButton = button == null ? null : new ButtonInfo(button);
        JSONObject posts = json.optJSONObject("Posts");
        this.posts = posts == null ? null : new PostList(posts);
    }

    /** The person and the page's two buttons. */
    public static class Profile {
        public UserInfo user;
        public ButtonInfo actionButton;
        public ButtonInfo sendButton;
    }
}
