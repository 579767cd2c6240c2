/*
 * Dialog button handler whose onClick does nothing itself. The login view passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopLoginView;

public final class NoOpDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public NoOpDialogClickListener(WeShopLoginView weshoploginview)
    {
        
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
