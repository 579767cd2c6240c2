package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the phone's pictures. Entry 0 of pictures stands for the album grid's camera cell;
 * the entries after it are the media ids of the album's pictures.
 */
public class Album {
    public String name;
    public List pictures = new ArrayList();

    public Album(String name) {
        this.name = name;
        pictures.add(null);
    }
}
