package unnamed;

/**
 * A link of an app page read by its scheme: "action:N" (the N-th home action), "actiongroup:N"
 * (the group with id N), "actionitems:N" (the action with id N); web links load in the page.
 */
public class UrlAction {
    public UrlActionType type = UrlActionType.LINK;
    public String value = "";
    public boolean passThrough;
    public String url;

    public UrlAction(String url) {
        this.url = url;
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
        if (scheme.equals("action")) {
            type = UrlActionType.ACTION;
        } else if (scheme.equals("actiongroup")) {
            type = UrlActionType.ACTIONGROUP;
        } else if (scheme.equals("actionitems")) {
            type = UrlActionType.ACTIONITEMS;
        } else {
            passThrough = scheme.equals("http") || scheme.equals("https") || scheme.equals("about");
        }
        value = url.substring(colon + 1);
    }
}
