/*
 * Closes the dialog on whichever button it is attached to; the order view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopMyOrderView;

public final class DismissClickListener2
    implements android.content.DialogInterface.OnClickListener
{

    public DismissClickListener2(WeShopMyOrderView weshopmyorderview)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
