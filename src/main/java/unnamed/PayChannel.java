/*
 * One payment choice shown in the pay list: its display name and the type number that picks its
 * logo and payment path.
 */
package unnamed;

import iskuld.com.client993540.WeShopPayActivity;

public final class PayChannel {
    String payName;
    int payType;
    
    public PayChannel(final WeShopPayActivity weShopPayActivity, final String payName, final int payType) {
        super();
        this.payName = payName;
        this.payType = payType;
    }
}
