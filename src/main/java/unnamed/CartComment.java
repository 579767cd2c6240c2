package unnamed;

/** The buyer's comment to one seller of the cart. */
public class CartComment {
    public long sellerId;
    public String comment = "";
}
