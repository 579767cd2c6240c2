package unnamed;

/** The last entry of a paged gallery while more pages remain: the next page loads in its place. */
public class LoadingItem extends GalleryEntry {
}
