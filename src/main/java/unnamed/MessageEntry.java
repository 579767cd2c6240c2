package unnamed;

/** The last row of the full list while more pages remain: a tap on it loads the next page. */
public class MessageEntry extends GalleryEntry {
    public MessageEntry(String text) {
        this.text = text;
    }
}
