package unnamed;

/** The pager that a list's adapters are built with; the lists here page by themselves and pass none. */
public interface ListPager {
}
