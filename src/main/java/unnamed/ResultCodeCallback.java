package unnamed;

/** Told of the result code that a screen was opened with. */
public interface ResultCodeCallback {
    void onResultCode(int code);
}
