package unnamed;

/** What the product page loads once it is up: the cart count (when shown) for its source query. */
public class DetailConfig {
    public Options options = new Options();
    public String source;

    /** The page's switches. */
    public static class Options {
        public boolean showCartCount;
    }
}
