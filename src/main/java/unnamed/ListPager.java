package unnamed;

/** The paging of a list screen, handed to the list's adapter (BaseListAdapter). */
public class ListPager {
}
