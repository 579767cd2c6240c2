package unnamed;

/** What an action screen asks the server for: the server, the user, the page and the item's query. */
public class ActionParams {
    public String baseUrl;
    public String userId;
    public String token;
    public int page;
    /** "ActionID=N&" and the item's ActionParam. */
    public String query;
}
