package unnamed;

/** The shipping line of a cart group: first element of each group in WeShopOrderCartView.cartGroups. */
public class ShippingRow {
    public long groupId;
    public String shippingName = "";
    public String shippingFee = "";
}
