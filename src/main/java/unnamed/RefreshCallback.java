package unnamed;

/** What a screen does when the user asks it to refresh. */
public interface RefreshCallback {
    void refresh();
}
