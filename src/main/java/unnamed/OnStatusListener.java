package unnamed;

/** Told of a status code of a view. */
public interface OnStatusListener {
    void onStatus(int status);
}
