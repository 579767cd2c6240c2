/*
 * Dialog button handler for the order cart that dismisses its dialog. It ignores the button index
 * and the cart view passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopOrderCartView;

public final class OrderCartDismissClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public OrderCartDismissClickListener(WeShopOrderCartView weshopordercartview)
    {
        
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
