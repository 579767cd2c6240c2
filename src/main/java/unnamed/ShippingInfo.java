/*
 * Holds a shipping contact's name and phone as public fields; the submit view argument is not
 * stored.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopOrderSubmitView;

public final class ShippingInfo
{

    public ShippingInfo(WeShopOrderSubmitView weshopordersubmitview)
    {
    }

    public String name;
    public String phone;
}
