package unnamed;

/** The paging state of a list screen, handed to its adapter. */
public class ListPager {
}
