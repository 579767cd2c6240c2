package unnamed;

/** A page that an inner web page has visited, kept on its back stack (nothing reads the two flags). */
public class HistoryItem {
    public String url;

    public HistoryItem(String url, boolean fromCache, boolean fromWeb) {
        this.url = url;
    }
}
