package unnamed;

/** Told of a list's scroll position: the first visible row, how many are visible and how many there are. */
public interface ScrollListener {
    void onScroll(int firstVisible, int visibleCount, int totalCount);
}
