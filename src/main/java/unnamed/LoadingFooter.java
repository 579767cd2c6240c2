package unnamed;

/** The last picture of a paged list while more pages remain: the next page loads in its place. */
public class LoadingFooter extends GalleryPage {
}
