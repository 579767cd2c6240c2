/*
 * Holds the single label TextView of a tip row built by OrderTipAdapter, kept as that row's tag;
 * the submit view argument is not stored.
 */
package unnamed;

import android.widget.TextView;

import iskuld.com.client993540.view.WeShopOrderSubmitView;

public final class AddressViewHolder
{

    AddressViewHolder(WeShopOrderSubmitView weshopordersubmitview)
    {
    }

    TextView label;
}
