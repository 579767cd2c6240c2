package unnamed;

/** A list module: the address of its rows' list. */
public class ListModule {
    public String listUrl;

    public ListModule(String listUrl) {
        this.listUrl = listUrl;
    }
}
