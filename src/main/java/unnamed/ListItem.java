package unnamed;

import java.io.Serializable;

/** A list entry of a form: its key (the tag group whose values are collected). */
public class ListItem implements Serializable {
    public String key;
    /** The id of the entry's image, which the image preview opens. */
    public String sourceId;

    public ListItem(String key) {
        this.key = key;
    }
}
