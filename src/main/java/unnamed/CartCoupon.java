package unnamed;

/** A coupon offered for the cart; selectedId -1 is none chosen. */
public class CartCoupon {
    public long couponId;
    public long selectedId = -1;
    public boolean selected;
}
