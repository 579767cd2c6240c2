package unnamed;

/** An amount of money, shown as the app formats prices. */
public class Price {
    public double value;

    public Price(double value) {
        this.value = value;
    }

    public CharSequence format() {
        return AppUtils.formatPrice(value);
    }
}
