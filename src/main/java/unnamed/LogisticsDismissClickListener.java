/*
 * Dialog button handler that only dismisses the dialog it belongs to. The logistics view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopLogisticView;

public final class  LogisticsDismissClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public LogisticsDismissClickListener(WeShopLogisticView weshoplogisticview)
    {
        
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
