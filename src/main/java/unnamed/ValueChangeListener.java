package unnamed;

/** Told when a quantity box's value changes. */
public interface ValueChangeListener {
    void onValueChanged(int value);
}
