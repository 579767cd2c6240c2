/*
 * Dialog button handler that closes whichever dialog was clicked, whatever button was pressed; the
 * list view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public final class DialogDismissClickListener2 implements DialogInterface.OnClickListener {
    public DialogDismissClickListener2(WeShopMessageHistroyListView listView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
