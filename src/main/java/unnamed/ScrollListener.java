package unnamed;

/** Hears a list's scrolling: the first visible row, how many are visible and how many there are. */
public interface ScrollListener {
    void onScroll(int first, int visible, int total);
}
